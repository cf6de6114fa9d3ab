package com.valvito.chromelinetheme.lite.core.wallpaper;

/**
 * How WallpaperFullFragment.scaleCenterCrop maps the source: CENTER_CROP takes the centre of
 * the source with the target's aspect; any other mode stretches the whole source.
 */
public class WallpaperScale {
    public static final int CENTER_CROP = 1;
    public static int mode = CENTER_CROP;
}
