/*
 * Binds a raw list of HelpLauncherItem objects to a spinner, inflating fragment_help_spinner_ab
 * for the closed view and fragment_help_spinner for each drop-down row, and reusing a passed-in
 * view when there is one. Each element is cast to HelpLauncherItem on use, so any other type in
 * the list throws ClassCastException at bind time.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.R;

import java.util.ArrayList;

/**
 * Spinner adapter over HelpLauncherItem entries; the closed view shows only the title, and the
 * drop-down rows show icon and title.
 */
public final class HelpSpinnerAdapter extends BaseAdapter {
    private ArrayList items;
    private Context context;

    /**
     * These two fields only hold the views of the row bound last; getView and getDropDownView both
     * overwrite them on every call.
     */
    private ImageView icon;
    private TextView title;

    public HelpSpinnerAdapter(Context context, ArrayList items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // The id is the position itself, so position 3 has id 3.
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup viewGroup) {

        View v = view;
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.fragment_help_spinner_ab, null);
        }

        this.title = (TextView) v.findViewById(R.id.txtTitle);
        this.title.setText(((HelpLauncherItem) items.get(position)).title);

        return v;
    }

    @Override
    public final View getDropDownView(int position, View view, ViewGroup viewGroup) {
        View v = view;
        if (v == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            v = inflater.inflate(R.layout.fragment_help_spinner, null);
        }
        // Set on every call, including for reused rows, so each drop-down row shows the theme
        // color.
        v.setBackgroundColor(context.getResources().getColor(R.color.theme));

        this.icon = (ImageView) v.findViewById(R.id.imgIcon);
        this.title = (TextView) v.findViewById(R.id.txtTitle);

        icon.setImageResource(((HelpLauncherItem) items.get(position)).iconRes);
        title.setText(((HelpLauncherItem) items.get(position)).title);

        return v;
    }
}
