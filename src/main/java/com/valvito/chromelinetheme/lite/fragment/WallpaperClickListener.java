/*
 * Opens the full view for a tapped wallpaper. It takes the item at the tapped position from the
 * owning WallpaperListFragment's wallpapers list and stores it under "wallpaper_fragment_data" in
 * a new WallpaperFullFragment's arguments. It then puts that fragment in place of content_frame,
 * tagged "wallpaperfull".
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.fragment.adapter.ItemClickListener;

import java.io.Serializable;
import java.util.ArrayList;

final class WallpaperClickListener
    implements ItemClickListener
{

    @Override
    public final void onItemClick(int position)
    {
        Fragment wallfrag = new WallpaperFullFragment();
        Bundle args = new Bundle();
        ArrayList arraylist = owner.wallpapers;
        // position must be a valid index into wallpapers, and each element must be Serializable or
        // the cast throws ClassCastException.
        args.putSerializable("wallpaper_fragment_data", (Serializable)arraylist.get(position));
        wallfrag.setArguments(args);
        // The back stack entry lets Back return to the wallpaper list.
        owner.getFragmentManager().beginTransaction().replace(R.id.content_frame, wallfrag, "wallpaperfull").addToBackStack(null).commit();
    }

    WallpaperClickListener(WallpaperListFragment wallpaperlistfragment)
    {
        super();
        owner = wallpaperlistfragment;
    }

    final WallpaperListFragment owner;
}
