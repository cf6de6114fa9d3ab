// Stand-in for Google Analytics v3's Tracker (obfuscated name kept): send records each hit in
// `hits` (for tests), logs it when the logger's level allows, and hands it to the dispatcher r;
// nothing goes over the network. Hits are dropped while the app is opted out.
package com.google.a.a.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

public class ay {
    public final ArrayList<Map<String, String>> hits = new ArrayList<Map<String, String>>();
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
        hits.add(hit);
        analytics.b.pending.add(hit);
        if (analytics.d.level.compareTo(ap.INFO) <= 0) {
            Log.i("Analytics", trackingId + " hit: " + hit);
        }
    }
}
