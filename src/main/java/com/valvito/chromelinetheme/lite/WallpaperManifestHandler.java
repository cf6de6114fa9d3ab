package com.valvito.chromelinetheme.lite;

import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperManifest;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperParser;

import org.json.JSONObject;

/**
 * Parses the manifest JSON and publishes the result in the static WallpaperManifest.entries.
 */
final class WallpaperManifestHandler extends com.d.a.a.j {
    @Override
    public final void a(JSONObject response) {
        new WallpaperParser();
        WallpaperManifest.entries = WallpaperParser.parse(response);
    }

    /**
     * Failures are ignored, so entries keeps whatever value it already had.
     */
    @Override
    public final void a(int statusCode) {
    }
}
