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
		// Same steps as finishing a game: close the dialog, finish the activity, then call
		// interstitialAd.a().
		dialog.dismiss();
		activity.finish();
		
		activity.interstitialAd.a();
	}
}
