package com.valvito.chromelinetheme.lite.fragment.tabs;

/**
 * Colour of the indicator under the tab at a position.
 */
public interface TabColorProvider {

    /**
     * Called on every draw, with the index of the left page while the pager scrolls.
     */
    int getIndicatorColor(int position);
}
