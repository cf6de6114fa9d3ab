/*
 * Tab color provider that IconsFragment sets on its SlidingTabLayout in onCreateView; it returns
 * white as the indicator color for every tab position.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.graphics.Color;

import com.valvito.chromelinetheme.lite.fragment.tabs.TabColorProvider;

final class PagerTabColorizer implements TabColorProvider {
    
	final IconsFragment fragment;
    
    PagerTabColorizer(final IconsFragment iconsFragment) {
      fragment = iconsFragment;
    }
    
    @Override
	public final int getIndicatorColor(final int position) {
        return Color.WHITE;
    }
}
