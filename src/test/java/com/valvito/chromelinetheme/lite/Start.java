/*
 * Drives the app the way a device starts it and prints what appears, then writes a screenshot. It
 * runs the service start the application queued, launches MainActivity through AppRunner, and
 * fires the alarm that service scheduled. It then prints the artwork title, toolbar title, drawer
 * rows, home texts, both start-up dialogs and the banner state. Views are reached through the
 * static NavDrawerActivity fields as well as through the activity. The only assertion is that a
 * fragment tagged "home" exists, so most failures here show up as exceptions rather than assertion
 * errors.
 */
package com.valvito.chromelinetheme.lite;

import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerActivity;
import com.valvito.chromelinetheme.lite.muzei.ArtSource;

import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

/** The start (README): runs the app as a device would, prints what shows, writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    /**
     * Runs once for the class, so AppRunner.startServer has run before start() launches anything.
     */
    @BeforeClass
    public static void server() throws Exception {
        AppRunner.startServer();
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // ThemeApp sent command 1001 to ArtSource; the device runs the service before the activity
        ArtSource source = runService(shadowOf(app).getNextStartedService());
        MainActivity main = AppRunner.launch();
        // With no manifest yet ArtSource set an alarm a minute on; the minute passes and it fires
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // getNextScheduledAlarm gives the alarm ArtSource set; its PendingIntent's saved intent is
        // run as a second service start, which builds a fresh ArtSource instance.
        runService(shadowOf(alarms.getNextScheduledAlarm().operation).getSavedIntent());
        System.out.println("Muzei artwork: " + source.getCurrentArtwork().getTitle());
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("home"));
        // The toolbar and drawer list are read from static fields of NavDrawerActivity, not from
        // the main instance.
        Toolbar toolbar = NavDrawerActivity.toolbar;
        System.out.println("Toolbar: " + toolbar.getTitle());
        ListView drawer = NavDrawerActivity.drawerList;
        // Every adapter item, row 0 included, is cast to NavItem; an item of any other type stops
        // the run with a ClassCastException.
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            System.out.println("Drawer row: " + ((com.valvito.chromelinetheme.lite.fragment.drawer.NavItem)
                    drawer.getAdapter().getItem(i)).getTitle());
        }
        printTexts(main.findViewById(R.id.content_frame));
        // The changelog (its icon grid filled in the background) and the licence dialog
        AppRunner.waitFor(() -> ShadowDialog.getShownDialogs().size() == 2
                && ((GridView) ShadowDialog.getShownDialogs().get(0).findViewById(R.id.icon_grid)).getAdapter() != null);
        // A dialog with a webview is printed as the changelog (URL and grid count); any other
        // dialog is cast to AlertDialog for its title and message.
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            WebView page = d.findViewById(R.id.webview);
            System.out.println("Dialog: " + (page != null ? "changelog " + page.getUrl() + ", new icons: "
                    + ((GridView) d.findViewById(R.id.icon_grid)).getCount()
                    : shadowOf((AlertDialog) d).getTitle() + ": " + shadowOf((AlertDialog) d).getMessage()));
        }
        // The banner icons drop in 500 ms after Home starts, for one second
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        System.out.println("Banner icon shown: " + (main.findViewById(R.id.home_icon_1).getVisibility() == View.VISIBLE));
        View decor = main.getWindow().getDecorView();
        // createBitmap throws if the decor view has zero width or height, so the window must
        // already be laid out here.
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        // The path is relative to the working directory; FileOutputStream throws if the target
        // folder does not exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    /**
     * Each call builds a new ArtSource, runs onCreate and then onStartCommand with flags 0 and
     * start id 1, and returns that instance.
     */
    private static ArtSource runService(Intent intent) {
        return Robolectric.buildService(ArtSource.class, intent).create().startCommand(0, 1).get();
    }

    /**
     * Depth first in child order; a TextView with text is printed and not descended into, and an
     * empty one prints nothing.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Home: " + ((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
