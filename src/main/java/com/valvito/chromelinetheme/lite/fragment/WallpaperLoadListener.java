/*
 * Handles the load of one wallpaper for WallpaperFullFragment and writes its results into the
 * fragment's fields. The String overload shows a progress dialog and sets loading when no file
 * exists yet for the URL. The failReason overload closes that dialog and shows an error snackbar.
 * The Bitmap overload closes it, stores the bitmap, picks a target size from the screen's size and
 * density bucket and scales to it, then starts Palette with VibrantColorListener and fades
 * photoView in. CloudDownloadCancelCallback and DownloadProgressListener work on the same dialog,
 * guarded by the loading flag.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.graphics.Bitmap;
import android.support.v7.graphics.Palette;
import android.view.View;
import android.widget.ProgressBar;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.util.ScreenUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;
import com.g.a.b.a.b;
import com.g.a.b.f_2;

import java.io.File;

final class WallpaperLoadListener extends com.g.a.b.f.c {
    final WallpaperFullFragment fragment;
    /**
     * The loader that started this load; CloudDownloadCancelCallback reaches it through this
     * field.
     */
    final f_2 imageLoader;

    WallpaperLoadListener(WallpaperFullFragment f, f_2 l) {
        fragment = f;
        imageLoader = l;
    }

    @Override
    public final void a(String imageUri) {
        // An existing file for the URL means no dialog. loading then stays false, so
        // DownloadProgressListener and the other overloads leave loadingDialog alone.
        File cachedFile = f_2.a().e().a(imageUri);
        boolean exists = cachedFile != null && cachedFile.exists();

        if(!exists){
            fragment.loading = true;
            // The dialog is built before it is shown so its progress bar can be reset to 0 first.
            // Its layout comes from dialog_loading_full, and CloudDownloadCancelCallback is
            // attached to it.
            fragment.loadingDialog = new com.a.a.g(fragment.getActivity())
                    .a("Grabbing wall from cloud")
                    .d("Cancel")
                    .a(R.layout.dialog_loading_full, false)
                    .b(fragment.getResources().getColor(R.color.theme))
                    .a(new CloudDownloadCancelCallback(WallpaperLoadListener.this))
                    .e()
                    .c(fragment.getDialogTheme())
                    .f();

            //init dialog
            View loadingDialogLayout = fragment.loadingDialog.a();
            ProgressBar pb = (ProgressBar)loadingDialogLayout.findViewById(R.id.progressHorizontal);
            pb.setProgress(0);
            //finally show
            fragment.loadingDialog.show();
        }
    }

    @Override
    public final void a(b failReason) {
        // A failed load closes the dialog, if there is one, and tells the user.
        if(fragment.loading) {
            fragment.loadingDialog.dismiss();
            fragment.loading = false;
        }
        // The snackbar shows whether or not a dialog was up.
        SnackbarManager.show(Snackbar.with(fragment.activity).type(SnackbarType.MULTI_LINE).text("Something Went Wrong, Please Try Again!"));
    }

    @Override
    public final void a(Bitmap loadedImage) {
        // Same guard as on failure. Resetting loading stops DownloadProgressListener from updating
        // a dismissed dialog.
        if(fragment.loading) {
            fragment.loadingDialog.dismiss();
            fragment.loading = false;
        }

        // Eight integer resources give the four target sizes: max, large, medium and small, each
        // as a width and a height.
        final int wallWidth = fragment.activity.getResources().getInteger(R.integer.wall_max_width);
        final int wallHeight = fragment.activity.getResources().getInteger(R.integer.wall_max_height);
        final int wallLargeWidth = fragment.activity.getResources().getInteger(R.integer.wall_large_width);
        final int wallLargeHeight = fragment.activity.getResources().getInteger(R.integer.wall_large_height);
        final int wallMediumWidth = fragment.activity.getResources().getInteger(R.integer.wall_medium_width);
        final int wallMediumHeight = fragment.activity.getResources().getInteger(R.integer.wall_medium_height);
        final int wallSmallWidth = fragment.activity.getResources().getInteger(R.integer.wall_small_width);
        final int wallSmallHeight = fragment.activity.getResources().getInteger(R.integer.wall_small_height);

        fragment.originalBitmap = loadedImage;
        // Branches are tried in order and the first match wins. Small or normal screens at hdpi or
        // mdpi get the small size, normal xhdpi gets medium and normal xxhdpi gets large. Large
        // and xlarge get medium at hdpi and large at xhdpi or xxhdpi. xxxhdpi and every unmatched
        // pair, such as small xhdpi or large mdpi, keep the original bitmap with the max size
        // recorded.
        if(ScreenUtils.getScreenSize(fragment.activity).equalsIgnoreCase("small") &&
                (ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("hdpi") || ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("mdpi"))){
            fragment.scaledHeight = wallSmallHeight;
            fragment.scaledWidth = wallSmallWidth;

            // For example, a normal mdpi screen gets a scaleCenterCrop copy exactly
            // wall_small_width by wall_small_height.
            fragment.scaledBitmap = WallpaperFullFragment.scaleCenterCrop(fragment.originalBitmap, wallSmallWidth, wallSmallHeight);
        } else if(ScreenUtils.getScreenSize(fragment.activity).equalsIgnoreCase("normal") &&
                (ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("hdpi") || ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("mdpi"))){
            fragment.scaledHeight = wallSmallHeight;
            fragment.scaledWidth = wallSmallWidth;

            fragment.scaledBitmap = WallpaperFullFragment.scaleCenterCrop(fragment.originalBitmap, wallSmallWidth, wallSmallHeight);
        } else if(ScreenUtils.getScreenSize(fragment.activity).equalsIgnoreCase("normal") &&
                ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("xhdpi")){
            fragment.scaledHeight = wallMediumHeight;
            fragment.scaledWidth = wallMediumWidth;

            fragment.scaledBitmap = WallpaperFullFragment.scaleCenterCrop(fragment.originalBitmap, wallMediumWidth, wallMediumHeight);
        } else if(ScreenUtils.getScreenSize(fragment.activity).equalsIgnoreCase("normal") &&
                ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("xxhdpi")){
            fragment.scaledHeight = wallLargeHeight;
            fragment.scaledWidth = wallLargeWidth;

            fragment.scaledBitmap = WallpaperFullFragment.scaleCenterCrop(fragment.originalBitmap, wallLargeWidth, wallLargeHeight);
        } else if(ScreenUtils.getScreenSize(fragment.activity).equalsIgnoreCase("normal") &&
                ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("xxxhdpi")){
            fragment.scaledHeight = wallHeight;
            fragment.scaledWidth = wallWidth;

            // No scaling: scaledBitmap is the same object as originalBitmap, while scaledWidth and
            // scaledHeight still hold the max size.
            fragment.scaledBitmap = fragment.originalBitmap;
        } else if(ScreenUtils.getScreenSize(fragment.activity).equalsIgnoreCase("large") &&
                ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("hdpi")){
            fragment.scaledHeight = wallMediumHeight;
            fragment.scaledWidth = wallMediumWidth;

            fragment.scaledBitmap = WallpaperFullFragment.scaleCenterCrop(fragment.originalBitmap, wallMediumWidth, wallMediumHeight);
        } else if(ScreenUtils.getScreenSize(fragment.activity).equalsIgnoreCase("large") &&
                (ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("xxhdpi") || ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("xhdpi"))){
            fragment.scaledHeight = wallLargeHeight;
            fragment.scaledWidth = wallLargeWidth;

            fragment.scaledBitmap = WallpaperFullFragment.scaleCenterCrop(fragment.originalBitmap, wallLargeWidth, wallLargeHeight);
        } else if(ScreenUtils.getScreenSize(fragment.activity).equalsIgnoreCase("large") &&
                (ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("xxxhdpi") || ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("xxhdpi"))){
            // xxhdpi was already taken by the branch above, so only large xxxhdpi reaches here,
            // and it keeps the original bitmap.
            fragment.scaledHeight = wallHeight;
            fragment.scaledWidth = wallWidth;

            fragment.scaledBitmap = fragment.originalBitmap;
        } else if(ScreenUtils.getScreenSize(fragment.activity).equalsIgnoreCase("xlarge") &&
                ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("hdpi")){
            fragment.scaledHeight = wallMediumHeight;
            fragment.scaledWidth = wallMediumWidth;

            fragment.scaledBitmap = WallpaperFullFragment.scaleCenterCrop(fragment.originalBitmap, wallMediumWidth, wallMediumHeight);
        } else if(ScreenUtils.getScreenSize(fragment.activity).equalsIgnoreCase("xlarge") &&
                (ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("xxhdpi") || ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("xhdpi"))){
            fragment.scaledHeight = wallLargeHeight;
            fragment.scaledWidth = wallLargeWidth;

            fragment.scaledBitmap = WallpaperFullFragment.scaleCenterCrop(fragment.originalBitmap, wallLargeWidth, wallLargeHeight);
        } else if(ScreenUtils.getScreenSize(fragment.activity).equalsIgnoreCase("xlarge") &&
                (ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("xxxhdpi") || ScreenUtils.getDensity(fragment.activity).equalsIgnoreCase("xxhdpi"))){
            // As with large, xxhdpi is taken above, so only xlarge xxxhdpi gets here.
            fragment.scaledHeight = wallHeight;
            fragment.scaledWidth = wallWidth;

            fragment.scaledBitmap = fragment.originalBitmap;
        } else {
            //for default use max wall size
            fragment.scaledHeight = wallHeight;
            fragment.scaledWidth = wallWidth;

            fragment.scaledBitmap = fragment.originalBitmap;
        }

        // Palette works on the full loaded image, not the scaled copy, and reports to
        // VibrantColorListener asynchronously.
        Palette.generateAsync(loadedImage, new VibrantColorListener(WallpaperLoadListener.this));

        // A 500 ms fade-in runs on photoView once the bitmap has arrived.
        YoYo.AnimationComposer animator = YoYo.with(Techniques.FadeIn);
        animator.duration(500);
        animator.playOn(fragment.photoView);
    }
}
