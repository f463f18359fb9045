/*
 * Stores integers in one private shared-preferences file, which both public methods reach through
 * getPrefs.
 */
package com.android.syp.canadacities;

import android.content.Context;
import android.content.SharedPreferences;

public class GamePrefs {
	
	public static int getIntPref(final Context context, final String key) {
        // A key that was never written reads as 0.
        return getPrefs(context).getInt(key, 0);
    }
	
	private static SharedPreferences getPrefs(final Context context) {
        return context.getSharedPreferences(
                "syp.android.apps.canadacities", Context.MODE_PRIVATE);
    }
	
	public static void putIntPref(final Context context, final String key, final int value) {
        // commit() writes before it returns.
        getPrefs(context).edit().putInt(key, value).commit();
    }
	
}
