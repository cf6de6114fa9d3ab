/*
 * Shows a spinner progress dialog with a fixed message while a wallpaper is readied for cropping.
 */
package com.valvito.chromelinetheme.lite.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public final class WallpaperProgressDialog extends DialogFragment {
    public ProgressDialog progressDialog;

    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        this.progressDialog = new ProgressDialog(getActivity());
        this.progressDialog.setMessage("Getting Wallpaper Ready for Crop");
        this.progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Turns off outside touches and cancelling on the ProgressDialog itself. The public field
        // lets other code reach the dialog to dismiss it.
        this.progressDialog.setCanceledOnTouchOutside(false);
        this.progressDialog.setCancelable(false);
        return this.progressDialog;
    }
}
