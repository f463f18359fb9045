/*
 * Ok-button handler for the dialog that SelectedItemListener builds; a click only dismisses that
 * dialog.
 */
package com.android.syp.canadacities;

import android.content.DialogInterface;

class SelectedItemOkListener implements DialogInterface.OnClickListener {

	final SelectedItemListener parent;
	
	SelectedItemOkListener(SelectedItemListener parent) {
		this.parent = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.dismiss();
	}
	
}
