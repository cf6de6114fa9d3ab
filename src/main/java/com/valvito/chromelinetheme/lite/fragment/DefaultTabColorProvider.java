/*
 * Gives every tab the same indicator color, -1, which as an ARGB int is opaque white (0xFFFFFFFF).
 * The stored IconsFragment is never read.
 */
package com.valvito.chromelinetheme.lite.fragment;

import com.valvito.chromelinetheme.lite.fragment.tabs.TabColorProvider;

final class DefaultTabColorProvider implements TabColorProvider {
  
  final IconsFragment iconsFragment;
  
  DefaultTabColorProvider(IconsFragment paramIconsFragment) {
    this.iconsFragment = paramIconsFragment;
  }
  
  @Override
  public final int getIndicatorColor(int paramInt) {
    return -1;
  }
}
