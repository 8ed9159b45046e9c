// Stand-in for the second payment SDK's exit callback.
package com.gugame.othersdk;

public interface GuGameOtherExitCallback {
	void GuGameExit();
}
