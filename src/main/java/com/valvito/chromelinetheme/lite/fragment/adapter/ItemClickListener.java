/*
 * Receives the position of a tapped row from LauncherClickListener or WallClickListener.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

public interface ItemClickListener {
    void onItemClick(int position);
}
