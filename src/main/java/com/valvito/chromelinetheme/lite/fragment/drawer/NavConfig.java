/*
 * Settings a subclass returns from createNavConfig; onCreate reads them to set up layout, drawer
 * list, adapter, shadow and toggle.
 */
package com.valvito.chromelinetheme.lite.fragment.drawer;

import android.widget.BaseAdapter;

public final class NavConfig {
    public int layoutRes;
    public int listId;
    public NavItem[] items;
    public BaseAdapter adapter;
    public int drawerLayoutId;
    public int shadowRes;
    public int openDescRes;
    public int closeDescRes;
}
