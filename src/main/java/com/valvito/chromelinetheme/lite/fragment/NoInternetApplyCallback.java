/*
 * Backs out of the full-screen wallpaper when there is no connection. The no-connection dialog's
 * callback logs an analytics event, pops the fragment, restores the toolbar title and colors and
 * the status bar, rebuilds the menu, clears the wallpaper-active flag and dismisses the dialog. It
 * repeats the Exit branch of WallpaperFullFragment.onOptionsItemSelected, so a change to one
 * belongs in both.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerActivity;
import com.valvito.chromelinetheme.lite.util.flags.ThemeFlags;
import com.google.analytics.tracking.android.MapBuilder;
import com.readystatesoftware.systembartint.SystemBarTintManager;

final class NoInternetApplyCallback extends com.a.a.h {
    final WallpaperFullFragment fragment;

    NoInternetApplyCallback(WallpaperFullFragment f) {
        fragment = f;
    }

    @Override
    public final void a(com.a.a.c dialog) {
        ThemeApp.getTracker().send(MapBuilder
                .createEvent("ui_action", "apply_wallpaper", "No Internet", null)
                .build());

        fragment.getFragmentManager().popBackStack();

        // actionBarTitle holds the title that onActivityCreated saved before the wallpaper's title
        // replaced it.
        NavDrawerActivity.toolbar.setTitle(fragment.actionBarTitle);
        NavDrawerActivity.toolbar.setBackgroundColor(fragment.getResources().getColor(R.color.actionbar_bg));

        // Only API 19 and API 21 exactly are handled; on any other level the status bar keeps its
        // current color.
        if (Build.VERSION.SDK_INT == 19) {
            SystemBarTintManager tintManager = new SystemBarTintManager(fragment.getActivity());
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(fragment.getResources().getColor(R.color.statusbar_bg));
        } else if (Build.VERSION.SDK_INT == 21) {
            Window window = fragment.activity.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(fragment.getResources().getColor(R.color.theme_dark));
        }

        fragment.activity.invalidateOptionsMenu();
        // Pairs with setWallpaperActive(true) in onActivityCreated.
        ThemeFlags.setWallpaperActive(false);
        dialog.dismiss();
    }
}
