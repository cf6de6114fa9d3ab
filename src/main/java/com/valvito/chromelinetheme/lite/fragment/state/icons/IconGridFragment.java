/*
 * Shows a grid of icon drawables passed in the fragment arguments and decides per cell what a tap
 * does. onCreate reads the list, then onActivityCreated snapshots IconFlags.enabled, builds an
 * IconGridAdapter with this fragment as view provider and hides the progress bar. Each cell's
 * overlay then gets either an apply listener or a name listener, depending on that snapshot.
 */
package com.valvito.chromelinetheme.lite.fragment.state.icons;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.core.icon.IconBaseFragment;
import com.valvito.chromelinetheme.lite.fragment.state.IconFlags;
import com.valvito.chromelinetheme.lite.fragment.state.icons.grid.IconGridAdapter;
import com.valvito.chromelinetheme.lite.fragment.state.icons.grid.IconViewProvider;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

public final class IconGridFragment extends IconBaseFragment implements IconViewProvider {

    private Boolean enabled;
    private ArrayList icons;
    public IconGridAdapter adapter;

    @Override
    public void onStart() {
        super.onStart();
        // Reports this screen under the "icons_base" name each time onStart() runs.
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "icons_base").build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments holding a serializable list under "icons_base"; getItemView uses each
        // element as an Integer drawable id.
        icons = (ArrayList) getArguments().getSerializable("icons_base");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Read once here; later changes to IconFlags reach this grid only when the fragment runs
        // onActivityCreated again.
        enabled = IconFlags.enabled;
        adapter = new IconGridAdapter(this, getActivity().getBaseContext(), icons);

        getGridView().setNumColumns(getResources().getInteger(R.integer.column_count_icon));

        setGridAdapter(adapter);
        // Taps are handled by each cell's overlay listener, not by the grid.
        getGridView().setOnItemClickListener(null);

        // Hide progress bar
        ProgressBar progressBar = (ProgressBar) getView().findViewById(R.id.pending);
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public View getItemView(final int position, View view) {
        IconViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_icons_grid, null, false);

            holder = new IconViewHolder();
            holder.thumbnail = (ImageView) view.findViewById(R.id.wp_thumb);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.progress);
            holder.overlay = view.findViewById(R.id.overlay);

            view.setTag(holder);
        } else {
            holder = (IconViewHolder) view.getTag();
        }

        // Each element is cast to Integer; a list element of another type throws
        // ClassCastException here.
        final Integer icon = (Integer) icons.get(position);

        // The spinner is hidden at once because the image is set straight from a resource.
        holder.progressBar.setVisibility(View.GONE);
        holder.thumbnail.setImageResource(icon);

        if (enabled) {
            holder.overlay.setOnClickListener(new IconApplyListener(this, icon));
        } else {
            holder.overlay.setOnClickListener(new IconNameListener(this, icon));
        }

        return view;
    }
}
