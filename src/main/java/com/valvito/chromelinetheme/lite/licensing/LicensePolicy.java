package com.valvito.chromelinetheme.lite.licensing;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last license response (obfuscated) and allows access only when it was LICENSED.
 */
public class LicensePolicy {
    public static final int LICENSED = 256;
    public static final int NOT_LICENSED = 561;
    public static final int RETRY = 291;

    private static final String KEY_RESPONSE = "last_response";

    private final SharedPreferences prefs;
    private final Obfuscator obfuscator;

    public LicensePolicy(Context context, Obfuscator obfuscator) {
        this.prefs = context.getSharedPreferences("license_policy", Context.MODE_PRIVATE);
        this.obfuscator = obfuscator;
    }

    public void processServerResponse(int response) {
        // commit writes synchronously, so an allowAccess call made straight afterwards sees the
        // new code.
        prefs.edit().putString(KEY_RESPONSE, obfuscator.obfuscate(String.valueOf(response))).commit();
    }

    public boolean allowAccess() {
        String stored = prefs.getString(KEY_RESPONSE, null);
        // Access needs a stored value that decodes to the LICENSED code. Nothing stored,
        // NOT_LICENSED and RETRY all deny.
        return stored != null && obfuscator.unobfuscate(stored).equals(String.valueOf(LICENSED));
    }
}
