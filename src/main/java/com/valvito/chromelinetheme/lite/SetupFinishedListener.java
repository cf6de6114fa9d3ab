/*
 * Handles the end of billing setup for DonateActivity: a failed result shows a multi-line Snackbar
 * with the in_app_bill_error text, and a successful one leaves the screen unchanged.
 */
package com.valvito.chromelinetheme.lite;

import com.valvito.chromelinetheme.lite.util.billing.BillingResult;
import com.valvito.chromelinetheme.lite.util.billing.SetupFinishedCallback;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;

final class SetupFinishedListener implements SetupFinishedCallback {
    final DonateActivity activity;


    SetupFinishedListener(DonateActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSetupFinished(BillingResult result) {
        String str = this.activity.tag;
        if (!result.isSuccess()) {
            Snackbar dialog = Snackbar.with(this.activity);
            dialog.type(SnackbarType.MULTI_LINE);
            dialog.text(this.activity.getString(R.string.in_app_bill_error));
            // The failure path stops after the Snackbar and does not finish the activity, unlike a
            // failed purchase in PurchaseFinishedListener.
            SnackbarManager.show(dialog);
            return;
        }
        if (this.activity.billingHelper == null) {
        }
    }
}
