package com.valvito.chromelinetheme.lite.muzei;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

/**
 * Settings of the Muzei source: how often ArtSource changes the artwork. Each choice is a radio
 * button whose id is its number of hours; the choice is stored in milliseconds.
 */
public class MuzeiSettings extends Activity {

    static final String KEY_INTERVAL = "muzei_interval_ms";
    /**
     * Long arithmetic: 24 * HOUR is 86,400,000 ms.
     */
    private static final long HOUR = 60 * 60 * 1000L;
    private static final int[] HOURS = {1, 3, 6, 12, 24};

    /**
     * The stored interval in milliseconds; 24 hours until one is chosen.
     */
    static long getInterval(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(KEY_INTERVAL, 24 * HOUR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RadioGroup group = new RadioGroup(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        group.setPadding(padding, padding, padding, padding);
        for (int hours : HOURS) {
            RadioButton button = new RadioButton(this);
            // The id doubles as the hours value; onCheckedChanged multiplies it back, so id 6 is
            // stored as 21,600,000 ms.
            button.setId(hours);
            button.setText(hours == 1 ? "Every hour" : "Every " + hours + " hours");
            group.addView(button);
        }
        // Whole hours of the stored interval pick the button: 10,800,000 ms checks id 3.
        group.check((int) (getInterval(this) / HOUR));
        // Set after check() so restoring the stored choice does not write it back.
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                PreferenceManager.getDefaultSharedPreferences(MuzeiSettings.this).edit()
                        .putLong(KEY_INTERVAL, checkedId * HOUR).apply();
            }
        });
        setContentView(group);
    }
}
