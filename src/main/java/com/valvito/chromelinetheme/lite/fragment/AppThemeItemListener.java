package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;

final class AppThemeItemListener
    implements android.widget.AdapterView.OnItemClickListener
{

    @Override
    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "button_press", "change_app_theme").a());
        switch (i)
        {
        case 0:
            SettingsFragment settingsfragment = owner;
            // The current theme index is used as the preselected choice, so the option array order
            // must match the theme values.
            int theme = ThemeUtils.getAppTheme(settingsfragment.D);
            int aLibColor = theme == 0 ? com.a.a.u.a : com.a.a.u.b;
            (new com.a.a.g(settingsfragment.D)).a("App Theme").a(settingsfragment.f().getStringArray(R.array.app_theme_options)).a(theme, new AppThemeOptionListener(settingsfragment)).c("Choose").a(settingsfragment.f().getColor(R.color.theme)).c(aLibColor).f().show();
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
