/*
 * Colors the toolbar and status bar from the loaded wallpaper. WallpaperLoadListener starts
 * Palette on the bitmap, and this listener receives the result and applies its vibrant swatch
 * through the same API 19 and API 21 branches that the exit paths use to restore the default
 * colors.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.os.Build;
import android.support.v7.graphics.Palette;
import android.view.Window;
import android.view.WindowManager;

import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerActivity;
import com.readystatesoftware.systembartint.SystemBarTintManager;

final class VibrantColorListener implements Palette.PaletteAsyncListener {
    final WallpaperLoadListener parent;

    VibrantColorListener(WallpaperLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public final void onGenerated(Palette palette) {
        Palette.Swatch vibrantSwatch = palette.getVibrantSwatch();
        // Palette may find no vibrant swatch; in that case both bars keep their current colors.
        if(vibrantSwatch != null) {
            NavDrawerActivity.toolbar.setBackgroundColor(vibrantSwatch.getRgb());

            // API 19 tints through SystemBarTintManager and API 21 sets the window's status bar
            // color directly; on any other level only the toolbar changes.
            if(Build.VERSION.SDK_INT == 19){
                SystemBarTintManager tintManager = new SystemBarTintManager(parent.fragment.getActivity());
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(vibrantSwatch.getRgb());
            } else if(Build.VERSION.SDK_INT == 21) {
                Window window = parent.fragment.activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(vibrantSwatch.getRgb());
            }
        }
    }
}
