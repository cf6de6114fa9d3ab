/*
 * Receives each purchase's consume result, which ConsumeRunnable posts through its handler.
 */
package com.valvito.chromelinetheme.lite.util.billing;

public interface ConsumeFinishedCallback {
    void onConsumeFinished(BillingPurchase purchase, BillingResult result);
}
