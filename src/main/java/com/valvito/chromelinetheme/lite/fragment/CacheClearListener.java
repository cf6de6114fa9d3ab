package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.ThemeApp;
import com.f.a.a.a;

final class CacheClearListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        // The cache is cleared before its size is read again, so the label shows the size after
        // clearing.
        ThemeApp.clearAllCaches(owner.D);
        com.f.a.i snackbar = com.f.a.i.a(owner.D);
        snackbar.a_4 = a.MULTI_LINE;
        snackbar.b = "Cache Cleared Successfully";
        com.f.a.s.a(snackbar);
        long cacheSize = ThemeApp.getCacheSize();
        TextView textview = sizeText;
        String s = "Current Cache Size ";
        String s1 = String.valueOf(s);
        String s2 = SettingsFragment.formatSize(cacheSize);
        String s3 = String.valueOf(s2);
        // This joins the prefix and the formatted size; formatSize never returns an empty string,
        // so the concat branch always runs.
        s = s3.length() == 0 ? new String(s1) : s1.concat(s3);
        textview.setText(s);
    }

    CacheClearListener(SettingsFragment settingsfragment, TextView textview)
    {
        super();
        owner = settingsfragment;
        sizeText = textview;
    }

    final SettingsFragment owner;
    final TextView sizeText;

}
