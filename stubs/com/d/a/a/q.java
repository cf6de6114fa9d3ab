// Stand-in for android-async-http's RequestHandle.
package com.d.a.a;

import com.loopj.android.http.RequestHandle;

public class q extends RequestHandle {
    public q(g request) {
        super(request);
    }
}
