package com.android.syp.canadacities;

//timer implementation
class CountdownTask implements Runnable {

	final GameActivity activity;
	
	CountdownTask(GameActivity activity) {
		this.activity = activity;
	}
	
	public void run() {
		// Calculate the time remaining until the limit is reached.
		long now = System.currentTimeMillis();
		long delta = activity.timeLimit - (now - activity.startTime);
		// delta is in milliseconds; the division gives whole seconds, e.g. 125400 ms gives 125,
		// shown as 2:05.
		int minutes = (int) (delta / 1000);
		int seconds = minutes % 60;
		minutes /= 60;
		
		String score = activity.scoreView.getText().toString();
		
		//strip the previously shown time from the text
		if (score.charAt(0) >= '0' && score.charAt(0) <= '9') {
			// Strips a prefix such as "2:05" plus the newline, which is 5 characters, so this
			// assumes a single-digit minute.
			score = score.substring(5, score.length());
		}
		
		activity.scoreView.setText(String.format("%d:%02d", minutes, seconds) + "\n" + score);
		
		//if the time is about to run out, end the game. Otherwise repeat the loop.
		if (delta <= 1000) {
			activity.endGame();
		}
		else {
			// Reschedules itself once a second on the activity's handler.
			activity.handler.postDelayed(this, 1000);
		}
	}
	
}
