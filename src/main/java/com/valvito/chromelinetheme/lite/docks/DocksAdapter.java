/*
 * Supplies dock background drawables to an adapter view for a Docks context. The constructor
 * resolves every name in R.array.dock_pack to a drawable id in the app's package and keeps only
 * the names that exist. getView then sets each id as the background of a full-width ImageView.
 */
package com.valvito.chromelinetheme.lite.docks;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.valvito.chromelinetheme.lite.R;

import java.util.ArrayList;

final class DocksAdapter extends BaseAdapter {

	final Docks docks;

	private ArrayList icons = new ArrayList();

	public DocksAdapter(Docks docks) {
		this.docks = docks;
		loadIcons(this.docks.getResources(), docks.getApplication().getPackageName());
	}

	public final int getCount() {
		return this.icons.size();
	}

	public final Object getItem(int position) {
		return this.icons.get(position);
	}

	public final long getItemId(int position) {
		return position;
	}

	public final View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = new ImageView(this.docks);
			// -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height.
			// They are set only on new views, because reused ones already carry them.
			view.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
		}
		view.setBackgroundResource((Integer) this.icons.get(position));
		return view;
	}

	/**
	 * A name with no drawable yields 0 and is dropped, so positions follow only the names that
	 * were found.
	 */
	private void loadIcons(Resources paramResources, String paramString) {
		for (String str : paramResources.getStringArray(R.array.dock_pack)) {
			if (paramResources.getIdentifier(str, "drawable", paramString) != 0) {
				int i = paramResources.getIdentifier(str, "drawable", paramString);
				if (i != 0)
					this.icons.add(Integer.valueOf(i)); 
			} 
		} 
	}
}
