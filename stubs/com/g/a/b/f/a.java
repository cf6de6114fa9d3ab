// Stand-in for UIL's ImageLoadingListener: the code's one-argument callbacks (a(String) started,
// a(FailReason) failed, a(Bitmap) complete), called from the real listener methods.
package com.g.a.b.f;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

public interface a extends ImageLoadingListener {
    void a(String imageUri);

    void a(com.g.a.b.a.b failReason);

    void a(Bitmap loadedImage);

    default void onLoadingStarted(String imageUri, View view) {
        a(imageUri);
    }

    default void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        // Drops UIL's FailReason, passing a new b instead.
        a(new com.g.a.b.a.b());
    }

    default void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        a(loadedImage);
    }

    default void onLoadingCancelled(String imageUri, View view) {
    }
}
