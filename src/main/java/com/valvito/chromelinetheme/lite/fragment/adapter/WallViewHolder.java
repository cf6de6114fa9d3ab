/*
 * Caches a wallpaper card's views: WallpaperImageListener toggles progress and sets title,
 * PaletteListener colors bar, and WallCategoryAdapter wires applyButton and loads into wallImage.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.R;

public final class WallViewHolder extends RecyclerView.ViewHolder {
    ImageView applyButton;
    TextView bar;
    ImageView wallImage;
    TextView title;
    ProgressBar progress;

    public WallViewHolder(View view) {
        super(view);
        // These lookups run once per holder, so a recycled card keeps the same references across
        // binds.
        this.wallImage = (ImageView) view.findViewById(R.id.wall_image);
        this.applyButton = (ImageView) view.findViewById(R.id.apply);
        this.title = (TextView) view.findViewById(R.id.wall_title);
        this.bar = (TextView) view.findViewById(R.id.wall_bar);
        this.progress = (ProgressBar) view.findViewById(R.id.progress);
    }
}
