/*
 * Closes the activity's drawer when run; DrawerItemClickListener posts one with a 150 ms delay
 * after a tap.
 */
package com.valvito.chromelinetheme.lite.fragment.drawer;

final class CloseDrawerRunnable implements Runnable {

    final NavDrawerActivity activity;

    CloseDrawerRunnable(NavDrawerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.drawerLayout.closeDrawer(activity.drawerList);
    }

}
