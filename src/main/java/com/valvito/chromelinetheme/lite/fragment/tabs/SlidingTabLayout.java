/*
 * Draws a horizontally scrolling strip of text tabs built from a ViewPager's adapter, and paints a
 * sliding underline beneath them. setViewPager builds the tabs and registers this view as the
 * pager's page listener. The pager's scroll callbacks update position and offset, and dispatchDraw
 * turns those into the underline's bounds. Selecting a page also scrolls the strip to centre its
 * tab.
 */
package com.valvito.chromelinetheme.lite.fragment.tabs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling row of tabs, one per page title of a ViewPager; tapping a tab selects its page, and
 * an indicator in the colourizer's colour under the selected tab follows the pager.
 */
public class SlidingTabLayout extends HorizontalScrollView
        implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private final LinearLayout strip;
    private final Paint paint = new Paint();
    /**
     * Three density-independent pixels; at density 2.0 this is 6 px.
     */
    private final int indicatorHeight;
    private ViewPager viewPager;
    private TabColorProvider colorizer;
    /**
     * The last scroll state from the pager, used by onPageSelected to tell a drag or smooth scroll
     * from a jump.
     */
    private int scrollState;
    /**
     * position is the page the underline starts at, and offset is the fraction, from 0 up to below
     * 1, of the way to the next page.
     */
    private int position;
    private float offset;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        strip = new LinearLayout(context);
        addView(strip, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setCustomTabColorizer(TabColorProvider colorizer) {
        this.colorizer = colorizer;
        invalidate();
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Calling setViewPager again replaces the old tabs instead of adding to them.
        strip.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter.getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(padding, padding, padding, padding);
            tab.setOnClickListener(this);
            strip.addView(tab, new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        }
        position = viewPager.getCurrentItem();
        offset = 0;
        // This setter keeps a single listener, so it replaces any the pager already had.
        viewPager.setOnPageChangeListener(this);
        invalidate();
    }

    @Override
    public void onClick(View tab) {
        // Tabs were added in page order, so a tab's child index is its page index.
        viewPager.setCurrentItem(strip.indexOfChild(tab));
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
        this.position = position;
        this.offset = offset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // While the pager scrolls, onPageScrolled moves the indicator; otherwise it jumps here.
        if (scrollState == ViewPager.SCROLL_STATE_IDLE) {
            this.position = position;
            offset = 0;
            invalidate();
        }
        View tab = strip.getChildAt(position);
        // Centres the tab: a tab at left 300 and 100 wide, in a 400-wide view, scrolls to 300 -
        // 150 = 150.
        smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = strip.getChildAt(position);
        float left = tab.getLeft();
        float right = tab.getRight();
        // Example: tab 0 spans 0..100 and tab 1 spans 100..250, so an offset of 0.4 gives an
        // underline from 40 to 160.
        if (offset > 0 && position + 1 < strip.getChildCount()) {
            View next = strip.getChildAt(position + 1);
            left += offset * (next.getLeft() - left);
            right += offset * (next.getRight() - right);
        }
        paint.setColor(colorizer.getIndicatorColor(position));
        canvas.drawRect(left, getHeight() - indicatorHeight, right, getHeight(), paint);
    }
}
