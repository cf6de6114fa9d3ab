// Stand-in for UIL's IoUtils: a(...) is copyStream.
package com.g.a.c;

import com.nostra13.universalimageloader.utils.IoUtils;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class c {
    public static boolean a(InputStream is, OutputStream os, IoUtils.CopyListener listener,
            int bufferSize) throws IOException {
        return IoUtils.copyStream(is, os, listener, bufferSize);
    }
}
