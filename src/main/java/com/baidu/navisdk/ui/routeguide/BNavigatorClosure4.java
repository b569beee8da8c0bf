/*
 * Handles type 1 notifications by passing the event code to the shared map controller as its style
 * mode, then calling the owning navigator with true for event 2 or false for event 3.
 */
package com.baidu.navisdk.ui.routeguide;

import com.baidu.navisdk.comapi.base.BNSubject;
import com.baidu.navisdk.comapi.commontool.BNDayNightChangedObserver;
import com.baidu.navisdk.comapi.mapcontrol.BNMapController;

class BNavigatorClosure4 implements BNDayNightChangedObserver {
    final BNavigator navigator;
    
    BNavigatorClosure4(final BNavigator navigator) {
        this.navigator = navigator;
    }
    
    @Override
    public void update(final BNSubject bnSubject, final int type, final int event, final Object arg) {
        // Other types are ignored; events besides 2 and 3 only set the style mode.
        if (type == 1) {
            BNMapController.getInstance().setStyleMode(event);
            if (2 == event) {
                BNavigator.access$5800(this.navigator, true);
            }
            else if (3 == event) {
                BNavigator.access$5800(this.navigator, false);
            }
        }
    }
}
