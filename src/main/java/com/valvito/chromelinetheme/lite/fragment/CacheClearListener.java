/*
 * On a button click, clears all caches and shows a multi-line "Cache Cleared Successfully"
 * snackbar. It then reads the cache size again and writes "Current Cache Size " plus the
 * formatSize text into the label given at construction. This matches the text SettingsFragment
 * puts there at start.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.ThemeApp;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;

final class CacheClearListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View v)
    {
        ThemeApp.clearAllCaches(owner.getActivity());
        Snackbar snackbar = Snackbar.with(owner.getActivity());
        snackbar.type(SnackbarType.MULTI_LINE);
        snackbar.text("Cache Cleared Successfully");
        SnackbarManager.show(snackbar);
        // The size is read after clearing, so the label shows what is left, e.g. "0 B" if nothing
        // remains.
        long cacheSize = ThemeApp.getCacheSize();
        TextView textview = sizeText;
        String s = "Current Cache Size ";
        String s1 = String.valueOf(s);
        String s2 = SettingsFragment.formatSize(cacheSize);
        String s3 = String.valueOf(s2);
        // formatSize's text is never empty, so the concat branch is the one taken.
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
