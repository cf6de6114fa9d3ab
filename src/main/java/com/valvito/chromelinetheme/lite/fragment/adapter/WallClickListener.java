/*
 * Forwards a tap to the adapter's itemClickListener with the position fixed when
 * WallCategoryAdapter bound the row; the listener is read at click time, and null skips the call.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

import android.view.View;

final class WallClickListener implements View.OnClickListener {

    final WallCategoryAdapter adapter;
    final int position;

    WallClickListener(WallCategoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(position);
        }
    }
}
