/*
 * Runs the activity, pays each comma-separated code in the pay system property, exits, and prints
 * whether the activity is finishing.
 */
package com.ixdelin.Runningzombies.egame;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

// The start: mvn -q test -Dtest=Play -Dpay=5,17,105
@RunWith(RobolectricTestRunner.class)
public class Play {

	@BeforeClass
	public static void log() {
		// Prints every Log line to the console, including the stubs' SDK calls.
		ShadowLog.stream = System.out;
	}

	@Test
	public void play() {
		UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class).setup().get();
		// With no property set, the split yields a single empty string, which is skipped.
		for (String code : System.getProperty("pay", "").split(","))
			if (!code.isEmpty())
				payClass.getInstance().pay(code);
		payClass.getInstance().exit();
		System.out.println("activity finishing: " + activity.isFinishing());
	}
}
