/*
 * Binds LauncherItem entries to fragment_launcher_list_item cards in a RecyclerView. Each bind
 * sets the card background from the theme mode, fills the title, icon, description and installed
 * text, picks a header color by matching the title against the launcher name strings, and colors
 * the installed text by whether it equals "Installed". Taps go through a per-bind
 * LauncherClickListener to the public itemClickListener, if one is set.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;

import java.util.ArrayList;

public final class LauncherAdapter extends RecyclerView.Adapter {
    /**
     * Public and never reassigned; callers add LauncherItem objects directly and must notify the
     * adapter themselves, because no code here calls a notify method.
     */
    public final ArrayList items;
    /**
     * Read on each tap, not at bind time, so it can be set or replaced after the rows are shown;
     * null makes taps do nothing.
     */
    public ItemClickListener itemClickListener;
    Context context;

    public LauncherAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null root, so the item layout's own layout_ attributes are not resolved
        // against the RecyclerView.
        View itemLayout = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_launcher_list_item, null);
        RecyclerView.ViewHolder viewHolder = new LauncherViewHolder(itemLayout);
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LauncherViewHolder launcherViewHolder = (LauncherViewHolder) holder;
        // A new listener on each bind fixes the position as it is now; if items shift without a
        // rebind, taps report the old position.
        launcherViewHolder.itemView.setOnClickListener(new LauncherClickListener(this, position));
        String installedMode;

        //card background color
        if (ThemeUtils.getThemeMode(context)==0) {
            // Mode 0 gets the light card color; every other mode value gets the dark one.
            launcherViewHolder.card.setBackgroundColor(context.getResources().getColor(R.color.cardview_light_background));
        } else {
            launcherViewHolder.card.setBackgroundColor(context.getResources().getColor(R.color.cardview_dark_background));
        }

        // Each element is cast to LauncherItem, so the list must hold only that type.
        launcherViewHolder.title.setText(((LauncherItem) items.get(position)).title);
        launcherViewHolder.icon.setImageResource(((LauncherItem) items.get(position)).iconRes);
        launcherViewHolder.content.setText(((LauncherItem) items.get(position)).content);
        // The installed value is shown as text here and also picks the text color below.
        launcherViewHolder.installedText.setText(((LauncherItem) items.get(position)).installed);

        //Set launcher header color
        Resources res = context.getResources();
        // Titles are compared with the launcher strings from the application context, while colors
        // come from the bound context; a title equal to R.string.launcher_nova turns the header
        // R.color.Nova. A title matching no string leaves the header's current color in place, and
        // a null title throws NullPointerException here.
        if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_action))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.Action));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_adw))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.ADW));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_adwex))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.ADWEX));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_apex))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.Apex));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_atom))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.Atom));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_aviate))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.Aviate));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_go))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.GO));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_inspire))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.Inspire));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_kklauncher))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.KK));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_lucid))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.Lucid));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_next))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.Next));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_nine))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.Nine));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_nova))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.Nova));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_solo))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.Solo));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_smart))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.Smart));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_themer))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.Themer));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_tsf))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.TSF));
        } else if (((LauncherItem) items.get(position)).title.equals(ThemeApp.getAppContext().getResources().getString(R.string.launcher_unicorn))) {
            launcherViewHolder.header.setBackgroundColor(res.getColor(R.color.Unicon));
        }
        //Set installed status color
        //To get installed status text
        installedMode = ((LauncherItem) items.get(position)).installed;
        // This is an exact, case-sensitive match: "Installed" gets applycards_installed, and any
        // other text, such as "Not Installed", gets applycards_notinstalled. A null installed
        // value throws NullPointerException.
        if (installedMode.equals("Installed")) {
            launcherViewHolder.installedText.setTextColor(res.getColor(R.color.applycards_installed));
        } else {
            launcherViewHolder.installedText.setTextColor(res.getColor(R.color.applycards_notinstalled));
        }
    }

    @Override
    public final int getItemCount() {
        // There is one row for each element of items.
        return this.items.size();
    }
}
