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
        if (getLayoutParams().height == LayoutParams.WRAP_CONTENT) {
            // Integer.MAX_VALUE >> 2 is the largest size that fits the measure spec's size bits,
            // so with AT_MOST the grid takes as much height as its rows need.
            paramInt2 = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        }
        super.onMeasure(paramInt1, paramInt2);
    }
}
