// Stand-in for the material dialog library's MaterialDialog: an android.app.AlertDialog whose a()
// is the custom view; g builds it.
package com.a.a;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;

public class c extends AlertDialog {
    View view;
    int positiveColor;
    int negativeColor;

    c(Context context, int theme) {
        super(context, theme);
    }

    public View a() {
        return view;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (positiveColor != 0) {
            getButton(BUTTON_POSITIVE).setTextColor(positiveColor);
        }
        if (negativeColor != 0) {
            getButton(BUTTON_NEGATIVE).setTextColor(negativeColor);
        }
    }
}
