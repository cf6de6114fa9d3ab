/*
 * Sends the same "No Internet" apply_wallpaper event as NoInternetNegativeHandler, so the two
 * outcomes look identical in analytics, then dismisses the dialog.
 */
package com.valvito.chromelinetheme.lite;

import com.google.analytics.tracking.android.MapBuilder;

final class NoInternetPositiveHandler extends com.a.a.h {
    final MainActivity activity;


    NoInternetPositiveHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void a(com.a.a.c dialog) {
        ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "apply_wallpaper",
                "No Internet", null).build());
        dialog.dismiss();
    }
}
