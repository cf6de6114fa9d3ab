/*
 * Forwards a tap to the adapter's itemClickListener with the position fixed when LauncherAdapter
 * bound the row; the listener is read at click time, and null skips the call.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

import android.view.View;

final class LauncherClickListener implements View.OnClickListener {

    final LauncherAdapter adapter;
    final int position;

    LauncherClickListener(LauncherAdapter adapter, int position) {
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
