/*
 * Robolectric tests for browsing, searching and picking icons. start() opens the launcher activity
 * and builds MainActivity from the intent it started, then waits for IconRequestTask to finish.
 * The helpers open a drawer row, find a ViewPager page by its adapter tag, tap a grid cell's
 * overlay and read the "Dialog" fragment's name text. Tests read and write static state that
 * persists between them: IconFlags.enabled, ClickFlags.enabled, IconRequestTask.section1Icons and
 * NavDrawerActivity.drawerList. Each test sets what it needs before the screen that reads it is
 * opened.
 */
package com.valvito.chromelinetheme.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v7.widget.SearchView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.core.icon.IconRequestTask;
import com.valvito.chromelinetheme.lite.fragment.IconsFragment;
import com.valvito.chromelinetheme.lite.fragment.LoadingFragment;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerActivity;
import com.valvito.chromelinetheme.lite.fragment.state.ClickFlags;
import com.valvito.chromelinetheme.lite.fragment.state.IconFlags;
import com.valvito.chromelinetheme.lite.fragment.state.icons.IconGridFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Browse, search and pick icons. */
@RunWith(RobolectricTestRunner.class)
public class IconsTest {

    /**
     * Text expected when an icon has no name. It is searched for anywhere in the decor view, not
     * only in the "Dialog" fragment.
     */
    private static final String NO_NAME = "No name for this icon!";

    /**
     * Runs once before this class's tests, so all of them share whatever AppRunner.startServer
     * prepares.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppRunner.startServer();
    }

    /** AppRunner.launch keeping MainActivity's controller (for newIntent); then the icon task has run. */
    private static ActivityController<MainActivity> start() {
        // Cleared before any activity is built, so both activities start with the flag off.
        IconFlags.enabled = false;
        AppRunner.registerPlayStandIns();
        // The launcher activity gets the same MAIN/LAUNCHER intent a home-screen tap sends.
        // MainActivity is then built from the intent that activity started, so the real hand-off
        // between them is exercised.
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class,
                shadowOf(launcher).getNextStartedActivity()).setup();
        // Blocks until the static icon task reports FINISHED. Only then are lists such as
        // section1Icons filled and safe to assert on.
        AppRunner.waitFor(() -> IconRequestTask.task.getStatus() == AsyncTask.Status.FINISHED);
        // Returns the controller rather than the activity, so tests can later deliver intents
        // through newIntent.
        return c;
    }

    /**
     * Clicks the drawer row, passing its position as both position and id. It idles the main
     * looper so the fragment transaction commits, then returns whatever fragment now sits in
     * content_frame. In these tests row 4 opens the icons screen.
     */
    private static Fragment screen(MainActivity main, int drawerRow) {
        NavDrawerActivity.drawerList.performItemClick(null, drawerRow, drawerRow);
        AppRunner.idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Advances the main looper's clock by ms and runs posted work that falls due in that span. For
     * example, later(2000) releases the 2 s delayed swap from the loading screen to the tabs.
     */
    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * FragmentPagerAdapter tags page i as "android:switcher:<pager id>:<i>", so this returns tab
     * i's grid fragment. The result is null when that page has not been created.
     */
    private static IconGridFragment page(MainActivity a, int i) {
        return (IconGridFragment) a.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewpager + ":" + i);
    }

    private static void tapIcon(MainActivity a, int i) {
        // Always uses page 0. Index i counts the grid's laid-out child views, and the click goes
        // to the overlay view inside that cell.
        page(a, 0).getGridView().getChildAt(i).findViewById(R.id.overlay).performClick();
        AppRunner.idle();
    }

    private static String dialogName(MainActivity main) {
        // Throws if no fragment is tagged "Dialog", so call this only after tapping an icon that
        // has a name.
        DialogFragment d = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("Dialog");
        return ((TextView) d.getDialog().findViewById(R.id.icon_name)).getText().toString();
    }

    /**
     * Depth-first walk of the view tree that looks for a TextView whose text matches exactly. It
     * finds the no-name message wherever it is drawn.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** SearchManager's suggestion query, on the authority of MainActivity's searchable config. */
    private static Cursor suggest(Activity a, String text) throws Exception {
        PackageManager pm = a.getPackageManager();
        // Loads MainActivity's "android.app.searchable" XML meta-data and skips to the first start
        // tag, which is the searchable root element.
        ActivityInfo info = pm.getActivityInfo(a.getComponentName(), PackageManager.GET_META_DATA);
        XmlResourceParser x = info.loadXmlMetaData(pm, "android.app.searchable");
        while (x.next() != XmlResourceParser.START_TAG) ;
        String authority = x.getAttributeValue("http://schemas.android.com/apk/res/android", "searchSuggestAuthority");
        return a.getContentResolver().query(new Uri.Builder().scheme("content").authority(authority)
                .appendPath("search_suggest_query").appendPath(text).build(), null, null, null, null);
    }

    @Test
    public void drawerIconsShowsSectionTabsAndTapShowsName() {
        MainActivity main = start().get();
        // IconRequestTask fills section 1 before the screen opens, in this order: Chrome, Gmail,
        // Maps.
        assertEquals(Arrays.asList(R.drawable.icon_chrome, R.drawable.icon_gmail, R.drawable.icon_maps),
                IconRequestTask.section1Icons);
        ClickFlags.enabled = false; // icons not loaded yet: the loading screen, the tabs 2 s later
        assertTrue(screen(main, 4) instanceof LoadingFragment);
        later(2000);
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.sliding_tabs)).getChildAt(0);
        int[] titles = {R.string.icon_section1, R.string.icon_section2, R.string.icon_section3,
                R.string.icon_section4, R.string.icon_section5, R.string.icon_section6};
        int[] first = {R.drawable.icon_chrome, R.drawable.icon_chess, R.drawable.icon_calculator,
                R.drawable.icon_camera, R.drawable.icon_phone, R.drawable.icon_settings};
        // There are six section tabs. The loop runs from the last tab to the first, so every click
        // selects a tab other than the one showing, and it ends back on tab 0.
        assertEquals(6, tabs.getChildCount());
        for (int i = 5; i >= 0; i--) {
            assertEquals(main.getString(titles[i]), ((TextView) tabs.getChildAt(i)).getText().toString());
            tabs.getChildAt(i).performClick();
            AppRunner.idle();
            // Each page's grid shows three cells, and its first adapter item must be that
            // section's first drawable.
            assertEquals(3, page(main, i).getGridView().getChildCount());
            assertEquals(first[i], page(main, i).adapter.getItem(0));
        }
        // The loop left tab 0 selected, so cell 0 is Chrome.
        tapIcon(main, 0);
        assertEquals("Chrome", dialogName(main));
        // Moving to another drawer row first means row 4 is rebuilt, this time with ClickFlags on.
        screen(main, 1);
        ClickFlags.enabled = true; // loaded: the tabs at once, with their grids again
        assertTrue(screen(main, 4) instanceof IconsFragment);
        later(100);
        // The page's view must be attached to the window, not merely created, for its grid to have
        // laid-out children.
        assertTrue(page(main, 0).getView().isAttachedToWindow());
        assertEquals(3, page(main, 0).getGridView().getChildCount());
    }

    @Test
    public void searchSuggestionOpensIconDialog() throws Exception {
        // The controller is kept so that a suggestion's intent can be delivered later through
        // newIntent.
        ActivityController<MainActivity> c = start();
        MainActivity main = c.get();
        screen(main, 4);
        later(100);
        assertTrue(shadowOf(main).getOptionsMenu().findItem(R.id.search).getActionView() instanceof SearchView);
        // "mai" matches exactly one icon name, Gmail.
        Cursor s = suggest(main, "mai");
        assertEquals(1, s.getCount());
        s.moveToFirst();
        assertEquals("Gmail", s.getString(s.getColumnIndex("suggest_text_1")));
        // The suggestion's intent data is delivered as ACTION_VIEW through newIntent, as the
        // system does when a suggestion is chosen. This must open the Gmail dialog.
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(s.getString(s.getColumnIndex("suggest_intent_data")))));
        AppRunner.idle();
        assertEquals("Gmail", dialogName(main));
    }

    @Test
    public void iconUnknownToNamesDatabaseShowsNoName() {
        MainActivity main = start().get();
        // The section list is replaced with a single placeholder drawable before the screen opens,
        // so the grid's only cell has no name entry.
        IconRequestTask.section1Icons = new ArrayList<>(Arrays.asList(R.drawable.placeholder));
        screen(main, 4);
        tapIcon(main, 0);
        assertTrue(shows(main.getWindow().getDecorView(), NO_NAME));
        // With no name, the message is shown and no "Dialog" fragment is added.
        assertNull(main.getSupportFragmentManager().findFragmentByTag("Dialog"));
    }

    @Test
    public void emptySearchOffersNothingAndRowlessSuggestionShowsNoName() throws Exception {
        ActivityController<MainActivity> c = start();
        MainActivity main = c.get();
        // A query matching nothing returns an empty cursor.
        assertEquals(0, suggest(main, "zzz").getCount());
        Cursor none = suggest(main, "");
        // An empty query may return either null or an empty cursor, so both are accepted.
        assertTrue(none == null || none.getCount() == 0);
        // A VIEW intent for an icon row that the suggestion provider has no entry for must also
        // fall back to the no-name message.
        c.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("content://com.valvito.chromelinetheme.lite.icons/icon/999")));
        AppRunner.idle();
        assertTrue(shows(main.getWindow().getDecorView(), NO_NAME));
    }

    @Test
    public void pickIntentsReturnTheTappedIconAndFinish() {
        // This test skips start(). MainActivity is built directly with the pick action, so it
        // opens in pick mode rather than from the launcher.
        AppRunner.registerPlayStandIns();
        AppRunner.waitFor(() -> IconRequestTask.task.getStatus() == AsyncTask.Status.FINISHED);
        MainActivity a = Robolectric.buildActivity(MainActivity.class,
                new Intent("org.adw.launcher.icons.ACTION_PICK_ICON")).setup().get();
        AppRunner.idle();
        // In pick mode the icons screen is the first content, with no drawer click.
        assertTrue(a.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof IconsFragment);
        // Cell 1 of section 1 is Gmail, because the order is Chrome, Gmail, Maps.
        tapIcon(a, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        Intent r = shadowOf(a).getResultIntent();
        assertNotNull(r.getParcelableExtra("icon"));
        // The result carries both the icon extra and a shortcut icon resource named
        // "<package>:drawable/icon_gmail". After that the activity finishes.
        assertEquals(a.getPackageName() + ":drawable/icon_gmail", ((Intent.ShortcutIconResource)
                r.getParcelableExtra(Intent.EXTRA_SHORTCUT_ICON_RESOURCE)).resourceName);
        assertTrue(a.isFinishing());
    }
}
