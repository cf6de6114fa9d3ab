package com.valvito.chromelinetheme.lite.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvito.chromelinetheme.lite.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

final class BlogClickListener implements View.OnClickListener {
	
	/**
	 * Needed only to launch the intent from the fragment, so it uses that fragment's host
	 * activity.
	 */
	final AboutFragment fragment; 
		
	BlogClickListener(AboutFragment fragment) {
		this.fragment = fragment;
		 }
	
	@Override
	public final void onClick(View src) {
		ThemeApp.getTracker().send(MapBuilder
		.createEvent("ui_action", "button_press", "visit_examplestudio_blog").build());
		Intent intent = new Intent(Intent.ACTION_VIEW)
		.setData(Uri.parse("market://details?id=com.valvito.chromelinetheme"));
		fragment.startActivity(intent);
	}

}
