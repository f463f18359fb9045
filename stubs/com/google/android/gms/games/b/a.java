// Stand-in for the game-services leaderboards API, which the project's internal.a.h implements.
package com.google.android.gms.games.b;

import android.content.Intent;

import com.google.android.gms.common.api.k;

public interface a {
	Intent a(k client, String id);

	void a(k client, String id, long value);

	void a(k client, String id, long value, String tag);
}
