/*
 * Declares registering, removing and notifying observers, using raw Observer types.
 */
package com.valtavan.androidclient.activities.base.observer;

public interface Subject {
    void registerObserver(Observer observer);
    void removeObserver(Observer observer);
    void notifyObserver();
}
