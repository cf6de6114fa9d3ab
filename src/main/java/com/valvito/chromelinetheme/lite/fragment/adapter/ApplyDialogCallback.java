/*
 * Runs the superclass b and then dismisses the dialog it is given; ApplyWallpaperTask attaches it
 * to its applying dialog.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

final class ApplyDialogCallback extends com.a.a.h {

    final ApplyWallpaperTask task;

    ApplyDialogCallback(ApplyWallpaperTask applyWallpaperTask) {
        super();
        this.task = applyWallpaperTask;
    }

    @Override
    public final void b(com.a.a.c dialog) {
        super.b(dialog);
        dialog.dismiss();
    }
}
