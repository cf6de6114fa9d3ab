package com.valvito.chromelinetheme.lite.licensing;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/**
 * Binder interface of the Play licensing service, written by hand (in-process calls only: the
 * binder must be a local Stub).
 */
public interface ILicensingService extends IInterface {
    String DESCRIPTOR = "com.android.vending.licensing.ILicensingService";

    // Response codes the service answers with.
    int LICENSED = 0;
    int NOT_LICENSED = 1;

    void checkLicense(long nonce, String packageName, ResultListener listener);

    interface ResultListener {
        // signedData and signature are null unless the service signed an answer.
        void onResult(int responseCode, String signedData, String signature);
    }

    abstract class Stub extends Binder implements ILicensingService {
        public Stub() {
            // Registering under DESCRIPTOR is what lets asInterface find this stub through
            // queryLocalInterface.
            attachInterface(this, DESCRIPTOR);
        }

        // Null for a null binder or one that is not a licensing service.
        public static ILicensingService asInterface(IBinder binder) {
            // A binder from another process answers queryLocalInterface with null, so this also
            // returns null for it.
            return binder == null ? null : (ILicensingService) binder.queryLocalInterface(DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
