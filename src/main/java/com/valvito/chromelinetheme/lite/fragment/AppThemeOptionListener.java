/*
 * Takes the index picked from the app-theme options and passes it unchanged to
 * ThemeUtils.setAppTheme, using the owning SettingsFragment's activity.
 */
package com.valvito.chromelinetheme.lite.fragment;

import com.valvito.chromelinetheme.lite.util.ThemeUtils;

final class AppThemeOptionListener
    implements com.a.a.i
{

    @Override
    public final void a(com.a.a.c dialog, int which)
    {
        ThemeUtils.setAppTheme(owner.getActivity(), which);
    }

    AppThemeOptionListener(SettingsFragment settingsfragment)
    {
        super();
        owner = settingsfragment;
    }

    final SettingsFragment owner;
}
