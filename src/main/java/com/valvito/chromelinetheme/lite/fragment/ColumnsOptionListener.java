/*
 * Saves the column count picked from WallpaperListFragment's columns choice, then rebuilds the
 * wallpaper list so the count takes effect. Index 0 maps to 1 column, index 1 to 2, and any other
 * index to 3. This is the mapping WallpaperListFragment reads back when it picks a layout manager.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.support.v4.app.Fragment;

import com.valvito.chromelinetheme.lite.util.LicensePrefs;

final class ColumnsOptionListener
    implements com.a.a.i
{

    @Override
    public final void a(com.a.a.c dialog, int which)
    {
        if (which == 0)
            LicensePrefs.setColumnCount(owner.getActivity(), 1);
        else
        if (which == 1)
            LicensePrefs.setColumnCount(owner.getActivity(), 2);
        else
            LicensePrefs.setColumnCount(owner.getActivity(), 3);
        // re-create the wallpaper fragment so the new column count is used
        Fragment wallpaperFragment = owner.getFragmentManager().findFragmentByTag("wallpaper");
        // A fragment tagged "wallpaper" must be present. Detaching and re-attaching it in one
        // transaction rebuilds its view, and so re-runs the layout setup that reads the new count.
        android.support.v4.app.FragmentTransaction fragmentTransaction = owner.getFragmentManager().beginTransaction();
        fragmentTransaction.detach(wallpaperFragment);
        fragmentTransaction.attach(wallpaperFragment);
        fragmentTransaction.commit();
        dialog.dismiss();
    }

    ColumnsOptionListener(WallpaperListFragment wallpaperlistfragment)
    {
        super();
        owner = wallpaperlistfragment;
    }

    final WallpaperListFragment owner;
}
