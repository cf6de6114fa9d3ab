package com.valvito.chromelinetheme.lite.util.billing;

/**
 * Check result before using purchase, which is null on failure.
 */
public interface PurchaseFinishedCallback {
    // purchase is null when the result is a failure.
    void onPurchaseFinished(BillingResult result, BillingPurchase purchase);
}
