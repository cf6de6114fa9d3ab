/*
 * Called through b with the cloud-download dialog: it dismisses the dialog, passes photoView to
 * imageLoader.a, then pops the back stack to leave the full-screen wallpaper.
 */
package com.valvito.chromelinetheme.lite.fragment;

final class CloudDownloadCancelCallback extends com.a.a.h {
    final WallpaperLoadListener parent;

    CloudDownloadCancelCallback(WallpaperLoadListener parent) {
        this.parent = parent;
    }

    @Override
    public final void b(com.a.a.c dialog) {
        super.b(dialog);

        dialog.dismiss();
        parent.imageLoader.a(parent.fragment.photoView);
        parent.fragment.getFragmentManager().popBackStack();
    }
}
