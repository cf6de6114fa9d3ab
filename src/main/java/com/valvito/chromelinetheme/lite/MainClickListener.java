/*
 * Finishes MainActivity when any button of its dialog is clicked; the button index is ignored.
 */
package com.valvito.chromelinetheme.lite;

import android.content.DialogInterface;

final class MainClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;


    MainClickListener(MainActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.activity.finish();
    }
}
