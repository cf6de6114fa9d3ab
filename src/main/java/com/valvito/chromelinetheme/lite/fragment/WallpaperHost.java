/*
 * Implemented by the activity hosting WallpaperFullFragment, which casts to it in onAttach.
 */
package com.valvito.chromelinetheme.lite.fragment;

import java.util.List;

public interface WallpaperHost {
    void onBitmapsSaved(List uris);

    void onSavingStarted();
}
