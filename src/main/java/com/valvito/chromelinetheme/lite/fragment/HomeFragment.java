/*
 * Builds the home screen. The fragment's layout is inflated in onCreateView and wired in
 * onActivityCreated, where card backgrounds are tinted for the current theme mode and each card
 * button gets its own click listener. All views are looked up through the host activity, so this
 * wiring assumes the fragment's layout is already attached there. onStart reports a screen view
 * and schedules IconAnimator on a Handler 500 ms later; onStop and onDestroy cancel that pending
 * run so it doesn't fire once the screen is gone.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerActivity;
import com.google.analytics.tracking.android.MapBuilder;
import com.melnykov.fab.FloatingActionButton;

public final class HomeFragment extends Fragment {
	/**
	 * Created anew in each onStart; with iconRunnable it lets onStop and onDestroy cancel the
	 * delayed icon animation.
	 */
	Handler handler;
	Runnable iconRunnable;
	
	@Override
	public final void onStart() {
	  super.onStart();
		// Reports a screen view named home on every start, including returns from another
		// activity.
		ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "home").build());

		handler = new Handler();
	    iconRunnable = new IconAnimator(this);
	    // The icons animate 500 ms after every onStart, so coming back to this screen replays the
	    // drop.
	    handler.postDelayed(iconRunnable, 500);
	}

	@Override
	public final void onDestroy() {
		super.onDestroy();
		// The handler is only created in onStart(), so it can still be null here if that callback has
		// not run yet.
		if(handler != null){
			handler.removeCallbacks(iconRunnable);
		}
	}
	
	@Override
	public final void onStop() {
		super.onStop();
		// Cancels the animation if the fragment stops within the 500 ms window; a run that already
		// happened is unaffected.
		if(handler != null){
			handler.removeCallbacks(iconRunnable);
		}
	}

    @Override
  public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle bundle) {
		View view = inflater.inflate(R.layout.fragment_home, container, false);
        return view;
    }

    @Override
  public final void onActivityCreated(final Bundle bundle) {
        super.onActivityCreated(bundle);
        
        // Writes to the activity's static toolbar, so NavDrawerActivity must have set that field
        // before this runs.
        NavDrawerActivity.toolbar.setTitle("Home");
        
			final View card1Back = getActivity().findViewById(R.id.card1_back);
		    final View card2Back = getActivity().findViewById(R.id.card2_back);
		    final View card3Back = getActivity().findViewById(R.id.card3_back);
		    final View card4Back = getActivity().findViewById(R.id.card4_back);
		    final View card5Back = getActivity().findViewById(R.id.card5_back);
		    final View card6Back = getActivity().findViewById(R.id.card6_back);
		    final View card7Back = getActivity().findViewById(R.id.card7_back);
		    
			// Theme mode 0 selects the light card background for all seven cards; any other value
			// selects the dark one.
			if(com.valvito.chromelinetheme.lite.util.ThemeUtils.getThemeMode(getActivity()) == 0) {
				card1Back.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
				card2Back.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
				card3Back.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
				card4Back.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
				card5Back.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
				card6Back.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
				card7Back.setBackgroundColor(getResources().getColor(R.color.cardview_light_background));
				
				} else {
				card1Back.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
				card2Back.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
				card3Back.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
				card4Back.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
				card5Back.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
				card6Back.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
				card7Back.setBackgroundColor(getResources().getColor(R.color.cardview_dark_background));
			}
        
        
        final FloatingActionButton fab = (FloatingActionButton) getActivity().findViewById(R.id.fab1);
        final ScrollView scrollView = (ScrollView) getActivity().findViewById(R.id.scrollView1);
        scrollView.setOnTouchListener(new com.i.a.d(fab));

        // The floating action button opens the launcher screen, taking the same steps as the
        // description text.
        fab.setOnClickListener(new LauncherClickListener(this));
        
        //    Set the image resource for icons
        final ImageView bannerIconOne = (ImageView) getActivity().findViewById(R.id.home_icon_1);        
        // Only the drawables are set here; IconAnimator later makes the four icons visible and
        // animates them.
        bannerIconOne.setImageResource(R.drawable.banner_icon_1);
        final ImageView bannerIconTwo = (ImageView) getActivity().findViewById(R.id.home_icon_2);        
        bannerIconTwo.setImageResource(R.drawable.banner_icon_2);
        final ImageView bannerIconThree = (ImageView) getActivity().findViewById(R.id.home_icon_3);        
        bannerIconThree.setImageResource(R.drawable.banner_icon_3);
        final ImageView bannerIconFour = (ImageView) getActivity().findViewById(R.id.home_icon_4);        
        bannerIconFour.setImageResource(R.drawable.banner_icon_4);
        
				// Each button gets its own listener holding this fragment: buttons 2 to 6 open
				// Play Store pages, button 7 searches the publisher, and the description opens the
				// launcher screen.
				final TextView descriptionButton = (TextView) getActivity().findViewById(R.id.description1);
      		descriptionButton.setOnClickListener(new DescriptionClickListener(this));
      		
      		final TextView getMuzei = (TextView) getActivity().findViewById(R.id.button2);
      		getMuzei.setOnClickListener(new CardTwoClickListener(this));
      		
      		final TextView viewScreens = (TextView) getActivity().findViewById(R.id.button3);
      		viewScreens.setOnClickListener(new CardThreeClickListener(this));
      		
      		final TextView newTheme = (TextView) getActivity().findViewById(R.id.button4);
      		newTheme.setOnClickListener(new CardFourClickListener(this));
      		
      		final TextView featuredCC = (TextView) getActivity().findViewById(R.id.button5);
      		featuredCC.setOnClickListener(new CardFiveClickListener(this));
      		
      		final TextView featuredTD = (TextView) getActivity().findViewById(R.id.button6);
      		featuredTD.setOnClickListener(new CardSixClickListener(this));
      		
      		final TextView findDev = (TextView) getActivity().findViewById(R.id.button7);
      		findDev.setOnClickListener(new DeveloperClickListener(this));      		
        
    }
}
