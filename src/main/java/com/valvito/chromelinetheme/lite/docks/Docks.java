package com.valvito.chromelinetheme.lite.docks;

import android.app.Activity;
import android.os.Bundle;
import android.widget.GridView;

/**
 * Shows the dock images of R.array.dock_pack in a grid.
 */
public class Docks extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        GridView grid = new GridView(this);
        // The grid is built in code with no layout file, so its default columns and spacing apply.
        grid.setAdapter(new DocksAdapter(this));
        setContentView(grid);
    }
}
