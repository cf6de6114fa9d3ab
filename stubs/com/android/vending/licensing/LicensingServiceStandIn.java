// Stand-in for the Play licensing service; always answers NOT_LICENSED.
package com.android.vending.licensing;

import com.valvito.chromelinetheme.lite.licensing.ILicensingService;

public class LicensingServiceStandIn extends ILicensingService.Stub {

    @Override
    public void checkLicense(long nonce, String packageName, ResultListener listener) {
        listener.onResult(NOT_LICENSED, null, null);
    }
}
