package com.valvito.chromelinetheme.lite.core.wallpaper;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the manifest {"wallpapers": [{"name", "title", "url", "thumbUrl"}, ...]} into one
 * WallpaperItem, returned as the only entry of the list; a manifest not in that form gives null
 * (not loaded).
 */
public class WallpaperParser {

    public static ArrayList<WallpaperItem> parse(JSONObject manifest) {
        WallpaperItem item = new WallpaperItem();
        try {
            // One missing or mistyped field in any entry discards every wallpaper, not just that
            // entry.
            JSONArray wallpapers = manifest.getJSONArray("wallpapers");
            for (int i = 0; i < wallpapers.length(); i++) {
                JSONObject json = wallpapers.getJSONObject(i);
                WallpaperInfo wallpaper = new WallpaperInfo();
                wallpaper.name = json.getString("name");
                wallpaper.title = json.getString("title");
                wallpaper.url = json.getString("url");
                wallpaper.thumbUrl = json.getString("thumbUrl");
                item.data.add(wallpaper);
            }
        } catch (JSONException e) {
            return null;
        }
        // Zero wallpapers still give a one-entry list holding an empty item, not null.
        ArrayList<WallpaperItem> entries = new ArrayList<WallpaperItem>();
        entries.add(item);
        return entries;
    }
}
