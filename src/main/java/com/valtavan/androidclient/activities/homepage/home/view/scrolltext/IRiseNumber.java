package com.valtavan.androidclient.activities.homepage.home.view.scrolltext;

import com.valtavan.androidclient.activities.home.view.scrolltext.RiseNumberTextView;

/**
 * Set the number which want to rise
 */
public interface IRiseNumber {

    /**
     * Set the number to ratate
     *
     * @param number
     */
    void withNumber(float number);

    /**
     * Set the number to ratate
     *
     * @param number
     */
    void withNumber(int number);

    /**
     * Set the rate time
     *
     * @param duration
     */
    void setDuration(long duration);

    /**
     * Set a listener to anim when the rise end
     *
     * @param callback
     */
    void setOnEndListener(RiseNumberTextView.EndListener callback);

    /**
     * Begin rate the number
     */
    void start();
}
