package com.valvito.chromelinetheme.lite.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.support.v4.app.x;

/**
 * Progress dialog that cannot be cancelled by back or by touching outside, so it stays until
 * closed in code.
 */
public final class WallpaperProgressDialog extends x {
    public ProgressDialog progressDialog;

    public final Dialog b() {
        this.progressDialog = new ProgressDialog(D);
        this.progressDialog.setMessage("Getting Wallpaper Ready for Crop");
        this.progressDialog.setProgressStyle(0);
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(false);
        return this.progressDialog;
    }
}
