// Stand-in for UIL's DisplayImageOptions.Builder: the callers set its fields directly; a() hands
// them to the real builder. Field letters follow the real builder's field order: b
// imageResForEmptyUri, c imageResOnFail, g resetViewBeforeLoading, h cacheInMemory, i cacheOnDisk,
// j imageScaleType (default as in UIL).
package com.g.a.b;

import android.graphics.Bitmap;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

public class e_2 {
    public int b;
    public int c;
    public boolean g;
    public boolean h;
    public boolean i;
    public ImageScaleType j = ImageScaleType.IN_SAMPLE_POWER_OF_2;
    private final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();

    public e_2 a(Bitmap.Config config) {
        builder.bitmapConfig(config);
        return this;
    }

    public d_2 a() {
        return new d_2(builder.showImageForEmptyUri(b).showImageOnFail(c).resetViewBeforeLoading(g)
                .cacheInMemory(h).cacheOnDisk(i).imageScaleType(j).build());
    }
}
