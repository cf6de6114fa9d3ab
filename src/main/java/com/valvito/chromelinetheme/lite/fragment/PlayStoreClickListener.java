package com.valvito.chromelinetheme.lite.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvito.chromelinetheme.lite.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

final class PlayStoreClickListener implements View.OnClickListener {
	
	/**
	 * Used only to call startActivity from the fragment's context.
	 */
	final AboutFragment fragment;
		
	PlayStoreClickListener(AboutFragment fragment) {
	  this.fragment = fragment;	
	}

	
	@Override
	public final void onClick(View src) {
		ThemeApp.getTracker().send(MapBuilder
		.createEvent("ui_action", "button_press", "visit_examplestudio_playstore").build());
		final Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri
		.parse("market://search?q=pub:ExampleStudio"));
		fragment.startActivity(intent);
	}

}
