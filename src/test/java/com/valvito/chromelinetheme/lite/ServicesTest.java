/*
 * Robolectric tests for donations, the licence check, the wallpaper art source and docks. Donation
 * tests open DonateActivity from the started intent and drive the amount dialog through
 * chooseAmount. BillingServiceStandIn.setPaid switches the purchase outcome, and an @After method
 * sets it back to unpaid. Licence tests read the latest AlertDialog and check each button's label
 * before clicking it. The art source test feeds the service the intent stored in its scheduled
 * alarm, which is how the next wallpaper is picked up.
 */
package com.valvito.chromelinetheme.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.vending.billing.BillingServiceStandIn;
import com.google.android.apps.muzei.api.Artwork;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperInfo;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperManifest;
import com.valvito.chromelinetheme.lite.docks.Docks;
import com.valvito.chromelinetheme.lite.muzei.ArtSource;
import com.valvito.chromelinetheme.lite.muzei.MuzeiSettings;
import com.valvito.chromelinetheme.lite.util.LicensePrefs;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Donate, licence check, Muzei source, docks. */
@RunWith(RobolectricTestRunner.class)
public class ServicesTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRunner.startServer();
    }

    /**
     * Resets the static paid flag after every test, so a paid setting never leaks into the next
     * one.
     */
    @After
    public void unpaid() {
        BillingServiceStandIn.setPaid(false);
    }

    @Test
    public void donateUnpaidFailsAndPaidIsConsumed() {
        MainActivity main = AppRunner.launch();
        DonateActivity donate = openDonate(main);
        // Row 1 is "$2". While unpaid the purchase fails with response 1, and the activity
        // finishes.
        chooseAmount(donate, 1);
        assertEquals("Error purchasing: BillingResult: Unable to buy item (response: 1)",
                ShadowToast.getTextOfLatestToast());
        assertTrue(donate.isFinishing());

        BillingServiceStandIn.setPaid(true);
        donate = openDonate(main);
        // Row 3 is "$10", whose purchase data names the donate_xlarge item.
        chooseAmount(donate, 3);
        Intent s = shadowOf(donate).getNextStartedActivityForResult().intent;
        assertTrue(s.getStringExtra("INAPP_PURCHASE_DATA").contains("donate_xlarge"));
        // The purchase intent is returned as its own result with RESULT_OK, as if the purchase
        // screen had completed.
        shadowOf(donate).receiveResult(s, Activity.RESULT_OK, s);
        // The thank-you toast appears only after the purchase is handled, so the test waits for it
        // instead of asserting at once.
        AppRunner.waitFor(() -> "Thank you for your donation!".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Thank you for your donation!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void donateShowsBillingErrorWhenSetupFails() {
        // Built without AppRunner.launch, so billing setup fails and the error text is shown in
        // the window.
        DonateActivity donate = Robolectric.buildActivity(DonateActivity.class).setup().get();
        AppRunner.idle();
        assertTrue(hasText(donate.getWindow().getDecorView(), "In-app billing is not available."));
    }

    @Test
    public void refusedLicenceShowsBuyDialog() {
        MainActivity main = AppRunner.launch();
        // The launch leaves the licence-refusal dialog as the latest alert.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Application not licensed", shadowOf(dialog).getTitle().toString());
        assertEquals("This copy is not licensed. Please buy it from the Play Store.",
                shadowOf(dialog).getMessage().toString());
        click(dialog, AlertDialog.BUTTON_POSITIVE, "Buy");
        assertEquals("http://market.android.com/details?id=" + main.getPackageName(),
                shadowOf(main).getNextStartedActivity().getDataString());
        assertTrue(main.isFinishing());
        // Buy opens the store page, finishes the activity and leaves the licence preference
        // disabled.
        assertFalse(LicensePrefs.isEnabled(main));
    }

    @Test
    public void unreachableLicenceServiceOffersRetry() {
        // Built directly, before registerPlayStandIns is called, so the licence check cannot
        // connect and offers Retry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        AppRunner.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("The licence could not be checked. Please try again.", shadowOf(dialog).getMessage().toString());
        // Registered before Retry, so the second check gets through and returns a refusal in a new
        // dialog object.
        AppRunner.registerPlayStandIns();
        click(dialog, AlertDialog.BUTTON_POSITIVE, "Retry");
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(dialog, again);
        assertEquals("This copy is not licensed. Please buy it from the Play Store.", shadowOf(again).getMessage().toString());
        click(again, AlertDialog.BUTTON_NEGATIVE, "Quit");
        assertTrue(main.isFinishing());
        assertFalse(LicensePrefs.isEnabled(main));
    }

    @Test
    public void muzeiPublishesManifestWallpapersAtTheChosenInterval() {
        MainActivity main = AppRunner.launch();
        // Launch starts a service. Its intent is used as the first command for the art source.
        Intent command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        ServiceController<ArtSource> source = Robolectric.buildService(ArtSource.class, command).create();
        source.startCommand(0, 1);
        // The first manifest entry's wallpapers are published in order. The artwork's token and
        // its image URI are both that wallpaper's URL.
        List<WallpaperInfo> walls = WallpaperManifest.entries.get(0).data;
        Artwork first = source.get().getCurrentArtwork();
        assertEquals(walls.get(0).url, first.getToken());
        assertEquals(walls.get(0).url, first.getImageUri().toString());
        AlarmManager alarms = (AlarmManager) main.getSystemService(Context.ALARM_SERVICE);
        long hour = 60 * 60 * 1000L;
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // The first update is scheduled about 24 hours ahead.
        assertNear(System.currentTimeMillis() + 24 * hour, alarm.triggerAtTime);

        shadowOf(main).clickMenuItem(R.id.menu_item_muzeisettings);
        Activity settings = Robolectric.buildActivity(MuzeiSettings.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        // Checking radio id 3 in the settings' RadioGroup must reschedule the next update for
        // about 3 hours.
        find(settings.getWindow().getDecorView(), RadioGroup.class).check(3);
        // The intent saved in the first alarm's PendingIntent is sent back to the source as a new
        // command, which advances it to the second wallpaper.
        Intent next = shadowOf(alarm.operation).getSavedIntent();
        source.withIntent(next).startCommand(0, 2);
        assertEquals(walls.get(1).url, source.get().getCurrentArtwork().getToken());
        assertNear(System.currentTimeMillis() + 3 * hour, shadowOf(alarms).getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void docksShowsTheDockPack() {
        Docks docks = Robolectric.buildActivity(Docks.class).setup().get();
        GridView grid = find(docks.getWindow().getDecorView(), GridView.class);
        // The dock grid has three items, starting with dock_1, and item 2's view is drawn with a
        // background.
        assertEquals(3, grid.getAdapter().getCount());
        assertEquals(R.drawable.dock_1, grid.getAdapter().getItem(0));
        assertNotNull(grid.getAdapter().getView(2, null, grid).getBackground());
    }

    private static DonateActivity openDonate(MainActivity main) {
        // Opens DonateActivity from the menu's started intent and idles the looper so its billing
        // setup and amount dialog are ready.
        shadowOf(main).clickMenuItem(R.id.menu_item_donate);
        DonateActivity donate = Robolectric.buildActivity(DonateActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().get();
        AppRunner.idle();
        return donate;
    }

    // Taps the amount row, then the dialog's Donate button
    private static void chooseAmount(DonateActivity donate, int row) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ListView list = find(dialog.getWindow().getDecorView(), ListView.class);
        // Checks the four amounts in order, so a row index maps to a price: 1 is "$2" and 3 is
        // "$10".
        assertEquals("$1 $2 $5 $10", list.getItemAtPosition(0) + " " + list.getItemAtPosition(1) + " "
                + list.getItemAtPosition(2) + " " + list.getItemAtPosition(3));
        list.performItemClick(null, row, row);
        click((AlertDialog) dialog, AlertDialog.BUTTON_POSITIVE, "Donate");
    }

    private static void click(AlertDialog dialog, int which, String label) {
        // Asserting the label first confirms that the which constant points at the intended
        // button.
        assertEquals(label, dialog.getButton(which).getText().toString());
        dialog.getButton(which).performClick();
        AppRunner.idle();
    }

    private static void assertNear(long expected, long actual) {
        // Allows a one-minute gap, since the alarm time and System.currentTimeMillis are read at
        // different moments.
        assertTrue(expected + " vs " + actual, Math.abs(expected - actual) < 60000);
    }

    private static <T extends View> T find(View view, Class<T> type) {
        // Depth-first, pre-order search that returns the first view of the requested type, or null
        // if there is none.
        if (type.isInstance(view)) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static boolean hasText(View view, String text) {
        // Exact-text search over the view tree, so messages drawn outside any known id are still
        // found.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
