/*
 * Attached by WallpaperLoadListener to its grabbing dialog; its b dismisses that dialog and passes
 * the target stored in the listener's parent ApplyClickListener to imageLoader.a.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

final class GrabDialogCallback extends com.a.a.h {

    final WallpaperLoadListener listener;

    GrabDialogCallback(WallpaperLoadListener wallpaperLoadListener) {
        super();
        this.listener = wallpaperLoadListener;
    }

    @Override
    public final void b(com.a.a.c dialog) {
        super.b(dialog);
        dialog.dismiss();
        // Cancel the pending full-size image task
        listener.parent.imageLoader.a(listener.parent.target);
    }
}
