// Stand-in for UIL's ImageScaleType: a is its first constant, NONE.
package com.g.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public final class e {
    public static final ImageScaleType a = ImageScaleType.NONE;
}
