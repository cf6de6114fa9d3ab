/*
 * Shows the icon screen: a ViewPager filled by IconPagerAdapter under a SlidingTabLayout, plus a
 * search action bound to the system SearchManager. setRetainInstance(true) keeps the instance
 * across configuration changes, so onCreateView reassigns the pager and tab fields each time it
 * runs. onResume rebuilds the adapter only when the static NavFlags.enabled flag is set, then
 * clears it. onPause hides the keyboard and invalidates the menu, and onDestroyView drops the icon
 * pages only when the fragment is really being removed.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ProgressBar;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.core.icon.IconBaseFragment;
import com.valvito.chromelinetheme.lite.fragment.adapter.IconPagerAdapter;
import com.valvito.chromelinetheme.lite.fragment.state.NavFlags;
import com.valvito.chromelinetheme.lite.fragment.tabs.SlidingTabLayout;
import com.google.analytics.tracking.android.MapBuilder;

public final class IconsFragment extends Fragment {

    SlidingTabLayout tabLayout;
    private ViewPager viewPager;
    private ProgressBar progressBar;
    
    @Override
  public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
                
        // Without this the menu callbacks are not called, and the search action never appears.
        setHasOptionsMenu(true);
        // The instance is retained, so onCreate runs once while onCreateView runs again after
        // rotation.
        setRetainInstance(true);
    }
    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_icons, container, false);
        
        if(view != null){	
        
        viewPager = (ViewPager) view.findViewById(R.id.viewpager);
        tabLayout = (SlidingTabLayout) view.findViewById(R.id.sliding_tabs);

        viewPager.setAdapter(new IconPagerAdapter(getFragmentManager(),getActivity()));

        tabLayout.setViewPager(viewPager);
        tabLayout.setCustomTabColorizer(new PagerTabColorizer(this));
         // The spinner lives in the activity layout, not in this fragment's view; this class only
         // ever makes it visible.
         progressBar = (ProgressBar) getActivity().findViewById(R.id.base_progressSpinner);
        progressBar.setVisibility(View.VISIBLE);  

        }
        return view;
    }
    
    @Override
  public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "icons").build());
    }
    
    @Override
  public final void onResume() {
      super.onResume();
            
      // When another screen sets the static flag, the pager gets a fresh adapter and the tabs
      // switch to DefaultTabColorProvider in place of the PagerTabColorizer set in onCreateView.
      // Clearing the flag limits the rebuild to one per request.
      if(NavFlags.enabled == true){
        viewPager.setAdapter(new IconPagerAdapter(getFragmentManager(),getActivity()));
        tabLayout.setViewPager(viewPager);
        tabLayout.setCustomTabColorizer(new DefaultTabColorProvider(this));
        NavFlags.enabled = false;
      }
    }
    
    @Override
  public final void onDestroyView() {
        super.onDestroyView();
        // r7 has no child fragment manager: the pages sit in the activity's and go with this screen.
        if (isRemoving()) IconBaseFragment.removePages(getFragmentManager());
    }

    private SearchManager searchManager() {
    	SearchManager readManager = (SearchManager) getActivity().getSystemService(Context.SEARCH_SERVICE);
    	 
        return readManager;
    }
 
    private SearchView searchView(final Menu menu) {
    	MenuItem searchItem = menu.findItem(R.id.search);
    	 
    	 // The search item must exist in icon_menu, since the action view is read from it by id.
    	 SearchView searchView = (SearchView) searchItem.getActionView();
    	 
    	 // Match the suggestion dropdown background to the current theme
    	 SearchView.SearchAutoComplete theTextArea = (SearchView.SearchAutoComplete)searchView.findViewById(R.id.search_src_text);
    	 // If the text field isn't found, the dropdown keeps its default background.
    	 if(theTextArea != null) {
    		 // Theme mode 0 uses the light dropdown panel; any other mode uses the dark one.
    		 if (com.valvito.chromelinetheme.lite.util.ThemeUtils.getThemeMode(getActivity()) == 0) {
    			 theTextArea.setDropDownBackgroundResource(R.drawable.app_menu_dropdown_panel_holo_light);
    		 } else {
    			 theTextArea.setDropDownBackgroundResource(R.drawable.app_menu_dropdown_panel_holo_dark);
    		 }
    	}
    	
        return searchView;
    }
    @Override
  public final void onPrepareOptionsMenu(final Menu menu) {
		getActivity().getMenuInflater().inflate(R.menu.icon_menu, menu);
		
    	SearchManager readManager = searchManager();
    	SearchView readView = searchView(menu);
    	
    	// Attaches the searchable configuration registered for the host activity's component;
    	// getSearchableInfo returns null when none is registered.
    	readView.setSearchableInfo(readManager.getSearchableInfo(getActivity().getComponentName()));
    	
    }
	
	 @Override
   public final boolean onOptionsItemSelected(final MenuItem item) {

	 // No items are handled here; every selection goes to the default implementation.
	 return super.onOptionsItemSelected(item);
		
		}

	@Override
  public final void onPause() {
		super.onPause();
		// Invalidating the menu makes the system prepare it again when the screen comes back,
		// which re-runs onPrepareOptionsMenu.
		getActivity().invalidateOptionsMenu();
		
		InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard; this uses getView(), so the view must still exist when this callback runs.
		imm.hideSoftInputFromWindow(getView().getWindowToken(), 0);
	}
}
