package com.valvito.chromelinetheme.lite.fragment.adapter;

import android.graphics.Color;
import android.support.v7.graphics.Palette;

/**
 * Tints the card's bar with the vibrant swatch.
 */
final class PaletteListener implements Palette.PaletteAsyncListener {

    final WallpaperImageListener listener;

    PaletteListener(WallpaperImageListener wallpaperImageListener) {
        this.listener = wallpaperImageListener;
    }

    @Override
    public final void onGenerated(Palette palette) {
        Palette.Swatch swatch = palette.getVibrantSwatch();
        // Images without a vibrant swatch clear the bar, which may hold a recycled card's color.
        if (swatch != null) {
            listener.holder.bar.setBackgroundColor(swatch.getRgb());
        } else {
            listener.holder.bar.setBackgroundColor(Color.TRANSPARENT);
        }
    }
}
