/*
 * Extends Application to prepare the process once at start-up: it stores the application context
 * statically, picks a cache folder, sets default fonts, configures analytics and the image loader,
 * fetches the wallpaper manifest, sends the Muzei art source a next-artwork command and runs the
 * icon request task. The static helpers that read appContext or tracker depend on onCreate having
 * run first. Storage paths are built as main folder, theme folder and a leaf folder from string
 * resources under external storage.
 */
package com.valvito.chromelinetheme.lite;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Environment;
import android.preference.PreferenceManager;

import com.valvito.chromelinetheme.lite.util.LicensePrefs;
import com.valvito.chromelinetheme.lite.util.ThemeFontLoader;
import com.valvito.chromelinetheme.lite.core.icon.IconDatabase;
import com.valvito.chromelinetheme.lite.core.icon.IconRequestCallback;
import com.valvito.chromelinetheme.lite.core.icon.IconRequestTask;
import com.valvito.chromelinetheme.lite.muzei.ArtSource;
import com.crashlytics.android.Crashlytics;
import com.google.android.apps.muzei.api.MuzeiArtSource;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpRequest;
import com.loopj.android.http.RequestHandle;
import com.loopj.android.http.ResponseHandlerInterface;
import com.g.a.a.a.a.b;
import com.g.a.a.b.a.a;
import com.g.a.b.e_2;
import com.g.a.b.f_2;
import com.g.a.b.g_2;
import com.google.a.a.a.ai;
import com.google.a.a.a.aj;
import com.google.a.a.a.ak;
import com.google.a.a.a.ap;
import com.google.a.a.a.ay;
import com.google.a.a.a.r;

import java.io.File;

import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.protocol.HttpContext;

public class ThemeApp extends Application {
    private static final ap logLevel = ap.INFO;
    /**
     * Assigned first in onCreate; loadWallpaperManifest, getIconDatabase and the size and
     * wallpaper-clearing helpers read it, so they must not run earlier.
     */
    private static Context appContext;
    /**
     * Set in onCreate; getTracker returns null until then.
     */
    private static ay tracker;
    /**
     * Taken from f_2.a() when the class loads; onCreate configures it only while imageLoader.b()
     * returns false.
     */
    protected static f_2 imageLoader = f_2.a();
    /**
     * Either the external cache folder or the internal cache dir, settled in onCreate before the
     * disk cache b is built on it.
     */
    private File cacheDirectory;
    private final String logTag;
    // Preferences hold their listeners weakly, so the app keeps this one.
    private final PreferenceChangeListener preferenceListener = new PreferenceChangeListener(this);


    public ThemeApp() {
        logTag = "ThemeApp";
    }


    /**
     * Steps run in a fixed order: appContext first because later steps and the icon task read it,
     * and cacheDirectory before the image loader whose disk cache wraps it.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        Context applicationContext = appContext;
        // Relative path main/theme/cache; getCacheSize and clearAllCaches build the same path, so
        // a resource change moves all three together.
        String resourcePath =
                appContext.getResources().getString(R.string.main_external_storage_folder)
                        + "/" + appContext.getResources()
                        .getString(R.string.theme_external_storage_folder)
                        + "/" + appContext.getResources()
                        .getString(R.string.cache_external_storage_folder);
        File externalCacheDirectory = null;
        // The external folder is considered only when the state is "mounted" and
        // com.g.a.c.h.a(context) returns true. Example: mounted storage where mkdirs() fails on a
        // missing folder makes the conditional below pick getCacheDir().
        if ("mounted".equals(Environment.getExternalStorageState())
                && com.g.a.c.h.a(applicationContext)) {
            externalCacheDirectory = new File(Environment.getExternalStorageDirectory(),
                    resourcePath);
        }
        // Fall back to the internal cache when the external folder is unavailable
        cacheDirectory = externalCacheDirectory == null
                || !externalCacheDirectory.exists() && !externalCacheDirectory.mkdirs()
                ? applicationContext.getCacheDir() : externalCacheDirectory;
        // DEFAULT_BOLD maps to Roboto-Regular, while DEFAULT, MONOSPACE, SANS_SERIF and SERIF all
        // get Roboto-Light.
        ThemeFontLoader.setDefaultFont(this, "DEFAULT", "Roboto-Light.ttf");
        ThemeFontLoader.setDefaultFont(this, "DEFAULT_BOLD", "Roboto-Regular.ttf");
        ThemeFontLoader.setDefaultFont(this, "MONOSPACE", "Roboto-Light.ttf");
        ThemeFontLoader.setDefaultFont(this, "SANS_SERIF", "Roboto-Light.ttf");
        ThemeFontLoader.setDefaultFont(this, "SERIF", "Roboto-Light.ttf");
        ak analytics = ak.a(this);
        tracker = analytics.a("UA-00000000-0", "UA-00000000-0");
        r.a().d();
        analytics.d.a(ThemeApp.logLevel);
        // Same call-then-assign shape as PreferenceChangeListener, which calls
        // ai.a().a(aj.SET_APP_OPT_OUT) right before writing analytics.c; here SET_DRY_RUN precedes
        // analytics.a = false.
        ai.a().a(aj.SET_DRY_RUN);
        analytics.a = false;
        // The listener reacts only to later changes of trackingPreference; the stored value is not
        // copied onto analytics.c at start-up.
        PreferenceManager.getDefaultSharedPreferences(this)
                .registerOnSharedPreferenceChangeListener(preferenceListener);
        // Fires an asynchronous request; the parsed manifest lands in WallpaperManifest.entries
        // later, so it may still be unset when onCreate returns.
        loadWallpaperManifest();
        // Unboxed in the if below; only a false result makes onCreate open the icon database.
        Boolean enabled = LicensePrefs.isEnabled(appContext);
        // Every app start sends ArtSource the built-in next-artwork command through startService.
        Intent intent = new Intent(this, ArtSource.class);
        intent.setAction(MuzeiArtSource.ACTION_HANDLE_COMMAND);
        intent.putExtra(MuzeiArtSource.EXTRA_COMMAND_ID, MuzeiArtSource.BUILTIN_COMMAND_ID_NEXT_ARTWORK);
        startService(intent);
        if (!enabled) {
            getIconDatabase();
        }
        Context context = getApplicationContext();
        // Everything up to the g_2 constructor edits one builder and one options object; the
        // defaults section near the end reads back fields set earlier, so their order matters.
        if (!imageLoader.b()) {
            // g, h and i are switched on, j takes com.g.a.b.a.e.a, a(ARGB_8888) returns the
            // options used from here on, and b and c both get the app_ic_wallpaper_item_image
            // drawable.
            e_2 imageOptions = new e_2();
            imageOptions.g = true;
            imageOptions.h = true;
            imageOptions.i = true;
            imageOptions.j = com.g.a.b.a.e.a;
            e_2 options =
                    imageOptions.a(Bitmap.Config.ARGB_8888);
            options.b = R.drawable.app_ic_wallpaper_item_image;
            options.c = R.drawable.app_ic_wallpaper_item_image;
            com.g.a.b.i imageLoaderConfigurationBuilder =
                    new com.g.a.b.i(context);
            // Each com.g.a.c.e.c call passes the shown text and is reached only when the tested
            // fields are already set; the assignment after it runs either way.
            if (imageLoaderConfigurationBuilder.c != null
                    || imageLoaderConfigurationBuilder.d != null) {
                com.g.a.c.e.c(
                        "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            // g and h_2 both become 3 and j becomes processingOrder; with c and d still null, each
            // later becomes a_2.a(3, 3, processingOrder).
            imageLoaderConfigurationBuilder.g = 3;
            if (imageLoaderConfigurationBuilder.c != null
                    || imageLoaderConfigurationBuilder.d != null) {
                com.g.a.c.e.c(
                        "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            imageLoaderConfigurationBuilder.h_2 = 3;
            // Cached images land in whichever folder the external-or-internal choice above settled
            // on.
            b diskCache = new b(cacheDirectory);
            if (imageLoaderConfigurationBuilder.l > 0L
                    || imageLoaderConfigurationBuilder.m > 0) {
                com.g.a.c.e.c(
                        "diskCache(), diskCacheSize() and diskCacheFileCount calls overlap each other");
            }
            if (imageLoaderConfigurationBuilder.p != null) {
                com.g.a.c.e.c(
                        "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            imageLoaderConfigurationBuilder.o = diskCache;
            com.g.a.a.a.b.c fileNameGenerator = new com.g.a.a.a.b.c();
            if (imageLoaderConfigurationBuilder.o != null) {
                com.g.a.c.e.c(
                        "diskCache() and diskCacheFileNameGenerator() calls overlap each other");
            }
            imageLoaderConfigurationBuilder.p = fileNameGenerator;
            int processingOrder = com.g.a.b.a.h.a;
            if (imageLoaderConfigurationBuilder.c != null
                    || imageLoaderConfigurationBuilder.d != null) {
                com.g.a.c.e.c(
                        "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
            }
            imageLoaderConfigurationBuilder.j = processingOrder;
            // t reaches com.g.a.b.b.a as writeLogs below, and s takes the built options, so the s
            // == null default does not apply.
            imageLoaderConfigurationBuilder.t = true;
            imageLoaderConfigurationBuilder.s = options.a();
            f_2 imageLoader1 =
                    f_2.a();
            // Fill in defaults for everything the builder left unset
            if (imageLoaderConfigurationBuilder.c == null) {
                // Had c been preset, e would be set to true instead; d and f follow the same
                // pattern.
                imageLoaderConfigurationBuilder.c = com.g.a.b.a_2.a(
                        imageLoaderConfigurationBuilder.g, imageLoaderConfigurationBuilder.h_2,
                        imageLoaderConfigurationBuilder.j);
            } else {
                imageLoaderConfigurationBuilder.e = true;
            }
            if (imageLoaderConfigurationBuilder.d == null) {
                imageLoaderConfigurationBuilder.d = com.g.a.b.a_2.a(
                        imageLoaderConfigurationBuilder.g, imageLoaderConfigurationBuilder.h_2,
                        imageLoaderConfigurationBuilder.j);
            } else {
                imageLoaderConfigurationBuilder.f = true;
            }
            // o already holds the disk cache from above, so this branch and its p default are
            // skipped here.
            if (imageLoaderConfigurationBuilder.o == null) {
                if (imageLoaderConfigurationBuilder.p == null) {
                    imageLoaderConfigurationBuilder.p = new com.g.a.a.a.b.b();
                }
                imageLoaderConfigurationBuilder.o = com.g.a.b.a_2.a(
                        imageLoaderConfigurationBuilder.b, imageLoaderConfigurationBuilder.p,
                        imageLoaderConfigurationBuilder.l, imageLoaderConfigurationBuilder.m);
            }
            if (imageLoaderConfigurationBuilder.n == null) {
                int memoryCacheSize = imageLoaderConfigurationBuilder.k;
                // A k of 0 means one eighth of the heap limit: a maxMemory() of 268435456 bytes
                // gives 33554432; a nonzero k is used as is.
                int size = memoryCacheSize == 0
                        ? (int) (Runtime.getRuntime().maxMemory() / 8L) : memoryCacheSize;
                imageLoaderConfigurationBuilder.n = new com.g.a.a.b.a.b(size);
            }
            // When i is true, n is replaced by a wrapper a built from n and a new com.g.a.c.g.
            if (imageLoaderConfigurationBuilder.i) {
                imageLoaderConfigurationBuilder.n =
                        new a(imageLoaderConfigurationBuilder.n, new com.g.a.c.g());
            }
            if (imageLoaderConfigurationBuilder.q == null) {
                Context builderContext = imageLoaderConfigurationBuilder.b;
                imageLoaderConfigurationBuilder.q = new com.g.a.b.d.a(builderContext);
            }
            if (imageLoaderConfigurationBuilder.r == null) {
                boolean writeLogs = imageLoaderConfigurationBuilder.t;
                imageLoaderConfigurationBuilder.r = new com.g.a.b.b.a(writeLogs);
            }
            if (imageLoaderConfigurationBuilder.s == null) {
                imageLoaderConfigurationBuilder.s = new e_2().a();
            }
            g_2 imageLoaderConfiguration =
                    new g_2(
                            imageLoaderConfigurationBuilder, (byte) 0);
            // The fully defaulted builder becomes g_2 and is handed to imageLoader1.a.
            imageLoader1.a(imageLoaderConfiguration);
        }
        // task is static, so each onCreate replaces it; context is set before execute() so it is
        // in place when the task starts.
        IconRequestTask.task = new IconRequestCallback();
        IconRequestTask.task.context = appContext;
        IconRequestTask.task.execute();
    }

    /**
     * Sends a GET for the config_wallpaper_manifest_url_xxhdpi URL through the AsyncHttpClient's
     * own client, context and thread pool. With URL encoding on, only spaces are rewritten: "wall
     * list.json" becomes "wall%20list.json".
     */
    public static void loadWallpaperManifest() {
        String manifestUrl =
                appContext.getResources().getString(R.string.config_wallpaper_manifest_url_xxhdpi);
        AsyncHttpClient httpClient = new AsyncHttpClient();
        ResponseHandlerInterface wallpaperManifestHandler = new WallpaperManifestHandler();
        DefaultHttpClient client = (DefaultHttpClient) httpClient.getHttpClient();
        HttpContext httpContext = httpClient.getHttpContext();
        boolean encodeUrl = httpClient.isUrlEncodingEnabled();
        if (manifestUrl == null) {
            manifestUrl = null;
        } else if (encodeUrl) {
            manifestUrl = manifestUrl.replace(" ", "%20");
        }
        HttpUriRequest request = new HttpGet(manifestUrl);
        // A handler in synchronous mode is rejected with IllegalArgumentException before anything
        // is queued.
        if (wallpaperManifestHandler.getUseSynchronousMode()) {
            throw new IllegalArgumentException("Synchronous ResponseHandler used in AsyncHttpClient. You should create your response handler in a looper thread or use SyncHttpClient instead.");
        }
        wallpaperManifestHandler.setRequestHeaders(request.getAllHeaders());
        wallpaperManifestHandler.setRequestURI(request.getURI());
        AsyncHttpRequest requestTask =
                new AsyncHttpRequest(client, httpContext, request, wallpaperManifestHandler);
        // Returns once the task is queued; the RequestHandle is not stored, so the caller gets
        // nothing to cancel with.
        httpClient.getThreadPool().submit(requestTask);
        new RequestHandle(requestTask);
    }


    /**
     * onCreate calls this only when LicensePrefs.isEnabled is false.
     */
    public static SQLiteDatabase getIconDatabase() {
        return IconDatabase.getInstance(appContext).getReadableDatabase();
    }


    public static Context getAppContext() {
        return appContext;
    }


    public static ay getTracker() {
        return tracker;
    }


    /**
     * Adds File.length() of each direct entry in the wallpaper and icon-request folders;
     * subfolders are not walked and a missing folder adds 0. Example: wallpapers of 1000 and 2500
     * bytes with no icon-request folder give 3500.
     */
    public static long getWallpaperCacheSize() {
        int requestIndex = 0;
        File mainTheme = new File(Environment.getExternalStorageDirectory(),
                appContext.getResources().getString(R.string.main_external_storage_folder)
                        + "/"
                        + appContext.getResources()
                        .getString(R.string.theme_external_storage_folder)
                        + "/"
                        + appContext.getResources()
                        .getString(R.string.wallpaper_external_storage_folder));
        File iconrequest = new File(Environment.getExternalStorageDirectory(),
                appContext.getResources().getString(R.string.main_external_storage_folder)
                        + "/"
                        + appContext.getResources()
                        .getString(R.string.theme_external_storage_folder)
                        + "/"
                        + appContext.getResources()
                        .getString(R.string.iconrequest_external_storage_folder));
        File[] mainList = mainTheme.listFiles();
        long size = 0;
        if (mainList != null) {
            File[] files = mainList;
            int count = files.length;
            int index = 0;
            for (; index < count; index++) {
                size += files[index].length();
            }
        }
        File[] requestsList = iconrequest.listFiles();
        long requestSize = 0;
        if (requestsList != null) {
            File[] files = requestsList;
            int requestCount = files.length;
            for (; requestIndex < requestCount; requestIndex++) {
                requestSize += files[requestIndex].length();
            }
        }
        return (size + requestSize);
    }


    /**
     * Deletes both folders themselves, not only their contents; any exception goes to
     * Crashlytics.logException instead of the caller.
     */
    public static void clearWallpaperCache() {
        try {
            File mainTheme = new File(Environment.getExternalStorageDirectory(),
                    appContext.getResources()
                            .getString(R.string.main_external_storage_folder) + "/"
                            + appContext.getResources()
                            .getString(R.string.theme_external_storage_folder) + "/"
                            + appContext.getResources()
                            .getString(R.string.wallpaper_external_storage_folder));
            if (mainTheme != null && mainTheme.isDirectory()) {
                deleteRecursively(mainTheme);
            }
            File iconrequest = new File(Environment.getExternalStorageDirectory(),
                    appContext.getResources()
                            .getString(R.string.main_external_storage_folder) + "/"
                            + appContext.getResources()
                            .getString(R.string.theme_external_storage_folder) + "/"
                            + appContext.getResources()
                            .getString(R.string.iconrequest_external_storage_folder));
            if (iconrequest != null && iconrequest.isDirectory()) {
                deleteRecursively(iconrequest);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
    }


    /**
     * Uses the passed context, not appContext. Both cache folders are deleted whole with
     * exceptions logged to Crashlytics; then, outside the try, f_2.a() gets d() and f() only when
     * its b() is true.
     */
    public static void clearAllCaches(Context context) {
        try {
            File internalCache = context.getCacheDir();
            if (internalCache != null && internalCache.isDirectory()) {
                deleteRecursively(internalCache);
            }
            File universalImageDiskCache = new File(Environment.getExternalStorageDirectory(),
                    context.getResources()
                            .getString(R.string.main_external_storage_folder) + "/"
                            + context.getResources()
                            .getString(R.string.theme_external_storage_folder) + "/"
                            + context.getResources()
                            .getString(R.string.cache_external_storage_folder));
            if (universalImageDiskCache.isDirectory()) {
                deleteRecursively(universalImageDiskCache);
            }
        } catch (Exception e) {
            Crashlytics.logException(e);
        }
        if (f_2.a().b()) {
            f_2.a().d();
            f_2.a().f();
        }
    }


    /**
     * Adds direct-entry lengths of the internal cache dir and the external cache folder without
     * descending into subfolders; a missing external folder adds 0.
     */
    public static long getCacheSize() {
        File[] internalCacheList = appContext.getCacheDir().listFiles();
        long internalCacheSize = 0;
        for (File file : internalCacheList) {
            internalCacheSize += file.length();
        }
        File[] universalImageDiskCacheList = new File(Environment.getExternalStorageDirectory(),
                appContext.getResources().getString(R.string.main_external_storage_folder) + "/"
                        + appContext.getResources()
                        .getString(R.string.theme_external_storage_folder) + "/"
                        + appContext.getResources().getString(R.string.cache_external_storage_folder))
                .listFiles();
        long universalImageDiskCacheSize = 0;
        if (universalImageDiskCacheList != null) {
            File[] diskFiles = universalImageDiskCacheList;
            int diskCount = diskFiles.length;
            int diskIndex = 0;
            for (; diskIndex < diskCount; diskIndex++) {
                universalImageDiskCacheSize += diskFiles[diskIndex].length();
            }
        }
        return (universalImageDiskCacheSize + internalCacheSize);
    }


    /**
     * Deletes depth-first because File.delete() fails on a non-empty directory. The first child
     * that cannot be deleted stops the walk, leaving the parent and later siblings; a plain file
     * skips the loop.
     */
    private static boolean deleteRecursively(File dir) {
        boolean deleted = false;
        if (dir != null && dir.isDirectory()) {
            String[] children = dir.list();
            int count = children.length;
            int index = 0;
            for (; index < count; index++) {
                // deleted is still false here, so one failing child makes the whole call report
                // false.
                if (!deleteRecursively(new File(dir, children[index]))) {
                    return deleted;
                }
            }
        }
        deleted = dir.delete();
        return deleted;
    }
}
