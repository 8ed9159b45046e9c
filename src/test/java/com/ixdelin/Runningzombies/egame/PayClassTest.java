/*
 * Robolectric tests that build the real activity over the stub SDKs. Through the stubs' log lines
 * and the static switch fields, they check which SDK call each pay code makes and what each server
 * switch sets. GuGame.paid decides how every stub payment answers. @Before resets only that flag,
 * so each test sets any other static it reads first.
 */
package com.ixdelin.Runningzombies.egame;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.gugame.gusdk.BuyInfoCallback;
import com.gugame.gusdk.GuGame;
import com.gugame.gusdk.Shiming;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PayClassTest {

	UnityPlayerActivity activity;
	/**
	 * The switch callback that payClass registers. Tests call its setters directly, as the SDK
	 * would.
	 */
	BuyInfoCallback sdk = payClass.setBuyinfoCallback;

	@Before
	public void start() {
		GuGame.paid = false;
		activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
	}

	/**
	 * Returns the messages logged under one tag, in order. Robolectric clears ShadowLog between
	 * tests, so the list holds only the current test's lines.
	 */
	static List<String> logs(String tag) {
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			messages.add(item.msg);
		return messages;
	}

	/**
	 * The digits are not in alphabetical order: DropA, DropFree, DropB, DropC, DropD, DropE. So
	 * "110101" means DropFree is 1 and DropB is 0.
	 */
	static String drops() {
		return "" + UnityPlayerActivity.DropA + UnityPlayerActivity.DropFree + UnityPlayerActivity.DropB
				+ UnityPlayerActivity.DropC + UnityPlayerActivity.DropD + UnityPlayerActivity.DropE;
	}

	@Test
	public void startsTheAppAndTheSdk() {
		assertSame(RuntimeEnvironment.getApplication(), StartApplication.instance);
		assertSame(activity, payClass.mActivity);
		assertEquals(Arrays.asList("channelName=ixdelin"), logs("jill"));
		// The stub init calls onCreateAfter on its callback, and that call must reach
		// StartApplication's log line.
		assertTrue(logs("tedu").contains("StartApplication.onCreateAfter"));
	}

	@Test
	public void paysAPointBelow100() {
		// Codes below 100 use the two-argument pay with true. The unpaid call must send PayFail
		// and the paid one PaySuccess, in that order.
		payClass.getInstance().pay("5");
		GuGame.paid = true;
		payClass.getInstance().pay("5");
		assertEquals(Arrays.asList("pay(5, true)", "pay(5, true)"), logs("GuGame"));
		assertEquals(Arrays.asList("UnitySendMessage(PaymentCtl, PayFail, )",
				"UnitySendMessage(PaymentCtl, PaySuccess, )"), logs("Unity"));
	}

	@Test
	public void paysUnicomAndMonthly() {
		// Codes 17 and 18 use fixed SDK commands, not points. Both 18 and payMoney use the monthly
		// id 1004.
		payClass.getInstance().pay("17");
		payClass.getInstance().pay("18");
		payClass.getInstance().payMoney();
		assertEquals(Arrays.asList("UnicomCommand", "leYouBaoYue(1004)", "leYouBaoYue(1004)"), logs("GuGame"));
	}

	@Test
	public void paysCodesFrom100WithoutTheBoolean() {
		// 105 comes out as point 5, while 117 and 118 make no GuGame call, so only one line is
		// logged.
		for (String code : new String[] { "105", "117", "118" })
			payClass.getInstance().pay(code);
		assertEquals(Arrays.asList("pay(5)"), logs("GuGame"));
	}

	@Test
	public void paysThroughTheOtherSdk() {
		payClass.isSuccess = false;
		// A failure must show the failure toast, leave isSuccess false and report otherTj(30). A
		// success must report otherTj(20) and set isSuccess.
		payClass.otherSDKCallback.pay("a", "b");
		assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
		assertFalse(payClass.isSuccess);
		GuGame.paid = true;
		payClass.otherSDKCallback.pay("a", "b");
		assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
		assertTrue(payClass.isSuccess);
		assertEquals(Arrays.asList("pay(a, b)", "pay(a, b)"), logs("otherClass"));
		assertEquals(Arrays.asList("otherTj(30)", "otherTj(20)"), logs("GuGame"));
		assertEquals(Arrays.asList("UnitySendMessage(PaymentCtl, PayFail, )",
				"UnitySendMessage(PaymentCtl, PaySuccess, )"), logs("Unity"));
	}

	@Test
	public void exitFinishesTheActivity() {
		payClass.getInstance().exit();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void writesTheServerSwitches() {
		sdk.setdrop(1, 0, 3);
		assertEquals("110101", drops());
		// Expected result: TouShu 1, Buy 2, ScreenControl 1, ShowTip 2, ShowTipHD 1.
		sdk.setKong(1, 4, 2, 0);
		assertEquals("1 2 1 2 1", UnityPlayerActivity.TouShu + " " + UnityPlayerActivity.Buy + " "
				+ UnityPlayerActivity.ScreenControl + " " + UnityPlayerActivity.ShowTip + " " + UnityPlayerActivity.ShowTipHD);
		sdk.setHappiness(0, 0, 0);
		assertEquals(0, UnityPlayerActivity.NewHand);
		assertEquals(1, UnityPlayerActivity.LimitTimeGift);
		sdk.setSound(false);
		sdk.setSound(true);
		assertEquals(Arrays.asList("pause", "resume"), logs("Unity"));
		// "5" gives OSneeds 3, so OSneeds is not just the parsed second argument.
		sdk.setOtherKong("0", "5", "");
		assertEquals(0, UnityPlayerActivity.Customneeds);
		assertEquals(3, UnityPlayerActivity.OSneeds);
		sdk.setMianFei(0);
		assertEquals(0, UnityPlayerActivity.DropFree);
		payClass.isshow = false;
		sdk.setMyDlog(1);
		assertTrue(payClass.isshow);
	}

	@Test
	public void setdropBranchesAndTheC1Switch() {
		// c1 lives on the GuGame singleton, which outlives this test, so the test puts it back to
		// 0 at the end.
		GuGame.getInstance().c1 = 0;
		UnityPlayerActivity.Customneeds = 0;
		UnityPlayerActivity.PaymentForCancel = 0;
		// With c1 at 0, (2,0,7) gives 100111 and (0,0,4) gives 000110. Customneeds and
		// PaymentForCancel both stay 0.
		sdk.setdrop(0, 1, 1);
		assertEquals("001111", drops());
		sdk.setdrop(2, 0, 7);
		assertEquals("100111", drops());
		sdk.setdrop(0, 0, 0);
		assertEquals("000000", drops());
		sdk.setdrop(0, 0, 4);
		assertEquals("000110", drops());
		assertEquals(0, UnityPlayerActivity.Customneeds + UnityPlayerActivity.PaymentForCancel);
		// With c1 at 3, (0,0,2) sets PaymentForCancel to 1. With c1 at 1, it sets Customneeds to
		// 1.
		GuGame.getInstance().c1 = 3;
		sdk.setdrop(0, 0, 2);
		assertEquals("000100", drops());
		assertEquals(0, UnityPlayerActivity.Customneeds);
		assertEquals(1, UnityPlayerActivity.PaymentForCancel);
		GuGame.getInstance().c1 = 1;
		sdk.setdrop(0, 0, 2);
		assertEquals(1, UnityPlayerActivity.Customneeds);
		GuGame.getInstance().c1 = 0;
	}

	@Test
	public void setKongOpensTheDialogOnceAndDropsThePackage() {
		// A first argument of 7 leaves ShiMing at 0. The calls with 2 and then 3 raise it to 2,
		// clear isToNext, show one dialog and send one DropPackage message.
		payClass.ShiMing = 0;
		Shiming.isToNext = true;
		sdk.setKong(7, 0, 0, 0);
		assertEquals(0, payClass.ShiMing);
		sdk.setKong(2, 0, 0, 0);
		sdk.setKong(3, 0, 0, 1);
		assertEquals(2, payClass.ShiMing);
		assertFalse(Shiming.isToNext);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertEquals(Arrays.asList("UnitySendMessage(GameManager, DropPackage, )"), logs("Unity"));
	}

	@Test
	public void setHappinessJ1AndHolidayRules() {
		payClass.isSuccess = false;
		GuGame.j1 = 0;
		UnityPlayerActivity.HolidayCtl = 0;
		// (2,0,32) copies 2 into j1. Once a paid second-SDK payment has set isSuccess, j1 stays 0.
		// A third argument of 96 sets HolidayCtl.
		sdk.setHappiness(2, 0, 32);
		assertEquals(2, GuGame.j1);
		assertEquals(0, UnityPlayerActivity.HolidayCtl);
		assertEquals(0, UnityPlayerActivity.LimitTimeGift);
		GuGame.j1 = 0;
		GuGame.paid = true;
		payClass.otherSDKCallback.pay("a", "b");
		sdk.setHappiness(1, 0, 32);
		assertEquals(0, GuGame.j1);
		sdk.setHappiness(1, 0, 96);
		assertEquals(1, UnityPlayerActivity.HolidayCtl);
	}

	@Test
	public void eachQueuedPayPaysItsOwnPoint() throws InterruptedException {
		// pay runs on a second thread. Idling the main looper then runs whatever pay posted there,
		// and each queued call must keep its own code, 5 and then 6.
		Thread game = new Thread(new Runnable() {
			public void run() {
				payClass.getInstance().pay("5");
				payClass.getInstance().pay("6");
			}
		});
		game.start();
		game.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("pay(5, true)", "pay(6, true)"), logs("GuGame"));
	}

	@Test
	public void nonNumericCodeThrowsBeforeAnySdkCall() {
		try {
			// A code that is not a number must throw before any GuGame call.
			payClass.getInstance().pay("five");
			fail();
		} catch (NumberFormatException expected) {
		}
		assertTrue(logs("GuGame").isEmpty());
	}
}
