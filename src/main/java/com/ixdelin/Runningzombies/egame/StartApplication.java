/*
 * Stores the running Application in a static field when it is created, and logs when the SDK
 * reports that its init is done.
 */
package com.ixdelin.Runningzombies.egame;

import android.app.Application;
import android.util.Log;

public class StartApplication extends Application {

	public static StartApplication instance;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
	}

	// The SDK calls this once its init is done
	public void onCreateAfter() {
		Log.i("tedu", "StartApplication.onCreateAfter");
	}
}
