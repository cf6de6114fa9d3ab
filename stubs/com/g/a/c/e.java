// Stand-in for UIL's L (log): c(message) is L.w.
package com.g.a.c;

import com.nostra13.universalimageloader.utils.L;

public final class e {
    public static void c(String message) {
        L.w(message);
    }
}
