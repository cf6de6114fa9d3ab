/*
 * Shows the about page. On start it reports an app view to Analytics, and it inflates
 * fragment_about for its view. Once the activity exists, it colors four card backgrounds by the
 * selected theme, sets the action bar title and attaches a listener to each of four text links.
 * The cards are looked up through the activity and the links in this fragment's view, so both must
 * exist by onActivityCreated.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBarActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;
import com.google.analytics.tracking.android.MapBuilder;

public final class AboutFragment extends Fragment {

	public final void onStart() {
		super.onStart();
		// &cd is the Analytics screen-name parameter, so this view is logged as "about".
		ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd","about").build());
	}

	public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		return paramLayoutInflater.inflate(R.layout.fragment_about, paramViewGroup, false);
	}

	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		View card1Back = this.getActivity().findViewById(R.id.card1_back);
		View card2Back = this.getActivity().findViewById(R.id.card2_back);
		View card3Back = this.getActivity().findViewById(R.id.card3_back);
		View card4Back = this.getActivity().findViewById(R.id.card4_back);
		// Theme values 2 and 0 get cardview_light_background, and any other value gets
		// cardview_dark_background. For example, a value of 1 takes the else branch.
		int i = ThemeUtils.getSelectedTheme(this.getActivity());
		boolean bool1 = false;
		if (i == 2)
			bool1 = true;
		boolean bool3 = bool1;
		boolean bool2 = false;
		if (i == 0)
			bool2 = true;
		if (bool3 | bool2) {
			card1Back.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
			card2Back.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
			card3Back.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
			card4Back.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
		} else {
			card1Back.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
			card2Back.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
			card3Back.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
			card4Back.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
		}
		((ActionBarActivity)this.getActivity()).getSupportActionBar().setTitle("Request Icons");
		TextView localTextView1 = (TextView)this.getView().findViewById(R.id.visitbigdxblog);
		TextView localTextView2 = (TextView)this.getView().findViewById(R.id.visitbigdxthemes);
		TextView localTextView3 = (TextView)this.getView().findViewById(R.id.followbigdx);
		TextView localTextView4 = (TextView)this.getView().findViewById(R.id.gplusbigdx);
		// Each link gets its own listener class, built with this fragment.
		localTextView1.setOnClickListener(new BlogClickListener(this));
		localTextView2.setOnClickListener(new PlayStoreClickListener(this));
		localTextView3.setOnClickListener(new GplusCommunityClickListener(this));
		localTextView4.setOnClickListener(new GplusProfileClickListener(this));
	}
}
