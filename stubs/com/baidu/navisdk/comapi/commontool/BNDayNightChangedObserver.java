// Stand-in for Baidu navigation SDK com.baidu.navisdk.comapi.commontool.BNDayNightChangedObserver.
package com.baidu.navisdk.comapi.commontool;

import com.baidu.navisdk.comapi.base.BNSubject;

public interface BNDayNightChangedObserver {
    void update(BNSubject subject, int type, int event, Object arg);
}
