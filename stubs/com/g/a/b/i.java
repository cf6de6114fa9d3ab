// Stand-in for UIL's ImageLoaderConfiguration.Builder: ThemeApp fills these fields itself (context,
// executors, pool size, priority, processing order, caches, downloader, decoder, options, logs);
// g_2 hands them to the real builder.
package com.g.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.decode.ImageDecoder;
import com.nostra13.universalimageloader.core.download.ImageDownloader;

import java.util.concurrent.Executor;

public class i {
    public Context b;
    public Executor c;
    public Executor d;
    public boolean e;
    public boolean f;
    public int g;
    public int h_2;
    public boolean i;
    public int j;
    public int k;
    public long l;
    public int m;
    public MemoryCache n;
    public com.g.a.a.a.a.b o;
    public FileNameGenerator p;
    public ImageDownloader q;
    public ImageDecoder r;
    public d_2 s;
    public boolean t;

    public i(Context context) {
        b = context.getApplicationContext();
    }
}
