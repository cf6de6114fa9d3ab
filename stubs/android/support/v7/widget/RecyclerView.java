// Stand-in for recyclerview-v7's RecyclerView: a GridView whose column count comes from the
// layout manager (LinearLayoutManager one, GridLayoutManager its span count) and whose cells come
// from a RecyclerView.Adapter, each cell's view reused through the ViewHolder kept in its tag.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;

public class RecyclerView extends GridView {

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHasFixedSize(boolean hasFixedSize) {
        // Only a layout hint; the GridView measures its cells itself.
    }

    public void setLayoutManager(LayoutManager layout) {
        setNumColumns(layout.columns);
    }

    public void setAdapter(Adapter adapter) {
        setAdapter(adapter.cells);
    }

    public abstract static class LayoutManager {
        int columns;
    }

    /** Named by the served FloatingActionButton library, which the JVM must resolve when it loads. */
    public abstract static class OnScrollListener {
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }

    public abstract static class ViewHolder {
        public final View itemView;

        public ViewHolder(View itemView) {
            this.itemView = itemView;
        }
    }

    public abstract static class Adapter {
        final BaseAdapter cells = new BaseAdapter() {
            @Override
            public int getCount() {
                return getItemCount();
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                ViewHolder holder;
                if (convertView == null) {
                    holder = onCreateViewHolder(parent, 0);
                    // The holder takes over the item view's tag, so an app's own setTag on
                    // itemView breaks reuse; recyclerview-v7 keeps the holder in its layout
                    // params.
                    holder.itemView.setTag(holder);
                } else {
                    holder = (ViewHolder) convertView.getTag();
                }
                onBindViewHolder(holder, position);
                return holder.itemView;
            }
        };

        public abstract ViewHolder onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(ViewHolder holder, int position);

        public abstract int getItemCount();

        public final void notifyDataSetChanged() {
            cells.notifyDataSetChanged();
        }
    }
}
