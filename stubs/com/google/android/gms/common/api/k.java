// Stand-in for the game-services API client: no sign-in service is rebuilt, the client is only
// connected or not, and runs the calls handed to it.
package com.google.android.gms.common.api;

public class k {
	private boolean connected;

	public boolean c() {
		return connected;
	}

	public void a(com.google.android.gms.games.internal.a.b call) {
		call.a(this);
	}

	public void connect() {
		connected = true;
	}

	public void disconnect() {
		connected = false;
	}
}
