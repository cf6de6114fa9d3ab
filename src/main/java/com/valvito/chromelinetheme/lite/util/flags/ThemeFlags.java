package com.valvito.chromelinetheme.lite.util.flags;

/**
 * wallpaperActive: the full wallpaper view is open. wallpaperPending: the wallpaper list was
 * opened by a SET_WALLPAPER intent.
 */
public final class ThemeFlags {
    /**
     * Static, so one value is shared process-wide and outlives activity recreation.
     */
    public static boolean wallpaperPending;
    public static boolean wallpaperActive;

    public static void setWallpaperActive(boolean active) {
        wallpaperActive = active;
    }
}
