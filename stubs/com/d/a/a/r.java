// Stand-in for android-async-http's ResponseHandlerInterface: a() getUseSynchronousMode,
// a(Header[]) setRequestHeaders, a(URI) setRequestURI.
package com.d.a.a;

import com.loopj.android.http.ResponseHandlerInterface;

import org.apache.http.Header;

import java.net.URI;

public interface r extends ResponseHandlerInterface {
    default boolean a() {
        return getUseSynchronousMode();
    }

    default void a(Header[] headers) {
        setRequestHeaders(headers);
    }

    default void a(URI uri) {
        setRequestURI(uri);
    }
}
