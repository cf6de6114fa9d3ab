/*
 * Caches one icon cell's thumbnail, spinner and tap overlay for reuse.
 */
package com.valvito.chromelinetheme.lite.fragment.state.icons;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

final class IconViewHolder {

    ProgressBar progressBar;
    ImageView thumbnail;
    View overlay;

}
