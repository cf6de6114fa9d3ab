/*
 * Drives the Wallpaper screen, drawer row 3: the card list and its column setting, the cases that
 * keep the list from showing, applying a wallpaper from a card, and the full view's Save, Apply
 * and Exit. Helpers tap the row and wait for the three cards, select options-menu items by title,
 * and find the latest com.a.a.c dialog with a given title. Results are read from the current
 * snackbar, the shadow WallpaperManager's system bitmap and files under external storage.
 * WallpaperManifest.entries and the wallpaper server are static and shared, so a test that changes
 * either puts it back or sets it up itself. Expected bytes come from stubs/wallpapers.
 */
package com.valvito.chromelinetheme.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.g.a.b.f_2;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperManifest;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperParser;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperRetryFragment;
import com.valvito.chromelinetheme.lite.core.wallpaper.crop.CropImageActivity;
import com.valvito.chromelinetheme.lite.fragment.WallpaperFullFragment;
import com.valvito.chromelinetheme.lite.fragment.WallpaperListFragment;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerActivity;
import com.valvito.chromelinetheme.lite.util.LicensePrefs;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import wallpaperserver.WallpaperServer;

/** Wallpaper list, apply from a card, full view. */
@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {
    /**
     * The snackbar text expected when a wallpaper fails to load.
     */
    private static final String ERROR = "Something Went Wrong, Please Try Again!";

    @BeforeClass
    public static void server() throws Exception {
        AppRunner.startServer();
    }

    private static Fragment screen(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * Waits until three cards exist and the third is titled "Azure", which holds only once the
     * whole manifest has been bound in order.
     */
    private static RecyclerView wallpaperList(MainActivity main) {
        NavDrawerActivity.drawerList.performItemClick(null, 3, 3);
        AppRunner.idle();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        AppRunner.waitFor(() -> list.getChildCount() == 3
                && "Azure".equals(title(list.getChildAt(2))));
        return list;
    }

    private static String title(View card) {
        return ((TextView) card.findViewById(R.id.wall_title)).getText().toString();
    }

    private static String snackbar() {
        Snackbar s = SnackbarManager.getCurrentSnackbar();
        // Null while no snackbar has been shown.
        return s == null ? null : s.getText().toString();
    }

    private static Bitmap systemWallpaper(Context context) {
        // The bitmap recorded as the system wallpaper by Robolectric's shadow, or null if none was
        // set.
        return shadowOf(WallpaperManager.getInstance(context)).getBitmap(WallpaperManager.FLAG_SYSTEM);
    }

    private static void menu(MainActivity main, String title) {
        // Advances the main looper 100 ms, then selects every options-menu item whose title
        // matches; an unmatched title selects nothing and fails later.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (int i = 0; i < shadowOf(main).getOptionsMenu().size(); i++)
            if (title.contentEquals(shadowOf(main).getOptionsMenu().getItem(i).getTitle()))
                main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, shadowOf(main).getOptionsMenu().getItem(i));
        AppRunner.idle();
    }

    /** The latest shown dialog with this title. */
    private static com.a.a.c dialog(String title) {
        // Every recorded dialog is scanned, dismissed ones included, and the last match wins, so
        // the result may no longer be showing; null if none matches.
        com.a.a.c found = null;
        for (Dialog d : ShadowDialog.getShownDialogs())
            if (d instanceof com.a.a.c && title.contentEquals(shadowOf(d).getTitle())) found = (com.a.a.c) d;
        return found;
    }

    @Test
    public void wallpaperListShowsCardsInTheStoredColumns() {
        MainActivity main = AppRunner.launch();
        RecyclerView list = wallpaperList(main);
        assertEquals("Crimson", title(list.getChildAt(0)));
        Bitmap thumb = ((BitmapDrawable) ((ImageView) list.getChildAt(0).findViewById(R.id.wall_image)).getDrawable()).getBitmap();
        // The card shows a 96-pixel-wide thumbnail, while the full image is 320 wide, as the apply
        // test checks.
        assertEquals(96, thumb.getWidth());
        assertEquals(2, list.getNumColumns());
        // The checked row plus one is the column count: row 0 gives 1 column and row 2 gives 3,
        // stored in LicensePrefs and applied to the list.
        for (int choice : new int[] {0, 2}) {
            menu(main, "Columns");
            com.a.a.c columns = dialog("Columns");
            ((ListView) shadowOf(columns).getView()).setItemChecked(choice, true);
            columns.getButton(Dialog.BUTTON_POSITIVE).performClick();
            AppRunner.idle();
            assertEquals(choice + 1, LicensePrefs.getColumnCount(main));
            // recycler_view is looked up again so the check uses the view currently in the layout.
            assertEquals(choice + 1, ((RecyclerView) main.findViewById(R.id.recycler_view)).getNumColumns());
        }
        // An activity started with ACTION_SET_WALLPAPER opens straight on the wallpaper list.
        MainActivity set = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_SET_WALLPAPER)).setup().get();
        AppRunner.idle();
        assertTrue(screen(set) instanceof WallpaperListFragment);
    }

    @Test
    public void noConnectionServerDownOrBadManifestKeepTheListAway() throws Exception {
        MainActivity main = AppRunner.launch();
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the network can be restored once the no-connection case has been checked.
        NetworkInfo online = cm.getActiveNetworkInfo();
        shadowOf(cm).setActiveNetworkInfo(null);
        NavDrawerActivity.drawerList.performItemClick(null, 3, 3);
        AppRunner.idle();
        assertTrue(dialog(main.getString(R.string.noconnection)).isShowing());
        assertFalse(screen(main) instanceof WallpaperListFragment);
        shadowOf(cm).setActiveNetworkInfo(online);
        // For this one-entry manifest, with only a name, the handler leaves entries null, so the
        // next tap shows the retry screen.
        new WallpaperManifestHandler().onSuccess(200, null, new JSONObject("{\"wallpapers\": [{\"name\": \"Crimson\"}]}"));
        assertNull(WallpaperManifest.entries);
        NavDrawerActivity.drawerList.performItemClick(null, 3, 3);
        AppRunner.idle();
        assertTrue(screen(main) instanceof WallpaperRetryFragment);
        // The retry button is the second child of the first child of the fragment's root view; a
        // layout change breaks this path.
        View retry = ((ViewGroup) ((ViewGroup) screen(main).getView()).getChildAt(0)).getChildAt(1);
        WallpaperServer.stop();
        // finally restarts the server even if an assertion fails, so later tests still reach it.
        try {
            retry.performClick();
            // Gives the background request one real second to fail, then runs main-looper work
            // scheduled up to 11 s ahead.
            long end = System.currentTimeMillis() + 1000;
            AppRunner.waitFor(() -> System.currentTimeMillis() > end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
            assertNull(WallpaperManifest.entries);
            assertTrue(screen(main) instanceof WallpaperRetryFragment);
        } finally {
            WallpaperServer.start();
        }
        // With the server back, the retry fills entries and, after 500 ms of looper time, the list
        // is shown.
        retry.performClick();
        AppRunner.waitFor(() -> WallpaperManifest.entries != null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(screen(main) instanceof WallpaperListFragment);
    }

    @Test
    public void cardApplySetsTheFullImageAsWallpaperAndFailedOrCancelledLoadSetsNothing() throws Exception {
        MainActivity main = AppRunner.launch();
        String manifest = new String(Files.readAllBytes(new File("stubs/wallpapers/manifest.json").toPath()));
        // Only Azure's image address is changed, so the titles still match what wallpaperList
        // waits for while the third card points at an image that does not exist.
        WallpaperManifest.entries = WallpaperParser.parse(new JSONObject(manifest.replace("/azure.png", "/missing.png")));
        RecyclerView list = wallpaperList(main);
        list.getChildAt(2).findViewById(R.id.apply).performClick();
        com.a.a.c grab = dialog("Grabbing Wallpaper");
        AppRunner.waitFor(() -> !grab.isShowing());
        assertFalse(grab.isShowing());
        assertEquals(ERROR, snackbar());
        assertNull(systemWallpaper(main));
        // Cancel stops the download before it is applied
        Snackbar before = SnackbarManager.getCurrentSnackbar();
        list.getChildAt(1).findViewById(R.id.apply).performClick();
        // dialog() returns the latest "Grabbing Wallpaper" dialog, this second one, and not the
        // one closed by the failure.
        dialog("Grabbing Wallpaper").getButton(Dialog.BUTTON_NEGATIVE).performClick();
        long end = System.currentTimeMillis() + 1000;
        // Waits one real second so a download not stopped by the cancel would have time to apply.
        AppRunner.waitFor(() -> System.currentTimeMillis() > end);
        assertFalse(dialog("Grabbing Wallpaper").isShowing());
        assertSame(before, SnackbarManager.getCurrentSnackbar());
        assertNull(systemWallpaper(main));
        list.getChildAt(0).findViewById(R.id.apply).performClick();
        AppRunner.waitFor(() -> "Wallpaper Crimson has been applied".equals(snackbar()));
        assertEquals("Wallpaper Crimson has been applied", snackbar());
        // 320 by 480 is the full image, not the 96-pixel thumbnail.
        assertEquals(320, systemWallpaper(main).getWidth());
        assertEquals(480, systemWallpaper(main).getHeight());
        // The full view of a wallpaper that fails to load closes its dialog and says so
        list.getChildAt(2).performClick();
        AppRunner.idle();
        com.a.a.c cloud = dialog("Grabbing wall from cloud");
        AppRunner.waitFor(() -> !cloud.isShowing());
        assertFalse(cloud.isShowing());
        assertEquals(ERROR, snackbar());
    }

    @Test
    public void fullViewLoadsSavesAppliesThroughCropAndExits() throws Exception {
        MainActivity main = AppRunner.launch();
        wallpaperList(main).getChildAt(0).performClick();
        AppRunner.idle();
        WallpaperFullFragment full = (WallpaperFullFragment) screen(main);
        // The full view's title, "Crimson Disc", differs from the card's "Crimson".
        assertEquals("Crimson Disc", NavDrawerActivity.toolbar.getTitle().toString());
        AppRunner.waitFor(() -> full.photoView.getDrawable() instanceof BitmapDrawable);
        assertEquals(320, ((BitmapDrawable) full.photoView.getDrawable()).getBitmap().getWidth());
        assertFalse(dialog("Grabbing wall from cloud").isShowing());
        // The saved state stays smaller than the image: the retained fragment keeps the bitmap
        Bundle state = new Bundle();
        full.onSaveInstanceState(state);
        Parcel parcel = Parcel.obtain();
        parcel.writeBundle(state);
        assertTrue(parcel.dataSize() < ((BitmapDrawable) full.photoView.getDrawable()).getBitmap().getByteCount());
        parcel.recycle();

        menu(main, "Save");
        // The file goes to external storage under the main, theme and wallpaper folders, named
        // after the title with .png.
        File saved = new File(Environment.getExternalStorageDirectory(), main.getString(R.string.main_external_storage_folder)
                + "/" + main.getString(R.string.theme_external_storage_folder) + "/"
                + main.getString(R.string.wallpaper_external_storage_folder) + "/Crimson Disc.png");
        // A byte-for-byte match shows the file is saved exactly as downloaded, not re-encoded.
        assertTrue(Arrays.equals(Files.readAllBytes(new File("stubs/wallpapers/crimson.png").toPath()),
                Files.readAllBytes(saved.toPath())));
        assertEquals("Wallpaper Saved To, " + saved + "!", snackbar());
        // Not in the disk cache: downloaded again
        f_2.a().f();
        // Deleting the file means the second save must write it again.
        saved.delete();
        menu(main, "Save");
        assertTrue(Arrays.equals(Files.readAllBytes(new File("stubs/wallpapers/crimson.png").toPath()),
                Files.readAllBytes(saved.toPath())));

        menu(main, "Apply");
        // The crop progress dialog shows (it may already be gone when the save is quick)
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof ProgressDialog));
        // A one-slot array lets the lambda keep the crop intent; any other started activities are
        // drained and skipped.
        Intent[] crop = new Intent[1];
        AppRunner.waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            if (next != null && CropImageActivity.class.getName().equals(next.getComponent().getClassName())) crop[0] = next;
            return crop[0] != null;
        });
        // Runs the crop screen with the captured intent; button1 confirms the crop.
        Activity cropper = Robolectric.buildActivity(CropImageActivity.class, crop[0]).setup().get();
        cropper.findViewById(android.R.id.button1).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(cropper).getResultCode());
        Bitmap wallpaper = systemWallpaper(main);
        // The applied wallpaper is sized to the crop intent's max_x and max_y extras.
        assertEquals(crop[0].getIntExtra("max_x", 0), wallpaper.getWidth());
        assertEquals(crop[0].getIntExtra("max_y", 0), wallpaper.getHeight());

        menu(main, "Exit");
        // The full view changes the toolbar; Exit restores the title and the action bar colour and
        // goes back to the list.
        assertEquals("Wallpaper", NavDrawerActivity.toolbar.getTitle().toString());
        assertEquals(main.getResources().getColor(R.color.actionbar_bg),
                ((ColorDrawable) NavDrawerActivity.toolbar.getBackground()).getColor());
        assertTrue(screen(main) instanceof WallpaperListFragment);
    }
}
