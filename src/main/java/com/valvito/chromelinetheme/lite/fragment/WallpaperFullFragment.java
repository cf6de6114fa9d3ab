/*
 * Shows one wallpaper full screen and lets the user save it, apply it or leave. onActivityCreated
 * reads the WallpaperInfo from the arguments and swaps the toolbar title. It then either shows a
 * no-connection dialog or hands the URL and photoView to the loader with WallpaperLoadListener and
 * DownloadProgressListener. Those listeners write back into the package-private fields: loading
 * and loadingDialog during the download, then originalBitmap, scaledBitmap and the scaled size.
 * The options menu then drives saving to external storage, SaveBitmapsTask for Apply, and the Exit
 * path that restores the toolbar and status bar.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.core.wallpaper.ConnectivityUtils;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperInfo;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperScale;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerActivity;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;
import com.valvito.chromelinetheme.lite.util.flags.ThemeFlags;
import com.crashlytics.android.Crashlytics;
import com.google.analytics.tracking.android.MapBuilder;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.g.a.b.d_2;
import com.g.a.b.e.b;
import com.g.a.b.e_2;
import com.g.a.b.f_2;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import uk.co.senab.photoview.PhotoView;

public class WallpaperFullFragment extends Fragment {

    /**
     * Read from the arguments under wallpaper_fragment_data and saved under the same key in
     * onSaveInstanceState.
     */
    WallpaperInfo wallpaper;

    /**
     * Set by WallpaperLoadListener: the loaded bitmap, and either a scaleCenterCrop copy sized for
     * the screen bucket or the same bitmap when the max size is chosen.
     */
    Bitmap originalBitmap;
    Bitmap scaledBitmap;

    /**
     * The attached activity, cast in onAttach. An activity that does not implement WallpaperHost
     * makes onAttach throw ClassCastException. It is cleared on detach.
     */
    WallpaperHost host;
    /**
     * True only while the cloud-download dialog in loadingDialog is up. It is boxed, so it must
     * stay non-null for the if tests that unbox it.
     */
    Boolean loading = false;
    /**
     * Target size chosen by WallpaperLoadListener from the screen bucket; on the unscaled branches
     * it holds the max size, not the bitmap's own.
     */
    int scaledWidth = 0;
    int scaledHeight = 0;
    /**
     * Set in onAttach, which Android calls before onCreate, so onCreate can use it; unlike host,
     * it is not cleared on detach.
     */
    Activity activity;

    /**
     * External storage path built in onCreate from three string resources; Save writes into it.
     */
    File wallpaperFolder;

    public PhotoView photoView;
    com.a.a.c loadingDialog;
    private d_2 displayOptions;
    /**
     * Toolbar title to restore on leaving. It is read from the action bar in onCreate and replaced
     * in onActivityCreated by the toolbar's title.
     */
    public CharSequence actionBarTitle;

    public WallpaperFullFragment() {
    }

    @Override
    public final void onStart() {
        super.onStart();

        // &cd is the Analytics screen name, so each start records a view of wallpaperfull.
        ThemeApp.getTracker().send(MapBuilder.createAppView()
                .set("&cd", "wallpaperfull")
                .build());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Opting into the options menu makes Android call onPrepareOptionsMenu and
        // onOptionsItemSelected. Retaining the instance keeps the bitmaps and the other fields
        // across configuration changes, which onSaveInstanceState relies on.
        super.setHasOptionsMenu(true);
        super.setRetainInstance(true);

        // The three resource strings are joined with '/' under the external storage root; the
        // folder itself is created only when Save runs.
        wallpaperFolder = new File(Environment.getExternalStorageDirectory(),
                getResources().getString(R.string.main_external_storage_folder) + "/"
                        + getResources().getString(R.string.theme_external_storage_folder) + "/"
                        + getResources().getString(R.string.wallpaper_external_storage_folder));

        // getActionBar returns null when the activity has no action bar; then actionBarTitle stays
        // unset here until onActivityCreated.
        ActionBar actionBar = activity.getActionBar();
        if(actionBar != null){
            actionBarTitle = actionBar.getTitle();
        }

        // Normal Display Image Options
        e_2 optionsBuilder = new e_2();
        optionsBuilder.g = true;
        optionsBuilder.h = true;
        optionsBuilder.i = true;

        // Set default in memory image cache color format
        e_2 configuredBuilder = optionsBuilder.a(Bitmap.Config.ARGB_8888);
        configuredBuilder.b = R.drawable.app_ic_wallpaper_item_image;
        configuredBuilder.c = R.drawable.app_ic_wallpaper_item_image;

        // Build the display options
        displayOptions = configuredBuilder.a();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        host = null;
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        host = (WallpaperHost) activity;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_wallpaper_full, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Looked up through the activity rather than through this fragment's inflated view; the
        // listeners reach it through this public field.
        photoView = (PhotoView)activity.findViewById(R.id.wp_image);
        photoView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Cleared again by the Exit menu item and by NoInternetApplyCallback.
        ThemeFlags.setWallpaperActive(true);

        if (getArguments() != null) {
            wallpaper = (WallpaperInfo) getArguments().getSerializable("wallpaper_fragment_data");
        }

        // The current title is saved before the wallpaper's title replaces it, so both exit paths
        // can put it back.
        actionBarTitle = NavDrawerActivity.toolbar.getTitle();
        NavDrawerActivity.toolbar.setTitle(wallpaper.title);

        assert wallpaper != null;

        //=============== 1. CHECK INTERNET AVAILABLE ===============//
        if (!ConnectivityUtils.isConnected(getActivity())) {
            // NoInternetApplyCallback, attached to this dialog, pops this fragment and restores
            // the toolbar; no load is started on this branch.
            new com.a.a.g(getActivity())
                    .a(getString(R.string.noconnection))
                    .b(getString(R.string.noconnection_msg))
                    .c("Okay")
                    .a(getResources().getColor(R.color.theme))
                    .a(new NoInternetApplyCallback(WallpaperFullFragment.this))
                    .c(getDialogTheme())
                    .f()
                    .show();
        } else {
            // Both listeners get this fragment so they can fill loading, loadingDialog, the
            // bitmaps and the scaled size as the load proceeds.
            f_2 imageLoader = f_2.a();
            imageLoader.a(wallpaper.url, new b(photoView), null, new WallpaperLoadListener(WallpaperFullFragment.this, imageLoader), new DownloadProgressListener(WallpaperFullFragment.this));
        }
    }

    /**
     * Theme mode 0 picks u.a and any other mode picks u.b. The no-connection and cloud-download
     * dialogs both take this value, so they share the choice.
     */
    final int getDialogTheme() {
        return ThemeUtils.getThemeMode(getActivity()) == 0 ? com.a.a.u.a : com.a.a.u.b;
    }

    @Override
    public final void onSaveInstanceState(Bundle outState) {
        outState.putSerializable("wallpaper_fragment_data", wallpaper);
        // The decoded bitmap stays out of the saved state: a large wallpaper would pass the
        // transaction limit, and the retained instance keeps it.
        super.onSaveInstanceState(outState);
    }

    @Override
    public final void onPrepareOptionsMenu(Menu menu) {
        // Clearing first keeps repeated prepares from stacking duplicate items.
        // onOptionsItemSelected matches on these titles, so a title changed here must change there
        // too.
        menu.clear();

        //Order: group, id, order, title
        menu.add(1, 1, 1, "Save").setIcon(R.drawable.app_ic_menu_save).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(2, 2, 2, "Apply").setIcon(R.drawable.app_ic_menu_set_as).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(3, 3, 3, "Exit").setIcon(R.drawable.app_ic_menu_exit).setShowAsActionFlags(MenuItem.SHOW_AS_ACTION_ALWAYS);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Save copies the image file into wallpaperFolder as title.png, then asks the media
        // scanner to index it.
        if(item.getTitle().equals("Save")){
            if (!wallpaperFolder.exists()) {
                wallpaperFolder.mkdirs();
            }

            // A title such as ../x would resolve outside the folder; isInsideFolder rejects it,
            // and the item is consumed without saving.
            File file = new File(wallpaperFolder, wallpaper.title + ".png");
            if (!isInsideFolder(wallpaperFolder, file)) {
                return true;
            }
            // Removing an existing file first makes a second save of the same title replace it.
            if (file.exists()) {
                file.delete();
            }

            InputStream inputStream = null;

            try {
                // If the lookup returns an existing file, it is read directly; otherwise download
                // fetches the URL again.
                File imageFile = f_2.a().e().a(wallpaper.url);

                if (imageFile != null && imageFile.exists()) {
                    inputStream = new FileInputStream(imageFile);
                } else {
                    com.g.a.b.d.a downloader = new com.g.a.b.d.a(getActivity());
                    inputStream = download(downloader, wallpaper.url);
                }

                if(inputStream != null) {
                    try {
                        // The nested finally blocks close the output before the input, and each
                        // stream closes even if the copy throws.
                        OutputStream os = new FileOutputStream(file);

                        try {

                            com.g.a.c.c.a(inputStream, os, null, 32768);

                            Snackbar notice = Snackbar.with(getActivity());
                            notice.type(SnackbarType.MULTI_LINE);
                            StringBuilder sb = new StringBuilder();
                            sb.append("Wallpaper Saved To, ");
                            sb.append(file.toString());
                            sb.append("!");
                            notice.text(sb.toString());
                            SnackbarManager.show(notice);
                        } finally {
                            os.close();
                        }
                    } finally {
                        inputStream.close();
                    }
                }
            } catch (IOException e) {
                // Either failure logs to Crashlytics, shows a snackbar and returns before the
                // media scan, so no broadcast is sent for a file that was not written.
                e.printStackTrace();
                Crashlytics.logException(e);
                SnackbarManager.show(Snackbar.with(getActivity()).type(SnackbarType.MULTI_LINE).text("Something Went Wrong, Please Try Again!"));
                return true;
            } catch (NullPointerException e) {
                e.printStackTrace();
                Crashlytics.logException(e);
                SnackbarManager.show(Snackbar.with(getActivity()).type(SnackbarType.MULTI_LINE).text("Something Went Wrong, Please Try Again!"));
                return true;
            }

            // API 18 and below use the MEDIA_MOUNTED broadcast to rescan the folder. API 19 and up
            // use MEDIA_SCANNER_SCAN_FILE on the saved file instead.
            if (Build.VERSION.SDK_INT <= 18) {
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_MOUNTED", Uri.parse("file://" + wallpaperFolder.toString())));

            } else if (Build.VERSION.SDK_INT >= 19) {
                activity.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", Uri.parse("file://" + file.toString())));
            }

        } else if (item.getTitle().equals("Apply")) {
            // Apply hands the work to SaveBitmapsTask with this fragment.
            new SaveBitmapsTask(WallpaperFullFragment.this).execute();
        } else if (item.getTitle().equals("Exit")) {

            // Exit mirrors NoInternetApplyCallback: it pops this fragment, restores the saved
            // title and default colors, rebuilds the menu and clears the wallpaper-active flag.
            getFragmentManager().popBackStack();
            NavDrawerActivity.toolbar.setTitle(actionBarTitle);
            NavDrawerActivity.toolbar.setBackgroundColor(getResources().getColor(R.color.actionbar_bg));
            if(Build.VERSION.SDK_INT == 19){
                SystemBarTintManager tintManager = new SystemBarTintManager(getActivity());
                tintManager.setStatusBarTintEnabled(true);
                tintManager.setStatusBarTintColor(getResources().getColor(R.color.statusbar_bg));
            } else if(Build.VERSION.SDK_INT == 21) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.setStatusBarColor(getResources().getColor(R.color.theme_dark));
            }

            activity.invalidateOptionsMenu();
            ThemeFlags.setWallpaperActive(false);
        } else {
            // Items not added by this fragment go to the default handling.
            return super.onOptionsItemSelected(item);
        }

        return true;
    }

    /**
     * Downloads the URL on a worker thread, since the UI thread may not use the network, and waits
     * for its bytes. A failed download is thrown as an IOException.
     */
    private static InputStream download(final com.g.a.b.d.a downloader, final String url) throws IOException {
        FutureTask<byte[]> task = new FutureTask<byte[]>(new Callable<byte[]>() {
            @Override
            public byte[] call() throws IOException {
                // Runs on the pool thread; the whole image is buffered in memory before the caller
                // gets it.
                InputStream in = downloader.a(url, null);
                try {
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    com.g.a.c.c.a(in, bytes, null, 32768);
                    return bytes.toByteArray();
                } finally {
                    in.close();
                }
            }
        });
        AsyncTask.THREAD_POOL_EXECUTOR.execute(task);
        try {
            // get blocks the calling thread until the worker finishes. An IOException from call
            // arrives wrapped in ExecutionException and is wrapped again here as the cause.
            return new ByteArrayInputStream(task.get());
        } catch (ExecutionException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    /**
     * Compares canonical paths, so .. segments and symbolic links are resolved first. The trailing
     * separator stops a sibling with a longer name from matching: with base /s/Walls,
     * /s/WallsX/a.png fails while /s/Walls/a.png passes. A path equal to the folder itself, or one
     * that cannot be resolved, gives false.
     */
    private static boolean isInsideFolder(File folder, File file) {
        try {
            String base = folder.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Scales source uniformly until it covers newWidth by newHeight, then cuts out the centered
     * newWidth by newHeight region. For example, 1000x500 into 1080x1920 first gives 1080x540 from
     * the width alone; that is too short, so the factor grows to 3840x1920 and the crop starts at
     * x 1380. Shrinking works too: 2000x2000 into 1080x1920 gives 1920x1920 and a crop at x 420.
     */
    static Bitmap scaleCenterCrop(Bitmap source, int newWidth, int newHeight) {

        int sourceWidth = source.getWidth();
        int sourceHeight = source.getHeight();

        // Percentage by which the source must grow to reach the new width
        float xScale = (float) (newWidth - sourceWidth) / sourceWidth * 100;

        // Now get the size of the source bitmap when scaled to the new width
        float scaledHeight = sourceHeight * xScale / 100 + sourceHeight;
        float scaledWidth = newWidth;

        // If the height still falls short, grow further so it covers the new height
        if (scaledHeight < newHeight) {
            // Adds the extra percentage the height needs on top of xScale, so both sides still use
            // one factor and keep the source aspect ratio.
            float scale = (newHeight - scaledHeight) / sourceHeight * 100 + xScale;
            scaledHeight = sourceHeight + sourceHeight * scale / 100;
            scaledWidth = scale * sourceWidth / 100 + sourceWidth;
        }

        // Rounded, not truncated: float error may leave a side a hair under the new size.
        int targetHeight = Math.round(scaledHeight);
        int targetWidth = Math.round(scaledWidth);

        // Static shared state, read once per call.
        int mode = WallpaperScale.mode;

        // Get the source rectangle
        int sourceWidth2 = source.getWidth();
        int sourceHeight2 = source.getHeight();

        Rect srcRect;
        // Because the target keeps the source aspect, the centered source rectangle here differs
        // from the full source only by rounding; other modes draw the full source.
        if (mode == WallpaperScale.CENTER_CROP) {
            float destAspect = (float) targetWidth / (float) targetHeight;
            float srcAspect = (float) sourceWidth2 / (float) sourceHeight2;
            if (srcAspect > destAspect) {
                int srcRectWidth = (int) (sourceHeight2 * destAspect);
                int srcRectLeft = (sourceWidth2 - srcRectWidth) / 2;
                srcRect = new Rect(srcRectLeft, 0, srcRectLeft + srcRectWidth, sourceHeight2);
            } else {
                int srcRectHeight = (int) (sourceWidth2 / destAspect);
                int srcRectTop = (sourceHeight2 - srcRectHeight) / 2;
                srcRect = new Rect(0, srcRectTop, sourceWidth2, srcRectTop + srcRectHeight);
            }
        } else {
            srcRect = new Rect(0, 0, sourceWidth2, sourceHeight2);
        }

        // Destination rectangle of the scaled size
        Rect dstRect = new Rect(0, 0, targetWidth, targetHeight);

        // Draw the bitmap to the image
        Bitmap output = Bitmap.createBitmap(dstRect.width(), dstRect.height(), Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(output);
        c.drawBitmap(source, srcRect, dstRect, new Paint(Paint.FILTER_BITMAP_FLAG));

        // The crop runs only when the height covers newHeight; the width then covers newWidth.
        if (output.getHeight() >= newHeight) {
            // Crop centered
            output = Bitmap.createBitmap(output, (output.getWidth() - newWidth) / 2, (output.getHeight() - newHeight) / 2, newWidth, newHeight);
        }

        return output;
    }

    @Override
    public final void onPause() {
        super.onPause();
        activity.invalidateOptionsMenu();
    }
}
