/*
 * Hides GameActivity's progress bar and achievements text on every touch event it receives,
 * whether down, move or up, using GONE so neither view keeps its layout space.
 */
package com.android.syp.canadacities;

import android.view.MotionEvent;
import android.view.View;

//hide achievements view on touch
class HideAchievementsTouchListener implements View.OnTouchListener {
	
	final GameActivity activity;
	
	HideAchievementsTouchListener(GameActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		activity.progressBar.setVisibility(View.GONE);
		activity.achievementsView.setVisibility(View.GONE);
		// Returning false leaves the touch unconsumed, so the touched view still handles it.
		return false;
	}
	
}
