// Stand-in for the Unity engine's player: an empty view that logs what it is asked.
package com.unity3d.player;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class UnityPlayer extends FrameLayout {

	public UnityPlayer(Context context) {
		super(context);
	}

	public void pause() {
		Log.i("Unity", "pause");
	}

	public void resume() {
		Log.i("Unity", "resume");
	}

	public static void UnitySendMessage(String object, String method, String arg) {
		// Only logs, unlike Unity, which calls the named GameObject's method.
		Log.i("Unity", "UnitySendMessage(" + object + ", " + method + ", " + arg + ")");
	}
}
