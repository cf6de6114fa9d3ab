// Stand-in for UIL's SimpleImageLoadingListener: a loading listener whose callbacks do nothing.
package com.g.a.b.f;

import android.graphics.Bitmap;

public class c implements a {
    public void a(String imageUri) {
    }

    public void a(com.g.a.b.a.b failReason) {
    }

    public void a(Bitmap loadedImage) {
    }
}
