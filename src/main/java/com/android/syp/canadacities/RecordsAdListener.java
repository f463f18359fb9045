/*
 * Ad listener for RecordsActivity: its a() override calls a() on the activity's interstitialAd,
 * and load failures are ignored.
 */
package com.android.syp.canadacities;

import com.google.android.gms.ads.AdListener;

class RecordsAdListener extends AdListener {

	final RecordsActivity activity;
	
	RecordsAdListener(RecordsActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void a() {
		activity.interstitialAd.a();
	}
	
	@Override
	public void onAdFailedToLoad(int errorCode) {
		// Leave empty
	}
	
	
	
}
