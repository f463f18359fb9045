// Stand-in for the ad library's listener: a() hears that an ad loaded, onAdFailedToLoad that it did not.
package com.google.android.gms.ads;

public class AdListener {

	public void a() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
