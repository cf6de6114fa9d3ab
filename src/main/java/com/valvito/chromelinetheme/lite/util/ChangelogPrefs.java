package com.valvito.chromelinetheme.lite.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

/**
 * Remembers the last version whose changelog was seen, so the changelog shows once per version.
 */
public final class ChangelogPrefs {
    private static final String KEY_VERSION = "seen_version";

    // Returns the version code seen before (0 the first time) and stores the current one.
    public static int getSeenVersion(Context context, SharedPreferences prefs) {
        int seen = prefs.getInt(KEY_VERSION, 0);
        try {
            int current = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
            // Stored at once, so a second call in the same version already returns the current
            // code.
            prefs.edit().putInt(KEY_VERSION, current).commit();
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        return seen;
    }
}
