/*
 * Handles clicks in the settings remove-app list the same way AppThemeItemListener handles the
 * theme list. Each click is logged, and row 0 chains calls on a new com.a.a.g with "Remove App",
 * the remove_options strings and a RemoveOptionListener, then shows the result. Here -1 is passed
 * where the theme list passes its stored theme.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;
import com.google.analytics.tracking.android.MapBuilder;

final class RemoveAppItemListener
    implements android.widget.AdapterView.OnItemClickListener
{

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press", "remove app", null).build());
        switch (i)
        {
        case 0:
            SettingsFragment settingsfragment = owner;
            // As in the theme list, 0 selects com.a.a.u.a and any other value selects com.a.a.u.b.
            int aLibColor = ThemeUtils.getAppTheme(settingsfragment.getActivity()) == 0 ? com.a.a.u.a : com.a.a.u.b;
            (new com.a.a.g(settingsfragment.getActivity())).a("Remove App").a(settingsfragment.getResources().getStringArray(R.array.remove_options)).a(-1, new RemoveOptionListener(settingsfragment)).c("Choose").a(settingsfragment.getResources().getColor(R.color.theme)).c(aLibColor).f().show();
            return;

        default:
            return;
        }
    }

    RemoveAppItemListener(SettingsFragment settingsfragment)
    {
        super();
        owner = settingsfragment;
    }

    final SettingsFragment owner;
}
