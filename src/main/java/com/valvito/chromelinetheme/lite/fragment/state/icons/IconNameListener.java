/*
 * Looks up a tapped icon's name in IconDatabase and shows it in an IconDialog, or a snackbar when
 * no name can be read.
 */
package com.valvito.chromelinetheme.lite.fragment.state.icons;

import android.database.Cursor;
import android.view.View;

import com.valvito.chromelinetheme.lite.core.icon.IconDatabase;
import com.valvito.chromelinetheme.lite.dialog.IconDialog;
import com.nispok.snackbar.Snackbar;
import com.nispok.snackbar.SnackbarManager;
import com.nispok.snackbar.enums.SnackbarType;

final class IconNameListener implements View.OnClickListener {

    final IconGridFragment fragment;
    final Integer icon;

    IconNameListener(IconGridFragment fragment, Integer icon) {
        this.fragment = fragment;
        this.icon = icon;
    }

    @Override
    public void onClick(View v) {
        String name;
        // The new instance is not kept; the query below is a static call made after this
        // construction.
        new IconDatabase(fragment.getActivity());
        Cursor c = IconDatabase.query(icon.intValue());
        // Any exception while reading the suggest_text_1 column or showing the dialog leads to the
        // snackbar; the cursor is closed either way.
        try {
            name = c.getString(c.getColumnIndex("suggest_text_1"));
            IconDialog dialog = new IconDialog(icon.intValue(), name);
            dialog.show(fragment.getFragmentManager(), "Dialog");
        } catch (Exception e) {
            Snackbar snackbar = Snackbar.with(fragment.getActivity());
            snackbar.type(SnackbarType.MULTI_LINE);
            snackbar.text("No name for this icon!");
            SnackbarManager.show(snackbar);
        } finally {
            c.close();
        }
    }
}
