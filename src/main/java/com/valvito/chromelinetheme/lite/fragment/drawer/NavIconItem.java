package com.valvito.chromelinetheme.lite.fragment.drawer;

import android.content.Context;

/**
 * This is a model class for a navigation item that has an icon already
 * included with the item.
 */
public final class NavIconItem implements NavItem {

    /**
     * Only create() sets position, so it is the value passed there.
     */
    private int position;
    String title;
    int iconRes;
    private boolean titleUpdatable;
    private boolean collapsible = false;

    private NavIconItem() {}

    /** Creates a NavIconItem, resolving its icon by drawable resource name.
     *
     * @param position the id and/or position for this NavItem
     * @param title the title or label for this NavItem
     * @param iconRes the name of the drawable resource for this NavItem's icon
     * @param ctx context used to resolve the icon resource
     * @return the new, fully made NavItem
     * */
    public static NavIconItem create(int position, String title, String iconRes, Context ctx) {
        NavIconItem item = new NavIconItem();
        item.position = position;
        item.title = title;
        // Turns a drawable name into its id; an unknown name gives 0.
        item.iconRes = ctx.getResources().getIdentifier(iconRes, "drawable", ctx.getPackageName());
        item.titleUpdatable = true;
        return item;
    }

    @Override
    public int getType() {
        return TYPE_ICON;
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

    @Override
    public boolean isTitleUpdatable() {
        return titleUpdatable;
    }

}
