package com.valvito.chromelinetheme.lite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.android.vending.billing.BillingServiceStandIn;
import com.android.vending.licensing.LicensingServiceStandIn;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperManifest;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import wallpaperserver.WallpaperServer;

/** Starts the app as a device does: server and Play stand-ins up, launcher icon, its intent followed. */
public final class AppRunner {

    /**
     * Before the Application starts: the wallpaper server stand-in (ThemeApp fetches the manifest from it).
     * Once per JVM: each Robolectric sandbox (e.g. Start's NATIVE graphics) loads its own WallpaperServer.
     */
    public static void startServer() throws Exception {
        // A system property is shared by every sandbox class loader, unlike a static field, so the
        // server starts only once.
        if (System.getProperty("wallpaperserver.started") == null) {
            WallpaperServer.start();
            System.setProperty("wallpaperserver.started", "true");
        }
    }

    /** The device's part: the Play licensing and billing services answer through their stand-ins. */
    public static void registerPlayStandIns() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.licensing.ILicensingService").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "com.android.vending.licensing.LicensingService"),
                new LicensingServiceStandIn());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(
                new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"),
                new ComponentName("com.android.vending", "com.android.vending.billing.InAppBillingService"),
                new BillingServiceStandIn());
    }

    /** Taps the launcher icon and follows LauncherActivity's intent into MainActivity. */
    public static MainActivity launch() {
        registerPlayStandIns();
        Activity launcher = Robolectric.buildActivity(LauncherActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // Robolectric records the started intent without running it, so MainActivity is built from
        // it by hand.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Setup alone does not wait for the manifest fetch, and callers expect
        // WallpaperManifest.entries to be filled.
        waitFor(() -> WallpaperManifest.entries != null);
        return main;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background threads post to it), 15 s at most. */
    public static void waitFor(BooleanSupplier condition) {
        // A timeout does not throw: after 15 s it just returns, and the caller's next assertion
        // reports the failure.
        long end = System.currentTimeMillis() + 15000;
        // Idles once first, so a condition already met by posted work returns without sleeping.
        idle();
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            try {
                // The sleep gives background threads time to post before the looper is drained
                // again.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
            idle();
        }
    }
}
