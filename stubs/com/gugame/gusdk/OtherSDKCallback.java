// Stand-in for the GuGame billing SDK's callback to the second payment SDK.
package com.gugame.gusdk;

public interface OtherSDKCallback {
	void orherExit();

	void pay(String arg0, String arg1);
}
