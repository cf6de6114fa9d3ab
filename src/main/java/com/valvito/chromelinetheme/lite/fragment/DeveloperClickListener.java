/*
 * Handles the developer card button by logging a button-press event and opening a Play Store
 * search for the publisher's apps through a market: URI. If no activity can handle that URI, the
 * exception is caught and a multi-line snackbar is shown instead.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvito.chromelinetheme.lite.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;

final class DeveloperClickListener implements View.OnClickListener {

	final HomeFragment fragment;
  
  DeveloperClickListener(final HomeFragment homeFragment) {
    fragment = homeFragment;
  }
	
	
	@Override
  public final void onClick(final View v) {
		ThemeApp.getTracker().send(MapBuilder.createEvent("ui_action", "button_press", "featured_theme", null).build());
		Intent intent = new Intent(Intent.ACTION_VIEW)
		    .setData(Uri.parse("market://search?q=pub:ExamplePublisher"));
		try {
		// When no such app is present, startActivity throws and the catch below shows the
		// snackbar.
		fragment.startActivity(intent);
		} catch (ActivityNotFoundException e){
			
			Snackbar snackbar = Snackbar.with(fragment.getActivity());
			 snackbar.type(SnackbarType.MULTI_LINE);
		    snackbar.text("Cannot Find Play Store to open");
		    
		    SnackbarManager.show(snackbar);
			
			}
	}

}
