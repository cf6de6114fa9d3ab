package com.valvito.chromelinetheme.lite.util.billing;

import android.os.Handler;

import java.util.List;

/**
 * Consumes each purchase (on its own thread) and posts each outcome to the callback through the
 * handler; ends the helper's async operation when done.
 */
public class ConsumeRunnable implements Runnable {
    private final BillingHelper helper;
    private final List<BillingPurchase> purchases;
    private final ConsumeFinishedCallback callback;
    private final Handler handler;

    public ConsumeRunnable(BillingHelper helper, List<BillingPurchase> purchases,
            ConsumeFinishedCallback callback, Handler handler) {
        this.helper = helper;
        this.purchases = purchases;
        this.callback = callback;
        this.handler = handler;
    }

    @Override
    public void run() {
        for (BillingPurchase purchase : purchases) {
            BillingResult result = helper.consume(purchase);
            // purchase and result are fresh each iteration, so each posted callback gets its own
            // pair.
            handler.post(() -> callback.onConsumeFinished(purchase, result));
        }
        // Released after the last consume, while posted callbacks may still be waiting on the
        // handler.
        helper.flagEndAsync();
    }
}
