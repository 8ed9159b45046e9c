// Stand-in for the second payment SDK: logs what it is asked and answers as GuGame's paid switch says.
package com.gugame.othersdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.gugame.gusdk.GuGame;

public class otherClass {

	private static otherClass instance;

	public static otherClass getInstance() {
		if (instance == null)
			instance = new otherClass();
		return instance;
	}

	public void init(Context context, Activity activity) {
	}

	public void pay(String arg0, String arg1, GuGameOtherCallback callback) {
		Log.i("otherClass", "pay(" + arg0 + ", " + arg1 + ")");
		if (GuGame.paid)
			callback.paySusses();
		else
			callback.payFaild("unpaid");
	}

	public void otherExit(GuGameOtherExitCallback callback) {
		callback.GuGameExit();
	}

	public void onResume() {
	}

	public void onPuase() {
	}

	public void onDestroy() {
	}
}
