/*
 * Robolectric tests of a round of the city-chain game in GameActivity, and of RecordsActivity's
 * score list. Each test gets a fresh round from startRound and plays by typing a city and clicking
 * the add button. It then runs the main looper, so that anything the click posted happens before
 * the checks; the looper's fake clock also drives the two-minute round timer. answer() finds a
 * legal move in the full city file and, by counting the robot's possible replies, can either keep
 * the robot supplied or starve it.
 */
package com.android.syp.canadacities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.ListAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import syp.android.apps.canadacities.R;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {
	private GameActivity game;
	private List<String> cities;

	@Before
	public void startRound() {
		game = Robolectric.buildActivity(GameActivity.class).setup().get();
		cities = new BufferedReader(new InputStreamReader(
				game.getResources().openRawResource(R.raw.canada_cities))).lines().collect(Collectors.toList());
	}

	/**
	 * Advances the looper's fake clock by the given seconds and runs every task that falls due;
	 * idle(0) runs only what is due now.
	 */
	private static void idle(int seconds) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
	}

	private void play(String city) {
		game.wordInput.setText(city);
		game.addButton.performClick();
		idle(0);
	}

	private static AlertDialog dialog() {
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static AlertDialog click(int button) {
		dialog().getButton(button).performClick();
		idle(0);
		return dialog();
	}

	private List<String> played() {
		// Names are lowercased so that membership tests against file names ignore case.
		List<String> used = new ArrayList<String>();
		for (Object city : game.wordChain.getUsedWords()) {
			used.add(city.toString().toLowerCase());
		}
		for (Object city : game.history.getPlayedCities()) {
			used.add(city.toString().toLowerCase());
		}
		return used;
	}

	private long unusedStartingWith(String letter, List<String> used) {
		return cities.stream().filter(c -> c.toUpperCase().startsWith(letter)
				&& !used.contains(c.toLowerCase())).count();
	}

	/** An unused city that chains on the robot's city: the one that leaves the robot the fewest answers, or the most. */
	private String answer(boolean starveRobot) {
		List<String> used = played();
		// lastLetter skips a trailing x, so an answer to Halifax must start with A, as RulesTest
		// shows.
		String chainLetter = WordUtils.lastLetter(game.currentWord);
		String best = null;
		long bestLeft = 0;
		for (String city : cities) {
			if (city.toUpperCase().startsWith(chainLetter)
					&& !used.contains(city.toLowerCase())) {
				// The candidate counts as used only while the robot's replies are counted, then is
				// unmarked so that the next candidate starts from the same list.
				used.add(city.toLowerCase());
				long left = unusedStartingWith(WordUtils.lastLetter(city), used);
				used.remove(city.toLowerCase());
				// The first candidate is kept whatever its count; a later one replaces it only on
				// a strictly smaller count (starve) or a strictly larger one, so ties keep file
				// order.
				if (best == null || (starveRobot ? left < bestLeft : left > bestLeft)) {
					best = city;
					bestLeft = left;
				}
			}
		}
		return best;
	}

	private String listed(int index) {
		return dialog().getListView().getAdapter().getItem(index).toString();
	}

	@Test
	public void roundStartShowsRobotCityLetterAndClock() {
		assertEquals(WordUtils.capitalizeWord(game.currentWord), game.robotsCityView.getText().toString());
		assertEquals(game.getString(R.string.btnAddCity) + " " + WordUtils.lastLetter(game.currentWord),
				game.addButton.getText().toString());
		// The clock shows whole seconds left: 2:01 at first, 2:00 once a millisecond has passed.
		assertTrue(game.scoreView.getText().toString().matches("2:0[01]\n" + game.getString(R.string.txtScore) + "0"));
	}

	@Test
	public void acceptedAnswerScoresAndRobotReplies() {
		// Runs the looper to 9.5 s after the round's startTime, so the answer comes at that point
		// of the clock.
		shadowOf(Looper.getMainLooper()).idleFor(
				Duration.ofMillis(game.startTime + 9500 - ShadowSystem.currentTimeMillis()));
		String robot = game.currentWord;
		String city = answer(false);
		play(city);
		// At that point a city scores 111 plus 5 per character: a 7-letter city gives 111 + 35 =
		// 146.
		int expected = 111 + 5 * city.length();
		assertEquals(expected, game.score);
		assertTrue(game.currentWord.toUpperCase().startsWith(WordUtils.lastLetter(city)));
		assertNotEquals(robot.toLowerCase(), game.currentWord.toLowerCase());
		assertNotEquals(city.toLowerCase(), game.currentWord.toLowerCase());
		// The clock reads 2:00 or 2:01 again, so an accepted answer restarts the two-minute count.
		assertTrue(game.scoreView.getText().toString().matches("2:0[01]\n" + game.getString(R.string.txtScore) + expected));
	}

	private void assertRefused(String city, int error) {
		// A refused answer shows its error dialog and changes neither the score nor the robot's
		// city.
		int score = game.score;
		String robot = game.currentWord;
		play(city);
		assertEquals(game.getString(error), shadowOf(dialog()).getMessage().toString());
		assertEquals(score, game.score);
		assertEquals(robot, game.currentWord);
	}

	@Test
	public void wrongAnswersShowTheirErrors() {
		String letter = WordUtils.lastLetter(game.currentWord);
		// Refused in turn: a single letter, which is too short; a name with the right first letter
		// that the file lacks; and a real city that breaks the chain.
		assertRefused("A", R.string.Error_enter_cities_with_more_symbols);
		assertRefused(letter + "zzyzx", R.string.Error_no_such_city);
		assertRefused(cities.stream().filter(c -> !c.toUpperCase().startsWith(letter)).findFirst().get(),
				R.string.Error_cities_cannot_touch);

		String usedCity = null;
		// Plays up to 40 answers until some played city starts with the chain letter; if none
		// does, usedCity stays null and toUpperCase fails the test.
		for (int i = 0; usedCity == null && i < 40; i++) {
			String chainLetter = WordUtils.lastLetter(game.currentWord).toLowerCase();
			usedCity = played().stream().filter(c -> c.startsWith(chainLetter)).findFirst().orElse(null);
			if (usedCity == null) {
				play(answer(false));
			}
		}
		// The city is sent in upper case, so the used check must ignore case.
		assertRefused(usedCity.toUpperCase(), R.string.Error_city_already_used);
	}

	@Test
	public void timeOutEndsRoundAndSavesScore() {
		play(answer(false));
		// 121 s without a move outlasts the clock; the round's score, the only record, goes to
		// NUM0 and heads the finish list.
		idle(121);
		assertEquals(game.score, GamePrefs.getIntPref(game, "NUM0"));
		assertEquals(game.getString(R.string.FinishedGame) + " " + game.score, listed(0));
	}

	@Test
	public void hintPlaysCityForPoints() {
		String robot = game.currentWord;
		// With no points yet, the hint does nothing: no dialog opens and the robot keeps its city.
		game.helpButton.performClick();
		assertNull(dialog());
		assertEquals(robot, game.currentWord);

		play(answer(false));
		play(answer(false));
		int score = game.score;
		robot = game.currentWord;
		game.helpButton.performClick();
		// The hint is played as the player's city and costs 250 points, and the robot answers it.
		List<?> played = game.history.getPlayedCities();
		String hint = played.get(played.size() - 1).toString();
		assertTrue(hint.startsWith(WordUtils.lastLetter(robot)));
		assertEquals(score - 250, game.score);
		assertEquals(game.getString(R.string.btnHint) + hint, shadowOf(dialog()).getMessage().toString());
		assertTrue(game.currentWord.toUpperCase().startsWith(WordUtils.lastLetter(hint)));

		// After 30 s, the hint dialog's positive button restarts the clock at 2:00 or 2:01.
		idle(30);
		click(DialogInterface.BUTTON_POSITIVE);
		assertTrue(game.scoreView.getText().toString().matches("2:0[01]\n.*"));
	}

	@Test
	public void hintThatLeavesRobotNoCityEndsRoundOnce() {
		String robot = game.currentWord;
		String hint = cities.stream().filter(c -> c.toUpperCase().startsWith(WordUtils.lastLetter(robot))
				&& !c.equalsIgnoreCase(robot)).findFirst().get();
		// Every city but the hint, the robot's own included, is marked used, so once the hint is
		// played the robot has no reply; 300 - 250 leaves 50.
		cities.stream().filter(c -> !c.equals(hint)).forEach(game.cityRules::markUsed);
		game.score = 300;
		game.helpButton.performClick();
		assertEquals(WordUtils.capitalizeWord(robot), game.robotsCityView.getText().toString());
		AlertDialog over = dialog();
		assertEquals(game.getString(R.string.FinishedGame) + " 50", listed(0));

		((AlertDialog) ShadowDialog.getShownDialogs().get(0)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(300);
		assertSame(over, dialog());
		assertEquals(0, GamePrefs.getIntPref(game, "NUM1"));
	}

	@Test
	public void historyAlternatesRobotAndPlayer() {
		// Expected rows are robot, player, robot, player, robot: five for two moves. Tapping row 1
		// shows the player's first city.
		List<String> order = new ArrayList<String>();
		for (int i = 0; i < 2; i++) {
			order.add(game.currentWord);
			String city = answer(false);
			order.add(city);
			play(city);
		}
		order.add(game.currentWord);
		game.historyButton.performClick();
		ListAdapter list = dialog().getListView().getAdapter();
		assertEquals(order.size(), list.getCount());
		for (int i = 0; i < order.size(); i++) {
			assertTrue(order.get(i).equalsIgnoreCase(list.getItem(i).toString()));
		}
		shadowOf(dialog()).clickOnItem(1);
		assertTrue(order.get(1).equalsIgnoreCase(shadowOf(dialog()).getMessage().toString()));
	}

	@Test
	public void gameOverDialogQuitsOrShowsHistory() {
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(game.getString(R.string.GameOver), shadowOf(dialog()).getTitle());
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(game.isFinishing());

		// A second activity tests the other branch: positive opens History, whose first row is the
		// robot's opening city.
		startRound();
		game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog history = click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(game.getString(R.string.History), shadowOf(history).getTitle());
		assertTrue(game.currentWord.equalsIgnoreCase(listed(0)));
		click(DialogInterface.BUTTON_NEGATIVE);
		assertTrue(game.isFinishing());
	}

	@Test
	public void fifthLinkUnlocksFirstAchievement() {
		// Four links give no toast; the fifth unlocks the first achievement and saves unlocked 1
		// and a longest chain of 5.
		for (int i = 0; i < 4; i++) {
			play(answer(false));
		}
		assertNull(ShadowToast.getTextOfLatestToast());
		play(answer(false));
		assertEquals(game.getString(R.string.achievement_unlocked), ShadowToast.getTextOfLatestToast());
		assertEquals(1, game.progressBar.getProgress());
		assertEquals(game.getString(R.string.achievement_left) + "5", game.achievementsView.getText().toString());
		assertEquals(1, GamePrefs.getIntPref(game, "unlocked"));
		assertEquals(5, GamePrefs.getIntPref(game, "longest_chain_of_words"));
	}

	@Test
	public void robotOutOfCitiesEndsRoundOnce() {
		// The robot answers at random: a round in which the player runs out first is ended and
		// another one played.
		for (int round = 0; round < 10; round++) {
			String city;
			// Each round has at most 100 moves. A round ends when the score reads 1000000, the
			// finish total asserted below, or when answer(true) finds no city.
			for (int move = 0; move < 100 && game.score != 1000000 && (city = answer(true)) != null; move++) {
				play(city);
			}
			if (game.score == 1000000) {
				break;
			}
			// Otherwise the back key ends the round, and a fresh activity plays another, up to 10
			// rounds in all.
			game.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
			startRound();
		}
		assertEquals(game.getString(R.string.FinishedGame) + " 1000000", listed(0));
		AlertDialog over = dialog();
		// 300 s later the same dialog is still the latest, and only NUM0 holds 1000000, so the
		// round ended just once.
		idle(300);
		assertSame(over, dialog());
		assertEquals(1000000, GamePrefs.getIntPref(game, "NUM0"));
		assertNotEquals(1000000, GamePrefs.getIntPref(game, "NUM1"));
	}

	@Test
	public void recordsListSavedScoresBestFirst() {
		// Slots 0, 2 and 5 come back as three rows, best first; unset slots are not listed.
		GamePrefs.putIntPref(game, "NUM0", 120);
		GamePrefs.putIntPref(game, "NUM2", 480);
		GamePrefs.putIntPref(game, "NUM5", 300);
		RecordsActivity records = Robolectric.buildActivity(RecordsActivity.class).setup().get();
		ListAdapter list = records.recordsList.getAdapter();
		List<Object> shown = new ArrayList<Object>();
		for (int i = 0; i < list.getCount(); i++) {
			shown.add(list.getItem(i));
		}
		assertEquals(Arrays.asList(480, 300, 120), shown);
	}
}
