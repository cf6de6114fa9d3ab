// Stand-in for android-async-http's AsyncHttpRequest.
package com.d.a.a;

import com.loopj.android.http.AsyncHttpRequest;

import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public class g extends AsyncHttpRequest {
    public g(DefaultHttpClient client, HttpContext context, HttpUriRequest request, r handler) {
        super(client, context, request, handler);
    }
}
