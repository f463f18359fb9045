// Stand-in for the game-services achievements API, which the project's internal.a.a implements.
package com.google.android.gms.games.a;

import android.content.Intent;

import com.google.android.gms.common.api.k;

public interface a {
	Intent a(k client);

	void a(k client, String id);
}
