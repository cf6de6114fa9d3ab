/*
 * Receives the full-size load that ApplyClickListener starts and turns it into the apply flow.
 * a(String) shows a "Grabbing Wallpaper" dialog wired to GrabDialogCallback. a(failReason) closes
 * that dialog and shows an error snackbar. a(Bitmap) stores the bitmap and starts
 * ApplyWallpaperTask.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

import android.graphics.Bitmap;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;

final class WallpaperLoadListener implements com.g.a.b.f.a {

    final ApplyClickListener parent;

    WallpaperLoadListener(ApplyClickListener applyClickListener) {
        this.parent = applyClickListener;
    }

    @Override
    public final void a(String imageUri) {
        // Stored on the adapter so that a(failReason), a(Bitmap) and GrabDialogCallback all
        // dismiss the same dialog; theme mode 0 picks u.a and any other mode picks u.b.
        parent.adapter.progressDialog = new com.a.a.g(parent.adapter.context)
                .a("Grabbing Wallpaper")
                .d("Cancel")
                .a(R.layout.dialog_loading, false)
                .b(parent.adapter.context.getResources().getColor(R.color.theme))
                .a(new GrabDialogCallback(this))
                .c(ThemeUtils.getThemeMode(parent.adapter.context) == 0 ? com.a.a.u.a : com.a.a.u.b)
                .f();
        parent.adapter.progressDialog.show();
    }

    @Override
    public final void a(com.g.a.b.a.b failReason) {
        // A failed load closes the grab dialog and tells the user.
        parent.adapter.progressDialog.dismiss();
        SnackbarManager.show(Snackbar.with(parent.adapter.context).type(SnackbarType.MULTI_LINE).text("Something Went Wrong, Please Try Again!"));
    }

    @Override
    public final void a(Bitmap loadedImage) {
        parent.adapter.wallBitmap = loadedImage;
        // The dismiss must come before execute, because onPreExecute runs during execute on this
        // thread and overwrites progressDialog with the apply dialog.
        parent.adapter.progressDialog.dismiss();

        new ApplyWallpaperTask(parent.adapter, parent.adapter.context, parent.wallpaper).execute();
    }
}
