/*
 * Wraps the Play billing service connection for one-off item purchases and consumption. startSetup
 * binds the service, and onServiceConnected completes setup. After that, launchPurchaseFlow and
 * handleActivityResult run one purchase, and consume runs through ConsumeRunnable. The
 * asyncOperation slot lets only one purchase or consume run at a time. onDestroy ends the helper
 * for good.
 */
package com.valvito.chromelinetheme.lite.util.billing;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import org.json.JSONException;

/**
 * Buys and consumes in-app items through the Play billing service: startSetup binds the service,
 * launchPurchaseFlow starts the store's purchase screen, handleActivityResult reads its answer.
 */
public class BillingHelper implements ServiceConnection {
    /**
     * Request code that marks the purchase screen's result, so handleActivityResult can pick it
     * out from the activity's other results.
     */
    private static final int REQUEST_PURCHASE = 10001;

    private final Context context;
    private IBillingService service;
    private SetupFinishedCallback setupCallback;
    private PurchaseFinishedCallback purchaseCallback;
    private boolean bound;
    private boolean setupDone;
    private boolean disposed;
    /**
     * Name of the operation now running, or null when none is running; flagStartAsync reads it to
     * refuse overlaps.
     */
    private String asyncOperation;
    private boolean debug;

    // The key would verify purchase signatures; donations unlock nothing, so it is not checked.
    public BillingHelper(Context context, String base64PublicKey) {
        this.context = context.getApplicationContext();
    }

    public void enableDebugLogging(boolean enable) {
        debug = enable;
    }

    private void log(String message) {
        if (debug)
            Log.d("BillingHelper", message);
    }

    /**
     * The callback is kept, because success is only reported later from onServiceConnected.
     */
    public void startSetup(SetupFinishedCallback callback) {
        setupCallback = callback;
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND")
                .setPackage("com.android.vending");
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        // If bindService returns false, no connection will come, so the callback is told at once,
        // with code 3.
        if (!bound)
            callback.onSetupFinished(new BillingResult(3, "Billing service unavailable on device."));
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A connection that arrives after onDestroy is ignored.
        if (disposed)
            return;
        service = IBillingService.Stub.asInterface(binder);
        // A binder that is not a billing service yields null, which is reported as 3, the same
        // code used when binding fails.
        int response = service == null ? 3 : service.isBillingSupported(context.getPackageName());
        setupDone = response == 0;
        log("Setup finished: " + response);
        setupCallback.onSetupFinished(new BillingResult(response,
                setupDone ? "Setup successful." : "Billing service unavailable on device."));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        service = null;
    }

    public void launchPurchaseFlow(Activity activity, String sku, PurchaseFinishedCallback callback,
            String payload) {
        checkNotDisposed();
        checkSetupDone("launchPurchaseFlow");
        // The checks run before the flag is set, so a failed check leaves no stale operation
        // behind. The flag throws if a purchase or consume is already running.
        flagStartAsync("launchPurchaseFlow");
        Bundle buy = service.getBuyIntent(context.getPackageName(), sku, payload);
        int response = buy.getInt("RESPONSE_CODE");
        log("Buy intent for " + sku + ": " + response);
        if (response != 0) {
            // The store refused, so no activity result will follow; the slot is freed here, or
            // every later purchase would be refused.
            flagEndAsync();
            callback.onPurchaseFinished(new BillingResult(response, "Unable to buy item"), null);
            return;
        }
        // Kept for handleActivityResult; the async flag ensures at most one purchase is pending.
        purchaseCallback = callback;
        activity.startActivityForResult((Intent) buy.getParcelable("BUY_INTENT"), REQUEST_PURCHASE);
    }

    // True when the result is the purchase screen's answer (and it was handled).
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for other request codes return false so the activity handles them itself.
        if (requestCode != REQUEST_PURCHASE)
            return false;
        checkNotDisposed();
        checkSetupDone("handleActivityResult");
        // The slot is freed before the callbacks, so a callback can start another purchase.
        flagEndAsync();
        // Missing data counts as 6; a missing RESPONSE_CODE extra defaults to 0.
        int response = data == null ? 6 : data.getIntExtra("RESPONSE_CODE", 0);
        if (resultCode != Activity.RESULT_OK || response != 0) {
            purchaseCallback.onPurchaseFinished(new BillingResult(
                    resultCode == Activity.RESULT_CANCELED ? 1 : response, "Purchase failed"), null);
            return true;
        }
        try {
            BillingPurchase purchase = new BillingPurchase(data.getStringExtra("INAPP_PURCHASE_DATA"));
            purchaseCallback.onPurchaseFinished(new BillingResult(0, "Success"), purchase);
        } catch (JSONException e) {
            purchaseCallback.onPurchaseFinished(new BillingResult(6, "Bad purchase data"), null);
        }
        return true;
    }

    // Run by ConsumeRunnable, off the main thread.
    BillingResult consume(BillingPurchase purchase) {
        // Runs on ConsumeRunnable's thread, using the token parsed into the BillingPurchase.
        int response = service.consumePurchase(context.getPackageName(), purchase.token);
        log("Consumed " + purchase.sku + ": " + response);
        return new BillingResult(response, response == 0 ? "Successful consume of sku " + purchase.sku
                : "Error consuming sku " + purchase.sku);
    }

    public void checkNotDisposed() {
        if (disposed)
            throw new IllegalStateException("BillingHelper was disposed of, so it cannot be used.");
    }

    public void checkSetupDone(String operation) {
        if (!setupDone)
            throw new IllegalStateException("Billing helper is not set up. Can't perform operation: " + operation);
    }

    public void flagStartAsync(String operation) {
        // Only one operation name is held at a time; both names appear in the message to show the
        // clash.
        if (asyncOperation != null)
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + asyncOperation + ") is in progress.");
        asyncOperation = operation;
    }

    void flagEndAsync() {
        asyncOperation = null;
    }

    public void onDestroy() {
        // disposed is set first so that a connection arriving late is ignored. unbindService runs
        // only if bindService had succeeded.
        disposed = true;
        setupDone = false;
        if (bound) {
            bound = false;
            context.unbindService(this);
        }
        service = null;
    }
}
