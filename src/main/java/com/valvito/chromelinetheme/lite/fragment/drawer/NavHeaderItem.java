/*
 * A drawer header row: the adapter inflates its header layout, it never takes taps or sets the
 * title, and its position stays 0 because nothing here assigns it.
 */
package com.valvito.chromelinetheme.lite.fragment.drawer;

public final class NavHeaderItem implements NavItem {
    private int position;
    public String title;

    @Override
    public int getType() {
        return TYPE_HEADER;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public boolean isSelectable() {
        // this should never be selectable
        return false;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public boolean isTitleUpdatable() {
        return false;
    }
}
