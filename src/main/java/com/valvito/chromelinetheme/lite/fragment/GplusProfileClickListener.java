/*
 * Logs a button-press event, then opens a fixed https profile page with ACTION_VIEW, started from
 * the owning about-screen fragment.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvito.chromelinetheme.lite.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

final class GplusProfileClickListener implements View.OnClickListener {
	
    /**
     * Used only to start the activity from the fragment's context.
     */
    final AboutFragment fragment; 
	
	GplusProfileClickListener(AboutFragment fragment) {
		this.fragment = fragment;
	}
	

	@Override
	public final void onClick(View src) {
		ThemeApp.getTracker().send(MapBuilder
		.createEvent("ui_action", "button_press", "gplus_examplestudio").build());
		Intent intent = new Intent(Intent.ACTION_VIEW).setData(Uri
		.parse("https://plus.google.com/+ExampleDeveloper"));
		fragment.startActivity(intent);
	}

}
