// Stand-in for UIL's DefaultConfigurationFactory: hands on to the real factory.
package com.g.a.b;

import android.content.Context;

import com.nostra13.universalimageloader.cache.disc.naming.FileNameGenerator;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;

import java.util.concurrent.Executor;

public final class a_2 {
    /** order is a QueueProcessingType ordinal (com.g.a.b.a.h). */
    public static Executor a(int poolSize, int priority, int order) {
        return DefaultConfigurationFactory.createExecutor(poolSize, priority,
                QueueProcessingType.values()[order]);
    }

    public static com.g.a.a.a.a.b a(Context context, FileNameGenerator names, long size, int count) {
        return new com.g.a.a.a.a.b(DefaultConfigurationFactory.createDiskCache(context, names, size, count));
    }
}
