/*
 * Sets the status bar's colour, icon style and draw-under mode for an Activity's window. Most
 * public methods are aliases that end in a few private helpers: windowOf picks the window, paint
 * sets an opaque or partly transparent colour, and setDarkIcons flips the light-status-bar flag.
 * Icon darkness follows from the colour: dark icons only on a light, mostly opaque bar.
 * setTransparent lays content under the bar without touching icons, and setTranslucentForImageView
 * then fades a white layer in and pushes one view down by the bar height. Every method does
 * nothing for a context that is not an Activity.
 */
package com.valtavan.baselibrary.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

/**
 * Status bar colour and icon style of a screen. The app's usual style is a white bar with dark
 * icons; detail screens draw under a transparent bar and fade it in while scrolling.
 */
public class StatusBarUtil {

    /**
     * Stored under KEY_OFFSET; only whether the tag is non-null is checked, never its value.
     */
    private static final String TAG_OFFSET = "status_bar_offset_applied";
    /** View tag key (in the application id range) that marks a view already pushed down. */
    private static final int KEY_OFFSET = 0x7f7f7f7f;

    /**
     * Any non-Activity context gives null, and every caller then skips its window work instead of
     * failing.
     */
    private static Window windowOf(Context context) {
        return context instanceof Activity ? ((Activity) context).getWindow() : null;
    }

    /** Dark (true) or light (false) status bar icons. */
    private static void setDarkIcons(Window window, boolean dark) {
        // The light-status-bar flag exists only from API 23, so on older devices the icons keep
        // whatever style they had.
        if (window == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        // Only the light-status-bar bit is toggled, so layout flags set by setTransparent survive
        // a later icon change.
        flags = dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decor.setSystemUiVisibility(flags);
    }

    private static boolean isLight(int color) {
        // Weighted brightness in 0..1: Color.WHITE gives 1.0, above 0.6, so it counts as light; a
        // mid grey of 128,128,128 gives about 0.50 and counts as dark.
        double luminance = (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255;
        return luminance > 0.6;
    }

    private static void paint(Window window, int color) {
        if (window == null) {
            return;
        }
        // setStatusBarColor only shows when the translucent flag is cleared and the window draws
        // the system bar background, so both flags are set first.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        // Example: white at alpha 100 is light but only 100 ≤ 127 opaque, so the icons stay light;
        // Color.TRANSPARENT always gives light icons.
        setDarkIcons(window, isLight(color) && Color.alpha(color) > 127);
    }

    // ------------------------------------------------ the default style: white bar, dark icons

    public static void setStatusBarStyle(Activity activity) {
        paint(windowOf(activity), Color.WHITE);
    }

    /** White bar with dark icons (dark = true) or a black bar with light icons. */
    public static void setStatusBarStyle(Activity activity, boolean dark) {
        paint(windowOf(activity), dark ? Color.WHITE : Color.BLACK);
    }

    /**
     * This and every following no-argument entry point forward to setStatusBarStyle(activity), so
     * changing the default style there changes all of them.
     */
    public static void setStatusBar(Activity activity) {
        setStatusBarStyle(activity);
    }

    public static void setDefaultStatusBar(Activity activity) {
        setStatusBarStyle(activity);
    }

    public static void applyStatusBarStyle(Activity activity) {
        setStatusBarStyle(activity);
    }

    public static void applyStatusBar(Activity activity) {
        setStatusBarStyle(activity);
    }

    public static void applyDefaultStatusBar(Activity activity) {
        setStatusBarStyle(activity);
    }

    public static void setupStatusBar(Activity activity) {
        setStatusBarStyle(activity);
    }

    public static void initStatusBar(Activity activity) {
        setStatusBarStyle(activity);
    }

    public static void apply(Activity activity) {
        setStatusBarStyle(activity);
    }

    public static void applyStyle(Activity activity) {
        setStatusBarStyle(activity);
    }

    public static void setStatusBarMode(Activity activity) {
        setStatusBarStyle(activity);
    }

    /** Keeps the bar's colour, makes its icons dark. */
    public static void setLightMode(Activity activity) {
        // Only the icon flag changes, and nothing at all happens below API 23 or for a null
        // window.
        setDarkIcons(windowOf(activity), true);
    }

    /** Bar in the colour resource colorRes with dark icons. */
    public static void setLightMode(Activity activity, int colorRes) {
        Window window = windowOf(activity);
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(ContextCompat.getColor(activity, colorRes));
        }
        // Unlike paint, the icons are forced dark here, whatever the resolved colour's brightness.
        setDarkIcons(window, true);
    }

    public static void setLightStatusBar(Activity activity) {
        setLightMode(activity);
    }

    // ------------------------------------------------ colours

    /** Bar in the colour of the resource colorRes; icons dark on a light colour. */
    public static void setStatusBarColor(Activity activity, int colorRes) {
        // colorRes is a resource id, not a colour value; it is resolved before paint, so icon
        // darkness follows the resolved colour's brightness and alpha.
        paint(windowOf(activity), ContextCompat.getColor(activity, colorRes));
    }

    public static void setStatusBarColorRes(Activity activity, int colorRes) {
        setStatusBarColor(activity, colorRes);
    }

    public static void applyStatusBarColor(Activity activity, int colorRes) {
        setStatusBarColor(activity, colorRes);
    }

    public static void setColor(Activity activity, int colorRes) {
        setStatusBarColor(activity, colorRes);
    }

    /** Bar in color with the given alpha (0..255). */
    public static void setColor(Activity activity, int color, int alpha) {
        // The colour's own alpha is replaced. The given one is clamped: 300 becomes 255 and -5
        // becomes 0; at 200 on white, paint then chooses dark icons.
        int a = Math.max(0, Math.min(255, alpha));
        paint(windowOf(activity), Color.argb(a, Color.red(color), Color.green(color), Color.blue(color)));
    }

    // ------------------------------------------------ drawing under the bar

    /** Content is laid out under a transparent bar. */
    public static void setTransparent(Activity activity) {
        Window window = windowOf(activity);
        if (window == null) {
            return;
        }
        View decor = window.getDecorView();
        // Layout flags are added with OR, so content extends under the bar while any light-icon
        // flag already set is kept.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Icons are not touched here; callers that need a particular icon style set it afterwards.
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setTranslucent(Activity activity) {
        setTransparent(activity);
    }

    /** Transparent bar; dark icons when darkIcons. */
    public static void setStatusTransbarent(Activity activity, boolean darkIcons) {
        // setTransparent leaves the icon flag as it was, so the requested icon style is applied
        // separately.
        setTransparent(activity);
        setDarkIcons(windowOf(activity), darkIcons);
    }

    public static void setTransparentIfActivity(Context context) {
        // Other contexts are ignored silently.
        if (context instanceof Activity) {
            setTransparent((Activity) context);
        }
    }

    /**
     * Transparent bar drawn over by a white layer of the given alpha (0..255), with offsetView pushed
     * down once by the bar's height so it is not covered.
     */
    public static void setTranslucentForImageView(Activity activity, int alpha, View offsetView) {
        setTransparent(activity);
        Window window = windowOf(activity);
        if (window != null) {
            int a = Math.max(0, Math.min(255, alpha));
            // Replaces the transparent colour just set: alpha 0 keeps the bar clear with light
            // icons, while alpha 200 gives a mostly white bar with dark icons (threshold 127, as
            // in paint).
            window.setStatusBarColor(Color.argb(a, 255, 255, 255));
            setDarkIcons(window, a > 127);
        }
        // The tag guard adds the bar height only once per view, so repeated calls while scrolling
        // do not stack: with a 24 px bar and top padding 10, the padding becomes 34 and stays 34.
        if (offsetView != null && offsetView.getTag(KEY_OFFSET) == null) {
            offsetView.setPadding(offsetView.getPaddingLeft(), offsetView.getPaddingTop() + getStatusBarHeight(activity),
                    offsetView.getPaddingRight(), offsetView.getPaddingBottom());
            offsetView.setTag(KEY_OFFSET, TAG_OFFSET);
        }
    }

    public static void setStatusBarAlpha(Activity activity, int alpha, View offsetView) {
        setTranslucentForImageView(activity, alpha, offsetView);
    }

    /** Title bar over a dark picture: light icons. */
    public static void setLightIconsOverPicture(Context context, View titleView) {
        // Only the icon flag changes; the bar colour stays as it was.
        setDarkIcons(windowOf(context), false);
    }

    /** Title bar fading in with alpha (0..255): dark icons once it is mostly opaque. */
    public static void setIconsForTitleAlpha(Context context, int alpha, View titleView) {
        // Same threshold as the other icon choices: 128 gives dark icons, 127 gives light ones.
        setDarkIcons(windowOf(context), alpha > 127);
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the platform dimension by name; when it is absent the height is 0, so the
        // offset padding adds nothing.
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
