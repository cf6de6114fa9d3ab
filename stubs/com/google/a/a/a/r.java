// Stand-in for Google Analytics v3's service manager / hit dispatcher (obfuscated name kept): holds
// the hits trackers hand it until d() dispatches them. Dispatch here is a dry run: each hit is
// logged and dropped, nothing goes over the network. b() drops the waiting hits (opt-out).
package com.google.a.a.a;

import android.util.Log;

import java.util.ArrayList;
import java.util.Map;

public class r {
    private static final r instance = new r();
    final ArrayList<Map<String, String>> pending = new ArrayList<Map<String, String>>();

    public static r a() {
        return instance;
    }

    public void d() {
        for (Map<String, String> hit : pending) {
            Log.i("Analytics", "dispatched (dry run, not sent): " + hit);
        }
        pending.clear();
    }

    public void b() {
        pending.clear();
    }
}
