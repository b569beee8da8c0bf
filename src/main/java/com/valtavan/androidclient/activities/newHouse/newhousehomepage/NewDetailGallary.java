/*
 * Declares a View subclass that forwards only the three standard constructors, so it can be
 * created in code or inflated from XML but adds no drawing or behaviour.
 */
package com.valtavan.androidclient.activities.newHouse.newhousehomepage;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class NewDetailGallary extends View {
    public NewDetailGallary(Context context) {
        super(context);
    }

    public NewDetailGallary(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NewDetailGallary(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
