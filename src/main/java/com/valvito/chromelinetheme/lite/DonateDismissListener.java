/*
 * Closes DonateActivity whenever the dialog it is attached to is dismissed, whatever caused the
 * dismissal.
 */
package com.valvito.chromelinetheme.lite;

import android.content.DialogInterface;

final class DonateDismissListener implements DialogInterface.OnDismissListener {
    final DonateActivity activity;


    DonateDismissListener(DonateActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void onDismiss(DialogInterface dialog) {
        this.activity.finish();
    }
}
