package com.android.syp.canadacities;

import android.content.DialogInterface;

class ShowHistoryListListener implements DialogInterface.OnClickListener {
	
	final GameActivity activity;
	
	ShowHistoryListListener(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// Closes this dialog and opens the history list dialog, then calls interstitialAd.a().
		dialog.dismiss();
		activity.showHistoryListDialog();
		
		activity.interstitialAd.a();
	}
}
