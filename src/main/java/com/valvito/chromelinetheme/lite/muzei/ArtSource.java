package com.valvito.chromelinetheme.lite.muzei;

import android.net.Uri;

import com.google.android.apps.muzei.api.Artwork;
import com.google.android.apps.muzei.api.MuzeiArtSource;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperInfo;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperManifest;

import java.util.ArrayList;

/**
 * Muzei art source: publishes the manifest's wallpapers in turn, one per interval chosen in
 * MuzeiSettings. Before the manifest has loaded it fetches it and tries again a minute later.
 */
public class ArtSource extends MuzeiArtSource {

    @Override
    protected void onUpdate(int reason) {
        // entries stays null until the manifest has loaded; the one-minute retry keeps the source
        // alive until then.
        if (WallpaperManifest.entries == null) {
            ThemeApp.loadWallpaperManifest();
            scheduleUpdate(System.currentTimeMillis() + 60 * 1000L);
            return;
        }
        // Only the first manifest section is rotated.
        ArrayList<WallpaperInfo> wallpapers = WallpaperManifest.entries.get(0).data;
        // The wallpaper after the current one (its URL is the token), or the first
        int next = 0;
        Artwork current = getCurrentArtwork();
        // No break: if two wallpapers share a URL, the last match decides. With 3 wallpapers and
        // the third current, next is (2 + 1) % 3 = 0, the first.
        for (int i = 0; i < wallpapers.size(); i++) {
            if (current != null && wallpapers.get(i).url.equals(current.getToken())) {
                next = (i + 1) % wallpapers.size();
            }
        }
        WallpaperInfo wallpaper = wallpapers.get(next);
        publishArtwork(new Artwork.Builder()
                .title(wallpaper.title)
                .byline(wallpaper.name)
                .imageUri(Uri.parse(wallpaper.url))
                .token(wallpaper.url)
                .build());
        // The next change is timed from now, not from the previous change.
        scheduleUpdate(System.currentTimeMillis() + MuzeiSettings.getInterval(this));
    }
}
