package com.valvito.chromelinetheme.lite.util.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of the Play billing service, written by hand (in-process calls only: the
 * binder must be a local Stub). Response codes: 0 OK, 1 user cancelled, 3 billing unavailable,
 * 8 item not owned.
 */
public interface IBillingService extends IInterface {
    /**
     * Must match the descriptor given to attachInterface, or queryLocalInterface finds nothing and
     * asInterface returns null.
     */
    String DESCRIPTOR = "com.android.vending.billing.IInAppBillingService";

    int isBillingSupported(String packageName);

    // "RESPONSE_CODE", and when it is 0 "BUY_INTENT": the purchase screen to start for result.
    Bundle getBuyIntent(String packageName, String sku, String payload);

    /**
     * Returns one of the response codes listed above.
     */
    int consumePurchase(String packageName, String purchaseToken);

    abstract class Stub extends Binder implements IBillingService {
        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        // Null for a null binder or one that is not a billing service.
        public static IBillingService asInterface(IBinder binder) {
            // queryLocalInterface only finds an interface attached in this process, so a remote
            // binder also gives null.
            return binder == null ? null : (IBillingService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
