// Stand-in for UIL's UnlimitedDiskCache (a(uri) is get: the cached file). It also wraps the other
// disk caches the code reaches (a_2's default, the loader's in f_2.e()).
package com.g.a.a.a.a;

import com.nostra13.universalimageloader.cache.disc.DiskCache;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

import java.io.File;

public class b {
    public final DiskCache cache;

    public b(File directory) {
        this(new UnlimitedDiskCache(directory));
    }

    public b(DiskCache cache) {
        this.cache = cache;
    }

    public File a(String uri) {
        return cache.get(uri);
    }
}
