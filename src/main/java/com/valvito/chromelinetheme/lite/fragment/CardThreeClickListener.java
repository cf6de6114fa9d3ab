/*
 * Handles taps on the third home card by logging a view_screens button-press event and opening the
 * Play Store details page for the package in card3_package_name. If no activity handles the view
 * intent, the exception is caught and a multi-line snackbar is shown instead.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;

final class CardThreeClickListener  implements View.OnClickListener {

	final HomeFragment fragment;
  
  CardThreeClickListener(final HomeFragment homeFragment) {
    fragment = homeFragment;
  }
	
	
	@Override
  public final void onClick(final View v) {
		// Logged before startActivity, so a failed launch still counts as a press.
		ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press", "view_screens", null).build());
		Intent intent = new Intent(Intent.ACTION_VIEW)
		    .setData(Uri.parse("https://play.google.com/store/apps/details?id=" + fragment.getString(R.string.card3_package_name)));
		// Catching ActivityNotFoundException keeps the click from crashing on devices that can't
		// open the link.
		try {
		fragment.startActivity(intent);
		} catch (ActivityNotFoundException e){
			
			Snackbar snackbar = Snackbar.with(fragment.getActivity());
			 snackbar.type(SnackbarType.MULTI_LINE);
		    snackbar.text("Cannot Find Play Store to open");
		    
		    SnackbarManager.show(snackbar);
			
			}
	}

}
