// Stand-in for android-async-http's JsonHttpResponseHandler: a(JSONObject) on success, a(status
// code) on any failure (0 when no response came). Callbacks arrive on the looper it was made on.
package com.d.a.a;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

public abstract class j extends JsonHttpResponseHandler implements r {
    public abstract void a(JSONObject response);

    public abstract void a(int statusCode);

    @Override
    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        a(response);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject response) {
        a(statusCode);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONArray response) {
        a(statusCode);
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, String response, Throwable throwable) {
        a(statusCode);
    }
}
