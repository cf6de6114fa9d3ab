/*
 * Receives startSetup's outcome: 3 when binding fails, otherwise isBillingSupported's code.
 */
package com.valvito.chromelinetheme.lite.util.billing;

public interface SetupFinishedCallback {
    void onSetupFinished(BillingResult result);
}
