// Stand-in for the GuGame billing SDK's callback of server switches.
package com.gugame.gusdk;

public interface BuyInfoCallback {
	void setMonth(int arg0);

	void setdrop(int a, int b, int c);

	void setKong(int k1, int g1, int v1, int p1);

	void setHappiness(int a0, int a1, int a2);

	void setSound(boolean a);

	void setOtherKong(String k1, String k2, String k3);

	void setMianFei(int isMianFeiGift);

	void setMyDlog(int arg0);

	void onCreateAfter();
}
