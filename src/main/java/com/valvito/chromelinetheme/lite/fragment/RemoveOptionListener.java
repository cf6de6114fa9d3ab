/*
 * Saves the picked remove option, then sets the launcher activity component to match. Index 0
 * disables it and any other index enables it, and the app process keeps running throughout.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.content.pm.PackageManager;

import com.valvito.chromelinetheme.lite.util.LicensePrefs;

final class RemoveOptionListener
    implements com.a.a.i
{

    @Override
    public final void a(com.a.a.c dialog, int which)
    {
        // The preference is written before the component state changes.
        LicensePrefs.setRemoveOption(owner.getActivity(), which);
        // hide (2) or show (1) the launcher entry, without killing the app (1)
        if (which == 0)
            owner.getActivity().getPackageManager().setComponentEnabledSetting(owner.getLauncherComponent(), PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                    PackageManager.DONT_KILL_APP);
        else
            owner.getActivity().getPackageManager().setComponentEnabledSetting(owner.getLauncherComponent(), PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
    }

    RemoveOptionListener(SettingsFragment settingsfragment)
    {
        super();
        owner = settingsfragment;
    }

    /**
     * Supplies both the activity, for its PackageManager, and the LauncherActivity ComponentName.
     */
    final SettingsFragment owner;
}
