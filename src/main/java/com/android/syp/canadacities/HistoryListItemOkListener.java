package com.android.syp.canadacities;

import android.content.DialogInterface;

class HistoryListItemOkListener implements DialogInterface.OnClickListener {

	final HistoryListItemListener parent;
	
	HistoryListItemOkListener(HistoryListItemListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
		// Reaches the activity through the parent listener: close the dialog, finish, then call
		// interstitialAd.a().
		parent.activity.finish();
		
		parent.activity.interstitialAd.a();
	}
	
}
