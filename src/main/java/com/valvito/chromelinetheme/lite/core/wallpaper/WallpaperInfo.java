package com.valvito.chromelinetheme.lite.core.wallpaper;

import java.io.Serializable;

/**
 * One wallpaper of the manifest: its name, title, full image URL and thumbnail URL.
 */
public class WallpaperInfo implements Serializable {
    /**
     * WallpaperParser sets all four fields. A missing field fails the whole parse.
     */
    public String name;
    public String title;
    public String url;
    public String thumbUrl;
}
