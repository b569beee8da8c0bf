/*
 * Callback contract that passes a tag with a Bundle, a tag alone, or a float rate with an int
 * total.
 */
package com.valtavan.androidclient.activities.calculator.impl;

import android.os.Bundle;

public interface OnHeadlineSelectedListener {
    public void onEntrySelected(String tag, Bundle bundle);
    public void onTagSelected(String tag);
    public void onSeekChanged(float rate, int totalMortgageAmount);
}
