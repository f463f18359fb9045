// Stand-in for the game-services entry point: g and h are the achievements and leaderboards APIs that
// the project implements, a(client) the client's games connection.
package com.google.android.gms.games;

import com.google.android.gms.common.api.k;

import java.util.Map;
import java.util.WeakHashMap;

public final class c {
	public static final com.google.android.gms.games.a.a g = new com.google.android.gms.games.internal.a.a();
	public static final com.google.android.gms.games.b.a h = new com.google.android.gms.games.internal.a.h();
	private static final Map<k, GamesConnection> connections = new WeakHashMap<k, GamesConnection>();

	public static GamesConnection a(k client) {
		GamesConnection connection = connections.get(client);
		if (connection == null) {
			connection = new GamesConnection();
			connections.put(client, connection);
		}
		return connection;
	}
}
