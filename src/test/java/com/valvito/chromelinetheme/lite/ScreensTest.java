/*
 * Robolectric tests for the apply, help, settings, contact and request screens. install() adds
 * packages to the shadow package manager before AppRunner.launch, so a screen's installed checks
 * see them when it is built. drawer() clicks a row of the static NavDrawerActivity.drawerList and
 * idles the looper. next() pops one started intent, so each click is matched to exactly the intent
 * it sent. Settings changes recreate the activity, so later steps read
 * MainActivity.currentActivity instead of the original reference.
 */
package com.valvito.chromelinetheme.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.valvito.chromelinetheme.lite.fragment.SettingsFragment;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerActivity;
import com.valvito.chromelinetheme.lite.util.LicensePrefs;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Apply, help, settings, contact, about. */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRunner.startServer();
    }

    /**
     * Registers a bare PackageInfo that has only a package name. This is enough for a lookup by
     * package to report the package as installed.
     */
    private static void install(String... packages) {
        for (String p : packages) {
            PackageInfo info = new PackageInfo();
            info.packageName = p;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
    }

    private static void drawer(int row) {
        // Passes the row as the position and 0 as the id.
        NavDrawerActivity.drawerList.performItemClick(null, row, 0);
        AppRunner.idle();
    }

    private static Intent next(MainActivity main) {
        // Removes and returns the oldest started intent not yet read. It returns null when none is
        // queued.
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static int iconRes(View image) {
        // Returns the resource id the shadow drawable was created from, so icons are compared by
        // id rather than by bitmap.
        return shadowOf(((ImageView) image).getDrawable()).getCreatedFromResId();
    }

    private static View row(AdapterView<?> list, int i) {
        // Builds a fresh row view from the adapter with no recycled view. This reads rows beyond
        // the visible area and runs their click listeners.
        return list.getAdapter().getView(i, null, (ViewGroup) list);
    }

    // Title, details, icon, status text and its colour of one Apply card.
    private static String card(View v) {
        // Five values are joined with "|" so one assertEquals checks them together. For example,
        // "name|Tap to apply in name|<icon id>|Installed|<colour int>".
        return text(v, R.id.launcher_title) + "|" + text(v, R.id.launcher_content) + "|" + iconRes(v.findViewById(R.id.launcher_icon))
                + "|" + text(v, R.id.launcher_installed) + "|" + ((TextView) v.findViewById(R.id.launcher_installed)).getCurrentTextColor();
    }

    @Test
    public void applyTapSendsApplyIntentOrStorePage() {
        // Installed before launch, so the first card reports Installed.
        install("com.teslacoilsw.launcher");
        MainActivity main = AppRunner.launch();
        drawer(2);
        AdapterView<?> list = main.findViewById(R.id.recycler_view);
        // The apply list has 18 launcher rows.
        assertEquals(18, list.getAdapter().getCount());
        Resources res = main.getResources();
        View nova = row(list, 0);
        assertEquals("Nova|Tap to apply in Nova|" + R.drawable.ic_launcher_nova + "|Installed|" + res.getColor(R.color.applycards_installed), card(nova));
        // An installed row sends its apply action, addressed to the launcher's package, with this
        // app's package as the theme extra.
        nova.performClick();
        Intent apply = next(main);
        assertEquals("com.teslacoilsw.launcher.APPLY_ICON_THEME", apply.getAction());
        assertEquals("com.teslacoilsw.launcher", apply.getPackage());
        assertEquals(main.getPackageName(), apply.getStringExtra("com.teslacoilsw.launcher.extra.ICON_THEME_PACKAGE"));
        View action = row(list, 1);
        assertEquals("Action|Tap to apply in Action|" + R.drawable.ic_launcher_action + "|Not Installed|"
                + res.getColor(R.color.applycards_notinstalled), card(action));
        // A row whose package is not installed instead opens its store details page through
        // ACTION_VIEW.
        action.performClick();
        Intent store = next(main);
        assertEquals(Intent.ACTION_VIEW + " market://details?id=com.actionlauncher.playstore", store.getAction() + " " + store.getDataString());
    }

    @Test
    public void applyListsInstalledFirstAndEachRowReachesItsLauncher() {
        // Two packages are installed before launch.
        install("org.adw.launcher", "ginlemon.flowerfree");
        MainActivity main = AppRunner.launch();
        drawer(2);
        AdapterView<?> list = main.findViewById(R.id.recycler_view);
        List<String> names = Arrays.asList(main.getResources().getStringArray(R.array.launchers));
        List<String> packages = Arrays.asList(main.getResources().getStringArray(R.array.launchersPackages));
        List<String> expected = new ArrayList<>(Arrays.asList("ADW", "Smart"));
        // Expected order: the installed names first, in the order given here, then every other
        // name in the resource array's order. Rows 0 and 1 are the installed ones and rows 2 to 17
        // follow.
        names.stream().filter(n -> !expected.contains(n)).forEach(expected::add);
        for (int i = 0; i < 18; i++) {
            View v = row(list, i);
            String name = text(v, R.id.launcher_title);
            assertEquals(expected.get(i), name);
            v.performClick();
            Intent sent = next(main);
            // Maps a shown title back to its package through the shared index of the two parallel
            // arrays.
            String pkg = packages.get(names.indexOf(name));
            // Installed rows (i < 2) are checked by the intent's package, the rest by their market
            // URI. The row name is the failure message.
            assertEquals(name, i < 2 ? pkg : "market://details?id=" + pkg, i < 2 ? sent.getPackage() : sent.getDataString());
        }
    }

    @Test
    public void helpSpinnerFillsCardAndFabAppliesTheChosenLauncher() {
        // Only this one package is installed.
        install("ginlemon.flowerfree");
        MainActivity main = AppRunner.launch();
        drawer(6);
        Spinner spinner = main.findViewById(R.id.spinner_nav);
        assertEquals(View.VISIBLE, spinner.getVisibility());
        // The spinner is placed in the shared toolbar, not in the screen's own layout.
        assertTrue(spinner.getParent() == NavDrawerActivity.toolbar);
        // Leaving the app and coming back shows the spinner again
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        // Pausing hides the spinner (INVISIBLE, not GONE), and resuming must show it again.
        assertEquals(View.INVISIBLE, spinner.getVisibility());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        AppRunner.idle();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        View card = main.getWindow().getDecorView();
        String[] names = main.getResources().getStringArray(R.array.launchers);
        String[] packages = main.getResources().getStringArray(R.array.launchersPackages);
        // Counting down from 17 makes every setSelection differ from the current choice, starting
        // from the default of 0, so each selection fires a change.
        for (int i = 17; i >= 0; i--) {
            spinner.setSelection(i);
            AppRunner.idle();
            assertEquals(names[i], text(card, R.id.help_title));
            main.findViewById(R.id.fab1).performClick();
            Intent sent = next(main);
            // Row 13 is the only index checked as a direct intent to its package, matching the
            // single installed package. Every other row must open its market page.
            assertEquals(names[i], i == 13 ? packages[i] : "market://details?id=" + packages[i],
                    i == 13 ? sent.getPackage() : sent.getDataString());
            if (i == 13) {
                assertEquals("ginlemon.smartlauncher.setGSLTHEME", sent.getAction());
                assertEquals("Open Smart settings and choose this theme.", text(card, R.id.help_content));
                assertEquals("In Smart settings, pick this icon pack.", text(card, R.id.help_content_icon));
                assertEquals(R.drawable.ic_launcher_smart, iconRes(card.findViewById(R.id.help_icon)));
            }
        }
    }

    private static File write(File dir, int bytes) throws Exception {
        // Creates the directory if needed and writes a file "f<bytes>" of that many zero bytes. It
        // returns the directory so the caller can later check whether it still exists.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, "f" + bytes))) {
            out.write(new byte[bytes]);
        }
        return dir;
    }

    // True when the toolbar sits above the drawer (activity_drawer), false when inside it (activity_drawer_no).
    private static boolean toolbarAboveDrawer(Activity a) {
        // When drawer_layout's parent is android.R.id.content, the drawer is the root content and
        // the toolbar sits inside it. Any other parent means a wrapper with the toolbar above.
        return ((View) a.findViewById(R.id.drawer_layout).getParent()).getId() != android.R.id.content;
    }

    // Taps row 0 of a settings list, picks a choice in its dialog, presses Choose; returns the preselected choice.
    private static int choose(AdapterView<?> settingsList, int choice) {
        settingsList.performItemClick(null, 0, 0);
        // The dialog opened by the row click is taken as the latest dialog.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = findList(dialog.getWindow().getDecorView());
        // Read before the new choice is clicked, so the return value is the stored setting before
        // this call.
        int preselected = options.getCheckedItemPosition();
        options.performItemClick(null, choice, 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRunner.idle();
        return preselected;
    }

    @Test
    public void settingsShowsAndClearsSizesFlipsDrawerAndHidesIcon() throws Exception {
        MainActivity main = AppRunner.launch();
        // The app directory on external storage, whose subfolders the settings screen measures and
        // clears.
        File base = new File(Environment.getExternalStorageDirectory(), "Themes/ChromeLine");
        File walls = write(new File(base, "Wallpapers"), 2500);
        File requests = write(new File(base, "IconRequest"), 1500);
        File images = write(new File(base, "Cache"), 800);
        write(main.getCacheDir(), 1200);
        shadowOf(main).clickMenuItem(R.id.menu_item_settings);
        AppRunner.idle();
        View settings = main.findViewById(R.id.content_frame);
        // The cache size is 800 bytes in Cache plus 1200 in the app's cache directory, 2000 bytes
        // in all, shown as "2.0 kB". The directory size is 2500 + 1500 = 4000, shown as "4.0 kB",
        // so Cache is not counted there.
        assertEquals("Current Cache Size 2.0 kB", text(settings, R.id.cachetext));
        assertEquals("Current Dir Size 4.0 kB", text(settings, R.id.appdirectorytext));
        settings.findViewById(R.id.cachebutton).performClick();
        assertEquals("Current Cache Size 0 B", text(settings, R.id.cachetext));
        // Clearing the cache removes the Cache folder and empties the app's cache directory but
        // leaves Wallpapers in place.
        assertTrue(!images.exists() && main.getCacheDir().list().length == 0 && walls.exists());
        settings.findViewById(R.id.appdirectorybutton).performClick();
        assertEquals("Current Dir Size 0 B", text(settings, R.id.appdirectorytext));
        assertTrue(!walls.exists() && !requests.exists());

        ComponentName icon = new ComponentName(main, LauncherActivity.class);
        // Choice 0 disables the launcher activity component, which hides the icon, and choice 1
        // enables it again.
        choose(settings.findViewById(R.id.listview_remove), 0);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, main.getPackageManager().getComponentEnabledSetting(icon));
        choose(settings.findViewById(R.id.listview_remove), 1);
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, main.getPackageManager().getComponentEnabledSetting(icon));

        // The layout starts with the toolbar inside the drawer.
        assertTrue(!toolbarAboveDrawer(main));
        settings.findViewById(R.id.drawer_checkbox).performClick();
        AppRunner.idle();
        // The checkbox stores drawer setting 1 and recreates the activity, so the new instance
        // comes from currentActivity.
        assertEquals(1, LicensePrefs.getDrawerSetting(main));
        assertTrue(toolbarAboveDrawer(MainActivity.currentActivity));
    }

    private static ListView findList(View v) {
        if (v instanceof ListView) return (ListView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                ListView l = findList(((ViewGroup) v).getChildAt(i));
                if (l != null) return l;
            }
        }
        return null;
    }

    @Test
    public void sizeText() {
        // Sizes use decimal units: 999 stays in bytes, and 1000 becomes "1.0 kB" with one decimal
        // place.
        assertEquals("999 B", SettingsFragment.formatSize(999));
        assertEquals("1.0 kB", SettingsFragment.formatSize(1000));
    }

    private static int cardColour(Activity a, int row, int card) {
        // Opens the drawer row, then looks for the card by id, falling back to the first row of
        // the recycler list. It throws if the card's background is not a plain ColorDrawable.
        drawer(row);
        View v = a.findViewById(card);
        if (v == null) {
            AdapterView<?> list = a.findViewById(R.id.recycler_view);
            v = row(list, 0).findViewById(card);
        }
        return ((ColorDrawable) v.getBackground()).getColor();
    }

    @Test
    public void appThemeIsStoredReadByEveryReaderAndFollowedByScreens() {
        MainActivity main = AppRunner.launch();
        int dark = main.getResources().getColor(R.color.cardview_dark_background);
        int light = main.getResources().getColor(R.color.cardview_light_background);
        // The default theme gives light cards.
        assertEquals(light, cardColour(main, 2, R.id.card_back));
        shadowOf(main).clickMenuItem(R.id.menu_item_settings);
        AppRunner.idle();
        // A preselected value of 0 shows the stored theme was 0 before this choice, and choice 1
        // selects dark.
        assertEquals(0, choose(main.findViewById(R.id.listview_theme_app), 1));
        // The theme change recreates MainActivity, so the old reference is stale.
        MainActivity now = (MainActivity) MainActivity.currentActivity;
        // All seven ThemeUtils readers must return the stored value 1.
        for (int stored : new int[] {ThemeUtils.getAppTheme(now), ThemeUtils.getThemeMode(now), ThemeUtils.getSelectedTheme(now),
                ThemeUtils.getThemeStyle(now), ThemeUtils.getBaseTheme(now), ThemeUtils.getBackgroundMode(now),
                ThemeUtils.getCurrentTheme(now)}) {
            assertEquals(1, stored);
        }
        assertEquals(R.style.AppTheme_Dark, now.getThemeResId());
        // The toolbar's popup theme follows the app theme as well.
        assertEquals(R.style.ThemeOverlay_AppCompat_Dark, NavDrawerActivity.toolbar.getPopupTheme());
        assertEquals(dark, cardColour(now, 2, R.id.card_back));
        assertEquals(dark, cardColour(now, 5, R.id.card1_back));
        shadowOf(now).clickMenuItem(R.id.menu_item_settings);
        AppRunner.idle();
        // A preselected value of 1 shows the choice survived the recreation. Choice 2 then gives
        // the light theme with a dark bar.
        assertEquals(1, choose(now.findViewById(R.id.listview_theme_app), 2));
        now = (MainActivity) MainActivity.currentActivity;
        assertEquals(R.style.AppTheme_LightDarkBar, now.getThemeResId());
        assertEquals(light, cardColour(now, 5, R.id.card1_back));
    }

    @Test
    public void contactSendsMessageAndOpensLinks() {
        MainActivity main = AppRunner.launch();
        // Row 9 opens the contact screen.
        drawer(9);
        ((TextView) main.findViewById(R.id.editText)).setText("Hello");
        main.findViewById(R.id.button).performClick();
        // The send intent comes wrapped in a chooser. Its subject, recipient and body are read
        // from the inner EXTRA_INTENT.
        Intent chooser = next(main);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("support@example.com", send.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        assertEquals("Theme Support for Chrome Line Lite", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("Hello", send.getStringExtra(Intent.EXTRA_TEXT));
        // Parallel arrays: each link row must open the URL held in the string at the same index.
        int[] rows = {R.id.web_chrome, R.id.social_gplus, R.id.social_twitter, R.id.social_facebook};
        int[] urls = {R.string.app_website, R.string.app_gplus, R.string.app_twitter, R.string.app_facebook};
        for (int i = 0; i < 4; i++) {
            main.findViewById(rows[i]).performClick();
            assertEquals(main.getString(urls[i]), next(main).getDataString());
        }
    }

    @Test
    public void requestIconsOpensItsLinks() {
        MainActivity main = AppRunner.launch();
        // Row 5 opens the request screen, and the toolbar title confirms it.
        drawer(5);
        assertEquals("Request Icons", NavDrawerActivity.toolbar.getTitle());
        int[] links = {R.id.visitbigdxblog, R.id.visitbigdxthemes, R.id.followbigdx, R.id.gplusbigdx};
        // URLs at the same index as the link ids they must open.
        String[] urls = {"market://details?id=com.valvito.chromelinetheme", "market://search?q=pub:ExampleStudio",
                "https://plus.google.com/b/100000000000000000001/communities/100000000000000000002",
                "https://plus.google.com/+ExampleDeveloper"};
        for (int i = 0; i < 4; i++) {
            main.findViewById(links[i]).performClick();
            assertEquals(urls[i], next(main).getDataString());
        }
    }
}
