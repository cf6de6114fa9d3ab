// Stand-in for UIL's DisplayImageOptions: holds the real options that e_2 built.
package com.g.a.b;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

public final class d_2 {
    final DisplayImageOptions a;

    d_2(DisplayImageOptions a) {
        this.a = a;
    }
}
