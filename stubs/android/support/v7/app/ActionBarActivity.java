// Stand-in for appcompat-v7's ActionBarActivity: a support-v4 FragmentActivity whose action bar
// is the framework one; a Toolbar becomes it through the framework's setActionBar (the app's
// themes are NoActionBar).
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

public class ActionBarActivity extends FragmentActivity {

    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        return bar == null ? null : new ActionBar(bar);
    }
}
