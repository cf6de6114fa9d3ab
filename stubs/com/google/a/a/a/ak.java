// Stand-in for Google Analytics v3's GoogleAnalytics (obfuscated name kept, as the code uses it):
// one per process; a(name, trackingId) makes a tracker. Fields: a dry run (kept only: this
// stand-in never sends anything), b the hit dispatcher, c app opted out (trackers drop hits),
// d the logger.
package com.google.a.a.a;

import android.content.Context;

public class ak {
    private static ak instance;
    public boolean a;
    public final r b = r.a();
    public boolean c;
    public final Logger d = new Logger();

    public static ak a(Context context) {
        if (instance == null) {
            instance = new ak();
        }
        return instance;
    }

    public ay a(String name, String trackingId) {
        return new ay(this, trackingId);
    }

    /** Hits are logged while the level is INFO or finer. */
    public static class Logger {
        ap level = ap.WARNING;

        public void a(ap level) {
            this.level = level;
        }
    }
}
