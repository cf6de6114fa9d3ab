/*
 * Resolves the names in R.array.icon_pack_new to drawable ids off the main thread, then hands them
 * to an IconGridAdapter on the grid given to the constructor. The public activity field must be
 * set before execute(), since doInBackground and onPostExecute both use it.
 */
package com.valvito.chromelinetheme.lite.dialog;

import android.app.Activity;
import android.os.AsyncTask;
import android.widget.GridView;

import com.valvito.chromelinetheme.lite.R;

import java.util.ArrayList;

public final class IconsLoadTask extends AsyncTask {
  private final String tag = "AsyncTaskIconsNew";
  
  public Activity activity;
  
  public ArrayList icons;
  
  private GridView gridView;
  
  protected final Object doInBackground(Object[] paramArrayOfObject) {
    this.icons = new ArrayList();
    String[] arrayOfString = this.activity.getResources().getStringArray(R.array.icon_pack_new);
    int i = arrayOfString.length;
    // Each name becomes "drawable/<name>" and is looked up in this package; for example "star" is
    // looked up as drawable/star. A name with no matching drawable gives 0 and is skipped, so the
    // result can be shorter than the array.
    for (int j = 0;; j++) {
      if (j >= i)
        return this.icons; 
      String str = "drawable/" + arrayOfString[j];
      int k = this.activity.getResources().getIdentifier(str, null, this.activity.getPackageName());
      if (k != 0)
        this.icons.add(Integer.valueOf(k)); 
    } 
  }
  
  /**
   * Runs on the main thread, so the adapter can be set here. The list is the one doInBackground
   * returned.
   */
  protected final void onPostExecute(Object paramObject) {
    ArrayList arrayList = (ArrayList)paramObject;
    this.gridView.setAdapter(new IconGridAdapter(this.activity, arrayList));
  }
  
  protected final void onPreExecute() {}
  
  protected final void onProgressUpdate(Object[] paramArrayOfObject) {}
  
  public IconsLoadTask(GridView paramGridView) {
    this.gridView = paramGridView;
  }
}
