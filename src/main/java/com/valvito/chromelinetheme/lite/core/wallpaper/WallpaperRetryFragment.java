/*
 * Builds a centred message and Retry button in code. Each tap starts a fresh manifest load through
 * ThemeApp and a polling chain on a Handler that reads WallpaperManifest.entries every 500 ms.
 * onDestroyView cancels the chain.
 */
package com.valvito.chromelinetheme.lite.core.wallpaper;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.MainActivity;
import com.valvito.chromelinetheme.lite.ThemeApp;

/**
 * Shown while the wallpaper manifest has not loaded. Retry fetches it again and checks every
 * half second, for ten seconds, whether it has arrived; then it opens the wallpaper list.
 */
public class WallpaperRetryFragment extends Fragment {

    private final Handler handler = new Handler();
    /**
     * Counts the remaining polls: 20 checks 500 ms apart cover the ten seconds, after which
     * polling stops and Retry must be tapped again.
     */
    private int checksLeft;

    private final Runnable checkManifest = new Runnable() {
        @Override
        public void run() {
            // A non-null entries means the manifest has parsed, and the activity is switched over
            // through selectItem.
            if (WallpaperManifest.entries != null) {
                ((MainActivity) getActivity()).selectItem(103);
            } else if (--checksLeft > 0) {
                handler.postDelayed(this, 500);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);

        TextView message = new TextView(getActivity());
        message.setText("The wallpapers have not loaded yet.");
        layout.addView(message);

        Button retry = new Button(getActivity());
        retry.setText("Retry");
        retry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ThemeApp.loadWallpaperManifest();
                // Dropping any pending check first keeps repeated taps from running two chains,
                // and resets the count.
                handler.removeCallbacks(checkManifest);
                checksLeft = 20;
                handler.postDelayed(checkManifest, 500);
            }
        });
        layout.addView(retry);
        return layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the chain, so no queued check runs against a fragment whose view is gone.
        handler.removeCallbacks(checkManifest);
    }
}
