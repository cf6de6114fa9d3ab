/*
 * When run, replaces whatever fragment fills MainActivity's content_frame with a new IconsFragment
 * tagged "IconsFrag", so it can later be found by that tag.
 */
package com.valvito.chromelinetheme.lite;

import com.valvito.chromelinetheme.lite.fragment.IconsFragment;

final class OpenIconsFragmentRunnable implements Runnable {
    final MainActivity activity;


    OpenIconsFragmentRunnable(MainActivity activity) {
        super();
        this.activity = activity;
    }


    @Override
    public final void run() {
        IconsFragment iconsFrag = new IconsFragment();
        this.activity.fragmentManager.beginTransaction().replace(R.id.content_frame, iconsFrag, "IconsFrag").commit();
    }
}
