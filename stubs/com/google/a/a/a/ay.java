// Stand-in for Google Analytics v3's Tracker (obfuscated name kept): send logs each hit when the
// logger's level allows and hands it to the dispatcher r;
// nothing goes over the network. Hits are dropped while the app is opted out.
package com.google.a.a.a;

import android.util.Log;

import java.util.Map;

public class ay {
    private final ak analytics;
    private final String trackingId;

    ay(ak analytics, String trackingId) {
        this.analytics = analytics;
        this.trackingId = trackingId;
    }

    public void send(Map<String, String> hit) {
        if (analytics.c) {
            return;
        }
        analytics.b.pending.add(hit);
        if (analytics.d.level.compareTo(ap.INFO) <= 0) {
            Log.i("Analytics", trackingId + " hit: " + hit);
        }
    }
}
