// Stand-in for the game-services unlock call that internal.a.a hands to the client: run on a client,
// it unlocks the achievement on that client's games connection.
package com.google.android.gms.games.internal.a;

import com.google.android.gms.common.api.k;

public class b {
	private final String id;

	public b(a achievements, String id, String sameId) {
		this.id = id;
	}

	public void a(k client) {
		com.google.android.gms.games.c.a(client).unlock(id);
	}
}
