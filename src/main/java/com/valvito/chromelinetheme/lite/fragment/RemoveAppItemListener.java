package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;

final class RemoveAppItemListener
    implements android.widget.AdapterView.OnItemClickListener
{

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        // The event is tracked for every row tap, including positions that open nothing.
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "button_press", "remove app").a());
        switch (i)
        {
        case 0:
            SettingsFragment settingsfragment = owner;
            // The dialog colour follows the app theme: theme 0 uses the first colour constant, any
            // other theme uses the second.
            int aLibColor = ThemeUtils.getAppTheme(settingsfragment.D) == 0 ? com.a.a.u.a : com.a.a.u.b;
            (new com.a.a.g(settingsfragment.D)).a("Remove App").a(settingsfragment.f().getStringArray(R.array.remove_options)).a(-1, new RemoveOptionListener(settingsfragment)).c("Choose").a(settingsfragment.f().getColor(R.color.theme)).c(aLibColor).f().show();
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
