/*
 * Bridges the game's purchase, exit and lifecycle calls to the GuGame SDK and the otherClass SDK,
 * and applies the configuration the SDK pushes back. init must run first: it stores the Activity
 * and Context in static fields that pay, exit, setSound and setKong later use, and registers
 * setBuyinfoCallback. Purchase results from both SDKs all end in PaymentCtl.success or
 * PaymentCtl.fail. The BuyInfoCallback methods turn SDK integers into static flags on
 * UnityPlayerActivity.
 */
package com.ixdelin.Runningzombies.egame;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.Funny.PaymentCtl;
import com.gugame.gusdk.BuyInfoCallback;
import com.gugame.gusdk.GuGame;
import com.gugame.gusdk.GuGameCallback;
import com.gugame.gusdk.OtherSDKCallback;
import com.gugame.gusdk.PhoneUtils;
import com.gugame.gusdk.Shiming;
import com.gugame.othersdk.GuGameOtherCallback;
import com.gugame.othersdk.GuGameOtherExitCallback;
import com.gugame.othersdk.otherClass;

import java.util.HashMap;
import java.util.Map;

public class payClass {

	/**
	 * The shared instance; a second getInstance call returns this same object once it is set.
	 */
	public static payClass instance = null;
	public static String SIM_ID;
	/**
	 * Set only by guGameOtherCallback.paySusses and never cleared here; setHappiness reads it to
	 * decide whether to restore j1.
	 */
	public static boolean isSuccess = false;

	public static Context mContext;

	public static Activity mActivity;
	public static boolean isshow = false;

	public static payClass getInstance() {
		if (null == instance) {
			synchronized (payClass.class) {
				instance = new payClass();
			}
		}
		return instance;
	}

	/**
	 * Only the mActivity and mContext fields are read later; the activity parameter itself is
	 * passed only to GuGame.init.
	 */
	public void init(Activity activity, Context context) {

		this.mActivity = activity;
		this.mContext = context;
		
		Log.i("jill", "channelName="+PhoneUtils.getChannelName(mActivity,"UMENG_CHANNEL"));

		GuGame.getInstance().init(activity, context, true, true,
				setBuyinfoCallback);
		otherClass.getInstance().init(mContext, mActivity);
	}

	// Codes of 100 and above carry the charge point plus 100
	public void pay(String paycode) {

		// A non-numeric paycode throws NumberFormatException here before any SDK call. Negative
		// codes take the below-100 branch.
		int code = Integer.parseInt(paycode);
		if (code < 100) {
			// The UI-thread runnable pays the point of its own call, even when a second pay call
			// sets the static SIM_ID before it runs.
			SIM_ID = paycode;
			// Points 17 and 18 go to their own SDK calls on the calling thread; every other point
			// below 100 is paid on the UI thread.
			if (SIM_ID.equals("17")) {
				GuGame.getInstance().UnicomCommand(gameCallback);

			} else if (SIM_ID.equals("18")) {
				GuGame.getInstance().leYouBaoYue(1004, gameCallback);
			} else {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						GuGame.getInstance().pay(paycode, true, gameCallback,
								otherSDKCallback);
						Log.i("tedu", "2.payClass.pay");
					}
				});
			}
		} else {
			SIM_ID = String.valueOf(code - 100); // actual charge point
			// Codes 117 and 118 do nothing at all. For example, "105" pays point "5" through the
			// three-argument GuGame.pay on the calling thread.
			if (!SIM_ID.equals("17") && !SIM_ID.equals("18")) {
				GuGame.getInstance().pay(SIM_ID, gameCallback,
						otherSDKCallback);
			}
		}
	}

	/**
	 * Same call as the point-18 branch of pay, without setting SIM_ID.
	 */
	public void payMoney() {
		GuGame.getInstance().leYouBaoYue(1004, gameCallback);
	}

	/**
	 * GuGame calls this when a payment or exit must go through the other SDK, which then reports
	 * to guGameOtherCallback or gameExitCallback.
	 */
	public static OtherSDKCallback otherSDKCallback = new OtherSDKCallback() {
		public void orherExit() {

			otherClass.getInstance().otherExit(gameExitCallback);

		}

		public void pay(final String arg0, final String arg1) {

			Log.i("jill", "arg0=" + arg0 + "/" + arg1);
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					otherClass.getInstance().pay(arg0, arg1,
							guGameOtherCallback);
					Log.i("tedu", "OtherpayClass.pay");
				}
			});
		}
	};
	/**
	 * Once the other SDK's exit flow finishes, control returns to GuGame's own exit.
	 */
	public static GuGameOtherExitCallback gameExitCallback = new GuGameOtherExitCallback() {

		@Override
		public void GuGameExit() {

			GuGame.getInstance().GuGameExit();

		}
	};

	// 支付结果回调
	public static GuGameCallback gameCallback = new GuGameCallback() {

		@Override
		public void paySusses() {

			PaymentCtl.success();
			Log.i("tedu", "PaymentCtl.success()");
		}

		@Override
		public void payFaild() {

			PaymentCtl.fail();
		}

		// A cancel is reported to the game as a failure, the same as payFaild.
		@Override
		public void payCancal() {

			PaymentCtl.fail();
		}
	};

	/**
	 * Results from the other SDK. Unlike gameCallback, each outcome also sends its own otherTj
	 * code (20, 30 or 40) and shows a toast.
	 */
	public static GuGameOtherCallback guGameOtherCallback = new GuGameOtherCallback() {
		@Override
		public void paySusses() {

			PaymentCtl.success();
			Log.i("tedu", "GuGameOtherCallback.paySusses");
			GuGame.getInstance().otherTj(20);
			GuGame.getInstance().showToast("支付成功");
			isSuccess = true;
		}

		@Override
		public void payFaild(String arg0) {
			PaymentCtl.fail();
			Log.i("tedu", "GuGameOtherCallback.payFaild");
			GuGame.getInstance().otherTj(30);
			GuGame.getInstance().showToast("支付失败");
		}

		@Override
		public void payCancal() {
			PaymentCtl.fail();
			Log.i("tedu", "GuGameOtherCallback.payFaild");
			GuGame.getInstance().otherTj(40);
			GuGame.getInstance().showToast("取消支付");
		}

	};

	public static boolean isShowChaAd = false;

	/**
	 * Counts setKong calls with k1 from 2 to 5, so the dialog opens only on the first such call.
	 */
	public static int ShiMing = 0;
	public static BuyInfoCallback setBuyinfoCallback = new BuyInfoCallback() {

		@Override
		public void setMonth(int arg0) {

		}

		@Override
		public void setdrop(int a, int b, int c) {
			// The three ints are appended as text, so a=1, b=0, c=2 logs "102".
			Log.e("tedu", "PayClass.d1+d2+d3=" + a + b + c);

			// Any a other than 0 or 1 enables DropA but not DropFree.
			if (a == 0) {
				UnityPlayerActivity.DropA = 0;
				UnityPlayerActivity.DropFree = 0;
			} else if (a == 1) {
				UnityPlayerActivity.DropA = 1;
				UnityPlayerActivity.DropFree = 1;
			} else {
				UnityPlayerActivity.DropA = 1;
				UnityPlayerActivity.DropFree = 0;
			}
			if (b == 0) {
				UnityPlayerActivity.DropB = 0;
			} else {
				UnityPlayerActivity.DropB = 1;
			}
			// c values above 4 or below 0 leave DropC, DropD and DropE unchanged.
			if (c == 0) {
				UnityPlayerActivity.DropC = 0;
				UnityPlayerActivity.DropD = 0;
				UnityPlayerActivity.DropE = 0;
			} else if (c == 1) {
				UnityPlayerActivity.DropC = 1;
				UnityPlayerActivity.DropD = 1;
				UnityPlayerActivity.DropE = 1;
			} else if (c == 2) {
				UnityPlayerActivity.DropC = 1;
				UnityPlayerActivity.DropD = 0;
				UnityPlayerActivity.DropE = 0;
			} else if (c == 3) {
				UnityPlayerActivity.DropC = 1;
				UnityPlayerActivity.DropD = 0;
				UnityPlayerActivity.DropE = 1;
			} else if (c == 4) {
				UnityPlayerActivity.DropC = 1;
				UnityPlayerActivity.DropD = 1;
				UnityPlayerActivity.DropE = 0;
			}

			// Customneeds is only ever raised here, never reset to 0. setOtherKong can reset it.
			if (c > 0 && GuGame.getInstance().c1 == 1)
				UnityPlayerActivity.Customneeds = 1;
			if (GuGame.getInstance().c1 == 1 || GuGame.getInstance().c1 == 3) 
			{
				UnityPlayerActivity.PaymentForCancel = 1;
			}
		}

		@Override
		public void setKong(int k1, int g1, int v1, int p1) {
			Log.e("tedu", "PayClass.k1+g1+v1=" + k1 + g1 + v1);

			// k1 values 2 and 3 also clear Shiming.isToNext; 4 and 5 only count. Values above 5
			// leave TouShu unchanged.
			if (k1 == 0) {
				UnityPlayerActivity.TouShu = 0;
			} else if (k1 == 1) {
				UnityPlayerActivity.TouShu = 1;
			} else if (k1 == 2) {
				UnityPlayerActivity.TouShu = 0;
				Shiming.isToNext = false;
				ShiMing++;
			} else if (k1 == 3) {
				UnityPlayerActivity.TouShu = 1;
				Shiming.isToNext = false;
				ShiMing++;
			} else if (k1 == 4) {
				UnityPlayerActivity.TouShu = 0;
				ShiMing++;
			} else if (k1 == 5) {
				UnityPlayerActivity.TouShu = 1;
				ShiMing++;
			}

			// The check runs after the count is updated, so a call that raises ShiMing from 0 to 1
			// shows the dialog in that same call.
			if (ShiMing == 1)
				Shiming.showCustomizeDialog(mContext, mActivity);

			// ScreenControl is 1 only for g1 3 and 4. Unlisted g1 values keep the previous Buy and
			// ScreenControl.
			if (g1 == 0) {
				UnityPlayerActivity.Buy = 0;
				UnityPlayerActivity.ScreenControl = 0;
			} else if (g1 == 1) {
				UnityPlayerActivity.Buy = 1;
				UnityPlayerActivity.ScreenControl = 0;
			} else if (g1 == 2) {
				UnityPlayerActivity.Buy = 2;
				UnityPlayerActivity.ScreenControl = 0;
			} else if (g1 == 3) {
				UnityPlayerActivity.Buy = 0;
				UnityPlayerActivity.ScreenControl = 1;
			} else if (g1 == 4) {
				UnityPlayerActivity.Buy = 2;
				UnityPlayerActivity.ScreenControl = 1;
			}

			// ShowTip and ShowTipHD swap their 1 and 2 between v1 1 and v1 2.
			if (v1 == 0) {
				UnityPlayerActivity.ShowTip = 0;
				UnityPlayerActivity.ShowTipHD = 0;
			} else if (v1 == 1) {
				UnityPlayerActivity.ShowTip = 1;
				UnityPlayerActivity.ShowTipHD = 2;
			} else if (v1 == 2) {
				UnityPlayerActivity.ShowTip = 2;
				UnityPlayerActivity.ShowTipHD = 1;
			}

			if (p1 == 1) // 1:立即掉落
			{
				UnityPlayerActivity.DropPackage();
			}
		}

		@Override
		public void setHappiness(int a0, int a1, int a2) {

			if (a0 == 0) {
				UnityPlayerActivity.NewHand = 0;
				UnityPlayerActivity.LimitTimeGift = 1;
			} else if (a0 == 1) {
				UnityPlayerActivity.NewHand = 1;
				UnityPlayerActivity.LimitTimeGift = 1;
			} else {
				UnityPlayerActivity.NewHand = 1;
				UnityPlayerActivity.LimitTimeGift = 0;
			}
			// j1 is read before a2 is checked so it can be put back. With a2 = 32, j1 becomes 2
			// unless a payment has already succeeded, in which case it is restored at once.
			final int savedJ1 = GuGame.j1;
			if (a2 == 32)
			{
				GuGame.getInstance().j1 = 2;
				if(isSuccess)
				{
					GuGame.getInstance().j1 =savedJ1;
				}
			}
			Log.i("useraction", a2 + "");

			// This tests a bit rather than equality, so a2 = 96 both matches this check and fails
			// the a2 == 32 check above. HolidayCtl is never cleared here.
			if ((a2 & 64) != 0) {
				UnityPlayerActivity.HolidayCtl = 1;
			}
		}

		@Override
		public void setSound(boolean a) {

			// Both branches run on the UI thread, since this callback may arrive on another
			// thread.
			if (a) {
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						UnityPlayerActivity.GameContinue();
					}
				});
			} else {

				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {

						UnityPlayerActivity.GamePause();
					}
				});
			}
		}

		@Override
		public void setOtherKong(String k1, String k2, String k3) {

			// Only the exact string "0" clears each flag; any other value sets it, and k3 is
			// ignored. A null k1 or k2 throws.
			if (k1.equals("0")) {
				UnityPlayerActivity.Customneeds = 0;
			} else {
				UnityPlayerActivity.Customneeds = 1;
			}
			if (k2.equals("0")) {
				UnityPlayerActivity.OSneeds = 0;
			} else {
				UnityPlayerActivity.OSneeds = 3;
			}
		}

		@Override
		public void setMianFei(int isMianFeiGift) {
			// Overrides the DropFree value that setdrop chose.
			if (isMianFeiGift == 0) {
				UnityPlayerActivity.DropFree = 0; // 不掉落
			} else {
				UnityPlayerActivity.DropFree = 1; // 掉落
			}
		}

		@Override
		public void setMyDlog(int arg0) {
			// isshow is only ever set to true, never back to false.
			if (arg0 == 1)
				isshow = true;
		}

		@Override
		public void onCreateAfter() {
			StartApplication.instance.onCreateAfter();
		}
	};

	/**
	 * Runs Exit on the UI thread; Exit itself can be called directly when already on it.
	 */
	public void exit() {

		mActivity.runOnUiThread(new Runnable() {
			@Override
			public void run() {

				Exit();
				Log.i("tedu", "Exit");

			}
		});
	}

	/**
	 * GuGame may call back into otherSDKCallback.orherExit, which hands off to the other SDK's
	 * exit flow.
	 */
	static public void Exit() {

		GuGame.getInstance().otherExit(otherSDKCallback);
		Log.i("tedu", "otherExit");
	}

	// 游戏运行逻辑调用
	public void onResume(Activity mActivity, Context mContext) {
		// Both SDKs are resumed together. The parameters shadow the static fields and are not
		// stored.
		GuGame.getInstance().onResume(mActivity, mContext);
		otherClass.getInstance().onResume();

	}

	public void onPause(Activity mActivity, Context mContext) {
		GuGame.getInstance().onPause(mActivity, mContext);
		otherClass.getInstance().onPuase();
	}

	public void onDestroy() {
		otherClass.getInstance().onDestroy();
	}

	/**
	 * Maps each item name to an index from 1 to 16, filled by an instance initializer of an
	 * anonymous HashMap subclass.
	 */
	public static Map<String, Integer> maps = new HashMap<String, Integer>() {
		{
			put("复活", 1);
			put("补充冲刺", 2);
			put("体力大支援", 3);
			put("金币小宝箱", 4);
			put("金币大宝箱", 5);
			put("钻石小宝箱", 6);
			put("钻石中宝箱", 7);
			put("钻石大宝箱", 8);
			put("角色小铁", 9);
			put("角色光头强", 10);
			put("熊出没礼盒", 11);
			put("道具百宝箱", 12);
			put("奇幻冒险馈赠", 13);
			put("熊出没角色集结", 14);
			put("新手礼包", 15);
			put("限时礼包", 16);
		};
	};
}
