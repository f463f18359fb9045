/*
 * Dialog click handler whose onClick does nothing, for a button that needs a listener but no
 * action of its own.
 */
package com.android.syp.canadacities;

import android.content.DialogInterface;

//empty click handler
class EmptyClickListener implements DialogInterface.OnClickListener {
	
	final GameActivity activity;
	
	EmptyClickListener(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
	}
	
}
