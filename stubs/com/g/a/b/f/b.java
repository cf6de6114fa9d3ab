// Stand-in for UIL's ImageLoadingProgressListener: a(current, total) in bytes.
package com.g.a.b.f;

import android.view.View;

import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

public interface b extends ImageLoadingProgressListener {
    void a(int current, int total);

    default void onProgressUpdate(String imageUri, View view, int current, int total) {
        a(current, total);
    }
}
