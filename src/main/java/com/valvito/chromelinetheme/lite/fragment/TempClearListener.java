/*
 * Does for the wallpaper cache what CacheClearListener does for all caches. On a click it calls
 * ThemeApp.clearWallpaperCache and shows a multi-line "Temp Cleared Successfully" snackbar. It
 * then reads the wallpaper cache size again and writes "Current Dir Size " plus the formatSize
 * text into the label SettingsFragment handed in.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.ThemeApp;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;

final class TempClearListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        ThemeApp.clearWallpaperCache();
        Snackbar snackbar = Snackbar.with(owner.getActivity());
        snackbar.type(SnackbarType.MULTI_LINE);
        snackbar.text("Temp Cleared Successfully");
        SnackbarManager.show(snackbar);
        // Read after clearing, so the label shows the size left, e.g. "0 B" when nothing remains.
        long tempSize = ThemeApp.getWallpaperCacheSize();
        TextView textview = sizeText;
        String s = "Current Dir Size ";
        String s1 = String.valueOf(s);
        String s2 = SettingsFragment.formatSize(tempSize);
        String s3 = String.valueOf(s2);
        s = s3.length() == 0 ? new String(s1) : s1.concat(s3);
        textview.setText(s);
    }

    TempClearListener(SettingsFragment settingsfragment, TextView textview)
    {
        super();
        owner = settingsfragment;
        sizeText = textview;
    }

    final SettingsFragment owner;
    /**
     * The directory-size label from SettingsFragment; this class only writes to it.
     */
    final TextView sizeText;

}
