package com.valvito.chromelinetheme.lite;

import com.valvito.chromelinetheme.lite.util.billing.BillingResult;
import com.valvito.chromelinetheme.lite.util.billing.SetupFinishedCallback;
import com.f.a.a.a;
import com.f.a.s;

/**
 * On a billing setup failure it shows a multi-line error message and stops; on success nothing
 * further is done here.
 */
final class SetupFinishedListener implements SetupFinishedCallback {
    final DonateActivity activity;


    SetupFinishedListener(DonateActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onSetupFinished(BillingResult result) {
        String str = this.activity.tag;
        if (!result.isSuccess()) {
            com.f.a.i dialog = com.f.a.i.a(this.activity);
            dialog.a_4 = a.MULTI_LINE;
            dialog.b = this.activity.getString(R.string.in_app_bill_error);
            s.a(dialog);
            return;
        }
        if (this.activity.billingHelper == null) {
        }
    }
}
