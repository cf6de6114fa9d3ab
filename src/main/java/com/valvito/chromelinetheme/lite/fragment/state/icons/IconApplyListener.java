/*
 * Applies a tapped icon through IconApplier; the global icon flag is cleared first, so icon grids
 * set up afterwards show names instead of applying.
 */
package com.valvito.chromelinetheme.lite.fragment.state.icons;

import android.view.View;

import com.valvito.chromelinetheme.lite.core.icon.IconApplier;
import com.valvito.chromelinetheme.lite.fragment.state.IconFlags;

final class IconApplyListener implements View.OnClickListener {

    final IconGridFragment fragment;
    final Integer icon;

    IconApplyListener(IconGridFragment fragment, Integer icon) {
        this.fragment = fragment;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        IconFlags.setEnabled(false);
        IconApplier.apply(fragment.getActivity(), icon);
    }
}
