/*
 * Adapts a list of drawable resource ids into grid cells, one padded ImageView per id.
 * IconsLoadTask builds it from the ids it resolved.
 */
package com.valvito.chromelinetheme.lite.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.ArrayList;

public final class IconGridAdapter extends BaseAdapter {

	private Context context;

	private ArrayList icons;

	public IconGridAdapter(Context paramContext, ArrayList paramArrayList) {
		this.context = paramContext;
		this.icons = paramArrayList;
	}

	public final int getCount() {
		return this.icons.size();
	}

	public final Object getItem(int paramInt) {
		return this.icons.get(paramInt);
	}

	/**
	 * The position doubles as the id, so an id stays tied to its item only while the list is
	 * unchanged.
	 */
	public final long getItemId(int paramInt) {
		return paramInt;
	}

	/**
	 * A recycled cell is reused as is, so padding is set only on new views. Every cell, new or
	 * reused, gets the image for its position. The list must hold Integer values, or the cast
	 * throws ClassCastException.
	 */
	public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
		ImageView imageView = null;
		if (paramView == null) {
			imageView = new ImageView(this.context);
			imageView.setPadding(10, 10, 10, 10);
		} else {
			imageView = (ImageView) paramView;
		}
		imageView.setImageResource((Integer.valueOf((Integer)this.icons.get(paramInt))).intValue());
		return imageView;
	}
}
