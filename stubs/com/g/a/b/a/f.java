// Stand-in for UIL's ImageSize.
package com.g.a.b.a;

import com.nostra13.universalimageloader.core.assist.ImageSize;

public class f extends ImageSize {
    public f(int width, int height) {
        super(width, height);
    }
}
