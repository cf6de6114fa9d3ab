/*
 * Mirrors the trackingPreference setting onto the object returned by ak.a(...) whenever that
 * preference changes; changes to other keys are ignored.
 */
package com.valvito.chromelinetheme.lite;

import android.content.SharedPreferences;

import com.google.a.a.a.ai;
import com.google.a.a.a.aj;
import com.google.a.a.a.ak;

final class PreferenceChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    final ThemeApp app;


    PreferenceChangeListener(ThemeApp app) {
        this.app = app;
    }


    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (key.equals("trackingPreference")) {
            ak analytics =
                    ak.a(this.app.getApplicationContext());
            // A missing value reads as false; when the stored value is true, analytics.b.b() is
            // also called after analytics.c is set.
            boolean optedOut = sharedPreferences.getBoolean(key, false);
            ai.a().a(aj.SET_APP_OPT_OUT);
            analytics.c = optedOut;
            if (analytics.c) {
                analytics.b.b();
            }
        }
    }
}
