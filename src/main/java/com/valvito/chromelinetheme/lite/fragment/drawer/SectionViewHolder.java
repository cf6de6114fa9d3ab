/*
 * Caches a section row's label view between recycled getView calls.
 */
package com.valvito.chromelinetheme.lite.fragment.drawer;

import android.widget.TextView;

final class SectionViewHolder {
    TextView label;
}
