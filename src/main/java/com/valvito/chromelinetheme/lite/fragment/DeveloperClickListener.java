package com.valvito.chromelinetheme.lite.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.valvito.chromelinetheme.lite.ThemeApp;
import com.f.a.a.a;

/**
 * Opens a store search for the publisher's apps; the logged label is the same "featured_theme" the
 * card buttons use.
 */
final class DeveloperClickListener implements View.OnClickListener {

	final HomeFragment fragment;
  
  DeveloperClickListener(final HomeFragment homeFragment) {
    fragment = homeFragment;
  }
	
	
	@Override
  public final void onClick(final View v) {
		ThemeApp.getTracker().a(com.google.a.a.a.aq.a("ui_action", "button_press", "featured_theme").a());
		Intent intent = new Intent(Intent.ACTION_VIEW)
		    .setData(Uri.parse("market://search?q=pub:ExamplePublisher"));
		try {
		fragment.a(intent);
		} catch (ActivityNotFoundException e){
			
			com.f.a.i builder = com.f.a.i.a(fragment.D);
			 builder.a_4 = a.MULTI_LINE;
		    builder.b = "Cannot Find Play Store to open";
		    
		    com.f.a.s.a(builder);
			
			}
	}

}
