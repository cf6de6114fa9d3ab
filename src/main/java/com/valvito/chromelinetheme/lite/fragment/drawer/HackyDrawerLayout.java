package com.valvito.chromelinetheme.lite.fragment.drawer;

import android.content.Context;
import android.support.v4.widget.DrawerLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * This is a wrapper of the v4 DrawerLayout class that swallows any exception
 * thrown while intercepting touch events.
 */

public class HackyDrawerLayout extends DrawerLayout {

    public HackyDrawerLayout(Context context) {
        super(context);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HackyDrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Any Throwable from the superclass is printed and the event is treated as not intercepted, so
     * the touch goes on to children.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean ret = false;
        try {
            ret = super.onInterceptTouchEvent(ev);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return ret;
    }

}
