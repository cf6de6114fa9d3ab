/*
 * Handles the contact form's send button. It logs an analytics event, then builds a plain-text
 * ACTION_SEND intent with the app_email resource as recipient, a subject built from the app name,
 * and the EditText's text as body. The intent is shown through a system chooser, so the user picks
 * the mail app.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

final class ContactEmailClickListener implements View.OnClickListener {

	final ContactFragment fragment;
	final EditText et;
	
	ContactEmailClickListener(ContactFragment fragment, EditText et) {
		this.fragment = fragment;
		this.et = et;
	}
        
	@Override
	public final void onClick(View src) {
		ThemeApp.getTracker().send(MapBuilder
        .createEvent("ui_action", "button_press", "contact_email").build());
        // Read at click time rather than at construction, so the body holds whatever was typed
        // last; an empty field gives an empty body.
        String string = et.getText().toString();
        Intent in = new Intent(Intent.ACTION_SEND);
        in.setType("text/plain");
        // EXTRA_EMAIL expects a String array, hence the one-element array.
        in.putExtra(Intent.EXTRA_EMAIL, new String[] { fragment.getActivity().getResources().getString(R.string.app_email) });
        in.putExtra(Intent.EXTRA_SUBJECT, "Theme Support for " + fragment.getActivity().getResources().getString(R.string.app_name));
        in.putExtra(Intent.EXTRA_TEXT, string);
        fragment.getActivity().startActivity(Intent.createChooser(in, "Send eMail.."));
	}

}
