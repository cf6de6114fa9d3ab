package com.valvito.chromelinetheme.lite.util.billing;

/**
 * A billing service response code (0 is success) with its message.
 */
public class BillingResult {
    final int response;
    final String message;

    BillingResult(int response, String message) {
        this.response = response;
        // The code is appended, e.g. "Setup successful. (response: 0)".
        this.message = message + " (response: " + response + ")";
    }

    public boolean isSuccess() {
        return response == 0;
    }

    @Override
    public String toString() {
        return "BillingResult: " + message;
    }
}
