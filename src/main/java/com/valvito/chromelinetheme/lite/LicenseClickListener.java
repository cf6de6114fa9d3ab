/*
 * Handles a dialog button on MainActivity: with licensing on it swaps a LicenseFragment into
 * content_frame, otherwise it fires a market VIEW intent for this package and finishes the
 * activity.
 */
package com.valvito.chromelinetheme.lite;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.valvito.chromelinetheme.lite.fragment.LicenseFragment;

final class LicenseClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final boolean showLicenseFlag;
    /**
     * Starts as a copy of showLicenseFlag and alone decides which branch onClick takes; the
     * pressed button is not consulted.
     */
    boolean licenseEnabled;


    LicenseClickListener(MainActivity activity, boolean showLicense) {
        super();
        this.activity = activity;
        this.showLicenseFlag = showLicense;
        this.licenseEnabled = this.showLicenseFlag;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (this.licenseEnabled) {
            LicenseFragment licenseFrag = new LicenseFragment();
            this.activity.fragmentManager.beginTransaction().replace(R.id.content_frame, licenseFrag, "license")
                    .commit();
            // Returning here keeps the activity open, showing the license fragment.
            return;
        }
        Intent marketLink = new Intent("android.intent.action.VIEW",
                Uri.parse("http://market.android.com/details?id="
                        + this.activity.getPackageName()));
        this.activity.startActivity(marketLink);
        this.activity.finish();
    }
}
