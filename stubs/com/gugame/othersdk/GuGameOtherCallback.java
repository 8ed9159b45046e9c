// Stand-in for the second payment SDK's payment result callback.
package com.gugame.othersdk;

public interface GuGameOtherCallback {
	void paySusses();

	void payFaild(String arg0);

	void payCancal();
}
