/*
 * Tells the DonateActivity user how a purchase consumption ended: a thank-you toast on success, or
 * the error_consume text with the result appended on failure.
 */
package com.valvito.chromelinetheme.lite;

import com.valvito.chromelinetheme.lite.util.billing.BillingPurchase;
import com.valvito.chromelinetheme.lite.util.billing.BillingResult;
import com.valvito.chromelinetheme.lite.util.billing.ConsumeFinishedCallback;

final class ConsumeFinishedListener implements ConsumeFinishedCallback {
    final DonateActivity activity;


    ConsumeFinishedListener(DonateActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onConsumeFinished(BillingPurchase purchase,
            BillingResult result) {
        String tag = this.activity.tag;
        new StringBuilder("Consumption finished. Purchase: ").append(purchase)
                .append(", result: ").append(result);
        // A null billingHelper on the activity ends the callback without any toast.
        if (this.activity.billingHelper == null) {
            return;
        }
        if (result.isSuccess()) {
            String tag2 = this.activity.tag;
            DonateActivity.showToast(this.activity,
                    this.activity.getString(R.string.donate_thank_you));
        } else {
            // The result is concatenated after the string, so its toString() text follows the
            // error message.
            DonateActivity.showToast(this.activity,
                    this.activity.getString(R.string.error_consume) + result);
        }
        String tag3 = this.activity.tag;
    }
}
