package com.valvito.chromelinetheme.lite.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.licensing.LicenseChecker;
import com.valvito.chromelinetheme.lite.licensing.LicensePolicy;
import com.valvito.chromelinetheme.lite.licensing.Obfuscator;
import com.google.analytics.tracking.android.MapBuilder;

public final class LicenseFragment extends Fragment {
    // Placeholder salt; replace with the app's own random bytes
    private static final byte[] salt = new byte[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0
    };

    Activity activity;

    private LicenseChecker licenseChecker;

    public final void onAttach(Activity paramActivity) {
        super.onAttach(paramActivity);
        // Kept in a field because the result handler and runnables reach the activity through it.
        this.activity = paramActivity;
    }

    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd","license").build());
    }

    public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        return paramLayoutInflater.inflate(R.layout.fragment_license, paramViewGroup, false);
    }

    public final void onActivityCreated(Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
        String str = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
        LicenseResultHandler localLicenseResultHandler = new LicenseResultHandler(this);
        this.licenseChecker = new LicenseChecker(this.activity, new LicensePolicy(this.activity, new Obfuscator(salt, this.activity.getPackageName(), str)), 
                "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        // The result comes back through the handler's allow, dontAllow or applicationError.
        this.licenseChecker.checkAccess(localLicenseResultHandler);
    }

    public final void onDestroy() {
        super.onDestroy();
        // Releases the checker created in onActivityCreated.
        this.licenseChecker.onDestroy();
    }
}
