/*
 * Hides this checkbox while the static LogoActivity.sLogoShown flag is true, both at construction
 * and on every later setVisibility request. The flag is read again on each call, so once it is
 * false, requests pass through unchanged.
 */
package com.valtavan.androidclient.widgets.button;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;

import com.valtavan.androidclient.activities.guidepager.LogoActivity;

/**
 * Checkbox that stays GONE whenever LogoActivity.sLogoShown is true, even when code later asks to show it.
 */
public class UmengButton extends CheckBox {

    public UmengButton(Context context) {
        super(context);
        if (LogoActivity.sLogoShown) {
            // Hiding here means a view created while the flag is set starts out GONE even if
            // setVisibility is never called.
            super.setVisibility(View.GONE);
        }
    }

    public UmengButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (LogoActivity.sLogoShown) {
            super.setVisibility(View.GONE);
        }
    }

    public UmengButton(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (LogoActivity.sLogoShown) {
            super.setVisibility(View.GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        if (LogoActivity.sLogoShown) {
            super.setVisibility(View.GONE);
        } else {
            super.setVisibility(visibility);
        }
    }

}
