// Stand-in for Baidu navigation SDK com.baidu.navisdk.comapi.base.BNSubject: a source of events that
// tells its observers.
package com.baidu.navisdk.comapi.base;

import com.baidu.navisdk.comapi.commontool.BNDayNightChangedObserver;

import java.util.ArrayList;
import java.util.List;

public class BNSubject {
    private final List<BNDayNightChangedObserver> observers = new ArrayList<>();

    public void addObserver(BNDayNightChangedObserver observer) {
        if (observer != null && !observers.contains(observer)) observers.add(observer);
    }

    public void deleteObserver(BNDayNightChangedObserver observer) {
        observers.remove(observer);
    }

    public void notifyObservers(int type, int event, Object arg) {
        for (BNDayNightChangedObserver o : new ArrayList<>(observers)) o.update(this, type, event, arg);
    }
}
