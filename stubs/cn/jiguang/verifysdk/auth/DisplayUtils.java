// Part of the JVerify SDK stand-in (package cn.jiguang.verifysdk.auth): dp to px, and the window
// setup of the SDK's pages (status bar hidden / transparent / coloured like the nav bar, dark icons).
package cn.jiguang.verifysdk.auth;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

class DisplayUtils {
    static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    static void setupWindow(Window window, boolean statusBarHidden, boolean statusBarTransparent, boolean navTransparent,
                            boolean statusBarColorWithNav, boolean fullScreen, boolean darkMode,
                            boolean virtualButtonTransparent, int navColor) {
        if (window == null) return;
        if (statusBarHidden || fullScreen) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else if (statusBarTransparent || navTransparent) {
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (statusBarColorWithNav) {
            window.setStatusBarColor(navColor);
        }
        int flags = window.getDecorView().getSystemUiVisibility();
        if (darkMode) flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        if (virtualButtonTransparent) window.setNavigationBarColor(Color.TRANSPARENT);
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
