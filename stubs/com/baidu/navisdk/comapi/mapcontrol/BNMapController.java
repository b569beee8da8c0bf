// Stand-in for Baidu navigation SDK com.baidu.navisdk.comapi.mapcontrol.BNMapController: keeps the
// navigation map's style mode (day/night); no navigation map is drawn here.
package com.baidu.navisdk.comapi.mapcontrol;

public class BNMapController {
    private static final BNMapController INSTANCE = new BNMapController();
    private int styleMode;

    public static BNMapController getInstance() {
        return INSTANCE;
    }

    public void setStyleMode(int mode) {
        styleMode = mode;
    }

    public int getStyleMode() {
        return styleMode;
    }
}
