/*
 * Builds MainActivity through setup() and prints its title and the labels of the four menu buttons
 * to standard output; it asserts nothing, so it passes whatever the screen shows.
 */
package com.android.syp.canadacities;

import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start: Robolectric is its host here. Starts MainActivity as the launcher would and
 * prints what the screen shows. Run it with: mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

	@Test
	public void start() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println("Screen: " + main.getTitle());
		for (Button button : new Button[] { main.playButton, main.helpButton,
				main.recordsButton, main.achievementsButton }) {
			System.out.println("Button: " + button.getText());
		}
	}
}
