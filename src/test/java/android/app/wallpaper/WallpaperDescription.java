// Host patch, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 class,
// which android-all 15 lacks, so WallpaperManager could not load; on SDK 35 it is only named.
package android.app.wallpaper;

/**
 * Empty on purpose: only its presence on the classpath matters.
 */
public final class WallpaperDescription {
}
