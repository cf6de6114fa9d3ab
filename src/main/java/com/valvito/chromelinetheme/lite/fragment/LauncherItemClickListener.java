/*
 * Turns a click on a launcher row into the matching LauncherIntents apply call. The position picks
 * a title from the list LauncherFragment built in display order. That title is compared with each
 * launcher_* string in turn, and the first match calls its apply method with the fragment's
 * activity and returns. A title matching none does nothing, and a position outside the list throws
 * IndexOutOfBoundsException.
 */
package com.valvito.chromelinetheme.lite.fragment;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.fragment.adapter.ItemClickListener;
import com.valvito.chromelinetheme.lite.util.LauncherIntents;

import java.util.ArrayList;

final class LauncherItemClickListener implements ItemClickListener {
	
  final LauncherFragment fragment;
  
  /**
   * Titles in the same order as the adapter's items, so a row position maps straight to its title.
   */
  final ArrayList titles;
  
  LauncherItemClickListener(LauncherFragment paramLauncherFragment, ArrayList paramArrayList) {
    this.fragment = paramLauncherFragment;
    this.titles = paramArrayList;
  }
  
  public final void onItemClick(int paramInt) {
    // Matching uses exact, case-sensitive equals, so the launchers array and the launcher_*
    // strings must agree character for character. Otherwise the click is ignored.
    String str = (String)this.titles.get(paramInt);
    // If two launcher_* strings were equal, the earlier check would win.
    if (str.equals(this.fragment.getString(R.string.launcher_action))) {
      LauncherIntents.applyAction(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_adw))) {
      LauncherIntents.applyAdw(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_adwex))) {
      LauncherIntents.applyAdwEx(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_apex))) {
      LauncherIntents.applyApex(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_atom))) {
      LauncherIntents.applyAtom(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_aviate))) {
      LauncherIntents.applyAviate(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_go))) {
      LauncherIntents.applyGo(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_inspire))) {
      LauncherIntents.applyInspire(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_kklauncher))) {
      LauncherIntents.applyKkLauncher(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_lucid))) {
      LauncherIntents.applyLucid(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_next))) {
      LauncherIntents.applyNext(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_nine))) {
      LauncherIntents.applyNine(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_nova))) {
      LauncherIntents.applyNova(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_solo))) {
      LauncherIntents.applySolo(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_smart))) {
      LauncherIntents.applySmart(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_themer))) {
      LauncherIntents.applyThemer(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_tsf))) {
      LauncherIntents.applyTsf(this.fragment.getActivity());
      return;
    }
    if (str.equals(this.fragment.getString(R.string.launcher_unicorn)))
      LauncherIntents.applyUnicorn(this.fragment.getActivity()); 
  }
}
