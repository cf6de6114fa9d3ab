package com.valvito.chromelinetheme.lite.core.wallpaper;

/**
 * Size of the last saved wallpaper; the crop screen crops to it.
 */
public class WallpaperDimensions {
    /**
     * Both stay 0 until a wallpaper has been saved.
     */
    public static int width;
    public static int height;
}
