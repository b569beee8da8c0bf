/*
 * Declares a single callback, onRatingChanged, whose only argument is the rating as an int.
 */
package com.ixverex.ratingbar;

/**
 * 等级变化监听器
 */
public interface OnChangeListener {
    void onRatingChanged(int rating);
}
