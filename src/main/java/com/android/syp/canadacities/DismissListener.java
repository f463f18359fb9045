/*
 * Dialog click handler that closes the clicked dialog, whichever button index it receives, and
 * changes no game state.
 */
package com.android.syp.canadacities;

import android.content.DialogInterface;

//handler to just dismiss a dialog window
class DismissListener implements DialogInterface.OnClickListener {
	
	final GameActivity activity;
	
	DismissListener(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
	
}
