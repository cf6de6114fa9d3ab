/*
 * Logs a button-press event, then opens the URI stored in the app_gplus string resource with
 * ACTION_VIEW, launched from the contact fragment.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

final class GplusClickListener implements View.OnClickListener {
	
	final ContactFragment fragment;
	
	GplusClickListener(ContactFragment fragment) {
		this.fragment = fragment;
	}
        
	@Override
	public final void onClick(View src) {
		ThemeApp.getTracker().send(MapBuilder
        .createEvent("ui_action", "button_press", "visit_gplus").build());
        // Any RuntimeException from parsing or starting, including ActivityNotFoundException when
        // nothing handles the URI, is printed instead of crashing the screen.
        try {
            Intent in = new Intent(Intent.ACTION_VIEW).setData(Uri.parse(fragment.getString(R.string.app_gplus)));
            fragment.startActivity(in);
        } catch (RuntimeException ex) {
            ex.printStackTrace();
        }
	}
}
