package com.valtavan.androidclient.activities.base.observer;

/**
 * The subject pushes the changed value to each observer through update.
 */
public interface Observer<T> {
    /**
     * 被观察者变化了，被观察者将变化值 传递给观察者
     * @param t
     */
    void update(T t);
}
