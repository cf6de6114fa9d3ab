/*
 * Opens the launcher screen when the home screen's floating action button is tapped. It checks
 * drawer item 2 and replaces content_frame with a new LauncherFragment tagged launcher, the same
 * steps DescriptionClickListener takes.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerActivity;

final class LauncherClickListener implements View.OnClickListener {
  
  final HomeFragment fragment;
  
  LauncherClickListener(final HomeFragment homeFragment) {
    fragment = homeFragment;
  }
  
  @Override
  public final void onClick(final View v) {
    NavDrawerActivity.drawerList.setItemChecked(2, true);
    LauncherFragment f5 = new LauncherFragment();
    
    // The replace is committed without a back stack entry, so Back leaves the launcher screen
    // instead of returning home.
    fragment.getFragmentManager().beginTransaction().replace(R.id.content_frame, f5, "launcher").commit();
  }
}
