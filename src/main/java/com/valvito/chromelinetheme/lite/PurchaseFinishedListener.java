/*
 * Handles the end of a donation purchase for DonateActivity. A failed result shows the
 * purchase_error text with the result appended and finishes the activity. A successful purchase of
 * one of the four donation SKUs is consumed on a new thread, with the activity's inventoryListener
 * as the completion callback.
 */
package com.valvito.chromelinetheme.lite;

import android.os.Handler;

import com.valvito.chromelinetheme.lite.util.billing.BillingHelper;
import com.valvito.chromelinetheme.lite.util.billing.BillingPurchase;
import com.valvito.chromelinetheme.lite.util.billing.BillingResult;
import com.valvito.chromelinetheme.lite.util.billing.ConsumeFinishedCallback;
import com.valvito.chromelinetheme.lite.util.billing.ConsumeRunnable;
import com.valvito.chromelinetheme.lite.util.billing.PurchaseFinishedCallback;

import java.util.ArrayList;
import java.util.List;

final class PurchaseFinishedListener implements PurchaseFinishedCallback {
    final DonateActivity activity;


    PurchaseFinishedListener(DonateActivity activity) {
        this.activity = activity;
    }


    @Override
    public final void onPurchaseFinished(BillingResult result, BillingPurchase info) {
        String tag = this.activity.tag;
        new StringBuilder("Purchase finished: ").append(result).append(", purchase: ")
                .append(info);
        // With no billingHelper, neither the error toast nor consumption happens.
        if (this.activity.billingHelper == null) {
            return;
        }
        if (!result.isSuccess()) {
            DonateActivity.showToast(this.activity,
                    this.activity.getString(R.string.purchase_error) + result);
            this.activity.finish();
            return;
        }
        DonateActivity.isEnabled();
        String tag2 = this.activity.tag;
        // Matching is exact and case-sensitive: "donate_large" is consumed, while any other SKU
        // leaves the purchase untouched.
        if (info.sku.equals("donate_small")
                || info.sku.equals("donate_medium")
                || info.sku.equals("donate_large")
                || info.sku.equals("donate_xlarge")) {
            BillingHelper billingHelper = this.activity.billingHelper;
            ConsumeFinishedCallback callback =
                    this.activity.inventoryListener;
            // These checks run on the calling thread, before flagStartAsync marks the "consume"
            // operation and before the thread starts.
            billingHelper.checkNotDisposed();
            billingHelper.checkSetupDone("consume");
            List purchases = new ArrayList();
            purchases.add(info);
            // new Handler() binds to the Looper of the thread calling onPurchaseFinished and goes
            // to ConsumeRunnable with the one-item purchase list.
            Handler handler = new Handler();
            billingHelper.flagStartAsync("consume");
            Thread asyncThread =
                    new Thread(
                            new ConsumeRunnable(billingHelper,
                                    purchases, callback, handler));
            asyncThread.start();
        }
    }
}
