/*
 * Lists the saved high scores. loadScores reads the ten NUM slots, sorts them high to low, drops
 * zeros and binds the result to a list view. onCreate also loads an interstitial ad whose events
 * go to RecordsAdListener.
 */
package com.android.syp.canadacities;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;

import syp.android.apps.canadacities.R;

public class RecordsActivity extends Activity {
	ListView recordsList;
	InterstitialAd interstitialAd;
	ArrayList scores = new ArrayList();

	/**
	 * Applies the same merge rules as the game screen's saveScore, without adding a new score. For
	 * example, saved 0, 70 and 20 show as 70 and 20.
	 */
	void loadScores() {
		scores.clear();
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

		// The adapter is given the scores list itself, so it shows what loadScores has just
		// filled.
		ArrayAdapter<Integer> adapter = new ArrayAdapter<Integer>(this,
				android.R.layout.simple_list_item_1, scores);
		recordsList.setAdapter(adapter);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.records_activity);

		// Must be bound before loadScores sets its adapter.
		recordsList = (ListView) findViewById(R.id.lvRecords);

		Log.d("MyLogs", Integer.toString(GamePrefs.getIntPref(this, "NUM0")));

		loadScores();

		recordsList.setScrollingCacheEnabled(false);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_interstitialAd_id));

		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);

		interstitialAd.setAdListener(new RecordsAdListener(this));

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

}
