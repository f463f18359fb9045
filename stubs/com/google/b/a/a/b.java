// Stand-in for the game-services sign-in helper: no sign-in service is rebuilt. Signing in always
// succeeds and lasts while the app runs (it is kept for this application object).
package com.google.b.a.a;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.k;

public class b {
	private static Object signedInApp;
	private final Activity activity;
	private final k client = new k();
	private d listener;

	public b(Activity activity, int clients) {
		this.activity = activity;
	}

	// The debug-log flag: the stand-in writes no log.
	public void a(boolean debugLog) {
	}

	public void a(d listener) {
		this.listener = listener;
	}

	// On start: reconnects a signed-in player.
	public void a(Activity activity) {
		if (signedInApp == activity.getApplication()) {
			client.connect();
			listener.f();
		} else {
			listener.e();
		}
	}

	// The player's sign-in.
	public void e() {
		signedInApp = activity.getApplication();
		client.connect();
		listener.f();
	}

	// Sign-out.
	public void d() {
		signedInApp = null;
		client.disconnect();
	}

	// On stop.
	public void c() {
		client.disconnect();
	}

	public k b() {
		return client;
	}

	public void a(int requestCode, int resultCode, Intent data) {
	}
}
