/*
 * Looks up a launcher card's child views once per holder, so LauncherAdapter binds by field access
 * instead of repeated findViewById calls.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.R;

public final class LauncherViewHolder extends RecyclerView.ViewHolder {

    TextView title;
    View card;
    ImageView icon;
    TextView content;
    TextView installedText;
    View header;

    public LauncherViewHolder(View itemView) {
        super(itemView);
        this.title = (TextView) itemView.findViewById(R.id.launcher_title);
        this.card = itemView.findViewById(R.id.card_back);
        this.icon = (ImageView) itemView.findViewById(R.id.launcher_icon);
        this.content = (TextView) itemView.findViewById(R.id.launcher_content);
        this.installedText = (TextView) itemView.findViewById(R.id.launcher_installed);
        // Cast to RelativeLayout though stored as View, so a card_header of any other view type
        // throws ClassCastException when the holder is created.
        this.header = (RelativeLayout) itemView.findViewById(R.id.card_header);
    }
}
