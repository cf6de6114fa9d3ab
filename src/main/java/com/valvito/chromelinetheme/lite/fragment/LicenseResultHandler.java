/*
 * Acts on the license check result for LicenseFragment. On allow, it stores the licensed flag,
 * shows a short toast and schedules a LicenseRestartRunnable after 1500 ms. On dontAllow or
 * applicationError, it posts a LicenseDialogRunnable to MainActivity's handler, passing true when
 * the code is 291. In every case it does nothing once the activity is finishing.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.os.Handler;
import android.widget.Toast;

import com.valvito.chromelinetheme.lite.MainActivity;
import com.valvito.chromelinetheme.lite.licensing.LicenseResultListener;
import com.valvito.chromelinetheme.lite.util.LicensePrefs;

final class LicenseResultHandler implements LicenseResultListener {

	final LicenseFragment fragment;

	LicenseResultHandler(LicenseFragment LicenseFragment) {
		this.fragment = LicenseFragment;
	}

	@Override
	public final void allow() {
		if (!this.fragment.activity.isFinishing()) {
			LicensePrefs.setLicensed(this.fragment.activity, Boolean.valueOf(true));
			// A duration of 0 is Toast.LENGTH_SHORT.
			Toast.makeText(this.fragment.activity, "App has been Licensed. Thank you for purchasing", 0).show();
			// new Handler() binds to the calling thread's Looper, so allow must run on a thread
			// that has one.
			new Handler().postDelayed(new LicenseRestartRunnable(this), 1500L);
		}
	}

	@Override
	public final void dontAllow(int paramInt) {
		Integer.toString(paramInt);
		// The dialog is posted rather than shown directly, so showDialog runs on the thread of
		// MainActivity's handler.
		if (!this.fragment.activity.isFinishing())
			MainActivity.getHandler().post(new LicenseDialogRunnable(this.fragment, paramInt == 291)); 
	}

	@Override
	public final void applicationError(int paramInt) {
		Integer.toString(paramInt);
		if (!this.fragment.activity.isFinishing())
			MainActivity.getHandler().post(new LicenseDialogRunnable(this.fragment, paramInt == 291)); 
	}
}
