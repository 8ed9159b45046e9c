/*
 * Hosts the Unity player view and passes each lifecycle step to the payClass singleton, which
 * receives this activity once the view is set. Static switch fields and static helpers let the
 * payment code change game settings, pause or resume the player, and drop a package.
 */
package com.ixdelin.Runningzombies.egame;

import android.app.Activity;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class UnityPlayerActivity extends Activity {

	// 服务器开关: payClass writes them, the game reads them
	public static int DropA, DropB, DropC, DropD, DropE, DropFree, Customneeds, PaymentForCancel, TouShu, Buy,
			ScreenControl, ShowTip, ShowTipHD, NewHand, LimitTimeGift, HolidayCtl, OSneeds;

	protected static UnityPlayer mUnityPlayer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mUnityPlayer = new UnityPlayer(this);
		setContentView(mUnityPlayer);
		payClass.getInstance().init(this, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		payClass.getInstance().onResume(this, this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		payClass.getInstance().onPause(this, this);
	}

	@Override
	protected void onDestroy() {
		payClass.getInstance().onDestroy();
		super.onDestroy();
	}

	// 立即掉落礼包
	public static void DropPackage() {
		UnityPlayer.UnitySendMessage("GameManager", "DropPackage", "");
	}

	public static void GamePause() {
		// mUnityPlayer is static and set only in onCreate, so calling this before any activity
		// exists throws a NullPointerException.
		mUnityPlayer.pause();
	}

	public static void GameContinue() {
		mUnityPlayer.resume();
	}
}
