// Stand-in for the GuGame billing SDK: logs what it is asked and answers unpaid.
package com.gugame.gusdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/**
 * A lazily created singleton: init just stores the activity and calls onCreateAfter at once, every
 * payment request goes to answer, and onResume and onPause do nothing.
 */
public class GuGame {

	private static GuGame instance;
	// Server switches, 0 here
	public static int j1;
	public int c1;
	// Only a test sets this, to answer paid
	public static boolean paid = false;

	private Activity activity;

	public static GuGame getInstance() {
		if (instance == null)
			instance = new GuGame();
		return instance;
	}

	public void init(Activity activity, Context context, boolean a, boolean b, BuyInfoCallback callback) {
		this.activity = activity;
		callback.onCreateAfter();
	}

	public void pay(String point, boolean b, GuGameCallback callback, OtherSDKCallback other) {
		answer("pay(" + point + ", " + b + ")", callback);
	}

	public void pay(String point, GuGameCallback callback, OtherSDKCallback other) {
		answer("pay(" + point + ")", callback);
	}

	public void UnicomCommand(GuGameCallback callback) {
		answer("UnicomCommand", callback);
	}

	public void leYouBaoYue(int id, GuGameCallback callback) {
		answer("leYouBaoYue(" + id + ")", callback);
	}

	private static void answer(String asked, GuGameCallback callback) {
		Log.i("GuGame", asked);
		if (paid)
			callback.paySusses();
		else
			callback.payFaild();
	}

	public void otherTj(int figure) {
		Log.i("GuGame", "otherTj(" + figure + ")");
	}

	public void showToast(String text) {
		Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
	}

	public void otherExit(OtherSDKCallback callback) {
		callback.orherExit();
	}

	public void GuGameExit() {
		activity.finish();
	}

	public void onResume(Activity activity, Context context) {
	}

	public void onPause(Activity activity, Context context) {
	}
}
