// Stand-in for an Android 16 framework class that Robolectric 4.18.1's ShadowWallpaperManager names in a
// method; SDK 35 lacks it, and without it WallpaperManager cannot load under the test host.
package android.app.wallpaper;

public final class WallpaperDescription {
}
