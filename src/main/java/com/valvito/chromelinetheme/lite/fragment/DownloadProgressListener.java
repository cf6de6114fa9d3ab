/*
 * Updates the cloud-download dialog while the wallpaper downloads. Each call to a with a current
 * and total count sets the horizontal bar to a percentage and writes both counts as KB, with the
 * text colored to match the theme mode.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;
import com.g.a.b.f.b;

final class DownloadProgressListener implements b {
    final WallpaperFullFragment fragment;

    DownloadProgressListener(WallpaperFullFragment f) {
        fragment = f;
    }

    @Override
    public final void a(int current, int total) {
        // WallpaperLoadListener sets loading and loadingDialog together, and only when no file
        // exists yet for the URL, so this guard keeps a load without a dialog from touching a null
        // loadingDialog.
        if(fragment.loading) {
            View loadingDialogLayout = fragment.loadingDialog.a();
            TextView currentText = (TextView) loadingDialogLayout.findViewById(R.id.current);
            TextView totalText = (TextView) loadingDialogLayout.findViewById(R.id.total);
            ProgressBar pb = (ProgressBar) loadingDialogLayout.findViewById(R.id.progressHorizontal);
            // The 100.0f makes the arithmetic float, which avoids integer truncation: 250000 of
            // 1000000 gives 25.
            pb.setProgress(Math.round(100.0f * current / total));

            if (ThemeUtils.getThemeMode(fragment.getActivity()) == 0) {
                currentText.setTextColor(fragment.getResources().getColor(R.color.black));
                totalText.setTextColor(fragment.getResources().getColor(R.color.black));
            } else {
                currentText.setTextColor(fragment.getResources().getColor(R.color.white));
                totalText.setTextColor(fragment.getResources().getColor(R.color.white));
            }

            // Integer division by 1000 truncates, so 1234567 shows as 1234 KB.
            int currentKb = current / 1000;
            int totalKb = total / 1000;

            currentText.setText(Integer.toString(currentKb) + " KB");
            totalText.setText(Integer.toString(totalKb) + " KB");
        }
    }
}
