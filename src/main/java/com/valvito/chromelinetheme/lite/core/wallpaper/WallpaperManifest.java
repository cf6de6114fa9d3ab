package com.valvito.chromelinetheme.lite.core.wallpaper;

import java.util.ArrayList;

/**
 * The parsed wallpaper manifest; null until it has loaded.
 */
public class WallpaperManifest {
    /**
     * WallpaperRetryFragment polls for a non-null value to know the manifest has loaded.
     */
    public static ArrayList<WallpaperItem> entries = null;
}
