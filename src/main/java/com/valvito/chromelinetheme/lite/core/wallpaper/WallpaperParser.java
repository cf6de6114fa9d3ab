package com.valvito.chromelinetheme.lite.core.wallpaper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the manifest {"wallpapers": [{"name", "title", "url", "thumbUrl"}, ...]} into one
 * WallpaperItem, returned as the only entry of the list.
 */
public class WallpaperParser {

    public static ArrayList<WallpaperItem> parse(JSONObject manifest) {
        WallpaperItem item = new WallpaperItem();
        JSONArray wallpapers = manifest.optJSONArray("wallpapers");
        for (int i = 0; i < wallpapers.length(); i++) {
            JSONObject json = wallpapers.optJSONObject(i);
            WallpaperInfo wallpaper = new WallpaperInfo();
            wallpaper.name = json.optString("name");
            wallpaper.title = json.optString("title");
            wallpaper.url = json.optString("url");
            wallpaper.thumbUrl = json.optString("thumbUrl");
            item.data.add(wallpaper);
        }
        ArrayList<WallpaperItem> entries = new ArrayList<WallpaperItem>();
        entries.add(item);
        return entries;
    }
}
