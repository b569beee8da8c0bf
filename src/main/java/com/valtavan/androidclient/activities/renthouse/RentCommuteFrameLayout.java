/*
 * A plain FrameLayout with the constructors needed to create it in code and from layout XML. It
 * adds no behaviour of its own.
 */
package com.valtavan.androidclient.activities.renthouse;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The root frame of the rent list with its commute filter (activity_rent_house_dropdown_list). */
public class RentCommuteFrameLayout extends FrameLayout {

    public RentCommuteFrameLayout(Context context) {
        super(context);
    }

    public RentCommuteFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
