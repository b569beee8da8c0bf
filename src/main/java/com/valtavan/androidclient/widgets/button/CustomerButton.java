/*
 * Gives a button a rounded-rectangle background that changes with its state. The colours and
 * corner radius come from the CustomerButton styled attributes, with colour resources and a 2dp
 * radius as defaults. Every constructor ends in the three-argument one, which reads all fields,
 * applies text colour and gravity, and then calls init, which builds the background from those
 * fields.
 */
package com.valtavan.androidclient.widgets.button;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.AppCompatButton;

import com.android.qfangpalm.R;

public class CustomerButton extends AppCompatButton {
    private int normal_color;
    private int pressed_color;
    private int enabled_color;
    private int radius_size;

    public CustomerButton(Context context) {
        this(context, null);
    }

    public CustomerButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomerButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Values are read by position in the CustomerButton styleable array, and each getter falls
        // back to its default when the attribute is absent.
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CustomerButton);

        int default_normal_color = getResources().getColor(R.color.yellow_FED243);
        int default_pressed_color = getResources().getColor(R.color.yellow_FDCA38);
        int default_enabled_color = getResources().getColor(R.color.grey_dcdcdc);
        int default_radius = dip2px(2);

        normal_color = ta.getColor(2, default_normal_color);
        pressed_color = ta.getColor(3, default_pressed_color);
        enabled_color = ta.getColor(1, default_enabled_color);
        radius_size = (int) ta.getDimension(4, default_radius);
        // Read now because this array is recycled before setGravity runs; the local keeps the
        // value.
        int txtGravity = ta.getInt(0, Gravity.CENTER);

        ta.recycle();

        // A second lookup reads only the framework textColor so it can have its own default, the
        // black_33333 colour resource.
        ta = getContext().obtainStyledAttributes(attrs, new int[]{android.R.attr.textColor});
        if (ta != null) {
            int txtColor = ta.getColor(0, getResources().getColor(R.color.black_33333));
            setTextColor(txtColor);
        }
        setGravity(txtGravity);
        ta.recycle();
        init();
    }

    /**
     * Converts dp to pixels, rounding half up: 2dp at density 2.75 gives 5.5 + 0.5, truncated to 6
     * px.
     */
    private int dip2px(float dpValue) {
        final float scale = getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static GradientDrawable getSolidRectDrawable(int radius, int color) {
        GradientDrawable round = new GradientDrawable();
        round.setCornerRadius(radius);
        round.setColor(color);
        round.setGradientType(GradientDrawable.RADIAL_GRADIENT);
        return round;
    }

    /**
     * The pressed and normal colours become the two enabled drawables; getStateListDrawable adds
     * enabled_color itself as the fallback for every other state, such as disabled.
     */
    private void init() {
        setBackgroundDrawable(getStateListDrawable(
                getSolidRectDrawable(radius_size, pressed_color), getSolidRectDrawable(radius_size, normal_color)));
    }

    /**
     * StateListDrawable uses the first entry whose states match, so the order matters: enabled and
     * pressed first, then enabled alone, then the empty set. The empty set matches anything, so it
     * must come last or it would hide the others. The second argument is drawn when the button is
     * enabled and not pressed.
     */
    public StateListDrawable getStateListDrawable(Drawable pressed_Drawable, Drawable disabled_Drawable) {
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_enabled, android.R.attr.state_pressed},
                pressed_Drawable);
        drawable.addState(new int[]{android.R.attr.state_enabled}, disabled_Drawable);
        GradientDrawable drawableNormal = getSolidRectDrawable(radius_size, enabled_color);
        drawable.addState(new int[]{}, drawableNormal);
        return drawable;
    }


    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        // Every value passed in is treated as dp and scaled, so setPadding(10, 0, 10, 0) at
        // density 2 gives 20 px sides; pixel values that were already scaled would be scaled
        // again.
        super.setPadding(dip2px(left), dip2px(top), dip2px(right), dip2px(bottom));
    }

    @Override
    public void setTextColor(@ColorInt int color) {
        super.setTextColor(color);
    }

}
