/*
 * Shows settings as two-line rows, each a label over its value, taken from two parallel arrays at
 * the same position.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.R;

public final class SettingsAdapter extends ArrayAdapter {
    private final Context context;
    private final String[] labels;
    private final String[] values;

    public SettingsAdapter(Context context, String[] labels, String[] values) {
        // The superclass gets labels, so the row count is labels.length; values must be at least
        // that long or getView throws ArrayIndexOutOfBoundsException.
        super(context, R.layout.fragment_settings_list_item, labels);
        this.context = context;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh row is inflated on every call, using parent only for layout parameters;
        // convertView is not used.
        View rowView = inflater.inflate(R.layout.fragment_settings_list_item, parent, false);
        if (rowView != null) {
            TextView firstLine = (TextView) rowView.findViewById(R.id.firstLine);
            TextView secondLine = (TextView) rowView.findViewById(R.id.secondLine);
            firstLine.setText(labels[position]);
            secondLine.setText(values[position]);
        }
        return rowView;
    }
}
