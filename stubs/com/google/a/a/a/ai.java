// Stand-in for Google Analytics v3's usage record (obfuscated name kept): the app reports the API
// features (aj) it uses; the usage record is not kept.
package com.google.a.a.a;

public class ai {
    private static final ai instance = new ai();

    public static ai a() {
        return instance;
    }

    public void a(aj feature) {
    }
}
