/*
 * Handles taps on drawer rows: it leaves the wallpaper view if that is showing, hands the item to
 * the activity's selectItem, marks the row checked, updates the title and closes the drawer
 * shortly after.
 */
package com.valvito.chromelinetheme.lite.fragment.drawer;

import android.view.View;
import android.widget.AdapterView;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.util.flags.ThemeFlags;
import com.readystatesoftware.systembartint.SystemBarTintManager;

/**
 * This is the OnItemClick listener for the navigation drawer items.
 */
final class DrawerItemClickListener implements AdapterView.OnItemClickListener {

    final NavDrawerActivity activity;
    DrawerItemClickListener(NavDrawerActivity activity) { this.activity = activity; }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Pops the back stack once, clears the flag and restores the toolbar colour and system bar
        // tint before the new item is selected.
        if (ThemeFlags.wallpaperActive) {
            activity.fragmentManager.popBackStack();
            ThemeFlags.setWallpaperActive(false);
            activity.toolbar.setBackgroundColor(activity.getResources().getColor(R.color.actionbar_bg));
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
        }

        NavItem item = activity.navConfig.items[position];

        // The item's own position goes to selectItem, not the list row; a tap on row 3 whose item
        // reports 2 selects 2 but checks row 3.
        activity.selectItem(item.getPosition());
        activity.drawerList.setItemChecked(position, true);
        if (item.isTitleUpdatable()) {
            activity.setTitle(item.getTitle());
        }

        activity.handler.postDelayed(new CloseDrawerRunnable(activity), 150);
    }


}
