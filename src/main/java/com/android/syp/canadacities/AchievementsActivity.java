/*
 * Runs the screen for the platform games service. The sign-in button calls i() and the sign-out
 * button calls j(), and three layout groups are toggled between a sign-in state and a
 * signed-out-bar state. The achievements and leaderboards buttons act only when h().c() returns
 * true: they first send progress that the game screen saved in preferences, then start the
 * service's screen.
 */
package com.android.syp.canadacities;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.common.SignInButton;

import syp.android.apps.canadacities.R;

public class AchievementsActivity extends com.google.b.a.a.a implements View.OnClickListener {
	SignInButton signInButton;
	Button signOutButton;
	Button achievementsButton;
	Button leaderboardsButton;
	LinearLayout signInBar;
	LinearLayout signOutBar;
	LinearLayout buttonsLayout;

	/**
	 * Sends, in order, each achievement from the last sent position up to the index the game saved
	 * as "unlocked", then stores that index so later calls send only new ones. For example, last 2
	 * and unlocked 5 send indices 2, 3 and 4 (fifteen, twenty and twenty-five cities). If the
	 * stored index is not above the last one, nothing is sent.
	 */
	private void unlockAchievements() {
		// Positions must line up with the thresholds array in the game screen's updateChain,
		// because "unlocked" indexes both.
		int[] achievements = { R.string.achievement_five_cities,
				R.string.achievement_ten_cities,
				R.string.achievement_fifteen_cities,
				R.string.achievement_twenty_cities,
				R.string.achievement_twenty_five_cities,
				R.string.achievement_thirty_cities,
				R.string.achievement_fifty_cities,
				R.string.achievement_ninety_nine_cities, 1000 };

		int lastUnlocked = GamePrefs.getIntPref(this, "last_unlocked_achievements");
		int lastAchievedAchievement = GamePrefs.getIntPref(this, "unlocked");
		for (int i = lastUnlocked; i < lastAchievedAchievement; i++) {
			com.google.android.gms.games.c.g.a(h(), getString(achievements[i]));
		}

		GamePrefs.putIntPref(this, "last_unlocked_achievements", lastAchievedAchievement);
	}

	private void submitLeaderboard() {
		// NUM0 holds the highest saved score, because the game screen writes its scores sorted
		// from high to low.
		int bestScore = GamePrefs.getIntPref(this, "NUM0");

		// Submits the best stored score only when it beats NUM_LAST, the last one sent.
		if (bestScore > GamePrefs.getIntPref(this, "NUM_LAST")) {
			com.google.android.gms.games.c.h.a(h(), getString(R.string.leaderboard_tournament),
					bestScore);
			GamePrefs.putIntPref(this, "NUM_LAST", bestScore);
		}
	}

	@Override
	public void e() {
		signInBar.setVisibility(LinearLayout.VISIBLE);
		signOutBar.setVisibility(LinearLayout.GONE);
		buttonsLayout.setVisibility(LinearLayout.GONE);
	}

	@Override
	public void f() {
		signInBar.setVisibility(LinearLayout.GONE);
		signOutBar.setVisibility(LinearLayout.VISIBLE);
		buttonsLayout.setVisibility(LinearLayout.VISIBLE);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sign_in_button: {
			i();
			break;
		}
		case R.id.sign_out_button: {
			j();
			// Returns to the same visibility set as e() right after j(), without waiting for any
			// other call.
			signInBar.setVisibility(LinearLayout.VISIBLE);
			signOutBar.setVisibility(LinearLayout.GONE);
			buttonsLayout.setVisibility(LinearLayout.GONE);
			break;
		}
		case R.id.btnAchievements: {
			if (h().c()){
				unlockAchievements();
				// Stored achievements are sent before the service screen is started.
				startActivityForResult(com.google.android.gms.games.c.g.a(h()), 1);
            }
			break;
		}
		case R.id.btnLeaderboards: {
			if (h().c()){
				submitLeaderboard();
				startActivityForResult(com.google.android.gms.games.c.h.a(h(), getString(R.string.leaderboard_tournament)), 2);
			}
			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.achievements_activity);

		signInButton = (SignInButton) findViewById(R.id.sign_in_button);
		signOutButton = (Button) findViewById(R.id.sign_out_button);
		achievementsButton = (Button) findViewById(R.id.btnAchievements);
		leaderboardsButton = (Button) findViewById(R.id.btnLeaderboards);
		signInBar = (LinearLayout) findViewById(R.id.sign_in_bar);
		signOutBar = (LinearLayout) findViewById(R.id.sign_out_bar);
		buttonsLayout = (LinearLayout) findViewById(R.id.llButtons);

		signInButton.setOnClickListener(this);
		signOutButton.setOnClickListener(this);
		achievementsButton.setOnClickListener(this);
		leaderboardsButton.setOnClickListener(this);
	}

}
