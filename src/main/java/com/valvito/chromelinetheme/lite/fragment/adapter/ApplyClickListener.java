/*
 * Handles a tap on a wallpaper card's apply button by starting a full-size load of that
 * wallpaper's url through the f_2 instance passed in. A WallpaperLoadListener reports back to this
 * object. The new target is kept in a field so that GrabDialogCallback can reach it through that
 * listener's parent link and hand it back to imageLoader.a.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

import android.view.View;

import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperInfo;
import com.g.a.b.d_2;
import com.g.a.b.f_2;

final class ApplyClickListener implements View.OnClickListener {
    final WallCategoryAdapter adapter;
    final f_2 imageLoader;
    final WallpaperInfo wallpaper;
    final WallViewHolder holder;
    /** The full-size load's target, by which Cancel stops it. */
    com.g.a.b.e.c target;

    ApplyClickListener(WallCategoryAdapter adapter, f_2 imageLoader, WallpaperInfo wallpaper, WallViewHolder wallViewHolder) {
        this.adapter = adapter;
        this.imageLoader = imageLoader;
        this.wallpaper = wallpaper;
        this.holder = wallViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Each tap gets its own listener, which carries this object so its dialog can reach target
        // later.
        WallpaperLoadListener loadListener = new WallpaperLoadListener(this);
        imageLoader.c();
        String imageUri = wallpaper.url;
        d_2 displayListener = imageLoader.b.r;
        com.g.a.b.a.f loadOptions = imageLoader.b.a();
        // Load the full-size wallpaper without a target view
        target = new com.g.a.b.e.c(imageUri, loadOptions, com.g.a.b.a.i.b);
        imageLoader.a(imageUri, target, displayListener, loadListener, null);
    }
}
