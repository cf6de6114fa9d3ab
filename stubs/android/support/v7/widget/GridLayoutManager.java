// Stand-in for recyclerview-v7's GridLayoutManager: spanCount columns.
package android.support.v7.widget;

import android.content.Context;

public class GridLayoutManager extends LinearLayoutManager {

    public GridLayoutManager(Context context, int spanCount) {
        super(context);
        columns = spanCount;
    }
}
