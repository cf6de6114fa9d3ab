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

/**
 * Runs a license check when the activity is created and stores or reports the result.
 */
public final class LicenseFragment extends Fragment {
    // Placeholder salt; replace with the app's own random bytes
    private static final byte[] salt = new byte[] {
            0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
            0, 0, 0
    };

    Activity activity;

    private LicenseChecker licenseChecker;

    /**
     * The activity is kept here because the result callbacks use it.
     */
    public final void a(Activity paramActivity) {
        super.a(paramActivity);
        this.activity = paramActivity;
    }

    public final void c() {
        super.c();
        ThemeApp.getTracker().a(com.google.a.a.a.aq.b().a("&cd","license").a());
    }

    public final View a(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        return paramLayoutInflater.inflate(R.layout.fragment_license, paramViewGroup, false);
    }

    public final void c(Bundle paramBundle) {
        super.c(paramBundle);
        String str = Settings.Secure.getString(this.activity.getContentResolver(), "android_id");
        LicenseResultHandler localLicenseResultHandler = new LicenseResultHandler(this);
        this.licenseChecker = new LicenseChecker(this.activity, new LicensePolicy(this.activity, new Obfuscator(salt, this.activity.getPackageName(), str)), 
                "YOUR_BASE64_ENCODED_PUBLIC_KEY");
        this.licenseChecker.checkAccess(localLicenseResultHandler);
    }

    /**
     * The checker is released when the fragment is destroyed.
     */
    public final void p() {
        super.p();
        this.licenseChecker.onDestroy();
    }
}
