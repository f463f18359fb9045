/*
 * Robolectric tests of AchievementsActivity. Signing in and out swaps the sign-in bar for the
 * sign-out bar and the button row. Once signed in, the achievements and leaderboard buttons send
 * saved progress to the client's games connection and open screens with request codes 1 and 2. A
 * second activity started in the same test has its own client and connection, so an empty record
 * there shows that progress is sent only once, while the screen still opens.
 */
package com.android.syp.canadacities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.google.android.gms.games.GamesConnection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import syp.android.apps.canadacities.R;

@RunWith(RobolectricTestRunner.class)
public class AchievementsActivityTest {

	private static AchievementsActivity start() {
		return Robolectric.buildActivity(AchievementsActivity.class).setup().get();
	}

	private static AchievementsActivity signedIn() {
		AchievementsActivity screen = start();
		screen.signInButton.performClick();
		return screen;
	}

	private static GamesConnection games(AchievementsActivity screen) {
		// The record is the GamesConnection that c.a keeps for the client returned by
		// screen.g().b(); each client gets its own.
		return com.google.android.gms.games.c.a(screen.g().b());
	}

	/**
	 * signIn is the expected visibility of the sign-in bar, and signedIn that of both the sign-out
	 * bar and the button row; comparing whole lists reports all three views when it fails.
	 */
	private static void assertBars(AchievementsActivity screen, int signIn, int signedIn) {
		assertEquals(Arrays.asList(signIn, signedIn, signedIn), Arrays.asList(screen.signInBar.getVisibility(),
				screen.signOutBar.getVisibility(), screen.buttonsLayout.getVisibility()));
	}

	@Test
	public void signInAndOutSwitchTheBars() {
		AchievementsActivity screen = start();
		assertBars(screen, View.VISIBLE, View.GONE);
		screen.signInButton.performClick();
		assertBars(screen, View.GONE, View.VISIBLE);
		screen.signOutButton.performClick();
		assertBars(screen, View.VISIBLE, View.GONE);
	}

	@Test
	public void achievementsSendNewUnlocksOnce() {
		AchievementsActivity screen = signedIn();
		GamePrefs.putIntPref(screen, "unlocked", 2);
		screen.achievementsButton.performClick();
		// A saved unlocked count of 2 sends the first two achievement ids; the set keeps insertion
		// order, so their order is checked as well.
		assertEquals(Arrays.asList(screen.getString(R.string.achievement_five_cities),
				screen.getString(R.string.achievement_ten_cities)), new ArrayList<String>(games(screen).unlocked));
		assertEquals(1, shadowOf(screen).getNextStartedActivityForResult().requestCode);

		AchievementsActivity again = start();
		again.achievementsButton.performClick();
		assertTrue(games(again).unlocked.isEmpty());
		assertEquals(1, shadowOf(again).getNextStartedActivityForResult().requestCode);
	}

	@Test
	public void leaderboardSendsBestScoreOnce() {
		AchievementsActivity screen = signedIn();
		GamePrefs.putIntPref(screen, "NUM0", 500);
		screen.leaderboardsButton.performClick();
		// NUM0 holds the top saved record, so 500 becomes the tournament leaderboard's best score.
		assertEquals(Long.valueOf(500), games(screen).bestScores.get(screen.getString(R.string.leaderboard_tournament)));
		assertEquals(2, shadowOf(screen).getNextStartedActivityForResult().requestCode);

		AchievementsActivity again = start();
		again.leaderboardsButton.performClick();
		assertTrue(games(again).bestScores.isEmpty());
		assertEquals(2, shadowOf(again).getNextStartedActivityForResult().requestCode);
	}
}
