package com.valvito.chromelinetheme.lite.licensing;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Encodes stored policy values so they are tied to this app and device: XOR with the SHA-256 of
 * salt + package + device id, then Base64. Reversible with the same three inputs.
 */
public class Obfuscator {
    private final byte[] key;

    public Obfuscator(byte[] salt, String packageName, String deviceId) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            digest.update(salt);
            // The key is the 32-byte SHA-256 of salt followed by the UTF-8 of packageName +
            // deviceId; changing any of the three makes stored values unreadable.
            key = digest.digest((packageName + deviceId).getBytes(StandardCharsets.UTF_8));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    public String obfuscate(String value) {
        return Base64.encodeToString(xor(value.getBytes(StandardCharsets.UTF_8)), Base64.NO_WRAP);
    }

    public String unobfuscate(String data) {
        // Input that is not Base64 throws IllegalArgumentException.
        return new String(xor(Base64.decode(data, Base64.NO_WRAP)), StandardCharsets.UTF_8);
    }

    private byte[] xor(byte[] in) {
        byte[] out = new byte[in.length];
        for (int i = 0; i < in.length; i++)
            out[i] = (byte) (in[i] ^ key[i % key.length]);
        return out;
    }
}
