/*
 * Launcher help screen. After inflation, it builds one HelpLauncherItem per entry of the launcher
 * resource arrays and feeds them to a spinner in the action bar. LauncherSpinnerListener writes
 * the chosen item's name into selectedLauncher and fills the help card. The floating button's
 * LauncherActionClickListener reads selectedLauncher to apply the theme to that launcher. Because
 * the spinner belongs to the activity, this fragment shows it on resume, hides it on pause, and
 * restores the action bar title on destroy.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.ActionBar;
import android.support.v7.app.ActionBarActivity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.fragment.adapter.HelpSpinnerAdapter;
import com.valvito.chromelinetheme.lite.fragment.adapter.HelpLauncherItem;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.analytics.tracking.android.MapBuilder;
import com.melnykov.fab.FloatingActionButton;

import java.util.ArrayList;

public final class HelpFragment extends Fragment {

    private ActionBar actionBar;
    /**
     * Raw list of HelpLauncherItem, one per launcher name, in resource order; its index must match
     * the spinner position, since the listener reads it by position.
     */
    ArrayList helpItems;
    private Spinner launcherSpinner;
    /**
     * Name of the chosen launcher. LauncherSpinnerListener writes it and
     * LauncherActionClickListener compares it with the launcher_* string resources.
     */
    String selectedLauncher;

    public HelpFragment() {
        // Starting value before any selection. A Spinner normally reports its first item on
        // layout, which overwrites this. Until then, the button acts only if this text equals one
        // of the launcher resources.
        this.selectedLauncher = "Action";
    }

    @Override
    public final void onStart() {
        super.onStart();
        ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "help").build());
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater,
                        final ViewGroup container, final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_help, container, false);
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        final FloatingActionButton ladb = (FloatingActionButton) this.getActivity().findViewById(R.id.fab1);
        ladb.setOnClickListener(new LauncherActionClickListener(this));

        final CardView one = (CardView) this.getActivity().findViewById(R.id.card1);
        final CardView two = (CardView) this.getActivity().findViewById(R.id.card2);
        final View cardBack1 = this.getActivity().findViewById(R.id.card_back1);
        final View cardBack2 = this.getActivity().findViewById(R.id.card_back2);
        // Theme style 0 gets the light card background; any other value gets the dark one.
        if (ThemeUtils.getThemeStyle(this.getActivity()) == 0) {
            cardBack1.setBackgroundColor(this.getActivity().getResources().getColor(R.color.cardview_light_background));
            cardBack2.setBackgroundColor(this.getActivity().getResources().getColor(R.color.cardview_light_background));
        } else {
            cardBack1.setBackgroundColor(this.getActivity().getResources().getColor(R.color.cardview_dark_background));
            cardBack2.setBackgroundColor(this.getActivity().getResources().getColor(R.color.cardview_dark_background));
        }
        this.actionBar = ((ActionBarActivity) this.getActivity()).getSupportActionBar();
        // The five arrays are read in parallel by index i, so each must hold at least
        // launchers.length entries. getResourceId returns -1 where an icon entry is not a
        // resource.
        String[] launchers = getResources().getStringArray(R.array.launchers);
        String[] launcherDetails = getResources().getStringArray(R.array.launchersDetails_help);
        String[] launcherDetailIcons = getResources().getStringArray(R.array.launchersDetails_help_icons);
        TypedArray launcherIcons = getResources().obtainTypedArray(R.array.launchersIcons_help);
        TypedArray launcherIconsLarge = getResources().obtainTypedArray(R.array.launchersIcons_help_large);
        this.helpItems = new ArrayList();
        for (int i = 0; i < launchers.length; i++) {
            this.helpItems.add(new HelpLauncherItem(launchers[i], launcherIcons.getResourceId(i, -1),
                    launcherIconsLarge.getResourceId(i, -1), launcherDetails[i], launcherDetailIcons[i]));
        }
        // TypedArrays must be recycled after use; the ids were already copied into the items, so
        // the items stay valid.
        launcherIcons.recycle();
        launcherIconsLarge.recycle();
        // The action bar's themed context styles the dropdown rows to match the bar rather than
        // the fragment.
        HelpSpinnerAdapter launcherSpinAdapter = new HelpSpinnerAdapter(this.actionBar.getThemedContext(), this.helpItems);
        this.launcherSpinner = (Spinner) this.getActivity().findViewById(R.id.spinner_nav);
        // The spinner is shared with the activity and is shown only while this
        // screen is active.
        this.launcherSpinner.setVisibility(View.VISIBLE);
        // The title is hidden so the spinner takes its place in the bar; onDestroy turns it back
        // on.
        this.actionBar.setDisplayShowTitleEnabled(false);

        this.launcherSpinner.setAdapter(launcherSpinAdapter);
        this.launcherSpinner.setOnItemSelectedListener(new LauncherSpinnerListener(this));

        // Both cards run the same one-second bounce and start together.
        YoYo.AnimationComposer animCard1 = YoYo.with(Techniques.BounceInUp);
        animCard1.duration(1000);
        animCard1.playOn(one);

        YoYo.AnimationComposer animCard2 = YoYo.with(Techniques.BounceInUp);
        animCard2.duration(1000);
        animCard2.playOn(two);

    }

    @Override
    public final void onResume() {
        super.onResume();
        // Shown again when the screen comes back without a new onActivityCreated.
        this.launcherSpinner.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Hides the shared spinner once the screen is left.
        this.launcherSpinner.setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the title hiding from onActivityCreated, so other screens get their title back.
        this.actionBar.setDisplayShowTitleEnabled(true);
    }
}
