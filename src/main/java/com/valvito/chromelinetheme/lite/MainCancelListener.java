/*
 * Finishes MainActivity when its dialog is cancelled, for example with the back key.
 */
package com.valvito.chromelinetheme.lite;

import android.content.DialogInterface;

final class MainCancelListener implements DialogInterface.OnCancelListener {
    final MainActivity activity;


    MainCancelListener(MainActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void onCancel(DialogInterface dialog) {
        this.activity.finish();
    }
}
