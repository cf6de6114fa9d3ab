/*
 * Records a "No Internet" apply_wallpaper UI event through the app tracker, then dismisses the
 * dialog it was called for.
 */
package com.valvito.chromelinetheme.lite;

import com.google.analytics.tracking.android.MapBuilder;

final class NoInternetNegativeHandler extends com.a.a.h {
    final MainActivity activity;


    NoInternetNegativeHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void a(com.a.a.c dialog) {
        // getTracker is non-null only after ThemeApp.onCreate.
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_wallpaper",
                "No Internet", null).build());
        dialog.dismiss();
    }
}
