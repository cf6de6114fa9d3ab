/*
 * Switches the main content area to the launcher screen when the home description text is tapped.
 * It checks drawer item 2 so the navigation drawer matches the new screen.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerActivity;

final class DescriptionClickListener implements View.OnClickListener {
  
  final HomeFragment fragment;
  
  DescriptionClickListener(final HomeFragment homeFragment) {
    fragment = homeFragment;
  }
  
  @Override
  public final void onClick(final View v) {
    NavDrawerActivity.drawerList.setItemChecked(2, true);
    LauncherFragment f5 = new LauncherFragment();
    
    // No back stack entry is added, so Back does not return to the home fragment.
    fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame, f5, "launcher").commit();
  }
}
