// Stand-in for Google Analytics v3's usage features (obfuscated name kept).
package com.google.a.a.a;

public enum aj {
    SET_DRY_RUN, SET_APP_OPT_OUT
}
