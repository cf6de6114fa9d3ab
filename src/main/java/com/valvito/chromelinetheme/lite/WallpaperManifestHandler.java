package com.valvito.chromelinetheme.lite;

import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperManifest;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperParser;

import com.loopj.android.http.JsonHttpResponseHandler;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Parses the manifest JSON and publishes the result in the static WallpaperManifest.entries.
 */
final class WallpaperManifestHandler extends JsonHttpResponseHandler {
    @Override
    public final void onSuccess(int statusCode, Header[] headers, JSONObject response) {
        WallpaperManifest.entries = WallpaperParser.parse(response);
    }

    /**
     * Failures are ignored, so entries keeps whatever value it already had.
     */
    @Override
    public final void onFailure(int statusCode, Header[] headers, Throwable throwable,
            JSONObject errorResponse) {
    }
}
