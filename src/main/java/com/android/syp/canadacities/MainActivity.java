/*
 * Acts as the start menu: four buttons share one listener that starts the game, instructions,
 * records or achievements screen. onCreate also loads a banner ad and hands three prepared dialog
 * builders to a com.a.a.b object through chained calls.
 */
package com.android.syp.canadacities;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import syp.android.apps.canadacities.R;

public class MainActivity extends Activity implements View.OnClickListener {

	Button playButton;
	Button helpButton;
	Button recordsButton;
	Button achievementsButton;

	@Override
	public void onClick(View v) {
		// The view id selects which screen to start; each case creates a new Intent.
		switch (v.getId()) {
		case R.id.btnPlay:
			startActivity(new Intent(MainActivity.this, GameActivity.class));
			break;
		case R.id.btnHelp:
			startActivity(new Intent(MainActivity.this,
					InstructionsActivity.class));
			break;
		case R.id.btnRecords:
			startActivity(new Intent(MainActivity.this, RecordsActivity.class));
			break;
		case R.id.btnAchievements:
            startActivity(new Intent(MainActivity.this, AchievementsActivity.class));
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);

		playButton = (Button) findViewById(R.id.btnPlay);
		helpButton = (Button) findViewById(R.id.btnHelp);
		recordsButton = (Button) findViewById(R.id.btnRecords);
		achievementsButton = (Button) findViewById(R.id.btnAchievements);
		playButton.setOnClickListener(this);
		helpButton.setOnClickListener(this);
		recordsButton.setOnClickListener(this);
		achievementsButton.setOnClickListener(this);

		// The banner is loaded with a default request and no extra targeting.
		AdView adView = (AdView) this.findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		// These three builders are only configured here, not shown. Every button has a null
		// listener, so a click only dismisses the dialog.
		AlertDialog.Builder fiveStar = new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.Question_7))
				.setIcon(R.drawable.ic_launcher)
				.setMessage(getResources().getString(R.string.Question_8))
				.setPositiveButton(
						getResources().getString(R.string.Question_3), null)
				.setNegativeButton(
						getResources().getString(R.string.Question_4), null)
				.setNeutralButton(
						getResources().getString(R.string.Question_10), null);
		AlertDialog.Builder second = new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.Question_1))
				.setMessage(getResources().getString(R.string.Question_2))
				.setPositiveButton(
						getResources().getString(R.string.Question_3), null)
				.setNegativeButton(
						getResources().getString(R.string.Question_4), null);
		AlertDialog.Builder third = new AlertDialog.Builder(this)
				.setTitle(getResources().getString(R.string.Question_6))
				.setMessage(getResources().getString(R.string.Question_5))
				.setPositiveButton(
						getResources().getString(R.string.Question_3), null)
				.setNegativeButton(
						getResources().getString(R.string.Question_4), null);
		// Receives false, 5L, a resource string and the three builders through chained calls,
		// ending with a().
		com.a.a.b ratingPrompt = new com.a.a.b(this);
		ratingPrompt.a(false).a(5L).a(getResources().getString(R.string.DeveloperEmail))
				.a(fiveStar).c(second).b(third).a();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
}
