/*
 * Calls LicenseUtils.restart with the license fragment's activity and 1.
 * LicenseResultHandler.allow schedules it 1500 ms after recording the license.
 */
package com.valvito.chromelinetheme.lite.fragment;

import com.valvito.chromelinetheme.lite.util.LicenseUtils;

final class LicenseRestartRunnable implements Runnable {
  final LicenseResultHandler resultHandler;
  
  LicenseRestartRunnable(LicenseResultHandler paramLicenseResultHandler) {
    this.resultHandler = paramLicenseResultHandler;
  }
  
  public final void run() {
    LicenseUtils.restart(this.resultHandler.fragment.activity, 1);
  }
}
