// Stand-in for the ad library's full-screen ad: nothing is fetched or shown. A load is reported to the
// listener later on the main looper, so a listener set right after loadAd still hears it.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
	private final Handler handler = new Handler(Looper.getMainLooper());
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		// Every load succeeds here, whereas the real InterstitialAd may call onAdFailedToLoad
		// instead.
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (listener != null) {
					listener.a();
				}
			}
		});
	}

	// Shows the ad: there is none to show.
	public void a() {
	}
}
