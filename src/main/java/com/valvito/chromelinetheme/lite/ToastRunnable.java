/*
 * Shows a message through one Toast kept on DonateActivity, creating it on first use.
 */
package com.valvito.chromelinetheme.lite;

import android.widget.Toast;

final class ToastRunnable implements Runnable {
    final DonateActivity activity;
    final String message;


    ToastRunnable(DonateActivity activity, String message) {
        super();
        this.activity = activity;
        this.message = message;
    }


    @Override
    public final void run() {
        // Reusing the single Toast through setText replaces the shown text instead of queueing
        // another toast; it starts from the application context with empty text.
        if (this.activity.toast == null) {
            this.activity.toast =
                    Toast.makeText(this.activity.getApplicationContext(), "",
                            Toast.LENGTH_SHORT);
        }
        this.activity.toast.setText(this.message);
        this.activity.toast.show();
    }
}
