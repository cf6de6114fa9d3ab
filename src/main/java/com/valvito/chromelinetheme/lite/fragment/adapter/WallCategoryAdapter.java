/*
 * Binds WallpaperInfo entries to fragment_wall_list_item cards: each bind loads the thumbnail
 * through f_2.a() with a WallpaperImageListener, and wires the card tap and the apply button. The
 * adapter also holds the state the apply flow shares: the current progress dialog and the
 * full-size bitmap.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a.a.c;
import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperInfo;
import com.g.a.b.f_2;

import java.util.List;

public final class WallCategoryAdapter extends RecyclerView.Adapter {
    private final List wallpapers;
    private final String tag = "WallCatAdapter";
    public ItemClickListener itemClickListener;
    Context context;
    /**
     * Assigned by WallpaperLoadListener for the grab dialog and then by ApplyWallpaperTask for the
     * apply dialog; each dismisses the dialog stored here.
     */
    c progressDialog;
    /**
     * Written by WallpaperLoadListener when the full-size image arrives and read by
     * ApplyWallpaperTask, which starts after that write.
     */
    Bitmap wallBitmap;

    public WallCategoryAdapter(Context context, List wallpapers) {
        this.context = context;
        this.wallpapers = wallpapers;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemLayout = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_wall_list_item, parent, false);
        RecyclerView.ViewHolder viewHolder = new WallViewHolder(itemLayout);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        WallViewHolder wallViewHolder = (WallViewHolder) holder;
        wallViewHolder.itemView.setOnClickListener(new WallClickListener(this, position));

        final WallpaperInfo wallpaper = (WallpaperInfo) wallpapers.get(position);
        final f_2 imageLoader = f_2.a();

        // The listener gets this holder and wallpaper, so a tap applies the wallpaper bound at
        // that moment.
        wallViewHolder.applyButton.setOnClickListener(new ApplyClickListener(this, imageLoader, wallpaper, wallViewHolder));

        imageLoader.a(wallpaper.thumbUrl,
                new com.g.a.b.e.b(wallViewHolder.wallImage),
                null,
                new WallpaperImageListener(this, wallViewHolder, wallpaper),
                null);
    }

    @Override
    public final int getItemCount() {
        return wallpapers.size();
    }
}
