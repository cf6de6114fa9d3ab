package com.valvito.chromelinetheme.lite;

import static org.junit.Assert.assertNotNull;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerActivity;

import java.io.FileOutputStream;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The start (README): runs the app as a device would, prints what shows, writes target/start.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @BeforeClass
    public static void server() throws Exception {
        AppRunner.startServer();
    }

    @Test
    public void start() throws Exception {
        MainActivity main = AppRunner.launch();
        assertNotNull(main.getSupportFragmentManager().findFragmentByTag("home"));
        Toolbar toolbar = NavDrawerActivity.toolbar;
        System.out.println("Toolbar: " + toolbar.getTitle());
        ListView drawer = NavDrawerActivity.drawerList;
        for (int i = 0; i < drawer.getAdapter().getCount(); i++) {
            System.out.println("Drawer row: " + ((com.valvito.chromelinetheme.lite.fragment.drawer.NavItem)
                    drawer.getAdapter().getItem(i)).getTitle());
        }
        printTexts(main.findViewById(R.id.content_frame));
        View decor = main.getWindow().getDecorView();
        Bitmap shot = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(shot));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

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
