/*
 * Hosts the theme's main screen: a navigation drawer whose choices swap fragments into
 * R.id.content_frame, plus handling of launcher intents that view, pick icons or set a wallpaper.
 * onCreate applies the theme, checks the license, shows HomeFragment and a first-run changelog,
 * then routes the launch intent through handleIntent, which onNewIntent reuses. createNavConfig
 * builds the drawer items whose ids selectItem switches on. onBackPressed steps back from the
 * drawer, the wallpaper picker and other screens to home before exiting. Static fields and the
 * ThemeFlags, IconFlags and ClickFlags flags carry state to fragments, and the WallpaperHost
 * callbacks show progress and then launch the cropper.
 */
package com.valvito.chromelinetheme.lite;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.DrawerLayout;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.GridView;

import com.a.a.u;
import com.valvito.chromelinetheme.lite.util.ChangelogPrefs;
import com.valvito.chromelinetheme.lite.util.LicensePrefs;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;
import com.valvito.chromelinetheme.lite.util.flags.ThemeFlags;
import com.valvito.chromelinetheme.lite.core.icon.IconApplier;
import com.valvito.chromelinetheme.lite.core.icon.IconRequestTask;
import com.valvito.chromelinetheme.lite.core.wallpaper.ConnectivityUtils;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperDimensions;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperItem;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperManifest;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperRetryFragment;
import com.valvito.chromelinetheme.lite.core.wallpaper.crop.CropImageActivity;
import com.valvito.chromelinetheme.lite.core.wallpaper.crop.CropIntentBuilder;
import com.valvito.chromelinetheme.lite.dialog.IconDialog;
import com.valvito.chromelinetheme.lite.dialog.IconsLoadTask;
import com.valvito.chromelinetheme.lite.dialog.WallpaperProgressDialog;
import com.valvito.chromelinetheme.lite.fragment.AboutFragment;
import com.valvito.chromelinetheme.lite.fragment.ContactFragment;
import com.valvito.chromelinetheme.lite.fragment.HelpFragment;
import com.valvito.chromelinetheme.lite.fragment.HomeFragment;
import com.valvito.chromelinetheme.lite.fragment.IconsFragment;
import com.valvito.chromelinetheme.lite.fragment.LauncherFragment;
import com.valvito.chromelinetheme.lite.fragment.LoadingFragment;
import com.valvito.chromelinetheme.lite.fragment.SettingsFragment;
import com.valvito.chromelinetheme.lite.fragment.WallpaperHost;
import com.valvito.chromelinetheme.lite.fragment.WallpaperListFragment;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavConfig;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerActivity;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerAdapter;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavHeaderItem;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavIconItem;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavItem;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavPlainItem;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavSectionItem;
import com.valvito.chromelinetheme.lite.fragment.state.ClickFlags;
import com.valvito.chromelinetheme.lite.fragment.state.IconFlags;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.g.a.b.f_2;
import com.google.analytics.tracking.android.MapBuilder;
import com.crashlytics.android.Crashlytics;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends NavDrawerActivity implements WallpaperHost
{
	/**
	 * The wallpaper item last opened in the picker. It is set whenever the list fragment is shown,
	 * and it is saved and restored under listCacheKey across activity recreation.
	 */
	public static WallpaperItem currentWallpaper;
	/**
	 * Static alias of delayHandler, assigned in onCreate; getHandler returns null until the first
	 * onCreate has run.
	 */
	public static Handler mainHandler;
	/**
	 * Set in onCreate to the newest instance; onBackPressed uses its window on API 21.
	 */
	public static Activity currentActivity;
	/**
	 * A raw list taken from WallpaperManifest.entries; elements are cast to WallpaperItem when
	 * read.
	 */
	public ArrayList wallpapers;
	
	/**
	 * Obtained during field initialization and used for every fragment transaction and dialog
	 * fragment below.
	 */
	FragmentManager fragmentManager = getSupportFragmentManager();

	private final String logTag2 = "MainActivity";
	private final String listCacheKey = "list_cache";

	/**
	 * Created on the thread that constructs the activity, so runnables posted to it run on that
	 * thread's looper; selectItem uses it for the delayed icon screen.
	 */
	private Handler delayHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		ThemeUtils.applyTheme(this);

		super.onCreate(savedInstanceState);
		
		Crashlytics.start(this);

		// Both statics are published before any other setup, and mainHandler is what getHandler
		// hands out.
		currentActivity = this;
		mainHandler = delayHandler;

		LicensePrefs.checkLicense(this);

		// Only a fresh start sets up the home screen and the changelog. On recreation the fragment
		// manager brings back the shown fragment, and only currentWallpaper is read back. It may
		// come back null, because onSaveInstanceState stores it only when it is set.
		if (savedInstanceState == null)
		{

			fragmentManager.beginTransaction().replace(R.id.content_frame, new HomeFragment(), "home").commit();
			// Position 1 is Home because position 0 of the drawer list is the header item built in
			// createNavConfig.
			drawerList.setItemChecked(1, true);

			// Show the changelog dialog
			int prevVersion = ChangelogPrefs.getSeenVersion(this, getSharedPreferences(
					getResources().getString(R.string.theme_title), 0));
			// A stored value of 0 brings up the changelog dialog; any other value skips it.
			if (prevVersion == 0)
			{
				f_2 loader = f_2.a();
				loader.f();
				loader.d();

				// Generate and show dialog
				com.a.a.c shChangelog = new com.a.a.g(this)
						.a(R.layout.dialog_changelog, false)
						.c(getDialogTheme())
						.f();

				// The changelog layout holds both a WebView for the HTML notes and a grid that is
				// filled with icons below.
				WebView browser = (WebView) shChangelog.a().findViewById(R.id.webview);
				int theme = ThemeUtils.getBackgroundMode(this);
				// Background mode 0 picks the light asset and background colour; every other value
				// uses the dark ones.
				if (theme == 0)
				{
					// Light background
					browser.setBackgroundColor(this.getResources().getColor(R.color.background_floating_material_light));
					browser.loadUrl("file:///android_asset/changelog_light.html");
				}
				else
				{
					// Dark background
					browser.setBackgroundColor(this.getResources().getColor(R.color.background_floating_material_dark));
					browser.loadUrl("file:///android_asset/changelog_dark.html");
				}

				GridView grid = (GridView) shChangelog.a().findViewById(R.id.icon_grid);
				// The column count comes from resources, so it can differ by configuration;
				// STRETCH_SPACING_UNIFORM spreads the leftover width between the columns.
				int numColumns = this.getResources().getInteger(R.integer.column_count_icon_dialog);
				grid.setNumColumns(numColumns);
				grid.setStretchMode(GridView.STRETCH_SPACING_UNIFORM);
				// The task gets the grid in its constructor and this activity through its field
				// before execute starts it.
				IconsLoadTask task = new IconsLoadTask(grid);
				task.activity = this;
				task.execute();

				shChangelog.show();


			}
		}
		else
		{
			// Restore Wallpaper list
			currentWallpaper = (WallpaperItem) savedInstanceState.get(listCacheKey);
		}

		// Figure out if an icon was opened
		handleIntent(getIntent());
	}

	// Report the screen view to analytics
	@Override
	public void onStart()
	{
		super.onStart();
		// Sends an app-view hit named MainActivity on every start, including returns from other
		// activities.
		ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "MainActivity").build());
	}

	private int getDialogTheme()
	{
		// Theme mode 0 yields u.a and any other mode yields u.b.
		if (ThemeUtils.getThemeMode(this) == 0)
		{
			return u.a;
		}
		else
		{
			return u.b;
		}
	}

	@Override
	protected void onNewIntent(Intent intent)
	{
		// Later intents to the running instance take the same route as the launch intent.
		// getIntent is not updated here, so it still returns the original intent.
		handleIntent(intent);
	}

	// Check for Icon Requests
	private void handleIntent(Intent intent)
	{
		final String action = intent.getAction();
		// The ACTION_VIEW data URI is queried with managedQuery; the first row's
		// SUGGEST_COLUMN_ICON_1 value is used as the icon id.
		if (Intent.ACTION_VIEW.equals(intent.getAction()))
		{
			// Request for a specific icon, show dialog
			Cursor c = managedQuery(intent.getData(), null, null, null, null);

			// In icon-pick mode, which the launcher pick actions below switch on, the chosen icon
			// goes straight to IconApplier and no dialog is shown.
			if (IconFlags.enabled)
			{
				if (c != null)
				{
					c.moveToFirst();
					Integer returnID = c.getInt(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_ICON_1));
					String returnIconID = String.valueOf(returnID);
					IconApplier.apply(this, returnID);
				}
			}

			else
			{
				// A null cursor, an empty result or a missing column each throws inside this
				// block, so every such case ends in the snackbar.
				try
				{
					c.moveToFirst();
					Integer returnID = c.getInt(c.getColumnIndexOrThrow(SearchManager.SUGGEST_COLUMN_ICON_1));
					String returnName = c.getString(c.getColumnIndex(SearchManager.SUGGEST_COLUMN_TEXT_1));
					IconDialog dialog = new IconDialog(returnID, returnName);
					dialog.show(getSupportFragmentManager(), "Dialog");
				}
				catch (Exception e)
				{
					Snackbar snackbar = Snackbar.with(this);
					snackbar.text("No name for this icon!");
					SnackbarManager.show(snackbar);
				}
			}
		}

		// Cleared on every intent, so the flag is true only while a list opened by
		// ACTION_SET_WALLPAPER is the latest result of this routing.
		ThemeFlags.wallpaperPending = false;
		if (action != null && action.equalsIgnoreCase(Intent.ACTION_SET_WALLPAPER))
		{
			// There are three outcomes: no connection shows a dialog, an unloaded manifest shows
			// the retry fragment, and a loaded one opens the list at its first entry.
			if (!ConnectivityUtils.isConnected(this))
			{
				// If we don't have internet...
				new com.a.a.g(this)
						.a(getString(R.string.noconnection))
						.b(getString(R.string.noconnection_msg))
						.c("Okay")
						.a(getResources().getColor(R.color.theme))
						.a(new NoInternetPositiveHandler(this))
						.c(getDialogTheme())
						.f()
						.show();
			}
			else if (WallpaperManifest.entries == null)
			{
				// Wallpaper list hasn't loaded, retry
				fragmentManager.beginTransaction().replace(R.id.content_frame, new WallpaperRetryFragment(), "retry").commit();
			}
			else
			{
				// Wallpaper list has loaded
				ThemeFlags.wallpaperPending = true;
				Fragment wallFrag = new WallpaperListFragment();
				Bundle args = new Bundle();
				wallpapers = WallpaperManifest.entries;
				// Needs at least one entry, because get(0) on an empty list throws
				// IndexOutOfBoundsException. The first item's data becomes the fragment argument
				// WallpaperFrag_data.
				currentWallpaper = (WallpaperItem) wallpapers.get(0);
				args.putSerializable("WallpaperFrag_data", currentWallpaper.data);
				wallFrag.setArguments(args);
				fragmentManager.beginTransaction().replace(R.id.content_frame, wallFrag, "wallpaper").commit();
			}
		}

		// Show the icon list if a 3rd-party launcher requested an icon pack
		if (action != null && (action.equalsIgnoreCase(Intent.ACTION_GET_CONTENT)
				|| action.equalsIgnoreCase(Intent.ACTION_PICK)
				|| action.equalsIgnoreCase("org.adw.launcher.icons.ACTION_PICK_ICON")
				|| action.equalsIgnoreCase("com.novalauncher.THEME")))
		{
			// Whether or not cachedIcons has loaded, this opens IconsFragment, sets its title and
			// checks drawer position 4 (Icons). It also turns IconFlags on, so later ACTION_VIEW
			// intents apply the icon instead of showing IconDialog.
			if (IconRequestTask.cachedIcons == null)
			{

				// Icon list hasn't loaded yet
				fragmentManager.beginTransaction().replace(R.id.content_frame, new IconsFragment(), "icons").commit();
				setTitle(getResources().getString(R.string.icon_title));
				drawerList.setItemChecked(4, true);
				IconFlags.setEnabled(true);
			}
			else 
			{

				// Icon list has loaded
				fragmentManager.beginTransaction().replace(R.id.content_frame, new IconsFragment(), "icons").commit();
				setTitle(getResources().getString(R.string.icon_title));
				drawerList.setItemChecked(4, true);
				IconFlags.setEnabled(true);
			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState)
	{
		// Save wallpaper list
		if (currentWallpaper != null)
		{
			// Stored only when set; putSerializable compiles only because WallpaperItem is
			// Serializable, which the cast on restore relies on.
			outState.putSerializable(listCacheKey, currentWallpaper);
		}

		super.onSaveInstanceState(outState);
	}

	// Set drawer items
	@Override
	protected final NavConfig createNavConfig()
	{
		NavHeaderItem HeaderItem = new NavHeaderItem();
		HeaderItem.title = "Header";

		// Menu Icons
		NavItem[] items = {
				HeaderItem,
				NavIconItem.create(101, "Home", ThemeUtils.getHomeIcon(), this),
				NavIconItem.create(102, "Apply", ThemeUtils.getApplyIcon(), this),
				NavIconItem.create(103, "Wallpaper", ThemeUtils.getWallpaperIcon(), this),
				NavIconItem.create(104, "Icons", ThemeUtils.getIconsIcon(), this),
				NavIconItem.create(105, "Request Icons", ThemeUtils.getRequestIconsIcon(), this),
				NavIconItem.create(106, "Help", ThemeUtils.getHelpIcon(), this),
				NavIconItem.create(107, "Chrome Line HD Pro", ThemeUtils.getProIcon(), this)
		};

		// Divider between the sections
		NavSectionItem headerItem = new NavSectionItem();
		// The empty title leaves this item as nothing more than the divider placed between the two
		// arrays.
		headerItem.title = "";

		// Section Items
		NavItem[] items2 = {
				NavPlainItem.create(201, "Contact", true),
				NavPlainItem.create(204, "Rate Theme", false),
				NavPlainItem.create(205, "More Themes", false)
		};


		// Combine lists
		NavItem[] allItems = new NavItem[items.length + items2.length + 1];

		// The result holds 8 + 3 + 1 = 12 items. Indexes 0 to 7 hold the header and ids 101 to
		// 107, index 8 holds the divider, and indexes 9 to 11 hold the section items. These
		// indexes are the list positions passed to setItemChecked, such as 3 for Wallpaper.
		System.arraycopy(items, 0, allItems, 0, items.length);
		allItems[items.length] = headerItem;
		System.arraycopy(items2, 0, allItems, items.length + 1, items2.length);

		NavConfig config = new NavConfig();

		// Pick the drawer layout
		if (LicensePrefs.getLayoutMode(this) == 1)
		
		{
			// Layout mode 1 picks activity_drawer, and every other value falls back to
			// activity_drawer_no.
			config.layoutRes = R.layout.activity_drawer;
		}
		else
		{
			config.layoutRes = R.layout.activity_drawer_no;
		}

		config.drawerLayoutId = R.id.drawer_layout;
		config.listId = R.id.left_drawer;
		config.items = allItems;
		config.shadowRes = R.drawable.app_drawer_shadow;
		config.openDescRes = R.string.theme_title;
		config.closeDescRes = R.string.theme_title;
		// The adapter gets the same combined array as config.items, so list positions and items
		// stay in step.
		config.adapter = new NavDrawerAdapter(this, allItems);
		return config;
	}

	// Open the selected drawer item
	@Override
	public final void selectItem(int position)
	{
		invalidateOptionsMenu();
		// The value is compared with item ids such as those given in createNavConfig, not with
		// list positions; unmatched values reach default and do nothing.
		switch (position)
		{
			case 102:
				LauncherFragment LauncherFragment = new LauncherFragment();
				fragmentManager.beginTransaction().replace(R.id.content_frame, LauncherFragment, "launcher").commit();
				break;
			case 107:
				// Opens a fixed store page through a market URI. If no app handles it,
				// startActivity throws ActivityNotFoundException and a snackbar is shown instead.
				Intent intent = new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse("market://details?id=com.valvito.chromelinetheme"));
				try
				{
					startActivity(intent);
				}
				catch (android.content.ActivityNotFoundException anfe)
				{
					Snackbar snackbar = Snackbar.with(this);
					snackbar.type(SnackbarType.MULTI_LINE);
					snackbar.text("Cannot Find Play Store to open");
					SnackbarManager.show(snackbar);
				}
				break;
			// Wallpaper
			case 103:
				// The same three-way check as the ACTION_SET_WALLPAPER path in handleIntent,
				// except that wallpaperPending is left alone and the dialog uses
				// NoInternetNegativeHandler.
				if (!ConnectivityUtils.isConnected(this))
				{
					// Show internet connection warning
					new com.a.a.g(this)
							.a(getString(R.string.noconnection))
							.b(getString(R.string.noconnection_msg))
							.c("Okay")
							.a(getResources().getColor(R.color.theme))
							.a(new NoInternetNegativeHandler(this))
							.c(getDialogTheme())
							.f()
							.show();
				}
				else if (WallpaperManifest.entries == null)
				{
					// Wallpaper list hasn't loaded, retry
					fragmentManager.beginTransaction().replace(R.id.content_frame, new WallpaperRetryFragment(), "retry").commit();
				}
				else
				{
					// Wallpaper list has loaded
					Fragment wallFrag = new WallpaperListFragment();
					Bundle args = new Bundle();
					wallpapers = WallpaperManifest.entries;
					currentWallpaper = (WallpaperItem) wallpapers.get(0);
					args.putSerializable("WallpaperFrag_data", currentWallpaper.data);
					wallFrag.setArguments(args);
					fragmentManager.beginTransaction().replace(R.id.content_frame, wallFrag, "wallpaper").commit();
				}
				break;
			// Settings
			case 203:
				fragmentManager.beginTransaction().replace(R.id.content_frame, new SettingsFragment(), "settings").commit();
				break;

			case 101:
				HomeFragment homeFragment = new HomeFragment();
				fragmentManager.beginTransaction().replace(R.id.content_frame, homeFragment, "home").commit();
				break;

			case 104:
				// When ClickFlags.enabled is set, icons open at once. Otherwise LoadingFragment is
				// shown and OpenIconsFragmentRunnable is posted to run 2000 ms later on
				// delayHandler.
				if (ClickFlags.enabled)
				{
					fragmentManager.beginTransaction().replace(R.id.content_frame, new IconsFragment(), "IconsFrag").commit();
				}
				else
				{
					fragmentManager.beginTransaction().replace(R.id.content_frame, new LoadingFragment(), "LoadingFragment").commit();
					Runnable runnable = new OpenIconsFragmentRunnable(this);
					delayHandler.postDelayed(runnable, 2000);
				}
				break;

			// Help item
			case 106:
				fragmentManager.beginTransaction().replace(R.id.content_frame, new HelpFragment(), "help").commit();
				break;

			// About item
			case 202:
				fragmentManager.beginTransaction().replace(R.id.content_frame, new AboutFragment(), "about").commit();
				break;

			// Contact item
			case 201:
				fragmentManager.beginTransaction().replace(R.id.content_frame, new ContactFragment(), "contact").commit();
				break;
			
			case 105:
				fragmentManager.beginTransaction().replace(R.id.content_frame, new AboutFragment(), "about").commit();
				break;

			// Rate this app item
			case 204:
				// Built from this app's own package name, so the store opens the listing of the
				// installed build.
				intent = new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse("market://details?id=" + getPackageName()));
				try
				{
					startActivity(intent);
				}
				catch (android.content.ActivityNotFoundException anfe)
				{
					Snackbar snackbar = Snackbar.with(this);
					snackbar.type(SnackbarType.MULTI_LINE);
					snackbar.text("Cannot Find Play Store to open");
					SnackbarManager.show(snackbar);
				}
				break;

			// More themes item
			case 205:
				intent = new Intent(Intent.ACTION_VIEW)
						.setData(Uri.parse("https://play.google.com/store/apps/developer?id="
								+ getString(R.string.play_store_dev_name)));
				try
				{
					startActivity(intent);
				}
				catch (android.content.ActivityNotFoundException anfe)
				{
					Snackbar snackbar = Snackbar.with(this);
					snackbar.type(SnackbarType.MULTI_LINE);
					snackbar.text("Cannot Find Play Store to open");
					SnackbarManager.show(snackbar);
				}
				break;

			default:
				break;
		}
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Runs on every resume as well as in onCreate, so the current theme mode is applied again
		// whenever the activity returns to the foreground.
		ThemeUtils.applyTheme(this);
	}

	@Override
	public void onBackPressed()
	{
		// Closing the drawer is all that this back press does.
		if (drawerLayout.isDrawerOpen(drawerList))
		{
			// Drawer is currently open
			drawerLayout.closeDrawer(drawerList);
			return;
		}

		if (ThemeFlags.wallpaperActive)
		{
			// User is on the wallpaper picker, leave it
			fragmentManager.popBackStack();

			// Popping the back stack undoes the picker's fragment entry, then the toolbar and
			// status bar are set back to the app's standard colours.
			toolbar.setBackgroundColor(getResources().getColor(R.color.actionbar_bg));

			// Restore status bar color
			if (Build.VERSION.SDK_INT == 19)
			{
				// The version checks are exact: API 19 tints through SystemBarTintManager and API
				// 21 sets the colour on the window, while every other level leaves the status bar
				// as it is.
				SystemBarTintManager tintManager = new SystemBarTintManager(this);
				tintManager.setStatusBarTintEnabled(true);
				tintManager.setStatusBarTintColor(getResources().getColor(R.color.statusbar_bg));
			}
			else if (Build.VERSION.SDK_INT == 21)
			{
				Window window = currentActivity.getWindow();
				// For setStatusBarColor to take effect, FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be
				// set and FLAG_TRANSLUCENT_STATUS cleared.
				window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
				window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
				window.setStatusBarColor(this.getResources().getColor(R.color.theme_dark));
			}

			ThemeFlags.setWallpaperActive(false);
			toolbar.setTitle("Wallpaper");
			// Position 3 is the Wallpaper item in the combined drawer array.
			drawerList.setItemChecked(3, true);
		}
		else if (drawerList.getCheckedItemPosition() != 1)
		{
			// Return home if we are on any screen but the home screen
			fragmentManager.beginTransaction().replace(R.id.content_frame, new HomeFragment(), "home").commit();
			drawerList.setItemChecked(1, true);
			toolbar.setTitle("Home");
		}
		else
		{
			// On our home screen, quit
			super.onBackPressed();
		}
	}

	public static Handler getHandler()
	{
		return mainHandler;
	}


	@Override
	protected Dialog onCreateDialog(int id)
	{
		// An id of 1 picks the retry text and retry button; any other id picks the plain
		// unlicensed text and a buy button. LicenseClickListener gets the same flag.
		boolean bRetry = (id == 1);
		return new AlertDialog.Builder(this).setTitle(R.string.unlicensed_dialog_title).setIcon(R.drawable.theme_icon)
				.setMessage(bRetry ? R.string.unlicensed_dialog_retry_body : R.string.unlicensed_dialog_body)
				.setPositiveButton(bRetry ? R.string.retry_button : R.string.buy_button, new LicenseClickListener(this, bRetry))
				.setNegativeButton(R.string.quit_button, new MainClickListener(this))
				.setOnCancelListener(new MainCancelListener(this)).create();

	}

	@Override
	public final void onSavingStarted()
	{
		// Show progress popup
		WallpaperProgressDialog progressDialog = new WallpaperProgressDialog();
		// show only commits a fragment transaction, so the Dialog may not exist yet; in that case
		// setCanceledOnTouchOutside is skipped.
		progressDialog.show(fragmentManager, "DIALOG_CROP");
		if (progressDialog.getDialog() != null)
		{
			progressDialog.getDialog().setCanceledOnTouchOutside(false);
		}
	}

	@Override
	public final void onBitmapsSaved(List uris)
	{
		// Dismiss progress popup
		WallpaperProgressDialog progressDialog = (WallpaperProgressDialog) fragmentManager.findFragmentByTag("DIALOG_CROP");
		if (progressDialog != null)
		{
			progressDialog.progressDialog.dismiss();
		}

		// Show cropper
		Uri imageUri = (Uri) uris.get(0);
		Uri cropUri = (Uri) uris.get(1);

		CropIntentBuilder cropIntentBuilder = new CropIntentBuilder(imageUri);
		cropIntentBuilder.intent.putExtra("output", cropUri);
		// Ratio and maximum size both come from WallpaperDimensions. For example, width 1080 and
		// height 1920 send a 1080:1920 aspect with the output capped at 1080 by 1920.
		cropIntentBuilder.intent.putExtra("aspect_x", WallpaperDimensions.width);
		cropIntentBuilder.intent.putExtra("aspect_y", WallpaperDimensions.height);
		cropIntentBuilder.intent.putExtra("max_x", WallpaperDimensions.width);
		cropIntentBuilder.intent.putExtra("max_y", WallpaperDimensions.height);
		cropIntentBuilder.intent.setClass(this, CropImageActivity.class);
		// setClass pins the intent to CropImageActivity, and the activity is started for a result
		// under request code 6709.
		startActivityForResult(cropIntentBuilder.intent, 6709);
	}
}
