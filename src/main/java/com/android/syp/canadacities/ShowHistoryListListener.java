/*
 * Dismisses the dialog, has GameActivity open its history list dialog, then calls the activity's
 * interstitialAd.a().
 */
package com.android.syp.canadacities;

import android.content.DialogInterface;

class ShowHistoryListListener implements DialogInterface.OnClickListener {
	
	final GameActivity activity;
	
	ShowHistoryListListener(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		dialog.dismiss();
		activity.showHistoryListDialog();
		
		activity.interstitialAd.a();
	}
}
