package com.valvito.chromelinetheme.lite.core.wallpaper;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A list of wallpapers from the manifest.
 */
public class WallpaperItem implements Serializable {
    /**
     * Starts empty, never null. An empty manifest array leaves it empty.
     */
    public ArrayList<WallpaperInfo> data = new ArrayList<WallpaperInfo>();
}
