/*
 * Calls showDialog on the fragment's activity with id 1 when visible is true and 0 otherwise.
 * LicenseResultHandler posts it to MainActivity's handler.
 */
package com.valvito.chromelinetheme.lite.fragment;

final class LicenseDialogRunnable implements Runnable {
  final LicenseFragment fragment;
  
  final boolean visible;
  
  LicenseDialogRunnable(LicenseFragment paramLicenseFragment, boolean paramBoolean) {
    this.fragment = paramLicenseFragment;
    this.visible = paramBoolean;
  }
  
  public final void run() {
    this.fragment.activity.showDialog(this.visible ? 1 : 0);
  }
}
