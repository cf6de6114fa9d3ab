/*
 * Parses the store's purchase JSON into the product id and the purchase token that consume needs.
 * A missing field makes getString throw JSONException, which handleActivityResult reports as code
 * 6.
 */
package com.valvito.chromelinetheme.lite.util.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One purchase, read from the purchase data the store returns.
 */
public class BillingPurchase {
    public String sku;
    public String token;

    BillingPurchase(String purchaseData) throws JSONException {
        JSONObject json = new JSONObject(purchaseData);
        sku = json.getString("productId");
        token = json.getString("purchaseToken");
    }

    @Override
    public String toString() {
        return "BillingPurchase: " + sku;
    }
}
