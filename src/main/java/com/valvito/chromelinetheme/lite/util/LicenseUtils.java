package com.valvito.chromelinetheme.lite.util;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the app anew, used after the license state has changed.
 */
public final class LicenseUtils {

    // The int is the caller's restart reason; a restart is the same for every reason.
    public static void restart(Activity activity, int reason) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        // CLEAR_TASK with NEW_TASK drops the existing task, so every screen starts again under the
        // new license state.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
