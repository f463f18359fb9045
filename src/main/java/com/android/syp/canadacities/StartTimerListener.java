/*
 * Dialog click handler that restarts the countdown unless the game is over.
 */
package com.android.syp.canadacities;

import android.content.DialogInterface;

import java.util.Timer;

//start timer
class StartTimerListener implements DialogInterface.OnClickListener {
	
	final GameActivity activity;
	
	StartTimerListener(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		// Once the game is over, the countdown stays stopped.
		if (activity.gameFinished) {
			return;
		}
		activity.timer = new Timer();
		// CountdownTask computes time left from startTime, so resetting it restarts the full limit
		// from this click.
		activity.startTime = System.currentTimeMillis();
		activity.handler.postDelayed(activity.timerTask, 0);
	}
	
}
