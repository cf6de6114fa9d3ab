/*
 * A Runnable that HomeFragment.onStart posts to make the four home banner icons visible and play a
 * drop animation on each. It looks the icons up through the fragment's activity on every run, so
 * it relies on the fragment still being attached when the Handler fires. HomeFragment removes the
 * pending run in onStop and onDestroy to keep that true.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;
import android.widget.ImageView;

import com.valvito.chromelinetheme.lite.R;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

final class IconAnimator implements Runnable {
  
  final HomeFragment fragment;
  
  IconAnimator(final HomeFragment homeFragment) {
    fragment = homeFragment;
  }
  
  @Override
  public final void run() {
    final ImageView bannerIconOne = (ImageView) fragment.getActivity().findViewById(R.id.home_icon_1);
    final ImageView bannerIconTwo = (ImageView) fragment.getActivity().findViewById(R.id.home_icon_2);
    final ImageView bannerIconThree = (ImageView) fragment.getActivity().findViewById(R.id.home_icon_3);
    final ImageView bannerIconFour = (ImageView) fragment.getActivity().findViewById(R.id.home_icon_4);
    // Visibility is set before animating, so each icon shows up as its animation starts.
    bannerIconOne.setVisibility(View.VISIBLE);
    bannerIconTwo.setVisibility(View.VISIBLE);
    bannerIconThree.setVisibility(View.VISIBLE);
    bannerIconFour.setVisibility(View.VISIBLE);
    // Drop each banner icon in with a one second animation
    YoYo.AnimationComposer animationOne = YoYo.with(Techniques.DropOut);
    animationOne.duration(1000L);
    animationOne.playOn(bannerIconOne);
    // Each icon gets its own composer, and the four are started back to back, so the drops play at
    // the same time rather than one after another.
    YoYo.AnimationComposer animationTwo = YoYo.with(Techniques.DropOut);
    animationTwo.duration(1000L);
    animationTwo.playOn(bannerIconTwo);
    YoYo.AnimationComposer animationThree = YoYo.with(Techniques.DropOut);
    animationThree.duration(1000L);
    animationThree.playOn(bannerIconThree);
    YoYo.AnimationComposer animationFour = YoYo.with(Techniques.DropOut);
    animationFour.duration(1000L);
    animationFour.playOn(bannerIconFour);
  }
}
