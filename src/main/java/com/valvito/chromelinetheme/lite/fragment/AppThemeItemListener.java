/*
 * Handles clicks in the settings app-theme list. Every click is sent as an analytics event. A
 * click on row 0 chains calls on a new com.a.a.g with the "App Theme" title, the app_theme_options
 * strings, the current theme and an AppThemeOptionListener, then calls show on the result. Other
 * rows are only logged.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;
import com.google.analytics.tracking.android.MapBuilder;

final class AppThemeItemListener
    implements android.widget.AdapterView.OnItemClickListener
{

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The event goes out before the position check, so clicks on any row are counted.
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press", "change_app_theme", null).build());
        switch (i)
        {
        case 0:
            SettingsFragment settingsfragment = owner;
            // A stored theme of 0 selects com.a.a.u.a and any other value selects com.a.a.u.b, and
            // the same value is passed in beside the option listener.
            int theme = ThemeUtils.getAppTheme(settingsfragment.getActivity());
            int aLibColor = theme == 0 ? com.a.a.u.a : com.a.a.u.b;
            (new com.a.a.g(settingsfragment.getActivity())).a("App Theme").a(settingsfragment.getResources().getStringArray(R.array.app_theme_options)).a(theme, new AppThemeOptionListener(settingsfragment)).c("Choose").a(settingsfragment.getResources().getColor(R.color.theme)).c(aLibColor).f().show();
            return;

        default:
            return;
        }
    }

    AppThemeItemListener(SettingsFragment settingsfragment)
    {
        super();
        owner = settingsfragment;
    }

    final SettingsFragment owner;
}
