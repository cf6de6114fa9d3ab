/*
 * Adapter that counts and returns items from a list but leaves every cell's view to an
 * IconViewProvider, for both grid and drop-down use.
 */
package com.valvito.chromelinetheme.lite.fragment.state.icons.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.SpinnerAdapter;

import java.util.ArrayList;

/**
 * Basic {@link android.widget.SpinnerAdapter} that displays {@link android.view.View}s provided
 * by an {@link com.valvito.chromelinetheme.lite.fragment.state.icons.grid.IconViewProvider}.
 */
public final class IconGridAdapter extends BaseAdapter implements SpinnerAdapter {

    private ArrayList items;

    private final LayoutInflater inflater;
    private final String tag = "AdapterIcons";

    private IconViewProvider delegate;
    private Context context;

    public IconGridAdapter(IconViewProvider delegate, Context ctx, ArrayList items) {
        // A null list becomes an empty one, so items is never null after construction and the
        // count is then 0.
        this.items = (items == null ? new ArrayList() : items);
        this.inflater = LayoutInflater.from(ctx);
        this.delegate = delegate;
        this.context  = ctx;
    }

    @Override
    public int getCount() {
        return (items != null ? items.size() : 0);
    }

    @Override
    public Object getItem(int position) {
        return (items != null ? items.get(position) : null);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so position 7 has id 7.
        return (items != null ? position : 0);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Without a provider each cell is an empty LinearLayout; the parent is not passed on to
        // the provider.
        return (delegate == null ? new LinearLayout(inflater.getContext())
                : delegate.getItemView(position, convertView));
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return (delegate == null ? new LinearLayout(inflater.getContext())
                : delegate.getItemView(position, convertView));
    }
}
