package com.valvito.chromelinetheme.lite;

import com.google.a.a.a.aq;

/**
 * Both buttons of the no-internet dialog log the same analytics event and only dismiss it.
 */
final class NoInternetPositiveHandler extends com.a.a.h {
    final MainActivity activity;


    NoInternetPositiveHandler(MainActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void a(com.a.a.c dialog) {
        ThemeApp.getTracker().a(aq.a("ui_action", "apply_wallpaper",
                "No Internet").a());
        dialog.dismiss();
    }
}
