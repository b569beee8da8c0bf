/*
 * Callbacks for a view that shows either a message or a loaded result.
 */
package com.valtavan.androidclient.activities.apartment.presenter;

public interface ApartmentListener {

    void showMessage(String message);

    <T> void showResult(T listBean);
}
