// Stand-in for support-v4's DrawerLayout (r7 has none): a FrameLayout whose child with
// layout_gravity start (or left) is the drawer. Closed, the drawer is GONE; open, it shows over
// the content with the shadow at its edge.
package android.support.v4.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class DrawerLayout extends FrameLayout {

    public interface DrawerListener {
        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);
    }

    private DrawerListener listener;
    private Drawable shadow;
    private int shadowGravity;

    public DrawerLayout(Context context) {
        super(context);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawerLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findDrawer(Gravity.START).setVisibility(GONE);
    }

    // The child whose horizontal layout_gravity is the given side (start resolved by direction).
    private View findDrawer(int gravity) {
        int side = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int g = ((LayoutParams) child.getLayoutParams()).gravity;
            if ((Gravity.getAbsoluteGravity(g, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK) == side) {
                return child;
            }
        }
        return null;
    }

    public void setDrawerListener(DrawerListener listener) {
        this.listener = listener;
    }

    public void setDrawerShadow(int resId, int gravity) {
        shadow = getResources().getDrawable(resId);
        shadowGravity = gravity;
        invalidate();
    }

    public boolean isDrawerOpen(View drawer) {
        return drawer.getVisibility() == VISIBLE;
    }

    public boolean isDrawerOpen(int gravity) {
        return isDrawerOpen(findDrawer(gravity));
    }

    /**
     * Opens at once and calls the listener straight away, unlike the support library, which
     * animates the drawer and reports it opened only once it settles.
     */
    public void openDrawer(View drawer) {
        drawer.setVisibility(VISIBLE);
        if (listener != null) {
            listener.onDrawerOpened(drawer);
        }
    }

    /**
     * A gravity with no drawer leads to a NullPointerException here; the support library throws
     * IllegalArgumentException.
     */
    public void openDrawer(int gravity) {
        openDrawer(findDrawer(gravity));
    }

    public void closeDrawer(View drawer) {
        drawer.setVisibility(GONE);
        if (listener != null) {
            listener.onDrawerClosed(drawer);
        }
    }

    public void closeDrawer(int gravity) {
        closeDrawer(findDrawer(gravity));
    }

    // The shadow lies along the open drawer's inner edge.
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View drawer = shadow == null ? null : findDrawer(shadowGravity);
        if (drawer != null && isDrawerOpen(drawer)) {
            int width = shadow.getIntrinsicWidth();
            boolean onLeft = (Gravity.getAbsoluteGravity(shadowGravity, getLayoutDirection())
                    & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
            int left = onLeft ? drawer.getRight() : drawer.getLeft() - width;
            shadow.setBounds(left, drawer.getTop(), left + width, drawer.getBottom());
            shadow.draw(canvas);
        }
    }
}
