package com.valvito.chromelinetheme.lite.licensing;

/**
 * Receives the outcome of LicenseChecker.checkAccess. Reasons are LicensePolicy's codes
 * (LICENSED 256, NOT_LICENSED 561, RETRY 291).
 */
public interface LicenseResultListener {
    /**
     * Also called with no service check when a LICENSED answer is already stored.
     */
    void allow();

    void dontAllow(int reason);

    void applicationError(int code);
}
