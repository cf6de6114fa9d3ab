package com.valvito.chromelinetheme.lite.fragment.drawer;

/**
 * Values are 0, 1, 2 and 4; 3 is unused, and NavDrawerAdapter's type count must exceed the
 * highest.
 */
public interface NavItem {
    int TYPE_SECTION = 0;
    int TYPE_ICON = 1;
    int TYPE_HEADER = 2;
    int TYPE_SUBITEM = 4;

    /** Get the type of this NavItem, such as a section header or a normal navigation item */
    int getType();
    /** Check if this NavItem is selectable */
    boolean isSelectable();
    /** Get the position of this NavItem in the list */
    int getPosition();
    /** Get the title of this particular NavItem to be displayed */
    String getTitle();
    /** Check whether the title is able to be updated programmatically */
    boolean isTitleUpdatable();
}
