/*
 * Renders the drawer's NavItem rows by type: icon rows, sub-items, section labels and a header,
 * each with its own layout and a view holder reused through the convertView tag. Icon rows read
 * the checked state from NavDrawerActivity.drawerList and the theme style from ThemeUtils to pick
 * label colour, weight, background and icon tint. isEnabled lets only selectable items take taps.
 */
package com.valvito.chromelinetheme.lite.fragment.drawer;

import android.content.Context;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.valvito.chromelinetheme.lite.R;
import com.valvito.chromelinetheme.lite.util.ThemeUtils;

public final class NavDrawerAdapter extends ArrayAdapter {

    public Context context;
    private LayoutInflater inflater;
    public NavDrawerAdapter(Context ctx, NavItem[] items) {
        super(ctx, R.layout.activity_drawer_item_left, items);

        context = ctx;
        inflater = LayoutInflater.from(ctx);
    }

    @Override
    public int getViewTypeCount() {
        // Must exceed the largest type value: types are 0, 1, 2 and 4, so TYPE_SUBITEM = 4 needs a
        // count of 5; a larger new type value needs this raised.
        return 5;
    }

    @Override
    public int getItemViewType(int position) {
        NavItem item = (NavItem) getItem(position);
        // The list recycles views per type, so a convertView handed to getView came from the same
        // branch and its tag holds the matching holder class.
        return item.getType();
    }

    @Override
    public boolean isEnabled(int position) {
        // Sections and headers return false, so the list ignores taps on them and the click
        // listener only sees selectable rows.
        return ((NavItem) getItem(position)).isSelectable();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        NavItem item = (NavItem) getItem(position);

        if (item.getType() == NavItem.TYPE_ICON) {

            NavIconItem iconItem = (NavIconItem) item;

            // Stays null when a view is reused; the tag then supplies the holder below.
            NavItemViewHolder vItemHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.activity_drawer_item_left, parent, false);
                TextView label = (TextView) convertView.findViewById(R.id.navmenuitem_label);
                LinearLayout background = (LinearLayout) convertView.findViewById(R.id.navmenuitem_back);
                ImageView icon = (ImageView) convertView.findViewById(R.id.navmenuitem_icon);
                vItemHolder = new NavItemViewHolder();
                vItemHolder.label = label;
                vItemHolder.icon = icon;
                vItemHolder.background = background;
                convertView.setTag(vItemHolder);
            }

            if (vItemHolder == null) {
                vItemHolder = (NavItemViewHolder) convertView.getTag();
            }

            // Theme styles 0 and 2 count as a dark action bar; any other value does not. Example:
            // style 1 with an unchecked row gives white text and a white icon on a transparent
            // background.
            int current = ThemeUtils.getThemeStyle(context);
            boolean darkActionBar = false;

            if (current == 0) {
                darkActionBar = true;
            } else if (current == 2) {
                darkActionBar = true;
            }

            // Checked rows get the theme colour in bold with the icon tinted the same; only the
            // background depends on the style, using the dark or light selected colour.
            if (NavDrawerActivity.drawerList.isItemChecked(position)) {
                vItemHolder.label.setTextColor(context.getResources().getColor(R.color.theme));
                vItemHolder.label.setTypeface(null, Typeface.BOLD);
                if (darkActionBar) {
                    vItemHolder.background.setBackgroundColor(context.getResources().getColor(R.color.drawer_selected_dark));
                } else {
                    vItemHolder.background.setBackgroundColor(context.getResources().getColor(R.color.drawer_selected_light));
                }
                Drawable unchecked = context.getResources().getDrawable(iconItem.iconRes);
                Drawable checked = tintDrawable(unchecked, context.getResources().getColor(R.color.theme));
                vItemHolder.icon.setImageDrawable(checked);
            } else if (current == 0 || current == 2) {
                vItemHolder.label.setTextColor(context.getResources().getColor(R.color.black));
                vItemHolder.background.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                vItemHolder.label.setTypeface(null, Typeface.NORMAL);
                Drawable unchecked = context.getResources().getDrawable(iconItem.iconRes);
                Drawable checked = tintDrawable(unchecked, context.getResources().getColor(R.color.drawer_icon_dark));
                vItemHolder.icon.setImageDrawable(checked);
            } else {
                vItemHolder.label.setTextColor(context.getResources().getColor(R.color.white));
                vItemHolder.background.setBackgroundColor(context.getResources().getColor(R.color.transparent));
                vItemHolder.label.setTypeface(null, Typeface.NORMAL);
                Drawable unchecked = context.getResources().getDrawable(iconItem.iconRes);
                Drawable checked = tintDrawable(unchecked, context.getResources().getColor(R.color.white));
                vItemHolder.icon.setImageDrawable(checked);
            }

            vItemHolder.label.setText(iconItem.title);

        } else if (item.getType() == NavItem.TYPE_SUBITEM) {

            NavPlainItem subItem = (NavPlainItem) item;

            SubItemViewHolder subItemHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.activity_drawer_subitem_left, parent, false);
                TextView label = (TextView) convertView.findViewById(R.id.navmenuitem_label);
                subItemHolder = new SubItemViewHolder();
                subItemHolder.label = label;
                convertView.setTag(subItemHolder);
            }

            if (subItemHolder == null) {
                subItemHolder = (SubItemViewHolder) convertView.getTag();
            }

            subItemHolder.label.setText(subItem.title);

        } else if (item.getType() == NavItem.TYPE_SECTION) {

            NavSectionItem sectionItem = (NavSectionItem) item;

            SectionViewHolder sectionHolder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.activity_drawer_section, parent, false);
                TextView label = (TextView) convertView.findViewById(R.id.navmenusection_label);
                sectionHolder = new SectionViewHolder();
                sectionHolder.label = label;
                convertView.setTag(sectionHolder);
            }

            if (sectionHolder == null) {
                sectionHolder = (SectionViewHolder) convertView.getTag();
            }

            sectionHolder.label.setText(sectionItem.title);

        } else if (item.getType() == NavItem.TYPE_HEADER) {
            // The header layout has no bound data, so a reused view is returned as it is.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.activity_drawer_header_left, parent, false);
            }

        } else {
            // Other types get no view, so every item must report one of the four types above.
            convertView = null;
        }

        return convertView;
    }

    /**
     * Builds a colour matrix whose RGB rows take nothing from the source pixel, only a constant
     * offset from the tint's bits, while the alpha row copies the source alpha; the icon keeps its
     * shape and transparency but becomes one flat colour. The drawable passed in is changed and
     * returned.
     */
    private static Drawable tintDrawable(Drawable d, int tint) {
        final float[] NEGATIVE = new float[]{
                0.0f,  0.0f,  0.0f,  0.0f,  (tint & 0xFF0000) / 0xFFFF,
                0.0f,  0.0f,  0.0f,  0.0f,  (tint & 0xFF00) / 0xFF,
                0.0f,  0.0f,  0.0f,  0.0f,  (tint & 0xFF),
                0.0f,  0.0f,  0.0f,  1.0f,  0.0f};
        d.setColorFilter(new ColorMatrixColorFilter(NEGATIVE));
        return d;
    }
}
