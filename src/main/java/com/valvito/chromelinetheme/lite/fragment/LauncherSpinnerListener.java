/*
 * Reacts to a launcher choice in the help screen's spinner. It stores the chosen item's name in
 * the fragment's selectedLauncher, for the apply button, and fills the help card with that item's
 * title, details, icon notes and large icon. Then it replays the entry animations on those views.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.fragment.adapter.HelpLauncherItem;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

final class LauncherSpinnerListener implements AdapterView.OnItemSelectedListener {

    final HelpFragment fragment;

    LauncherSpinnerListener(HelpFragment f) {
        this.fragment = f;
    }

    @Override
    public final void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Looked up in the activity on every selection rather than cached, so the views found are
        // whatever the current layout holds.
        final ImageView helpIcon = (ImageView) fragment.getActivity().findViewById(R.id.help_icon);
        final TextView helpTitle = (TextView) fragment.getActivity().findViewById(R.id.help_title);
        final TextView helpContent = (TextView) fragment.getActivity().findViewById(R.id.help_content);
        final TextView helpContentIcon = (TextView) fragment.getActivity().findViewById(R.id.help_content_icon);
        // position indexes helpItems directly, which holds only while the adapter shows that same
        // list in the same order. For example, position 3 gives helpItems item 3.
        fragment.selectedLauncher = ((HelpLauncherItem) fragment.helpItems.get(position)).name;
        helpTitle.setText(((HelpLauncherItem) fragment.helpItems.get(position)).name);
        helpContent.setText(((HelpLauncherItem) fragment.helpItems.get(position)).details);
        helpContentIcon.setText(((HelpLauncherItem) fragment.helpItems.get(position)).iconDetails);
        helpIcon.setImageResource(((HelpLauncherItem) fragment.helpItems.get(position)).largeIconId);
        helpContentIcon.invalidate();
        helpContent.invalidate();
        helpTitle.invalidate();
        helpIcon.invalidate();
        // The icon drops out over one second while the three texts fade in over the same second;
        // all four start together.
        YoYo.AnimationComposer animIcon = YoYo.with(Techniques.DropOut);
        animIcon.duration(1000);
        animIcon.playOn(helpIcon);
        YoYo.AnimationComposer animContent = YoYo.with(Techniques.FadeIn);
        animContent.duration(1000);
        animContent.playOn(helpContent);
        YoYo.AnimationComposer animContentIcon = YoYo.with(Techniques.FadeIn);
        animContentIcon.duration(1000);
        animContentIcon.playOn(helpContentIcon);
        YoYo.AnimationComposer animTitle = YoYo.with(Techniques.FadeIn);
        animTitle.duration(1000);
        animTitle.playOn(helpTitle);
    }

    /**
     * Nothing is cleared, so the previous selectedLauncher and card contents stay as they were.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> parent) {
    }
}
