/*
 * Robolectric tests of start-up, the changelog dialog, the navigation drawer and the home cards.
 * Each test launches MainActivity through AppRunner and stores it in main, which the helpers tap,
 * shown and assertSnackbar read, so it has to be set before they are called. Much of what is
 * checked lives in static state shared across the app: the NavDrawerActivity toolbar and drawer
 * list, WallpaperManifest.entries, ClickFlags.enabled, the dialogs ShadowDialog has recorded and
 * SnackbarManager's current snackbar. Drawer rows are addressed by position, and the expected
 * titles pin them: 1 Home through 6 Help, 7 the pro app, 8 untitled, 9 Contact, 10 Rate Theme and
 * 11 More Themes.
 */
package com.valvito.chromelinetheme.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;

import com.valvito.chromelinetheme.lite.core.icon.IconRequestTask;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperManifest;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerActivity;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavItem;
import com.valvito.chromelinetheme.lite.fragment.state.ClickFlags;
import com.valvito.chromelinetheme.lite.muzei.ArtSource;
import com.g.a.b.f_2;
import com.google.a.a.a.ak;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Launch, changelog, drawer, home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * The snackbar text expected when a store link finds no activity to open it.
     */
    private static final String NO_STORE = "Cannot Find Play Store to open";
    /**
     * Set by every test before any helper that reads it.
     */
    private MainActivity main;

    @BeforeClass
    public static void server() throws Exception {
        AppRunner.startServer();
    }

    @Test
    public void startInitialisesTheAppAndShowsHome() throws Exception {
        // Both static values are cleared first so that the checks below can pass only on values
        // set during this launch.
        WallpaperManifest.entries = null;
        ClickFlags.enabled = false;
        main = AppRunner.launch();
        // Waits for start-up work to set the flag and for a dialog that is not a com.a.a.c to be
        // showing.
        AppRunner.waitFor(() -> ClickFlags.enabled && licenceDialog() != null);
        assertEquals("fonts/Roboto-Light.ttf", shadowOf(Typeface.DEFAULT).getFontDescription().getFamilyName());
        assertTrue(f_2.a().b());
        // The first manifest entry parsed during start-up must hold three data items.
        assertEquals(3, WallpaperManifest.entries.get(0).data.size());
        assertTrue(IconRequestTask.section1Icons.size() > 0);
        // The next started service is the start command queued at launch: it must target ArtSource
        // and carry command id 1001.
        Intent command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ArtSource.class.getName(), command.getComponent().getClassName());
        assertEquals(1001, command.getIntExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 0));
        assertEquals("home", shown());
        // Position 1 is Home; the loop below starts at 1 too, skipping position 0.
        assertEquals(1, NavDrawerActivity.drawerList.getCheckedItemPosition());
        // The window title reaches the toolbar through the action bar, over Home's own title
        assertEquals(main.getString(R.string.app_name), NavDrawerActivity.toolbar.getTitle());
        String rows = "";
        // Each title is followed by a comma, so the untitled row 8 between the pro app and Contact
        // shows up as ",,".
        for (int i = 1; i < NavDrawerActivity.drawerList.getCount(); i++) {
            rows += ((NavItem) NavDrawerActivity.drawerList.getItemAtPosition(i)).getTitle() + ",";
        }
        assertEquals("Home,Apply,Wallpaper,Icons,Request Icons,Help,Chrome Line HD Pro,,Contact,Rate Theme,More Themes,", rows);
        assertEquals(main.getString(R.string.unlicensed_dialog_title), shadowOf(licenceDialog()).getTitle());
        // The tracking setting still reaches analytics after a garbage collection
        System.gc();
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("trackingPreference", true).commit();
        assertTrue(ak.a(main).c);
        // The preference is set back to false so nothing after this check runs with tracking on.
        PreferenceManager.getDefaultSharedPreferences(main).edit().putBoolean("trackingPreference", false).commit();
    }

    /**
     * assertChangelog(n) checks that n changelogs are showing and inspects the nth: the first
     * comes from the launch, the second from the menu item.
     */
    @Test
    public void changelogShowsOnFirstStartAndFromTheMenu() {
        main = AppRunner.launch();
        assertChangelog(1);
        shadowOf(main).clickMenuItem(R.id.menu_item_changelog);
        assertChangelog(2);
    }

    @Test
    public void nextStartShowsNoChangelog() {
        // The first launch's changelog is still showing, so a count of exactly one means the
        // second launch added none.
        AppRunner.launch();
        main = AppRunner.launch();
        assertEquals("home", shown());
        assertEquals(1, changelogs().size());
    }

    @Test
    public void drawerRowsOpenTheirScreensAndBackReturnsHome() {
        main = AppRunner.launch();
        // The taps start only once ClickFlags.enabled has turned true.
        AppRunner.waitFor(() -> ClickFlags.enabled);
        // Help hides the title for its launcher spinner
        String[][] screens = {{"2", "launcher", "Apply"}, {"3", "wallpaper", "Wallpaper"}, {"4", "IconsFrag", "Icons"},
                {"5", "about", "Request Icons"}, {"6", "help", null}, {"9", "contact", "Contact"}, {"1", "home", "Home"}};
        for (String[] s : screens) {
            tap(Integer.parseInt(s[0]));
            assertEquals(s[1], shown());
            assertEquals(s[2], NavDrawerActivity.toolbar.getTitle());
            assertEquals(Integer.parseInt(s[0]), NavDrawerActivity.drawerList.getCheckedItemPosition());
        }
        // The store addresses pair by index with rows 7, 10 and 11; row 10 is built from this
        // app's own package name.
        String[] stores = {"market://details?id=com.valvito.chromelinetheme", "market://details?id=" + main.getPackageName(),
                "https://play.google.com/store/apps/developer?id=Example+Developer"};
        int[] storeRows = {7, 10, 11};
        for (int i = 0; i < 3; i++) {
            tap(storeRows[i]);
            // getNextStartedActivity removes the intent from Robolectric's queue, so each tap is
            // checked against its own intent.
            Intent store = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals(stores[i], store.getDataString());
        }
        // Back from Help returns to Home, not to the previous screen, and resets the title and the
        // checked row.
        tap(6);
        main.onBackPressed();
        AppRunner.idle();
        assertEquals("home", shown());
        assertEquals("Home", NavDrawerActivity.toolbar.getTitle());
        assertEquals(1, NavDrawerActivity.drawerList.getCheckedItemPosition());
        // With the drawer open, back only closes it
        main.drawerLayout.openDrawer(NavDrawerActivity.drawerList);
        main.onBackPressed();
        assertFalse(main.drawerLayout.isDrawerOpen(NavDrawerActivity.drawerList));
        assertFalse(main.isFinishing());
        // With the drawer now closed, the second back finishes the activity.
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void homeCardsSendStoreIntentsAndOpenApply() {
        main = AppRunner.launch();
        View banner = main.findViewById(R.id.home_icon_4);
        assertEquals(View.INVISIBLE, banner.getVisibility());
        // Advancing the main looper clock by 500 ms is enough for the fourth banner icon to turn
        // visible.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, banner.getVisibility());
        String details = "https://play.google.com/store/apps/details?id=";
        String[] stores = {details + "net.nurik.roman.muzei", details + "com.example.themes.screens",
                details + "com.example.themes.newtheme", details + "com.example.themes.featured1",
                details + "com.example.themes.featured2", "market://search?q=pub:ExamplePublisher"};
        int[] buttons = {R.id.button2, R.id.button3, R.id.button4, R.id.button5, R.id.button6, R.id.button7};
        // Buttons and addresses pair by index: button2 must open the first address, button7 the
        // publisher search.
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            assertEquals(stores[i], shadowOf(main).getNextStartedActivity().getDataString());
        }
        for (int opener : new int[] {R.id.fab1, R.id.description1}) {
            // Each pass first taps Home, because the previous pass left the launcher screen shown.
            tap(1);
            main.findViewById(opener).performClick();
            AppRunner.idle();
            assertEquals("launcher", shown());
            // Opening Apply from a home card also moves the drawer check to row 2.
            assertEquals(2, NavDrawerActivity.drawerList.getCheckedItemPosition());
        }
    }

    @Test
    public void withNoStoreStoreLinksShowASnackbar() {
        // With checkActivities on, Robolectric throws ActivityNotFoundException from startActivity
        // when nothing resolves the intent; with no activities installed, every store link fails
        // that way.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        main = AppRunner.launch();
        for (int row : new int[] {7, 10, 11}) {
            // The snackbar showing before the tap, so assertSnackbar can prove a new one replaced
            // it.
            Snackbar before = SnackbarManager.getCurrentSnackbar();
            tap(row);
            assertSnackbar(before);
        }
        for (int button : new int[] {R.id.button2, R.id.button7}) {
            Snackbar before = SnackbarManager.getCurrentSnackbar();
            main.findViewById(button).performClick();
            assertSnackbar(before);
        }
    }

    private void tap(int row) {
        // Clicks with no row view, using the position as the id, then idles so the work the click
        // posted runs before any check.
        NavDrawerActivity.drawerList.performItemClick(null, row, row);
        AppRunner.idle();
    }

    private String shown() {
        // Throws a NullPointerException if content_frame holds no fragment.
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame).getTag();
    }

    /**
     * Passes only if a new snackbar with the no-store text sits on this activity's window and no
     * activity was started.
     */
    private void assertSnackbar(Snackbar before) {
        AppRunner.idle();
        Snackbar shown = SnackbarManager.getCurrentSnackbar();
        assertNotSame(before, shown);
        assertEquals(NO_STORE, shown.getText().toString());
        assertSame(main.getWindow().getDecorView(), shown.getRootView());
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    private static AlertDialog licenceDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The first dialog still showing that is not a com.a.a.c; it is cast to AlertDialog,
            // and null comes back when none matches, which waitFor polls on.
            if (!(d instanceof com.a.a.c) && d.isShowing()) return (AlertDialog) d;
        }
        return null;
    }

    /** The changelog dialogs showing, the latest last. */
    private static List<Dialog> changelogs() {
        // Dialogs are kept in the order ShadowDialog recorded them, so the latest stays last.
        List<Dialog> shown = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(R.id.webview) != null) shown.add(d);
        }
        return shown;
    }

    private void assertChangelog(int count) {
        assertEquals(count, changelogs().size());
        // count must be at least 1; with count 2 the index is 1, the dialog opened from the menu.
        Dialog latest = changelogs().get(count - 1);
        GridView grid = latest.findViewById(R.id.icon_grid);
        // The icon grid is filled in the background, so its count is read only after the adapter
        // appears.
        AppRunner.waitFor(() -> grid.getAdapter() != null);
        assertEquals("file:///android_asset/changelog_light.html", ((WebView) latest.findViewById(R.id.webview)).getUrl());
        assertEquals(main.getResources().getStringArray(R.array.icon_pack_new).length, grid.getCount());
    }
}
