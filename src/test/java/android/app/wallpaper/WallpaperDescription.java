package android.app.wallpaper;

/**
 * Host support, not app code: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16
 * class, which the SDK 35 that it runs here lacks, so WallpaperManager can't load without it. This
 * empty placeholder is never used otherwise.
 */
public final class WallpaperDescription {
}
