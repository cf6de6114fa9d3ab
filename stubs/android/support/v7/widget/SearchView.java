// Stand-in for appcompat-v7's SearchView: the framework SearchView (searchable info and
// suggestions work as usual) under the v7 name, for menus' actionViewClass. Its text field is the
// framework's own, which is not of the SearchAutoComplete type below and does not carry the app's
// id, so findViewById(R.id.search_src_text) returns null and the field keeps the theme's dropdown.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AutoCompleteTextView;

public class SearchView extends android.widget.SearchView {

    public SearchView(Context context) {
        super(context);
    }

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class SearchAutoComplete extends AutoCompleteTextView {

        public SearchAutoComplete(Context context, AttributeSet attrs) {
            super(context, attrs);
        }
    }
}
