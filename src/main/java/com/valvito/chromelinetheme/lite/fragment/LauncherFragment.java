/*
 * Lists launchers in a RecyclerView that slides in, with installed ones first. onActivityCreated
 * reads four parallel resource arrays (titles, icons, details, packages) by the same index. It
 * builds one LauncherItem per entry, plus a list of titles in the same order, and hands the items
 * to a LauncherAdapter. The title list goes to LauncherItemClickListener, which maps a clicked
 * position back to a title, so the two lists must stay in step.
 */
package com.valvito.chromelinetheme.lite.fragment;

import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.ThemeApp;
import com.valvito.chromelinetheme.lite.fragment.adapter.LauncherAdapter;
import com.valvito.chromelinetheme.lite.fragment.adapter.LauncherItem;
import com.valvito.chromelinetheme.lite.fragment.drawer.NavDrawerActivity;
import com.valvito.chromelinetheme.lite.util.LauncherIntents;
import com.valvito.chromelinetheme.lite.util.ScreenUtils;
import com.google.analytics.tracking.android.MapBuilder;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.util.ArrayList;

public final class LauncherFragment extends Fragment {
  private String[] titles;
  
  public final void onStart() {
    super.onStart();
    ThemeApp.getTracker().send(MapBuilder.createAppView().set("&cd", "launcher").build());
  }
  
  public final View onCreateView(LayoutInflater layoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
    return layoutInflater.inflate(R.layout.fragment_launcher_list, paramViewGroup, false);
  }
  
  public final void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    ((NavDrawerActivity)this.getActivity()).getSupportActionBar().setTitle("Apply");
    this.titles = getResources().getStringArray(R.array.launchers);
    TypedArray launcherIcons = getResources().obtainTypedArray(R.array.launchersIcons);
    String[] launcherDetails = getResources().getStringArray(R.array.launchersDetails);
    String[] launcherPackages = getResources().getStringArray(R.array.launchersPackages);
    ArrayList<String> arrayList1 = new ArrayList();
    ArrayList arrayList2 = new ArrayList();
    // Installed launchers are listed first, the rest after them
    for (int i = 0; i < this.titles.length; i++) {
      // The four arrays are indexed together, so each must be at least as long as titles or this
      // throws. The status string is also stored on the item.
      if (LauncherIntents.getInstallStatus(this.getActivity(), launcherPackages[i]).equals("Installed")) {
        // getResourceId returns -1 when an entry is not a resource.
        arrayList2.add(new LauncherItem(this.titles[i], launcherIcons.getResourceId(i, -1), launcherDetails[i], LauncherIntents.getInstallStatus(this.getActivity(), launcherPackages[i])));
        arrayList1.add(this.titles[i]);
      } 
    } 
    // This pass takes every entry the first one skipped, so each launcher appears exactly once.
    // For example, A (not installed) and B (installed) end up in the order B, A.
    for (int j = 0; j < this.titles.length; j++) {
      if (!LauncherIntents.getInstallStatus(this.getActivity(), launcherPackages[j]).equals("Installed")) {
        arrayList2.add(new LauncherItem(this.titles[j], launcherIcons.getResourceId(j, -1), launcherDetails[j], LauncherIntents.getInstallStatus(this.getActivity(), launcherPackages[j])));
        arrayList1.add(this.titles[j]);
      } 
    } 
    // The TypedArray is recycled only after all ids are read, and it must not be used after this.
    launcherIcons.recycle();
    RecyclerView recyclerView = (RecyclerView)this.getActivity().findViewById(R.id.recycler_view);
    // Tells RecyclerView that its size does not depend on adapter contents, so item changes need
    // not trigger a relayout of the list itself.
    recyclerView.setHasFixedSize(true);
    // Uses two columns in landscape or on large and xlarge screens, and a single column otherwise.
    if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE || ScreenUtils.getScreenSize(this.getActivity()).equalsIgnoreCase("xlarge") || 
      ScreenUtils.getScreenSize(this.getActivity()).equalsIgnoreCase("large")) {
      recyclerView.setLayoutManager(new GridLayoutManager(this.getActivity(), 2));
    } else {
      recyclerView.setLayoutManager(new LinearLayoutManager(this.getActivity()));
    } 
    LauncherAdapter launcherAdapter = new LauncherAdapter(this.getActivity());
    // The adapter's items list is refilled in place, and notifyDataSetChanged refreshes it before
    // the adapter is attached.
    launcherAdapter.items.clear();
    launcherAdapter.items.addAll(arrayList2);
    launcherAdapter.notifyDataSetChanged();
    // Positions reported by the adapter index arrayList1, which holds the titles in the same
    // installed-first order as the items.
    launcherAdapter.itemClickListener = new LauncherItemClickListener(this, arrayList1);
    recyclerView.setAdapter(launcherAdapter);
    // SlideInUp plays over 1000 ms on the whole list.
    YoYo.AnimationComposer slideAnimator = YoYo.with(Techniques.SlideInUp);
    slideAnimator.duration(1000L);
    slideAnimator.playOn(recyclerView);
  }
}
