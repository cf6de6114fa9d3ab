/*
 * Writes the owning wallpaper fragment's scaled bitmap to a PNG in its wallpaper folder and
 * returns two file URIs. doInBackground does the disk work off the UI thread. onPreExecute and
 * onPostExecute run on the UI thread and notify the fragment's host, if set, that saving started
 * and finished. The scaled width and height are also copied into the static WallpaperDimensions
 * fields for later readers.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;

import com.valvito.chromelinetheme.lite.core.wallpaper.WallpaperDimensions;
import com.crashlytics.android.Crashlytics;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

final class SaveBitmapsTask extends AsyncTask<Object, Object, List<Uri>> {
	
	final WallpaperFullFragment owner;
	
	SaveBitmapsTask(WallpaperFullFragment owner) {
		this.owner = owner;
	}

	@Override
	protected final List<Uri> doInBackground(Object... params) {
		return saveBitmaps();
	}
	
	private List<Uri> saveBitmaps() {
		List<Uri> result = new ArrayList<Uri>();
		try {
			if (!owner.wallpaperFolder.exists()) {
				owner.wallpaperFolder.mkdirs();
			}
			// Both names come from the wallpaper name; for a wallpaper named "sky", they are
			// sky.png and sky_crop.png.
			File file  = new File(owner.wallpaperFolder, owner.wallpaper.name + ".png");
			File file2 = new File(owner.wallpaperFolder, owner.wallpaper.name + "_crop.png");
			// The _crop file is deleted only when the main file exists, and nothing here writes
			// it; only its URI is returned.
			if (file.exists()) { file.delete(); file2.delete(); }
			OutputStream os = new FileOutputStream(file);
			try {
				// PNG is lossless, so the quality value 100 has no effect.
				owner.scaledBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
				os.flush();
			} finally {
				os.close();
			}
			Uri uxLauncherUri = Uri.parse("file://" + file.toString());
			Uri launcherUri   = Uri.parse("file://" + file2.toString());
			
			// Fixed order: index 0 is the saved PNG and index 1 is the crop path. An IOException
			// before this point leaves the list empty, so the host receives zero URIs.
			result.add(0, uxLauncherUri);
			result.add(1, launcherUri);
			WallpaperDimensions.height = owner.scaledHeight;
			WallpaperDimensions.width = owner.scaledWidth;

		} catch (IOException e1) {
			SnackbarManager.show(Snackbar.with(owner.getActivity()).type(SnackbarType.MULTI_LINE).text("Something Went Wrong, Please Try Again!"));
			e1.printStackTrace();
			Crashlytics.logException(e1);
		}
		return result;
	}

	@Override
	protected final void onPostExecute(List<Uri> uris) {
        // The host may be gone by the time the task finishes, so the result is dropped when it is
        // null.
        if (owner.host != null)
            owner.host.onBitmapsSaved(uris);
	}
	
	@Override
    protected final void onPreExecute() {
        if (owner.host != null)
            owner.host.onSavingStarted();
    }

}
