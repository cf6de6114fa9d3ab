// Stand-in for android-async-http's AsyncHttpClient: a real 1.4.8 client; the fields give its
// HTTP client, context and thread pool, e its URL encoding (on, as in the library).
package com.d.a.a;

import com.loopj.android.http.AsyncHttpClient;

import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

import java.util.concurrent.ExecutorService;

public class b extends AsyncHttpClient {
    public final DefaultHttpClient a = (DefaultHttpClient) getHttpClient();
    public final HttpContext b = getHttpContext();
    public final ExecutorService c = getThreadPool();
    public boolean e = true;
}
