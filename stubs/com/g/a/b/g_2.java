// Stand-in for UIL's ImageLoaderConfiguration: builds the real one from the filled builder i.
// Pool size, priority and order are already in the executors ThemeApp made with a_2. a() gives the
// max image size as UIL's package-private getMaxImageSize does (the display size).
package com.g.a.b;

import android.content.Context;
import android.util.DisplayMetrics;

import com.g.a.b.a.f;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public final class g_2 {
    /** Default display options. */
    public final d_2 r;
    final ImageLoaderConfiguration real;
    private final Context context;

    public g_2(i builder, byte unused) {
        // A null s or o throws here; UIL falls back to defaults.
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(builder.b)
                .taskExecutor(builder.c)
                .taskExecutorForCachedImages(builder.d)
                .memoryCache(builder.n)
                .diskCache(builder.o.cache)
                .imageDownloader(builder.q)
                .imageDecoder(builder.r)
                .defaultDisplayImageOptions(builder.s.a);
        if (builder.t) {
            config.writeDebugLogs();
        }
        real = config.build();
        context = builder.b;
        r = builder.s;
    }

    public f a() {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return new f(metrics.widthPixels, metrics.heightPixels);
    }
}
