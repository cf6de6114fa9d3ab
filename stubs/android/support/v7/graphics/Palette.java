// Stand-in for palette-v7's Palette: picks a bitmap's vibrant colour (the commonest saturated,
// mid-light colour among sampled pixels) off the main thread.
package android.support.v7.graphics;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.AsyncTask;

public final class Palette {

    public interface PaletteAsyncListener {
        void onGenerated(Palette palette);
    }

    public static final class Swatch {
        private final int rgb;

        Swatch(int rgb) {
            this.rgb = rgb;
        }

        public int getRgb() {
            return rgb;
        }
    }

    private final Swatch vibrant;

    private Palette(Swatch vibrant) {
        this.vibrant = vibrant;
    }

    /** Null when no pixel is vibrant (e.g. a grey image). */
    public Swatch getVibrantSwatch() {
        return vibrant;
    }

    /** Computes on a pool thread; onGenerated runs on the main thread. */
    public static void generateAsync(Bitmap bitmap, final PaletteAsyncListener listener) {
        new AsyncTask<Bitmap, Void, Palette>() {
            @Override
            protected Palette doInBackground(Bitmap... bitmaps) {
                return new Palette(vibrant(bitmaps[0]));
            }

            @Override
            protected void onPostExecute(Palette palette) {
                listener.onGenerated(palette);
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, bitmap);
    }

    // Samples about 10000 pixels, keeps the opaque ones with HSL saturation >= 0.35 and lightness
    // 0.3..0.7, counts them in buckets of 4 bits per channel and gives the mean colour of the
    // fullest bucket.
    private static Swatch vibrant(Bitmap bitmap) {
        // This picks by pixel count alone; palette-v7 also scores each swatch by how close its
        // saturation and lightness are to a target.
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int step = Math.max(1, (int) Math.sqrt((double) w * h / 10000));
        int[] count = new int[4096];
        int[] sum = new int[4096 * 3];
        int best = -1;
        for (int y = 0; y < h; y += step) {
            for (int x = 0; x < w; x += step) {
                int c = bitmap.getPixel(x, y);
                int r = Color.red(c), g = Color.green(c), b = Color.blue(c);
                int max = Math.max(r, Math.max(g, b)), min = Math.min(r, Math.min(g, b));
                float lightness = (max + min) / 510f;
                float saturation = max == min ? 0 : (max - min) / (255f - Math.abs(max + min - 255));
                if (Color.alpha(c) < 128 || saturation < 0.35f || lightness < 0.3f || lightness > 0.7f) {
                    continue;
                }
                int k = (r >> 4) << 8 | (g >> 4) << 4 | b >> 4;
                count[k]++;
                sum[3 * k] += r;
                sum[3 * k + 1] += g;
                sum[3 * k + 2] += b;
                if (best < 0 || count[k] > count[best]) {
                    best = k;
                }
            }
        }
        if (best < 0) {
            return null;
        }
        int n = count[best];
        return new Swatch(Color.rgb(sum[3 * best] / n, sum[3 * best + 1] / n, sum[3 * best + 2] / n));
    }
}
