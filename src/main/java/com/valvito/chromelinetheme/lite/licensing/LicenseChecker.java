/*
 * Runs one license check. It asks the policy for a stored answer first; otherwise it binds to the
 * licensing service, sends a random nonce with the package name, and maps the reply to a policy
 * response. Each outcome goes through finish, which records the response in the policy, unbinds,
 * and then tells the listener. The listener and binding are held per check, so one check has to
 * finish before another starts.
 */
package com.valvito.chromelinetheme.lite.licensing;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

/**
 * Asks the Play licensing service whether this app is licensed. An answer counts as licensed only
 * when the service says LICENSED and its signature verifies with the app's public key; an
 * unreachable service means RETRY.
 */
public class LicenseChecker implements ServiceConnection, ILicensingService.ResultListener {
    private final Context context;
    private final LicensePolicy policy;
    private final String base64PublicKey;
    private LicenseResultListener listener;
    /**
     * True only while a binding is held, so onDestroy unbinds at most once.
     */
    private boolean bound;

    public LicenseChecker(Context context, LicensePolicy policy, String base64PublicKey) {
        this.context = context;
        this.policy = policy;
        this.base64PublicKey = base64PublicKey;
    }

    public void checkAccess(LicenseResultListener listener) {
        // A stored licensed answer needs no new check.
        if (policy.allowAccess()) {
            listener.allow();
            return;
        }
        this.listener = listener;
        Intent intent = new Intent("com.android.vending.licensing.ILicensingService")
                .setPackage("com.android.vending");
        // bindService returns false when no matching service can be bound, and that is reported as
        // RETRY without waiting.
        bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE);
        if (!bound)
            finish(LicensePolicy.RETRY);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        ILicensingService service = ILicensingService.Stub.asInterface(binder);
        if (service == null)
            finish(LicensePolicy.RETRY);
        else
            service.checkLicense(new SecureRandom().nextLong(), context.getPackageName(), this);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }

    @Override
    public void onResult(int responseCode, String signedData, String signature) {
        // Only a LICENSED code is checked against the signature, and a failed check downgrades it
        // to NOT_LICENSED. Any code other than the two known ones becomes RETRY.
        if (responseCode == ILicensingService.LICENSED)
            finish(verifies(signedData, signature) ? LicensePolicy.LICENSED : LicensePolicy.NOT_LICENSED);
        else if (responseCode == ILicensingService.NOT_LICENSED)
            finish(LicensePolicy.NOT_LICENSED);
        else
            finish(LicensePolicy.RETRY);
    }

    // False for a missing signature or a key that does not decode.
    private boolean verifies(String signedData, String signature) {
        try {
            // The key is decoded on each verify from the Base64 X.509 form given to the
            // constructor.
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(Base64.decode(base64PublicKey, Base64.DEFAULT)));
            Signature verifier = Signature.getInstance("SHA1withRSA");
            verifier.initVerify(key);
            verifier.update(signedData.getBytes(StandardCharsets.UTF_8));
            return verifier.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            return false;
        }
    }

    private void finish(int response) {
        policy.processServerResponse(response);
        onDestroy();
        // Access follows the policy after it has recorded the response, not the response alone.
        if (policy.allowAccess())
            listener.allow();
        else
            listener.dontAllow(response);
    }

    public void onDestroy() {
        if (bound) {
            // Cleared before unbinding, so a second call does nothing.
            bound = false;
            context.unbindService(this);
        }
    }
}
