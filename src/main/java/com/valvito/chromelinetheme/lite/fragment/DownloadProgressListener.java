package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;
import com.g.a.b.f.b;

/**
 * Updates the loading dialog's progress bar and its KB counters. It works only while the loading
 * flag is set, meaning the dialog was created for a cache miss.
 */
final class DownloadProgressListener implements b {
    final WallpaperFullFragment fragment;

    DownloadProgressListener(WallpaperFullFragment f) {
        fragment = f;
    }

    @Override
    public final void a(int current, int total) {
        if(fragment.loading) {
            View loadingDialogLayout = fragment.loadingDialog.a();
            TextView current_text = (TextView) loadingDialogLayout.findViewById(R.id.current);
            TextView total_text = (TextView) loadingDialogLayout.findViewById(R.id.total);
            ProgressBar pb = (ProgressBar) loadingDialogLayout.findViewById(R.id.progressHorizontal);
            // A total of 0 or less makes this division meaningless. An unknown size gives an
            // infinite or NaN result, which rounds to a limit value.
            pb.setProgress(Math.round(100.0f * current / total));

            if (ThemeUtils.getThemeMode(fragment.getActivity()) == 0) {
                current_text.setTextColor(fragment.getResources().getColor(R.color.black));
                total_text.setTextColor(fragment.getResources().getColor(R.color.black));
            } else {
                current_text.setTextColor(fragment.getResources().getColor(R.color.white));
                total_text.setTextColor(fragment.getResources().getColor(R.color.white));
            }

            // Byte counts are divided by 1000, not 1024. For example, 1536000 bytes shows as "1536
            // KB".
            int current_KBps = current / 1000;
            int total_KBps = total / 1000;

            current_text.setText(Integer.toString(current_KBps) + " KB");
            total_text.setText(Integer.toString(total_KBps) + " KB");
        }
    }
}
