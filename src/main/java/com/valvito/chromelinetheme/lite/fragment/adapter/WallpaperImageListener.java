/*
 * Tracks a wallpaper card's thumbnail load for WallCategoryAdapter. a(String) shows the card's
 * progress bar and a(failReason) hides it. a(Bitmap) hides it, sets the title, starts palette
 * extraction and fades the image in.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperInfo;

final class WallpaperImageListener extends com.g.a.b.f.c {

    final WallCategoryAdapter adapter;
    final WallViewHolder holder;
    final WallpaperInfo wallpaper;

    WallpaperImageListener(WallCategoryAdapter adapter, WallViewHolder holder, WallpaperInfo wallpaper) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.wallpaper = wallpaper;
    }

    @Override
    public final void a(String s) {
        holder.progress.setVisibility(View.VISIBLE);
    }

    @Override
    public final void a(com.g.a.b.a.b failReason) {
        holder.progress.setVisibility(View.GONE);
    }

    @Override
    public final void a(Bitmap loadedImage) {
        holder.progress.setVisibility(View.GONE);
        // The title is set only here, so a card whose thumbnail fails keeps whatever title it had.
        holder.title.setText(wallpaper.name);
        // PaletteListener colors holder.bar later from the vibrant swatch; this call does not wait
        // for it.
        Palette.generateAsync(loadedImage, new PaletteListener(this));
        YoYo.AnimationComposer animationComposer = YoYo.with(Techniques.FadeInUp);
        // The FadeInUp animation on wallImage lasts 500 ms.
        animationComposer.duration(500L);
        animationComposer.playOn(holder.wallImage);
    }
}
