/*
 * Robolectric tests of the start menu. Each of the four buttons carries its label and starts its
 * screen, and the instructions text mentions 250 points and two minutes. The rating prompt keeps
 * its start count and answer in SharedPreferences, which last across the activities one test
 * starts. It first asks on the fifth start: yes then yes opens the store page for the app's
 * package, and no then yes writes to the developer. Once it is answered, it is not asked again.
 */
package com.android.syp.canadacities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import syp.android.apps.canadacities.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	private static AlertDialog answer(int button) {
		// Clicks a button of the latest dialog and returns the latest dialog afterwards, which is
		// the follow-up question when the click opened one.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	@Test
	public void startMenuOpensEachScreen() {
		MainActivity main = start();
		Button[] buttons = { main.playButton, main.helpButton, main.recordsButton, main.achievementsButton };
		Class<?>[] screens = { GameActivity.class, InstructionsActivity.class, RecordsActivity.class,
				AchievementsActivity.class };
		String[] texts = { "Play", "Help", "Records", "Achievements" };
		for (int i = 0; i < buttons.length; i++) {
			assertEquals(texts[i], buttons[i].getText().toString());
			buttons[i].performClick();
			// getNextStartedActivity takes each intent off the queue, so every check sees only the
			// screen its own click started.
			assertEquals(screens[i].getName(),
					shadowOf(main).getNextStartedActivity().getComponent().getClassName());
		}

		InstructionsActivity help = Robolectric.buildActivity(InstructionsActivity.class).setup().get();
		// The instructions view is the first child of the content frame, and its text doubles as
		// the failure message.
		String rules = ((TextView) ((ViewGroup) help.findViewById(android.R.id.content)).getChildAt(0))
				.getText().toString();
		assertTrue(rules, rules.contains("250 points") && rules.contains("two minutes"));
	}

	@Test
	public void ratingPromptOnFifthStartOpensStore() {
		for (int i = 0; i < 4; i++) {
			start();
			assertNull(ShadowAlertDialog.getLatestAlertDialog());
		}
		MainActivity main = start();
		assertEquals(main.getString(R.string.Question_1),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
		AlertDialog rate = answer(DialogInterface.BUTTON_POSITIVE);
		assertEquals(main.getString(R.string.Question_7), shadowOf(rate).getTitle());
		answer(DialogInterface.BUTTON_POSITIVE);
		Intent store = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=syp.android.apps.canadacities", store.getDataString());

		// A sixth start brings no new dialog, since the answer to the rate dialog was saved.
		start();
		assertSame(rate, ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void ratingPromptNoThenYesMailsDeveloper() {
		MainActivity main = null;
		for (int i = 0; i < 5; i++) {
			main = start();
		}
		AlertDialog feedback = answer(DialogInterface.BUTTON_NEGATIVE);
		assertEquals(main.getString(R.string.Question_6), shadowOf(feedback).getTitle());
		answer(DialogInterface.BUTTON_POSITIVE);
		Intent mail = shadowOf(main).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:" + main.getString(R.string.DeveloperEmail), mail.getDataString());
	}
}
