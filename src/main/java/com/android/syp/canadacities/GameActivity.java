/*
 * Plays one round of a city chain in which the player and the computer take turns naming cities,
 * against a countdown that is restarted after each accepted city. CityDictionary supplies and
 * tracks cities. CityChain records each submitted pair and returns a result code, and WordChain
 * keeps the computer's picks in order. Accepted cities add to the score and extend the chain
 * counter, which can unlock achievements kept in preferences. endGame stops the countdown, merges
 * the score into the ten saved score slots and shows the game-over dialog.
 */
package com.android.syp.canadacities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Timer;

import syp.android.apps.canadacities.R;

public class GameActivity extends Activity implements View.OnClickListener {

	private AdView adView;

	EditText wordInput;
	Button addButton;
	Button historyButton;
	Button helpButton;
	TextView scoreView;
	SeekBar progressBar;
	EditText robotsCityView;
	EditText achievementsView;

	String currentWord;

	Timer timer;
	CityDictionary cityRules = new CityDictionary();
	CityChain history = new CityChain();
	WordChain wordChain = new WordChain();
	/**
	 * Scratch list reused by saveScore to merge and sort scores.
	 */
	ArrayList scores = new ArrayList();
	int score = 0;
	/**
	 * Best chain length ever, loaded from preferences in onCreate.
	 */
	int longestChain = 0;
	/**
	 * Cities accepted in this round; reset to 0 in onCreate.
	 */
	int chainCount = 0;
	/**
	 * Number of achievement thresholds reached, used as an index into the thresholds in
	 * updateChain and saved as "unlocked".
	 */
	int achievementIndex = 0;
	int achievementsTotal = 0;
	long startTime = 0;
	/**
	 * 121 000 ms, that is 121 seconds; the score counts the seconds left of it.
	 */
	long timeLimit = 1000 * (120 + 1);
	boolean gameFinished = false;
	InterstitialAd interstitialAd;
	AdRequest interstitialRequest;
	AdRequest bannerRequest;
	Handler handler = new Handler();
	Runnable timerTask = new CountdownTask(this);

	private int showErrorDialog(String title, String msg) {

		new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.OK),
						new EmptyClickListener(this)).show();
		return 1;

	}

	/**
	 * Counts one more city unless force is set; onCreate passes true so the call only redraws.
	 * When the chain beats the longest so far, the loop moves achievementIndex past every
	 * threshold reached. For example, index 1 and chain 15 stop at k 3 (past 10 and 15), so one
	 * toast is shown and 3 is saved. The bar and the remaining-count text are redrawn on every
	 * call.
	 */
	private void updateChain(boolean force) {
		int achievements[] = { 5, 10, 15, 20, 25, 30, 50, 99, 1000 };

		if (!force)
			++chainCount;
		if (chainCount > longestChain) {
			int k;
			for (k = achievementIndex; k < achievements.length
					&& chainCount >= achievements[k]; ++k)
				;

			if (achievementIndex < k) {
				achievementIndex = k;
				Toast.makeText(this,
						getResources().getString(R.string.achievement_unlocked),
						Toast.LENGTH_LONG).show();
				// Setting 0 first makes the next call a real change of progress.
				progressBar.setProgress(0);
				progressBar.setProgress(achievementIndex);
				GamePrefs.putIntPref(this, "unlocked", achievementIndex);
			}

			longestChain = chainCount;

			GamePrefs.putIntPref(this, "longest_chain_of_words", longestChain);
		}

		// A 20-pixel oval thumb on a disabled bar, so the bar only displays progress.
		ShapeDrawable mDrawable = new ShapeDrawable(new OvalShape());
		mDrawable.setIntrinsicHeight(20);
		mDrawable.setIntrinsicWidth(20);

		progressBar.setThumb(mDrawable);
		progressBar.setBackgroundColor(Color.WHITE);
		progressBar.setVisibility(View.VISIBLE);
		progressBar.setEnabled(false);
		progressBar.setProgress(0);
		progressBar.setProgress(achievementIndex);

		achievementsView.setVisibility(View.VISIBLE);

		// After the last threshold the index equals the array length and the passed text is shown.
		// Otherwise, for example, threshold 20 with chain 13 shows 7 left.
		if (achievementIndex < achievements.length) {
			achievementsView.setText(getResources().getString(
					R.string.achievement_left)
					+ Integer.toString(achievements[achievementIndex]
							- chainCount));
		} else {
			achievementsView.setText(getResources().getString(
					R.string.achievement_passed));
		}

	}

	private int showInfoDialog(String title, String msg) {

		new AlertDialog.Builder(this)
				.setTitle(title)
				.setMessage(msg)
				.setPositiveButton(getResources().getString(R.string.OK),
						new StartTimerListener(this)).show();
		return 1;

	}

	/**
	 * Picks the computer's opening city with an empty previous letter, so cityRules must already
	 * be loaded. The add button label shows that city's last letter.
	 */
	private void refreshWordUi() {
		currentWord = wordChain.appendWord(cityRules, "");
		robotsCityView
				.setText(WordUtils.capitalizeWord(currentWord));
		wordInput.setText("");
		wordInput.requestFocus();
		addButton.setText(getResources().getString(R.string.btnAddCity) + " "
				+ WordUtils.lastLetter(currentWord));
	}

	private void initViews() {
		addButton = (Button) findViewById(R.id.btnAdd);
		addButton.setOnClickListener(this);
		helpButton = (Button) findViewById(R.id.btnHelp);
		helpButton.setOnClickListener(this);
		historyButton = (Button) findViewById(R.id.btnCitiesChain);
		historyButton.setOnClickListener(this);
		historyButton.setText(getResources().getString(R.string.History));
		wordInput = (EditText) findViewById(R.id.etCity);
		wordInput.setNextFocusDownId(R.id.etCity);
		scoreView = (TextView) findViewById(R.id.tvScore);
		robotsCityView = (EditText) findViewById(R.id.tvRobotsCity);
		progressBar = (SeekBar) findViewById(R.id.seekBar1);
		achievementsView = (EditText) findViewById(R.id.tvAchivements);

		wordInput.setOnTouchListener(new HideAchievementsTouchListener(this));
	}

	/**
	 * Interleaves each used word with the played-cities entry at the same index, then adds the
	 * last used word. For example, three used words give W0, P0, W1, P1, W2. This needs at least
	 * usedWords.size() - 1 played entries.
	 */
	private void showHistoryDialog() {
		ArrayList playedCities = history.getPlayedCities();
		ArrayList usedWords = wordChain.getUsedWords();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(getResources().getString(R.string.History));
		final ArrayAdapter m_adapter = new ArrayAdapter(this,
				android.R.layout.select_dialog_item);
		int i = 0;
		for (; i < usedWords.size() - 1; ++i) {
			Log.d("MyLogs", Integer.toString(i));
			m_adapter.add(usedWords.get(i));
			m_adapter.add(playedCities.get(i));
		}

		m_adapter.add(usedWords.get(i));
		builder.setNegativeButton(getResources().getString(R.string.Close),
				new DismissListener(this));

		builder.setAdapter(m_adapter, new SelectedItemListener(this, m_adapter));
		builder.show();
	}

	/**
	 * Builds the same list as showHistoryDialog and differs only in the Close and item listeners.
	 */
	final void showHistoryListDialog() {
		ArrayList playedCities = history.getPlayedCities();
		ArrayList usedWords = wordChain.getUsedWords();
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(getResources().getString(R.string.History));
		final ArrayAdapter m_adapter = new ArrayAdapter(this,
				android.R.layout.select_dialog_item);

		int i = 0;

		for (; i < usedWords.size() - 1; ++i) {
			Log.d("MyLogs", Integer.toString(i));
			m_adapter.add(usedWords.get(i));
			m_adapter.add(playedCities.get(i));
		}

		m_adapter.add(usedWords.get(i));
		builder.setNegativeButton(getResources().getString(R.string.Close),
				new FinishGameListener(this));

		builder.setAdapter(m_adapter, new HistoryListItemListener(this, m_adapter));
		builder.show();
	}

	/**
	 * Not cancelable, so the dialog is left only through its two buttons; the single list item
	 * shows the final score.
	 */
	private void showGameOverDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setIcon(R.drawable.ic_launcher);
		builder.setTitle(getResources().getString(R.string.GameOver));
		ArrayAdapter m_adapter = new ArrayAdapter(this,
				android.R.layout.select_dialog_item);
		m_adapter.add(getResources().getString(R.string.FinishedGame) + " "
				+ Integer.toString(score));
		builder.setAdapter(m_adapter, null);
		builder.setCancelable(false);
		builder.setNegativeButton(getResources().getString(R.string.GameOver),
				new QuitGameListener(this));

		builder.setPositiveButton(getResources().getString(R.string.History),
				new ShowHistoryListListener(this));
		builder.show();

	}

	/**
	 * The countdown callback is removed first so no further tick runs after the game has finished.
	 */
	public void endGame() {
		handler.removeCallbacks(timerTask);
		gameFinished = true;
		wordInput.setText("");
		saveScore(score);
		cityRules.clearUsed();
		showGameOverDialog();
	}

	/**
	 * Merges the new score with the ten saved NUM slots: sorts them high to low, drops zeros and
	 * writes the rest back from NUM0. For example, saved 50 and 30 with a new 40 become NUM0 50,
	 * NUM1 40, NUM2 30. A zero score is therefore never kept.
	 */
	void saveScore(int p_score) {
		scores.clear();
		scores.add(p_score);
		scores.add(GamePrefs.getIntPref(this, "NUM0"));
		scores.add(GamePrefs.getIntPref(this, "NUM1"));
		scores.add(GamePrefs.getIntPref(this, "NUM2"));
		scores.add(GamePrefs.getIntPref(this, "NUM3"));
		scores.add(GamePrefs.getIntPref(this, "NUM4"));
		scores.add(GamePrefs.getIntPref(this, "NUM5"));
		scores.add(GamePrefs.getIntPref(this, "NUM6"));
		scores.add(GamePrefs.getIntPref(this, "NUM7"));
		scores.add(GamePrefs.getIntPref(this, "NUM8"));
		scores.add(GamePrefs.getIntPref(this, "NUM9"));

		Collections.sort(scores, Collections.reverseOrder());
		Log.d("MyLogs", "after sort");
		for (int i = 0; i < scores.size(); ++i) {
			// Stepping i back after a removal re-checks the entry that shifted into slot i.
			if ((Integer) scores.get(i) == 0) {
				scores.remove(i);
				--i;
			}
		}

		for (int i = 0; i < scores.size(); ++i) {
			GamePrefs.putIntPref(this, "NUM" + i, (int) scores.get(i));
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnCitiesChain:
			showHistoryDialog();
			break;
		case R.id.btnHelp:
			// With fewer than 250 points the hint click does nothing.
			if (score < 250)
				break;

			// A hint costs 250 points and answers the robot's city for the player
			String robotsCity = robotsCityView.getText().toString();
			// Uppercases the first and last characters and keeps the middle, so "ottawa" becomes
			// "OttawA". The player's input below gets the same transform.
			String capitalizedRobotsCity = robotsCity.subSequence(0, 1).toString().toUpperCase() +
					robotsCity.subSequence(1, robotsCity.length() - 1).toString() +
					robotsCity.subSequence(robotsCity.length() - 1, robotsCity.length()).toString().toUpperCase();

			String previousLetter = WordUtils.lastLetter(capitalizedRobotsCity);
			// The hint is picked from the robot city's last letter. removeLastWord then drops it
			// from the computer's list and unmarks it, leaving currentWord as the player's answer.
			currentWord = wordChain.appendWord(cityRules, previousLetter);
			wordInput.setText("");

			wordChain.removeLastWord(cityRules);

			updateChain(false);
			Log.d("MyLogs", "androidWord = " + currentWord);
			if (currentWord == "androidWord") {
				endGame();
				break;
			}

			((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
					.hideSoftInputFromWindow(wordInput.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);

			// Records the robot city and the hint as the next pair, then charges the 250 points.
			history.submitCity(cityRules, capitalizedRobotsCity, currentWord);
			score -= 250;
			scoreView.setText(getResources().getString(R.string.txtScore)
					+ score);
			showInfoDialog(getResources().getString(R.string.btnHint),
					getResources().getString(R.string.btnHint) + currentWord);
			// The computer answers from the hint's last letter, the same way as after a typed
			// city.
			currentWord = wordChain.appendWord(cityRules, WordUtils.lastLetter(currentWord));

			if (currentWord == "androidWord") {
				endGame();
				break;
			}

			robotsCityView.setText(WordUtils.capitalizeWord(currentWord));
			addButton
					.setText(getResources().getString(R.string.btnAddCity)
							+ " " + WordUtils.lastLetter(currentWord));

			Log.d("MyLogs", "androidWord = " + currentWord);
			break;
		case R.id.btnAdd: {

			// Two or more characters are also what the substring transform below needs.
			if (wordInput.getText().toString().length() < 2) {
				showErrorDialog(
						getResources().getString(R.string.Error_information),
						getResources().getString(
								R.string.Error_enter_cities_with_more_symbols));
				break;
			}

			String newWord = wordInput.getText().toString();
			String capitalizedNewWord = newWord.subSequence(0, 1).toString().toUpperCase() +
					newWord.subSequence(1, newWord.length() - 1).toString() +
					newWord.subSequence(newWord.length() - 1, newWord.length()).toString().toUpperCase();
			Log.d("MyLogs", capitalizedNewWord);

			// 0 means accepted. 1, 2 and 3 select the already-used, no-such-city and cannot-touch
			// messages, and any other value changes nothing.
			int result = history.submitCity(cityRules, currentWord,
					capitalizedNewWord);
			if (result == 0) {
				// Remaining seconds plus five points per letter
				score += (int) (timeLimit - (System.currentTimeMillis() - startTime)) / 1000
						+ capitalizedNewWord.length() * 5;
				scoreView.setText(getResources().getString(R.string.txtScore)
						+ score);

				updateChain(false);

				currentWord = wordChain.appendWord(cityRules,
						WordUtils.lastLetter(capitalizedNewWord));
				// After an accepted city, this value sets the score to 1 000 000 before ending. On
				// the hint path the same value ends the game with the score unchanged.
				if (currentWord == "androidWord") {
					score = 1000000;
					scoreView.setText(getResources().getString(
							R.string.txtScore)
							+ score);
					endGame();
					break;
				}

				robotsCityView.setText(WordUtils.capitalizeWord(currentWord));

				((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
						.hideSoftInputFromWindow(wordInput.getWindowToken(),
								InputMethodManager.HIDE_NOT_ALWAYS);
				wordInput.setText("");
				wordInput.requestFocus();
				addButton.setText(getResources().getString(
						R.string.btnAddCity)
						+ " "
						+ WordUtils.lastLetter(currentWord));

				timer = new Timer();
				// Resetting startTime gives the next city a fresh 121 seconds, and the task is
				// posted with no delay.
				startTime = System.currentTimeMillis();
				handler.postDelayed(timerTask, 0);
			} else if (result == 1) {
				showErrorDialog(
						getResources().getString(R.string.Error_information),
						getResources().getString(
								R.string.Error_city_already_used));
			} else if (result == 2) {
				showErrorDialog(
						getResources().getString(R.string.Error_information),
						getResources().getString(R.string.Error_no_such_city));
			} else if (result == 3) {
				showErrorDialog(
						getResources().getString(R.string.Error_information),
						getResources()
								.getString(R.string.Error_cities_cannot_touch));
			}

			break;
		}
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.game_activity);
		// The dictionary must be loaded before refreshWordUi picks the first city.
		cityRules.loadCities(this, R.raw.canada_cities);

		// Views must be bound before refreshWordUi and updateChain use them.
		initViews();

		scoreView.setText(getResources().getString(R.string.txtScore) + score);

		refreshWordUi();

		timer = new Timer();
		startTime = System.currentTimeMillis();
		handler.postDelayed(timerTask, 0);

		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_interstitialAd_id));
		interstitialRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(interstitialRequest);
		adView = (AdView) this
				.findViewById(R.id.adViewBanner);
		bannerRequest = new AdRequest.Builder().build();
		adView.loadAd(bannerRequest);

		chainCount = 0;

		// The longest chain and the unlocked index persist across games, while chainCount starts
		// at 0 for each round.
		longestChain = GamePrefs.getIntPref(this, "longest_chain_of_words");
		achievementsTotal = Integer.parseInt(getResources()
				.getString(R.string.achievementsTotal));
		achievementIndex = GamePrefs.getIntPref(this, "unlocked");

		// The bar runs from 0 to the achievement total read from resources; parseInt needs that
		// string to be a number.
		progressBar.setMax(achievementsTotal);
		updateChain(true);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back ends the game, saving the score and showing the game-over dialog, instead of
		// closing the screen; returning true consumes the key.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			endGame();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onPause() {
		// Pause, resume and destroy are forwarded to the banner so it follows the screen's
		// lifecycle.
		if (adView != null) {
			adView.pause();
		}

		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();

		if (adView != null) {
			adView.resume();
		}
	}

}
