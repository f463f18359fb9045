/*
 * Handles a tap on a row of a list dialog: it reads that row's text from the adapter and shows it
 * in a new alert, whose OK button is handled by HistoryListItemOkListener with this listener as
 * its parent.
 */
package com.android.syp.canadacities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

//show a selected item
class HistoryListItemListener implements DialogInterface.OnClickListener {
	
	final GameActivity activity;
	private final ArrayAdapter adapter;
	
	HistoryListItemListener(GameActivity activity, ArrayAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// The cast needs the adapter to hold Strings.
		String strName = (String) adapter.getItem(which);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(strName);
		builder.setTitle("Your Selected Item is");
		// Unlike the selected-item dialog, OK here also finishes the activity.
		builder.setPositiveButton("Ok", new HistoryListItemOkListener(this));
		builder.show();
	}
}
