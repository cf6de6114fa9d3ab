/*
 * Shows the wallpapers passed in as arguments as a list or grid, and lets the user change the
 * column count from the options menu. onActivityCreated reads the list stored under
 * "WallpaperFrag_data" and picks a layout manager from the stored column count. It then binds a
 * WallCategoryAdapter whose item clicks go to WallpaperClickListener, and slides the view in.
 * Choosing "Columns" builds a choice backed by ColumnsOptionListener, which saves the new count
 * and detaches and re-attaches the "wallpaper" fragment so this setup runs again.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.fragment.adapter.WallCategoryAdapter;
import com.valvito.chromelinetheme.lite.util.LicensePrefs;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;

public final class WallpaperListFragment extends Fragment
{
    /**
     * Set from the arguments in onActivityCreated. WallpaperClickListener reads it by position
     * when an item is tapped.
     */
    ArrayList wallpapers;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_wall_list, container, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // The framework calls onPrepareOptionsMenu and onOptionsItemSelected here only after
        // setHasOptionsMenu(true). Retaining the instance keeps wallpapers across activity
        // recreation.
        setHasOptionsMenu(true);
        setRetainInstance(true);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        ((ActionBarActivity)getActivity()).getSupportActionBar();
        Bundle mArguments = getArguments();
        // The arguments must have been set with a "WallpaperFrag_data" entry before this fragment
        // is shown.
        wallpapers = (ArrayList)mArguments.getSerializable("WallpaperFrag_data");
        // Looked up through the activity's view hierarchy, which holds this fragment's inflated
        // layout once it is attached.
        RecyclerView recyclerView = (RecyclerView)getActivity().findViewById(R.id.recycler_view);
        recyclerView.setHasFixedSize(true);
        // A stored count of 1 gives a single-column linear list, 2 a two-column grid, and any
        // other value a three-column grid.
        if (LicensePrefs.getColumnCount(getActivity()) == 1)
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        else
        if (LicensePrefs.getColumnCount(getActivity()) == 2)
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        else
            recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        WallCategoryAdapter wallcategoryadapter = new WallCategoryAdapter(getActivity(), wallpapers);
        wallcategoryadapter.itemClickListener = new WallpaperClickListener(this);
        recyclerView.setAdapter(wallcategoryadapter);
        // The 1000 ms slide-in plays every time onActivityCreated runs, including after a column
        // change.
        YoYo.AnimationComposer slideAnimator = YoYo.with(Techniques.SlideInUp);
        long dur = 1000L;
        slideAnimator.duration(dur);
        slideAnimator.playOn(recyclerView);
    }

    @Override
    public final void onStart()
    {
        super.onStart();
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "wallpaper").build());
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu)
    {
        MenuInflater inflater = getActivity().getMenuInflater();
        Menu menu1 = menu;
        inflater.inflate(R.menu.wall_menu, menu1);
        // Forces the columns item to always show in the action bar instead of the overflow.
        menu.findItem(R.id.menu_item_columns).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }


    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        // selected starts at 2, so any stored count other than 1 or 2 marks the third option. A
        // count of 1 gives 0 and 2 gives 1, the inverse of ColumnsOptionListener's mapping.
        int selected = 2;
        boolean handled = true;
        // Matches by the item's title text rather than its id, so the menu title must read exactly
        // "Columns".
        if (item.getTitle().equals("Columns"))
        {
            // A stored theme of 0 selects com.a.a.u.a and any other value selects com.a.a.u.b, as
            // in the settings lists.
            int aLibColor = ThemeUtils.getAppTheme(getActivity()) == 0 ? com.a.a.u.a : com.a.a.u.b;
            if (LicensePrefs.getColumnCount(getActivity()) == 1)
                selected = 0;
            else
            if (LicensePrefs.getColumnCount(getActivity()) == 2)
                selected = 1;
            (new com.a.a.g(getActivity())).a("Columns").a(getResources().getStringArray(R.array.column_options)).b("How many Columns would you like to view wallpapers").a(selected, new ColumnsOptionListener(this)).c("Choose").a(getResources().getColor(R.color.theme)).c(aLibColor).f().show();
        }
        else
        {
            // Every other item goes to the default handling, and its result is returned.
            handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
