package com.valvito.chromelinetheme.lite.fragment.adapter;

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
        // Images without a vibrant swatch leave the bar color unchanged, which may be a color from
        // a previously recycled card.
        if (swatch != null) {
            listener.holder.bar.setBackgroundColor(swatch.getRgb());
        }
    }
}
