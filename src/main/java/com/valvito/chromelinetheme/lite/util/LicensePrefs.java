package com.valvito.chromelinetheme.lite.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.valvito.chromelinetheme.lite.fragment.LicenseFragment;

/**
 * The licensed flag and the user's settings (wallpaper columns, drawer layout, remove option),
 * kept in the default shared preferences.
 */
public final class LicensePrefs {
    private static final String KEY_LICENSED = "licensed";
    private static final String KEY_COLUMNS = "column_count";
    private static final String KEY_DRAWER = "drawer_setting";
    private static final String KEY_REMOVE = "remove_option";

    private static SharedPreferences prefs(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    // Unless the app is already licensed, adds the license fragment without a container: it runs
    // its check alongside the screen that is shown (its own view stays unattached).
    public static void checkLicense(FragmentActivity activity) {
        if (isEnabled(activity))
            return;
        FragmentManager manager = activity.getSupportFragmentManager();
        // A recreated activity gets its license fragment back from the fragment manager.
        if (manager.findFragmentByTag("license") == null)
            manager.beginTransaction().add(new LicenseFragment(), "license").commit();
    }

    /**
     * Boxed, but never null: a missing key reads false.
     */
    public static Boolean isEnabled(Context context) {
        return prefs(context).getBoolean(KEY_LICENSED, false);
    }

    public static void setLicensed(Context context, Boolean licensed) {
        // licensed must not be null: unboxing it for putBoolean would throw NullPointerException.
        prefs(context).edit().putBoolean(KEY_LICENSED, licensed).commit();
    }

    // Wallpaper list columns: 1, 2 or 3.
    public static int getColumnCount(Context context) {
        // Default 2; stored as given, so callers keep it within 1 to 3.
        return prefs(context).getInt(KEY_COLUMNS, 2);
    }

    public static void setColumnCount(Context context, int count) {
        prefs(context).edit().putInt(KEY_COLUMNS, count).commit();
    }

    // Drawer setting: 1 picks the activity_drawer layout, 0 activity_drawer_no.
    public static int getDrawerSetting(Context context) {
        // Default 0, the activity_drawer_no layout.
        return prefs(context).getInt(KEY_DRAWER, 0);
    }

    public static void setDrawerSetting(Context context, int setting) {
        prefs(context).edit().putInt(KEY_DRAWER, setting).commit();
    }

    /**
     * Same stored value as getDrawerSetting.
     */
    public static int getLayoutMode(Context context) {
        return getDrawerSetting(context);
    }

    // 0 hides the launcher icon, 1 shows it.
    public static void setRemoveOption(Context context, int option) {
        prefs(context).edit().putInt(KEY_REMOVE, option).commit();
    }
}
