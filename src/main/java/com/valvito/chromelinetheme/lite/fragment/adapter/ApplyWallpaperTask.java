/*
 * Sets adapter.wallBitmap as the system wallpaper on a background thread, with a dialog before the
 * work and a result snackbar after it. onPreExecute shows the dialog on the UI thread,
 * doInBackground calls setBitmap, and onPostExecute dismisses adapter.progressDialog and reports
 * the result from the failed flag. wallBitmap must be set before execute, as WallpaperLoadListener
 * does.
 */
package com.valvito.chromelinetheme.lite.fragment.adapter;

import android.app.WallpaperManager;
import android.content.Context;
import android.os.AsyncTask;

import com.valvito.chromelinetheme.lite.MainActivity;
import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;
import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperInfo;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;

import java.io.IOException;

final class ApplyWallpaperTask extends AsyncTask {

    final WallCategoryAdapter adapter;
    Context context;
    WallpaperInfo wallpaper;
    /**
     * Set only when setBitmap throws IOException; onPostExecute runs after doInBackground returns,
     * so it reads the final value.
     */
    boolean failed;

    public ApplyWallpaperTask(WallCategoryAdapter adapter, Context context, WallpaperInfo wallpaper) {
        super();
        this.adapter = adapter;
        this.context = context;
        this.wallpaper = wallpaper;
    }

    private Void applyWallpaper() {
        // The manager comes from the static MainActivity.currentActivity, not from the context
        // field.
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(MainActivity.currentActivity);
        try {
            wallpaperManager.setBitmap(adapter.wallBitmap);
        } catch (IOException e) {
            e.printStackTrace();
            failed = true;
        }
        return null;
    }

    @Override
    protected final void onPreExecute() {
        // This replaces adapter.progressDialog, so onPostExecute dismisses this dialog; theme mode
        // 0 picks u.a and any other mode picks u.b.
        adapter.progressDialog = new com.a.a.g(adapter.context)
                .a("Applying Wallpaper")
                .d("Cancel")
                .a(R.layout.dialog_loading, false)
                .b(adapter.context.getResources().getColor(R.color.theme))
                .a(new ApplyDialogCallback(this))
                .c(ThemeUtils.getThemeMode(adapter.context) == 0 ? com.a.a.u.a : com.a.a.u.b)
                .f();
        adapter.progressDialog.show();
    }

    @Override
    protected final Object doInBackground(Object[] params) {
        return applyWallpaper();
    }

    @Override
    protected final void onPostExecute(Object result) {
        adapter.progressDialog.dismiss();
        Snackbar notice = Snackbar.with(adapter.context);
        notice.type(SnackbarType.MULTI_LINE);
        // For a wallpaper named Ocean whose setBitmap threw, the text reads "Wallpaper Ocean could
        // not be applied".
        notice.text("Wallpaper " + wallpaper.name + (failed ? " could not be applied" : " has been applied"));
        SnackbarManager.show(notice);
    }
}
