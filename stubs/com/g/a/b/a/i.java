// Stand-in for UIL's ViewScaleType: b is its second constant, CROP.
package com.g.a.b.a;

import com.nostra13.universalimageloader.core.assist.ViewScaleType;

public final class i {
    public static final ViewScaleType b = ViewScaleType.CROP;
}
