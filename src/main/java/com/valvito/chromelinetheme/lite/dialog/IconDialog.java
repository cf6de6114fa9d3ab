/*
 * Builds a dialog fragment that shows one icon and its name. The two-argument constructor stores a
 * drawable resource id and a name. onCreateDialog then builds a dialog from the dialog_icon
 * layout, with an IconDismissListener handed to the builder. It finds the name and icon views
 * inside that dialog and fills them from the stored fields.
 */
package com.valvito.chromelinetheme.lite.dialog;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.a.a.g;
import com.a.a.u;
import com.valvito.chromelinetheme.lite.MainActivity;
import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;

public final class IconDialog extends DialogFragment {
    public int iconResId;

    final String tag = "IconDialog";

    public String iconName;

    public ImageView iconView;

    private Activity activity;

    private TextView iconNameView;

    /**
     * Leaves iconResId at 0 and iconName null, so the dialog shows those defaults unless the
     * public fields are set before onCreateDialog runs.
     */
    public IconDialog() {
        this.activity = MainActivity.currentActivity;
    }

    @SuppressLint("ValidFragment")
    public IconDialog(int iconResId, String iconName) {
        this.iconResId = iconResId;
        this.iconName = iconName;
        this.activity = MainActivity.currentActivity;
    }

    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        // Picks style u.a when the selected theme is 0 and u.b for any other value.
        int themeStyle = (ThemeUtils.getSelectedTheme(getActivity()) == 0) ? u.a : u.b;
        com.a.a.c dialog = new g(getActivity()).a(R.layout.dialog_icon, false).c(themeStyle).c("Close").a(new IconDismissListener(this)).f();
        // The two views are looked up in the view returned by dialog.a(). The casts assume they
        // are a TextView and an ImageView.
        View localView = dialog.a();
        this.iconNameView = ((TextView) localView.findViewById(R.id.icon_name));
        this.iconView = ((ImageView) localView.findViewById(R.id.icon));
        this.iconNameView.setText(this.iconName);
        this.iconView.setImageResource(this.iconResId);
        return dialog;
    }
}
