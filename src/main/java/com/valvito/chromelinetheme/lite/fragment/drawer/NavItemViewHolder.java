/*
 * Caches an icon row's label, icon and background views between recycled getView calls.
 */
package com.valvito.chromelinetheme.lite.fragment.drawer;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

final class NavItemViewHolder {
    TextView label;
    ImageView icon;
    LinearLayout background;
}
