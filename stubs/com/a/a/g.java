// Stand-in for the material dialog library's MaterialDialog.Builder: collects title, content,
// single-choice items, custom view, buttons and callbacks; f() builds the c (an AlertDialog).
// The single choice is reported through i.a(dialog, which) when the positive button is pressed
// (which is -1 when nothing is chosen); the buttons call h.a / h.b and then close the dialog.
package com.a.a;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.widget.ArrayAdapter;
import android.widget.ListView;

public class g {
    private final Context context;
    private CharSequence title;
    private CharSequence content;
    private CharSequence positiveText;
    private CharSequence negativeText;
    private int positiveColor;
    private int negativeColor;
    private int theme;
    private int layout;
    private String[] items;
    private int selected = -1;
    private i choiceCallback;
    private h callback;
    private DialogInterface.OnDismissListener dismissListener;
    private boolean cancelable = true;

    public g(Context context) {
        this.context = context;
    }

    public g a(CharSequence title) {
        this.title = title;
        return this;
    }

    public g b(CharSequence content) {
        this.content = content;
        return this;
    }

    public g c(CharSequence text) {
        positiveText = text;
        return this;
    }

    public g d(CharSequence text) {
        negativeText = text;
        return this;
    }

    public g a(int color) {
        positiveColor = color;
        return this;
    }

    public g b(int color) {
        negativeColor = color;
        return this;
    }

    public g c(int theme) {
        this.theme = theme;
        return this;
    }

    /**
     * This stub ignores wrapInScrollView and sets the inflated layout as the dialog's view
     * directly, whereas the material dialog library puts the custom view inside a ScrollView when
     * the flag is true.
     */
    public g a(int layout, boolean wrapInScrollView) {
        this.layout = layout;
        return this;
    }

    public g a(String[] items) {
        this.items = items;
        return this;
    }

    public g a(int selected, i callback) {
        this.selected = selected;
        choiceCallback = callback;
        return this;
    }

    public g a(h callback) {
        this.callback = callback;
        return this;
    }

    public g a(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
        return this;
    }

    public g e() {
        cancelable = false;
        return this;
    }

    public c f() {
        final c dialog = new c(context, theme);
        dialog.setTitle(title);
        if (content != null) {
            dialog.setMessage(content);
        }
        final ListView list = items == null ? null : new ListView(dialog.getContext());
        if (list != null) {
            list.setAdapter(new ArrayAdapter<String>(dialog.getContext(),
                    android.R.layout.simple_list_item_single_choice, items));
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setItemChecked(selected, true);
            dialog.setView(list);
        }
        if (layout != 0) {
            dialog.view = LayoutInflater.from(dialog.getContext()).inflate(layout, null);
            dialog.setView(dialog.view);
        }
        if (positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, positiveText, (d, w) -> {
                if (choiceCallback != null) {
                    choiceCallback.a(dialog, list.getCheckedItemPosition());
                }
                if (callback != null) {
                    callback.a(dialog);
                }
            });
        }
        if (negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, negativeText, (d, w) -> {
                if (callback != null) {
                    callback.b(dialog);
                }
            });
        }
        dialog.positiveColor = positiveColor;
        dialog.negativeColor = negativeColor;
        dialog.setCancelable(cancelable);
        dialog.setOnDismissListener(dismissListener);
        return dialog;
    }
}
