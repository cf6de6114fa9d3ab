package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.ThemeApp;
import com.f.a.a.a;

final class TempClearListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        // Clears the wallpaper cache first so the size read below reflects the emptied directory.
        ThemeApp.clearWallpaperCache();
        com.f.a.i snackbar = com.f.a.i.a(owner.D);
        snackbar.a_4 = a.MULTI_LINE;
        snackbar.b = "Temp Cleared Successfully";
        com.f.a.s.a(snackbar);
        long tempSize = ThemeApp.getWallpaperCacheSize();
        TextView textview = sizeText;
        String s = "Current Dir Size ";
        String s1 = String.valueOf(s);
        String s2 = SettingsFragment.formatSize(tempSize);
        String s3 = String.valueOf(s2);
        // Same concatenation as the cache label; the formatted size is never empty.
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
    final TextView sizeText;

}
