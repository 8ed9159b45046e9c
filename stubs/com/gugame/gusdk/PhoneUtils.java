// Stand-in for the GuGame billing SDK's PhoneUtils: reads the channel from the manifest.
package com.gugame.gusdk;

import android.content.Context;
import android.content.pm.PackageManager;

public class PhoneUtils {

	public static String getChannelName(Context context, String key) {
		try {
			return context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData.getString(key);
		} catch (PackageManager.NameNotFoundException e) {
			return null;
		}
	}
}
