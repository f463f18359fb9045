package com.android.syp.canadacities;

import android.content.DialogInterface;

class SelectedItemOkListener implements DialogInterface.OnClickListener {

	final SelectedItemListener activity;
	
	SelectedItemOkListener(SelectedItemListener activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		// Only closes the detail dialog; nothing else changes.
		dialog.dismiss();
	}
	
}
