/*
 * Rule tests: the dictionary's case-blind check codes (0 free, 1 used, 2 unknown), chain checks
 * where 3 for a broken chain wins over the other codes, the trailing-x rule, and saveScore's merge
 * into the ten saved records.
 */
package com.android.syp.canadacities;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import syp.android.apps.canadacities.R;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	private static CityDictionary dictionary() {
		CityDictionary dictionary = new CityDictionary();
		dictionary.loadCities(RuntimeEnvironment.getApplication(), R.raw.canada_cities);
		return dictionary;
	}

	@Test
	public void checkCityCodesAreCaseBlind() {
		CityDictionary dictionary = dictionary();
		assertEquals(0, dictionary.checkCity("rED dEER"));
		assertEquals(2, dictionary.checkCity("Atlantis"));
		dictionary.markUsed("RED DEER");
		assertEquals(1, dictionary.checkCity("red deer"));
	}

	@Test
	public void brokenChainComesBeforeUsedAndUnknown() {
		CityDictionary dictionary = dictionary();
		CityChain chain = new CityChain();
		dictionary.markUsed("OttawA");
		// The second argument is the previous city and the third the answer. CalgarY ends in Y, so
		// OttawA breaks the chain even though it is used, and AtlantiS does too although unknown;
		// after TorontO, OttawA chains but is used.
		assertEquals(3, chain.submitCity(dictionary, "CalgarY", "OttawA"));
		assertEquals(3, chain.submitCity(dictionary, "CalgarY", "AtlantiS"));
		assertEquals(1, chain.submitCity(dictionary, "TorontO", "OttawA"));
	}

	@Test
	public void trailingXIsSkipped() {
		assertEquals("A", WordUtils.lastLetter("HalifaX"));
		// halifax gives HalifAx: both the first letter and the letter before the trailing x are
		// raised.
		assertEquals("HalifAx", WordUtils.capitalizeWord("halifax"));
	}

	@Test
	public void saveScoreMergesIntoTheBestTen() {
		GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
		for (int i = 0; i < 10; i++) {
			GamePrefs.putIntPref(game, "NUM" + i, 1000 - 100 * i);
		}
		// 550 goes between 600 and 500; the lower records shift down one slot, and 100 drops off
		// the end.
		game.saveScore(550);
		int[] expected = { 1000, 900, 800, 700, 600, 550, 500, 400, 300, 200 };
		for (int i = 0; i < 10; i++) {
			assertEquals(expected[i], GamePrefs.getIntPref(game, "NUM" + i));
		}
	}
}
