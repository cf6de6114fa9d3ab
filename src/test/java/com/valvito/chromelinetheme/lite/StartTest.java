package com.valvito.chromelinetheme.lite;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.valvito.chromelinetheme.lite.core.icon.IconRequestTask;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperManifest;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerActivity;
import com.valvito.chromelinetheme.lite.muzei.ArtSource;
import com.g.a.b.f_2;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** J1 to J4: launch, changelog, drawer, home. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void server() throws Exception {
        AppRunner.startServer();
    }

    @Test
    public void startInitialisesTheAppAndShowsHome() throws Exception {
        MainActivity main = AppRunner.launch();
        AppRunner.waitFor(() -> IconRequestTask.cachedIcons != null);
        assertTrue(f_2.a().b());
        assertEquals(3, WallpaperManifest.entries.get(0).data.size());
        assertTrue(IconRequestTask.section1Icons.size() > 0);
        Intent command = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(ArtSource.class.getName(), command.getComponent().getClassName());
        assertEquals(1001, command.getIntExtra("com.google.android.apps.muzei.api.extra.COMMAND_ID", 0));
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("home"));
        assertEquals(12, NavDrawerActivity.drawerList.getCount());
        for (Dialog d : ShadowDialog.getShownDialogs()) System.out.println("DIALOG " + d + " " + d.isShowing());
    }
}
