// Stand-in for a scroll helper (obfuscated name kept): a touch listener for a scrolling view that
// hides the floating action button while the content scrolls down (finger moving up) and shows it
// on the way up. It never consumes the touch, so scrolling goes on.
package com.i.a;

import android.view.MotionEvent;
import android.view.View;

import com.melnykov.fab.FloatingActionButton;

public class d implements View.OnTouchListener {
    private final FloatingActionButton fab;
    private float lastY;

    public d(FloatingActionButton fab) {
        this.fab = fab;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            if (y < lastY) {
                fab.hide();
            } else if (y > lastY) {
                fab.show();
            }
        }
        lastY = y;
        return false;
    }
}
