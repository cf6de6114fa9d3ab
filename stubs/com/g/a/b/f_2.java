// Stand-in for Universal Image Loader's ImageLoader: a real UIL 1.9.5 ImageLoader under the short
// names the code calls.
package com.g.a.b;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.imageaware.ImageAware;

public class f_2 extends ImageLoader {
    /**
     * Not the instance ImageLoader.getInstance() gives; init here leaves that one uninitialized.
     */
    private static final f_2 instance = new f_2();
    /** The configuration given to a(g_2). */
    public g_2 b;

    public static f_2 a() {
        return instance;
    }

    public boolean b() {
        return isInited();
    }

    public void a(g_2 configuration) {
        b = configuration;
        init(configuration.real);
    }

    /** UIL's checkConfiguration is private; this does what it does. */
    public void c() {
        if (b == null) {
            throw new IllegalStateException("ImageLoader must be init with configuration before using");
        }
    }

    public void d() {
        clearMemoryCache();
    }

    public com.g.a.a.a.a.b e() {
        return new com.g.a.a.a.a.b(getDiskCache());
    }

    public void f() {
        clearDiskCache();
    }

    public void a(ImageView imageView) {
        cancelDisplayTask(imageView);
    }

    public void a(ImageAware imageAware) {
        cancelDisplayTask(imageAware);
    }

    public void a(String uri, ImageAware imageAware, d_2 options, com.g.a.b.f.a listener,
            com.g.a.b.f.b progressListener) {
        displayImage(uri, imageAware, options == null ? null : options.a, listener, progressListener);
    }
}
