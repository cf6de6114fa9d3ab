package com.valvito.chromelinetheme.lite.core.icon;

import android.content.Context;
import android.os.AsyncTask;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.fragment.state.ClickFlags;

import java.util.ArrayList;

/**
 * Loads the drawable ids of the icon pack off the main thread into IconRequestTask's lists, then
 * marks the icons loaded (ClickFlags.enabled).
 */
public final class IconRequestCallback extends AsyncTask<Void, Void, Void> {

    /** One string-array of drawable names per Icons tab. */
    static final int[] SECTIONS = {
            R.array.icon_section1_names, R.array.icon_section2_names, R.array.icon_section3_names,
            R.array.icon_section4_names, R.array.icon_section5_names, R.array.icon_section6_names};

    /**
     * Must be set before execute(), because doInBackground reads it on the worker thread.
     */
    public Context context;

    @Override
    protected Void doInBackground(Void... params) {
        ArrayList<Integer> all = new ArrayList<Integer>();
        // Sections load in order, so cachedIcons holds section 1's ids first and section 6's last.
        IconRequestTask.section1Icons = load(0, all);
        IconRequestTask.section2Icons = load(1, all);
        IconRequestTask.section3Icons = load(2, all);
        IconRequestTask.section4Icons = load(3, all);
        IconRequestTask.section5Icons = load(4, all);
        IconRequestTask.section6Icons = load(5, all);
        // Set last: MainActivity reads a non-null cachedIcons as "loaded".
        IconRequestTask.cachedIcons = all;
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        // Runs on the main thread after doInBackground has finished, so every list is set when the
        // flag turns true.
        ClickFlags.enabled = true;
    }

    /** The drawable ids of one section's names (names with no drawable are skipped), also added to all. */
    private ArrayList<Integer> load(int section, ArrayList<Integer> all) {
        ArrayList<Integer> icons = new ArrayList<Integer>();
        for (String name : context.getResources().getStringArray(SECTIONS[section])) {
            // getIdentifier returns 0 for a name with no drawable in this package.
            int id = context.getResources().getIdentifier("drawable/" + name, null, context.getPackageName());
            if (id != 0)
                icons.add(id);
        }
        all.addAll(icons);
        return icons;
    }
}
