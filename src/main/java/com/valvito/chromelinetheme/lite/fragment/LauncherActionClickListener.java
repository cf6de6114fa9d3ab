/*
 * Applies the theme to the launcher currently chosen on the help screen. On click, it compares the
 * fragment's selectedLauncher with each launcher_* string resource in turn and calls the matching
 * LauncherIntents apply method with the host activity. The names come from the launchers array
 * through the spinner, so those array entries must equal these resources exactly.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.view.View;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.util.LauncherIntents;

final class LauncherActionClickListener implements View.OnClickListener {

    /**
     * Read on every click, so the latest spinner choice is used without re-registering the
     * listener.
     */
    final HelpFragment fragment;

    LauncherActionClickListener(HelpFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View src) {
        // Resources are fetched fresh on each click, and the first equal branch wins. The
        // comparison is case-sensitive, so "nova" would not match "Nova". If no branch matches,
        // the click does nothing and shows no message.
        if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_action))) {
            // Each apply method gets the host activity, not the fragment, as its context.
            LauncherIntents.applyAction(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(fragment.getString(R.string.launcher_adw))) {
            LauncherIntents.applyAdw(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(fragment.getString(R.string.launcher_adwex))) {
            LauncherIntents.applyAdwEx(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_apex))) {
            LauncherIntents.applyApex(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_atom))) {
            LauncherIntents.applyAtom(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_aviate))) {
            LauncherIntents.applyAviate(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_go))) {
            LauncherIntents.applyGo(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_inspire))) {
            LauncherIntents.applyInspire(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_kklauncher))) {
            LauncherIntents.applyKkLauncher(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_lucid))) {
            LauncherIntents.applyLucid(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_next))) {
            LauncherIntents.applyNext(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_nine))) {
            LauncherIntents.applyNine(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_nova))) {
            LauncherIntents.applyNova(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_solo))) {
            LauncherIntents.applySolo(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_smart))) {
            LauncherIntents.applySmart(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_themer))) {
            LauncherIntents.applyThemer(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_tsf))) {
            LauncherIntents.applyTsf(this.fragment.getActivity());
        } else if (this.fragment.selectedLauncher.equals(this.fragment.getString(R.string.launcher_unicorn))) {
            LauncherIntents.applyUnicorn(this.fragment.getActivity());
        }

    }
}
