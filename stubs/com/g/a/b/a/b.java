// Stand-in for UIL's FailReason: field a is its FailType.
package com.g.a.b.a;

import com.nostra13.universalimageloader.core.assist.FailReason;

public class b {
    public final FailReason.FailType a;

    public b(FailReason reason) {
        a = reason.getType();
    }
}
