// Stand-in for Baidu navigation SDK com.baidu.navisdk.ui.routeguide.BNavigator: the route guide
// screen's controller; here it keeps only the night-mode flag that the day/night observer
// (BNavigatorClosure4 in the tree) sets through the SDK's accessor.
package com.baidu.navisdk.ui.routeguide;

public class BNavigator {
    private boolean nightMode;

    public boolean isNightMode() {
        return nightMode;
    }

    static void access$5800(BNavigator navigator, boolean night) {
        navigator.nightMode = night;
    }
}
