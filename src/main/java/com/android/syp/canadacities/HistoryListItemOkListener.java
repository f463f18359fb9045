/*
 * Dismisses the dialog, finishes the GameActivity reached through the parent listener, then calls
 * that activity's interstitialAd.a().
 */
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
		parent.activity.finish();
		
		parent.activity.interstitialAd.a();
	}
	
}
