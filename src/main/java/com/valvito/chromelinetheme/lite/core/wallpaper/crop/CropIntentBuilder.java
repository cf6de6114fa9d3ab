package com.valvito.chromelinetheme.lite.core.wallpaper.crop;

import android.content.Intent;
import android.net.Uri;

/**
 * Starts the crop request: an intent whose data is the image to crop. The caller adds the
 * extras (output, aspect_x, aspect_y, max_x, max_y) and the class.
 */
public class CropIntentBuilder {
    public Intent intent;

    public CropIntentBuilder(Uri imageUri) {
        intent = new Intent();
        intent.setData(imageUri);
    }
}
