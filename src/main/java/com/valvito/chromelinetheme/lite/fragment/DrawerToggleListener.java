/*
 * On a checkbox click, flips the stored drawer setting: 0 becomes 1 and any other value becomes 0.
 * It then re-applies the current theme through ThemeUtils.setAppTheme.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;

import com.valvito.chromelinetheme.lite.util.LicensePrefs;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;

final class DrawerToggleListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        int drawerSetting = LicensePrefs.getDrawerSetting(owner.getActivity());
        // The stored preference is read, not the checkbox's checked state.
        if (drawerSetting == 0)
            LicensePrefs.setDrawerSetting(owner.getActivity(), 1);
        else
            LicensePrefs.setDrawerSetting(owner.getActivity(), 0);
        // re-apply the current theme so the change takes effect
        ThemeUtils.setAppTheme(owner.getActivity(), ThemeUtils.getCurrentTheme(owner.getActivity()));
    }

    DrawerToggleListener(SettingsFragment settingsfragment)
    {
        super();
        owner = settingsfragment;
    }

    final SettingsFragment owner;
}
