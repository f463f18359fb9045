/*
 * Dialog click handler with the same steps as FinishGameListener: dismiss the dialog, finish the
 * activity, then call a() on interstitialAd.
 */
package com.android.syp.canadacities;

import android.content.DialogInterface;

class QuitGameListener implements DialogInterface.OnClickListener {
	
	final GameActivity activity;
	
	QuitGameListener(GameActivity activity) {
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
