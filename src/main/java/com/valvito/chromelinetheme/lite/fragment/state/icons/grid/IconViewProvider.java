/*
 * Builds a grid cell for a position, reusing convertView when it is not null.
 */
package com.valvito.chromelinetheme.lite.fragment.state.icons.grid;

import android.view.View;

public interface IconViewProvider {

    View getItemView(int position, View convertView);

}
