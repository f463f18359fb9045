// Stand-in for the rating-prompt library com.a.a.b, written from its callers: after a number of starts
// it asks whether the player likes the game, then offers the store's rating page or a mail to the
// developer. Its counts and answers are kept in its own SharedPreferences.
package com.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

public class b {
	private static final int QUESTION = 0, RATE = 1, FEEDBACK = 2;
	private final Context context;
	private final SharedPreferences prefs;
	private boolean testMode;
	private long startsBeforeAsking;
	private String developerEmail;
	private final AlertDialog.Builder[] dialogs = new AlertDialog.Builder[3];

	public b(Context context) {
		this.context = context;
		prefs = context.getSharedPreferences("com.a.a.b", Context.MODE_PRIVATE);
	}

	// Test mode asks at every start.
	public b a(boolean testMode) {
		this.testMode = testMode;
		return this;
	}

	public b a(long startsBeforeAsking) {
		this.startsBeforeAsking = startsBeforeAsking;
		return this;
	}

	public b a(String developerEmail) {
		this.developerEmail = developerEmail;
		return this;
	}

	// The rate dialog: positive rates now, negative never asks again, neutral asks later.
	public b a(AlertDialog.Builder rate) {
		dialogs[RATE] = rate;
		return this;
	}

	// The feedback question: positive writes to the developer, negative never asks again.
	public b b(AlertDialog.Builder feedback) {
		dialogs[FEEDBACK] = feedback;
		return this;
	}

	// The first question, whether the player likes the game.
	public b c(AlertDialog.Builder question) {
		dialogs[QUESTION] = question;
		return this;
	}

	// Counts this start and asks when the count reaches the threshold.
	public void a() {
		long starts = prefs.getLong("starts", 0) + 1;
		prefs.edit().putLong("starts", starts).commit();
		if (testMode || (!prefs.getBoolean("answered", false) && starts >= startsBeforeAsking)) {
			show(QUESTION);
		}
	}

	private void show(final int dialog) {
		final AlertDialog shown = dialogs[dialog].show();
		for (final int which : new int[] { DialogInterface.BUTTON_POSITIVE,
				DialogInterface.BUTTON_NEGATIVE, DialogInterface.BUTTON_NEUTRAL }) {
			shown.getButton(which).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					shown.dismiss();
					answer(dialog, which);
				}
			});
		}
	}

	private void answer(int dialog, int which) {
		if (dialog == QUESTION) {
			show(which == DialogInterface.BUTTON_POSITIVE ? RATE : FEEDBACK);
		} else if (which == DialogInterface.BUTTON_NEUTRAL) {
			prefs.edit().putLong("starts", 0).commit();
		} else {
			prefs.edit().putBoolean("answered", true).commit();
			if (which == DialogInterface.BUTTON_POSITIVE) {
				context.startActivity(dialog == RATE
						? new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName()))
						: new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + developerEmail)));
			}
		}
	}
}
