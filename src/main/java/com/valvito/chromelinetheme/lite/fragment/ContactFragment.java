/*
 * Contact screen. It inflates its layout and reports a "contact" screen view to analytics on every
 * start. Once the host activity exists, it attaches listeners to the send button and to four link
 * rows. The email listener gets the EditText so it can read the text on click; the link listeners
 * get this fragment so they can read string resources and start activities from it.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.google.analytics.tracking.android.MapBuilder;

public final class ContactFragment extends Fragment {

    public RelativeLayout linkLayout;
    public Button sendButton;

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                        final ViewGroup container, final Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_contact, container, false);
    }

    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "contact").build());
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final EditText et = (EditText) getView().findViewById(R.id.editText);
        // Clears the field each time the activity is created, so text restored from saved state is
        // dropped.
        et.setText("");

        sendButton = (Button) getActivity().findViewById(R.id.button);
        sendButton.setOnClickListener(new ContactEmailClickListener(this, et));

        // linkLayout is reused for each row, so only the last row found stays in the field; the
        // earlier ones stay reachable only through their views.
        linkLayout = (RelativeLayout) getActivity().findViewById(R.id.web_chrome);
        linkLayout.setOnClickListener(new WebsiteClickListener(this));

        linkLayout = (RelativeLayout) getActivity().findViewById(R.id.social_gplus);
        linkLayout.setOnClickListener(new GplusClickListener(this));

        linkLayout = (RelativeLayout) getActivity().findViewById(R.id.social_twitter);
        linkLayout.setOnClickListener(new TwitterClickListener(this));

        linkLayout = (RelativeLayout) getActivity().findViewById(R.id.social_facebook);
        linkLayout.setOnClickListener(new FacebookClickListener(this));

    }

}
