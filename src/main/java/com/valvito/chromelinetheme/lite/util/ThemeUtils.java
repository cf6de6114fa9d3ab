package com.valvito.chromelinetheme.lite.util;

import android.app.Activity;
import android.content.Context;
import android.preference.PreferenceManager;

import com.valvito.chromelinetheme.lite.R;

/**
 * The stored app theme (0 light, 1 dark, 2 light with a dark bar) and the drawer icon names.
 * Every reader below returns the same stored value.
 */
public final class ThemeUtils {
    private static final String KEY_THEME = "app_theme";

    /**
     * Default 0 (light) when no theme has been stored.
     */
    public static int getAppTheme(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getInt(KEY_THEME, 0);
    }

    public static int getThemeMode(Context context) {
        return getAppTheme(context);
    }

    public static int getSelectedTheme(Context context) {
        return getAppTheme(context);
    }

    public static int getThemeStyle(Context context) {
        return getAppTheme(context);
    }

    public static int getBaseTheme(Context context) {
        return getAppTheme(context);
    }

    public static int getBackgroundMode(Context context) {
        return getAppTheme(context);
    }

    public static int getCurrentTheme(Context context) {
        return getAppTheme(context);
    }

    // Stores the theme and recreates the activity so it takes effect.
    public static void setAppTheme(Activity activity, int theme) {
        // Stored before recreate(), so the recreated activity reads the new value in applyTheme.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putInt(KEY_THEME, theme)
                .commit();
        activity.recreate();
    }

    // Must run before the activity inflates its views.
    public static void applyTheme(Activity activity) {
        int theme = getAppTheme(activity);
        // Any value other than 1 or 2 falls back to the light AppTheme.
        activity.setTheme(theme == 1 ? R.style.AppTheme_Dark
                : theme == 2 ? R.style.AppTheme_LightDarkBar : R.style.AppTheme);
    }

    // Drawer icons: drawable names, resolved by NavIconItem.
    public static String getHomeIcon() {
        return "drawer_home";
    }

    public static String getApplyIcon() {
        return "drawer_apply";
    }

    public static String getWallpaperIcon() {
        return "drawer_wallpaper";
    }

    public static String getIconsIcon() {
        return "drawer_icons";
    }

    public static String getRequestIconsIcon() {
        return "drawer_request";
    }

    public static String getHelpIcon() {
        return "drawer_help";
    }

    public static String getProIcon() {
        return "drawer_pro";
    }
}
