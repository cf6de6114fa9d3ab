// Stand-in for systembartint's SystemBarTintManager: a() status bar tint on, b() navigation bar
// tint on, a(color) status bar tint colour.
package com.h.a;

import android.app.Activity;

import com.readystatesoftware.systembartint.SystemBarTintManager;

public class a extends SystemBarTintManager {
    public a(Activity activity) {
        super(activity);
    }

    public void a() {
        setStatusBarTintEnabled(true);
    }

    public void b() {
        setNavigationBarTintEnabled(true);
    }

    public void a(int color) {
        setStatusBarTintColor(color);
    }
}
