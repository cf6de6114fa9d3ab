/*
 * Builds the settings screen and wires each control to a listener class that holds a reference
 * back to this fragment. onActivityCreated sets the cache and directory size labels, and sets the
 * drawer checkbox from the stored preference. It also gives the remove and app-theme lists
 * SettingsAdapter instances and item listeners. The listeners call back into getActivity,
 * getResources and getLauncherComponent, so they expect the fragment to still be attached when
 * they fire. formatSize is shared with both clear listeners, so the labels read the same before
 * and after a clear.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.content.ComponentName;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.LauncherActivity;
import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.fragment.adapter.SettingsAdapter;
import com.valvito.chromelinetheme.lite.util.LicensePrefs;
import com.google.analytics.tracking.android.MapBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingsFragment extends Fragment
{
    private final int enabledState = 1;
    private final int disabledState = 2;
    private final int defaultState = enabledState;

    public SettingsFragment() {
    }


    @Override
    public final void onStart()
    {
        super.onStart();
        // Sends a screen view named "settings" on each start, so coming back to the screen counts
        // again.
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "settings").build());
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_settings, container, false);
    }

    /**
     * Formats a byte count with decimal (power of 1000) prefixes and one decimal place. Counts
     * below 1000, negative ones included, are printed raw, e.g. 999 gives "999 B".
     */
    public static String formatSize(long size)
    {
        String retSize = "";
        if (size < 1000L)
            retSize = size + " B";
        else
        {
            // i is the power of 1000 in size. For example, 1,500,000 gives about 2.06, so i = 2.
            // That picks 'M' at index 1, and 1,500,000 / 1000^2 = 1.5 gives "1.5 MB".
            int i = (int)(Math.log(size) / Math.log(1000D));
            // For sizes from 1000 up to Long.MAX_VALUE, i runs from 1 to 6, so i - 1 indexes 'k'
            // through 'E'.
            String prs = (new StringBuilder()).append("").append("kMGTPE".charAt(i - 1)).toString();
            // String.format uses the default locale, so the decimal separator may be a comma.
            retSize = String.format("%.1f %sB", new Object[] {
                    Double.valueOf((double)size / Math.pow(1000D, i)), prs
            });
        }
        return retSize;
    }


    @Override
    public final void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        ((ActionBarActivity)getActivity()).getSupportActionBar().setTitle("Settings");
        // Every lookup goes through getView, so this must run after onCreateView has inflated
        // fragment_settings.
        ListView removeListView = (ListView)getView().findViewById(R.id.listview_remove);
        ListView appThemeListView = (ListView)getView().findViewById(R.id.listview_theme_app);
        final TextView cacheText = (TextView)getView().findViewById(R.id.cachetext);
        Button cacheButton = (Button)getView().findViewById(R.id.cachebutton);
        final TextView appdirText = (TextView)getView().findViewById(R.id.appdirectorytext);
        Button appdirButton = (Button)getView().findViewById(R.id.appdirectorybutton);
        CheckBox drawerCheck = (CheckBox)getView().findViewById(R.id.drawer_checkbox);
        // Only 0 leaves the box unchecked; any other value checks it. DrawerToggleListener treats
        // nonzero values the same way.
        int prefDrawer = LicensePrefs.getDrawerSetting(getActivity());
        if (prefDrawer == 0)
            drawerCheck.setChecked(false);
        else
            drawerCheck.setChecked(true);
        long cacheSize = ThemeApp.getCacheSize();
        cacheText.setText((new StringBuilder()).append("Current Cache Size ").append(formatSize(cacheSize)).toString());
        long tempSize = ThemeApp.getWallpaperCacheSize();
        appdirText.setText((new StringBuilder()).append("Current Dir Size ").append(formatSize(tempSize)).toString());
        // Each clear listener gets its own label so it can rewrite the size after clearing.
        cacheButton.setOnClickListener(new CacheClearListener(this, cacheText));
        appdirButton.setOnClickListener(new TempClearListener(this, appdirText));
        drawerCheck.setOnClickListener(new DrawerToggleListener(this));
        List imgsrem = new ArrayList();
        String arr1[] = getResources().getStringArray(R.array.settings_remove);
        Collections.addAll(imgsrem, arr1);
        List imgsapptheme = new ArrayList();
        String arr2[] = getResources().getStringArray(R.array.settings_theme_app);
        Collections.addAll(imgsapptheme, arr2);
        List imgstheme = new ArrayList();
        String arr3[] = getResources().getStringArray(R.array.settings_theme);
        Collections.addAll(imgstheme, arr3);
        List captionsremove = new ArrayList();
        String arr11[] = getResources().getStringArray(R.array.settings_details_remove);
        Collections.addAll(captionsremove, arr11);
        List captionsapptheme = new ArrayList();
        String arr22[] = getResources().getStringArray(R.array.settings_details_theme_app);
        Collections.addAll(captionsapptheme, arr22);
        List captionstheme = new ArrayList();
        String arr33[] = getResources().getStringArray(R.array.settings_details_theme);
        Collections.addAll(captionstheme, arr33);
        // Each adapter gets a settings array paired with its details array: settings_theme_app
        // with settings_details_theme_app, and settings_remove with settings_details_remove.
        appThemeListView.setAdapter(new SettingsAdapter(getActivity(), arr2, arr22));
        removeListView.setAdapter(new SettingsAdapter(getActivity(), arr1, arr11));
        removeListView.setOnItemClickListener(new RemoveAppItemListener(this));
        appThemeListView.setOnItemClickListener(new AppThemeItemListener(this));
    }

    /**
     * Names LauncherActivity in this app's package. RemoveOptionListener enables or disables this
     * component.
     */
    final ComponentName getLauncherComponent()
    {
        return new ComponentName(getActivity(), LauncherActivity.class);
    }
}
