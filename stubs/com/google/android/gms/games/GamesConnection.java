// Stand-in for a client's connection to the game service: it keeps what it is sent, the unlocked
// achievement ids and each leaderboard's best score, and gives the Intents of the two screens.
package com.google.android.gms.games;

import android.content.Intent;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class GamesConnection {
	public final Set<String> unlocked = new LinkedHashSet<String>();
	public final Map<String, Long> bestScores = new HashMap<String, Long>();

	public Intent g() {
		return new Intent("games.SHOW_ACHIEVEMENTS");
	}

	public Intent a(String leaderboardId) {
		return new Intent("games.SHOW_LEADERBOARD").putExtra("leaderboard", leaderboardId);
	}

	public void a(Object callback, String leaderboardId, long score, String tag) {
		Long best = bestScores.get(leaderboardId);
		if (best == null || score > best) {
			bestScores.put(leaderboardId, score);
		}
	}

	public void unlock(String achievementId) {
		unlocked.add(achievementId);
	}
}
