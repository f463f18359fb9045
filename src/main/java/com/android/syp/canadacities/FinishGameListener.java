/*
 * Dialog click handler that closes the dialog, finishes the game activity, and then calls a() on
 * the activity's interstitialAd.
 */
package com.android.syp.canadacities;

import android.content.DialogInterface;

class FinishGameListener implements DialogInterface.OnClickListener {
	
	final GameActivity activity;
	
	FinishGameListener(GameActivity activity) {
		this.activity = activity;
	}
	
	//finish game
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
		activity.finish();
		
		activity.interstitialAd.a();
	}
}
