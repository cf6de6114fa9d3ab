/*
 * Builds a full-size grid with an indeterminate spinner centred above it, and hands the grid out
 * for callers to fill with an adapter. It also clears, in one transaction, the six pages an Icons
 * ViewPager has cached in a FragmentManager. The spinner carries the id R.id.pending so other code
 * can find and hide it.
 */
package com.valvito.chromelinetheme.lite.core.icon;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import com.valvito.chromelinetheme.lite.R;

/**
 * A fragment showing a grid, with a centred spinner (R.id.pending) over it until it is hidden.
 */
public class IconBaseFragment extends Fragment {

    private GridView gridView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(getActivity());
        // Kept in a field so getGridView and setGridAdapter can reach it; both work only after
        // onCreateView has run.
        gridView = new GridView(getActivity());
        frame.addView(gridView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ProgressBar pending = new ProgressBar(getActivity());
        pending.setId(R.id.pending);
        // Added after the grid, so the FrameLayout draws it on top.
        frame.addView(pending, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        return frame;
    }

    public GridView getGridView() {
        return gridView;
    }

    public void setGridAdapter(ListAdapter adapter) {
        gridView.setAdapter(adapter);
    }

    /** Removes the Icons pager's pages (tags android:switcher:<viewpager>:0..5) from their manager. */
    public static void removePages(FragmentManager manager) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < 6; i++) {
            // FragmentPagerAdapter tags its pages with this pattern; pages not created yet give
            // null and are skipped.
            Fragment page = manager.findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
            if (page != null)
                transaction.remove(page);
        }
        transaction.commit();
    }
}
