// Stand-in for the Play billing service; answers unpaid unless a test's own call sets it paid.
package com.android.vending.billing;

import android.content.Intent;
import android.os.Bundle;

import com.valvito.chromelinetheme.lite.util.billing.IBillingService;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class BillingServiceStandIn extends IBillingService.Stub {
    private static boolean paid;
    private final Set<String> tokens = new HashSet<>();

    // Only tests call this; reset it to false after the test.
    public static void setPaid(boolean isPaid) {
        paid = isPaid;
    }

    @Override
    public int isBillingSupported(String packageName) {
        return 0;
    }

    // Unpaid: the user did not pay (1, user cancelled). Paid: a purchase screen whose extras are
    // the answer that screen gives back (RESPONSE_CODE and INAPP_PURCHASE_DATA).
    @Override
    public Bundle getBuyIntent(String packageName, String sku, String payload) {
        Bundle answer = new Bundle();
        if (!paid) {
            answer.putInt("RESPONSE_CODE", 1);
            return answer;
        }
        String token = UUID.randomUUID().toString();
        synchronized (tokens) {
            tokens.add(token);
        }
        // This ignores payload and gives no INAPP_DATA_SIGNATURE; Play's purchase data also
        // carries purchaseTime and developerPayload.
        String data = "{\"productId\":\"" + sku + "\",\"purchaseToken\":\"" + token + "\"}";
        Intent screen = new Intent("com.android.vending.billing.PURCHASE").setPackage("com.android.vending")
                .putExtra("RESPONSE_CODE", 0).putExtra("INAPP_PURCHASE_DATA", data);
        answer.putInt("RESPONSE_CODE", 0);
        answer.putParcelable("BUY_INTENT", screen);
        return answer;
    }

    // A purchase can be consumed once; 8 (item not owned) otherwise.
    @Override
    public int consumePurchase(String packageName, String purchaseToken) {
        synchronized (tokens) {
            return tokens.remove(purchaseToken) ? 0 : 8;
        }
    }
}
