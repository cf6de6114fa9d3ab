/*
 * Feeds a six-page pager of icon grids: each page is an IconGridFragment whose arguments carry one
 * of IconRequestTask's six static section lists under the key "icons_base", titled by the matching
 * icon_section string. Positions map in order, so page 3 shows section4Icons under
 * R.string.icon_section4. getCount, both switches and the section lists must stay in step; any
 * position outside 0 to 5 yields null.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.core.icon.IconRequestTask;
import com.valvito.chromelinetheme.lite.fragment.state.icons.IconGridFragment;

public final class IconPagerAdapter extends FragmentPagerAdapter {

    FragmentManager fragmentManager;
    Context context;

    public IconPagerAdapter(FragmentManager fm, Context context) {
        super(fm);
        this.fragmentManager = fm;
        this.context = context;
    }

    @Override
    public final Fragment getItem(int position) {
        IconGridFragment fragment = null;
        // A fresh bundle is made on each call, and it is attached only inside a matching case.
        Bundle bundle = new Bundle();
        switch (position) {
            case 0:
                fragment = new IconGridFragment();
                bundle.putSerializable("icons_base", IconRequestTask.section1Icons);
                fragment.setArguments(bundle);
                break;
            case 1:
                fragment = new IconGridFragment();
                bundle.putSerializable("icons_base", IconRequestTask.section2Icons);
                fragment.setArguments(bundle);
                break;
            case 2:
                fragment = new IconGridFragment();
                bundle.putSerializable("icons_base", IconRequestTask.section3Icons);
                fragment.setArguments(bundle);
                break;
            case 3:
                fragment = new IconGridFragment();
                bundle.putSerializable("icons_base", IconRequestTask.section4Icons);
                fragment.setArguments(bundle);
                break;
            case 4:
                fragment = new IconGridFragment();
                bundle.putSerializable("icons_base", IconRequestTask.section5Icons);
                fragment.setArguments(bundle);
                break;
            case 5:
                fragment = new IconGridFragment();
                bundle.putSerializable("icons_base", IconRequestTask.section6Icons);
                fragment.setArguments(bundle);
                break;
        }
        return fragment;
    }

    @Override
    public final CharSequence getPageTitle(int position) {
        // Stays null for a position that has no case.
        String tabTitle = null;
        switch (position) {
            case 0:
                tabTitle = context.getString(R.string.icon_section1);
                break;
            case 1:
                tabTitle = context.getString(R.string.icon_section2);
                break;
            case 2:
                tabTitle = context.getString(R.string.icon_section3);
                break;
            case 3:
                tabTitle = context.getString(R.string.icon_section4);
                break;
            case 4:
                tabTitle = context.getString(R.string.icon_section5);
                break;
            case 5:
                tabTitle = context.getString(R.string.icon_section6);
                break;
        }
        return tabTitle;
    }

    @Override
    public final int getCount() {
        // The page count is fixed; adding a section also needs a new case in getItem and in
        // getPageTitle.
        return 6;
    }
}
