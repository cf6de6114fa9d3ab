package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;
import android.widget.ImageView;

import com.valvito.chromelinetheme.lite.R;
import com.daimajia.a.a.b_2;
import com.daimajia.a.a.c_2;
import com.daimajia.a.a.d_2;

/**
 * Makes the four banner icons visible and drops each one in, all starting together.
 */
final class IconAnimator implements Runnable {
  
  final HomeFragment fragment;
  
  IconAnimator(final HomeFragment homeFragment) {
    fragment = homeFragment;
  }
  
  @Override
  public final void run() {
    // These lookups go through the host activity, not the fragment's own view, so the icons must
    // be reachable from the activity's hierarchy at run time.
    final ImageView bannerIconOne = (ImageView) fragment.D.findViewById(R.id.home_icon_1);
    final ImageView bannerIconTwo = (ImageView) fragment.D.findViewById(R.id.home_icon_2);
    final ImageView bannerIconThree = (ImageView) fragment.D.findViewById(R.id.home_icon_3);
    final ImageView bannerIconFour = (ImageView) fragment.D.findViewById(R.id.home_icon_4);
    bannerIconOne.setVisibility(View.VISIBLE);
    bannerIconTwo.setVisibility(View.VISIBLE);
    bannerIconThree.setVisibility(View.VISIBLE);
    bannerIconFour.setVisibility(View.VISIBLE);
    // Drop each banner icon in with a one second animation
    d_2 animationOne = c_2.a(b_2.DropOut);
    // The duration is in milliseconds, so 1000L is one second per icon.
    animationOne.c = 1000L;
    animationOne.a(bannerIconOne);
    d_2 animationTwo = c_2.a(b_2.DropOut);
    animationTwo.c = 1000L;
    animationTwo.a(bannerIconTwo);
    d_2 animationThree = c_2.a(b_2.DropOut);
    animationThree.c = 1000L;
    animationThree.a(bannerIconThree);
    d_2 animationFour = c_2.a(b_2.DropOut);
    animationFour.c = 1000L;
    animationFour.a(bannerIconFour);
  }
}
