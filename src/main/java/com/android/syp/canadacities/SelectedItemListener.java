/*
 * Handles a click in a list dialog by opening a second dialog that shows the clicked entry's text,
 * with an Ok button that only closes it.
 */
package com.android.syp.canadacities;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ArrayAdapter;

//show a selected item
class SelectedItemListener implements DialogInterface.OnClickListener {
	
	final GameActivity activity;
	private final ArrayAdapter adapter;
	
	SelectedItemListener(GameActivity activity, ArrayAdapter adapter) {
		this.activity = activity;
		this.adapter = adapter;
	}
	
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		
		// which is the clicked row's position, so row 2 reads the adapter's third item.
		String strName = (String) adapter.getItem(which);
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setMessage(strName);
		builder.setTitle("Your Selected Item is");
		builder.setPositiveButton("Ok", new SelectedItemOkListener(this));
		builder.show();
	}
}
