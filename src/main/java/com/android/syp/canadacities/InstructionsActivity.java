/*
 * Shows the instructions layout and has no other behavior.
 */
package com.android.syp.canadacities;

import android.app.Activity;
import android.os.Bundle;

import syp.android.apps.canadacities.R;

public class InstructionsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.instructions_activity);
	}
}
