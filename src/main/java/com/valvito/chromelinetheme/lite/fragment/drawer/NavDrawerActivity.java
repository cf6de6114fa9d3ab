/*
 * Base activity for screens with a navigation drawer: a subclass supplies a NavConfig and a
 * selectItem handler, and onCreate builds the toolbar, drawer list and drawer toggle from that
 * config. DrawerItemClickListener and CloseDrawerRunnable reach into its package fields
 * (fragmentManager, navConfig, handler, drawerList) to react to taps. The options menu is rebuilt
 * each time it is prepared, and its items open other activities, the settings fragment or a
 * changelog dialog.
 */
package com.valvito.chromelinetheme.lite.fragment.drawer;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListView;

import com.a.a.u;
import com.valvito.chromelinetheme.lite.DonateActivity;
import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;
import com.valvito.chromelinetheme.lite.dialog.IconsLoadTask;
import com.valvito.chromelinetheme.lite.fragment.SettingsFragment;
import com.valvito.chromelinetheme.lite.muzei.MuzeiSettings;
import com.readystatesoftware.systembartint.SystemBarTintManager;

public abstract class NavDrawerActivity extends ActionBarActivity {

    /**
     * Used by DrawerItemClickListener to pop the back stack and here to swap in the settings
     * fragment.
     */
    FragmentManager fragmentManager = getSupportFragmentManager();
    /**
     * Static so NavDrawerAdapter can read which row is checked; each onCreate overwrites it with
     * that activity's list, as it does for toolbar.
     */
    public static ListView drawerList;

    public DrawerLayout drawerLayout;
    private FrameLayout contentFrame;
    /**
     * Set once in onCreate; DrawerItemClickListener indexes its items array by list row.
     */
    NavConfig navConfig;
    public static Toolbar toolbar;
    /**
     * Both start as the activity's title in onCreate; setTitle afterwards updates only
     * currentTitle.
     */
    public CharSequence title, currentTitle;
    private ActionBarDrawerToggle drawerToggle;
    private float elevation = 0f;

    /**
     * Bound to the thread that creates the activity; the click listener posts the delayed drawer
     * close on it.
     */
    Handler handler = new Handler();
    final String logTag = "AbstractNavDrawerActivity";

    protected abstract NavConfig createNavConfig();

    /**
     * Select a particular item in the drawer
     *
     * @param index the position of the item selected
     */
    public abstract void selectItem(int index);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run before setContentView, which takes its layout resource from this config.
        navConfig = createNavConfig();

        setContentView(navConfig.layoutRes);
        toolbar = (Toolbar) findViewById(R.id.toolbar);

        // Base theme 0 gets light toolbar popups; any other value gets dark ones.
        if (ThemeUtils.getBaseTheme(this) == 0) {
            toolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_Light);
        } else {
            toolbar.setPopupTheme(R.style.ThemeOverlay_AppCompat_Dark);
        }

        setSupportActionBar(toolbar);

        // Only on KitKat exactly: the status bar is made translucent and SystemBarTintManager
        // draws tinted status and navigation bars.
        if (Build.VERSION.SDK_INT
                == Build.VERSION_CODES.KITKAT) {
            final Window window = getWindow();
            final WindowManager.LayoutParams attrs = window.getAttributes();
            attrs.flags |= WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            window.setAttributes(attrs);

            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
        }

        title = currentTitle = getTitle();

        // Drawer and list ids come from the config, but the content frame id is fixed, and the
        // settings menu item replaces that same frame.
        drawerLayout = (DrawerLayout) findViewById(navConfig.drawerLayoutId);
        contentFrame = (FrameLayout) findViewById(R.id.content_frame);
        drawerList = (ListView) findViewById(navConfig.listId);

        // Set the adapter for the list view
        drawerList.setAdapter(navConfig.adapter);
        // Set the list's click listener
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
        drawerLayout.setDrawerShadow(navConfig.shadowRes, Gravity.START);
        final ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setHomeButtonEnabled(true);
        }
        // The toggle ties the toolbar's home button to the drawer; syncState matches its icon to
        // the current drawer state, and registering it as the drawer listener keeps the icon in
        // step while the drawer moves.
        drawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                navConfig.openDescRes,
                navConfig.closeDescRes
        );

        drawerToggle.syncState();
        drawerLayout.setDrawerListener(drawerToggle);

    }

    /**
     * When using the ActionBarDrawerToggle, you must call it during
     * onPostCreate() and onConfigurationChanged()
     * but only if using the nav drawer toggle item in the actionbar
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        // Cleared first because this runs on every menu preparation; inflating into a menu that
        // already holds the items would add them again.
        menu.clear();
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Runs for every menu item but home, which keeps the current row; the cases below may
        // then check a different row.
        if (item.getItemId() != android.R.id.home) {
            drawerList.setItemChecked(0, true);
        }

        // Every handled case falls through to return true below; unknown ids get the superclass
        // result.
        switch (item.getItemId()) {
            case android.R.id.home:
                // Lets the toggle open or close the drawer.
                drawerToggle.onOptionsItemSelected(item);
                break;
            case R.id.menu_item_muzeisettings:
                Intent newIntent = new Intent(this, MuzeiSettings.class);
                drawerList.setItemChecked(0, true);
                super.startActivity(newIntent);
                break;
            case R.id.menu_item_donate:
                Intent menuIntent = new Intent(this, DonateActivity.class);
                // Row 1 is checked while the donate screen opens; the other non-home items leave
                // row 0 checked.
                drawerList.setItemChecked(1, true);
                startActivity(menuIntent);
                break;
            case R.id.menu_item_settings:
                // Replaces whatever fragment sits in content_frame, tagged "settings", without
                // adding the change to the back stack.
                fragmentManager.beginTransaction().replace(R.id.content_frame, new SettingsFragment(), "settings").commit();
                break;
            case R.id.menu_item_changelog:
                // The dialog style follows the theme style (0 or other), while the changelog page
                // below follows the base theme; the two settings are read separately.
                com.a.a.c dialog = new com.a.a.g(this)
                        .a(R.layout.dialog_changelog, false)
                        .c(ThemeUtils.getThemeStyle(this) == 0 ? u.a : u.b)
                        .f();

                WebView webView = (WebView) dialog.a().findViewById(R.id.webview);


                int base = ThemeUtils.getBaseTheme(this);
                // The WebView is made transparent and loads the light page for base theme 0, else
                // the dark page, both from the app's assets.
                webView.setBackgroundColor(getResources().getColor(R.color.transparent));
                if (base == 0) {
                    webView.loadUrl("file:///android_asset/changelog_light.html");
                } else {
                    webView.loadUrl("file:///android_asset/changelog_dark.html");
                }


                GridView grid = (GridView) dialog.a().findViewById(R.id.icon_grid);
                // The column count comes from an integer resource, so it can differ per
                // configuration; IconsLoadTask gets the grid and this activity before it starts,
                // and the dialog is shown after.
                grid.setNumColumns(getResources().getInteger(R.integer.column_count_icon_dialog));
                grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);

                IconsLoadTask task = new IconsLoadTask(grid);
                task.activity = this;
                task.execute();

                dialog.show();
                break;
            default:
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Overrides the Activity method, so DrawerItemClickListener's calls land here; it needs
        // the support action bar that onCreate installs.
        currentTitle = title;
        getSupportActionBar().setTitle(currentTitle);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
