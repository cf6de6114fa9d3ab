/*
 * Describes one selectable drawer sub-item row with a title and no icon, built only through the
 * static create factory.
 */
package com.valvito.chromelinetheme.lite.fragment.drawer;

/**
 * A plain text row without an icon; its position is the id passed to create().
 */
public final class NavPlainItem implements NavItem {

    private int position;
    String title;
    private boolean titleUpdatable;

    /**
     * Private, so every instance comes from create, which fills all three fields.
     */
    private NavPlainItem() {}

    public static NavPlainItem create(int id, String title, boolean titleUpdatable) {
        NavPlainItem item = new NavPlainItem();
        item.position = id;
        item.title = title;
        item.titleUpdatable = titleUpdatable;
        return item;
    }

    @Override
    public int getType() {
        return TYPE_SUBITEM;
    }

    @Override
    public boolean isSelectable() {
        return true;
    }

    @Override
    public int getPosition() {
        return position;
    }

    @Override
    public String getTitle() {
        return title;
    }

    /**
     * Returns the flag passed to create unchanged.
     */
    @Override
    public boolean isTitleUpdatable() {
        return titleUpdatable;
    }
}
