// Stand-in for Google Analytics v3's usage record (obfuscated name kept): remembers which API
// features (aj) the app has used.
package com.google.a.a.a;

import java.util.EnumSet;

public class ai {
    private static final ai instance = new ai();
    public final EnumSet<aj> used = EnumSet.noneOf(aj.class);

    public static ai a() {
        return instance;
    }

    public void a(aj feature) {
        used.add(feature);
    }
}
