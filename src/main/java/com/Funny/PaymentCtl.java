/*
 * Sends a payment's outcome to the Unity object PaymentCtl as a PaySuccess or PayFail message with
 * an empty argument.
 */
package com.Funny;

import com.unity3d.player.UnityPlayer;

// Hands the payment's result to the game
public class PaymentCtl {

	public static void success() {
		UnityPlayer.UnitySendMessage("PaymentCtl", "PaySuccess", "");
	}

	public static void fail() {
		UnityPlayer.UnitySendMessage("PaymentCtl", "PayFail", "");
	}
}
