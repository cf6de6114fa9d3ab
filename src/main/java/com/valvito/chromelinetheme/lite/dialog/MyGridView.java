package com.valvito.chromelinetheme.lite.dialog;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * Grid that measures itself tall enough for every row when its height is wrap_content, so it can
 * sit inside a scrolling parent.
 */
public class MyGridView extends GridView {
    public MyGridView(Context paramContext) {
        super(paramContext);
    }

    public MyGridView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public MyGridView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
        super(paramContext, paramAttributeSet, paramInt);
    }

    @Override
    protected void onMeasure(int paramInt1, int paramInt2) {
        // With a wrap_content height, let the grid grow to show all rows instead of scrolling
        if (getLayoutParams().height == -2) {
            // Integer.MAX_VALUE >> 2 is the largest size that fits the measure spec's size bits,
            // and -2147483648 is AT_MOST, so the grid takes as much height as its rows need.
            paramInt2 = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, -2147483648);
        }
        super.onMeasure(paramInt1, paramInt2);
    }
}
