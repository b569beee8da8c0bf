/*
 * In onCreate, gives the area menu a touch listener that sets stopScrollForThisTouch on self and
 * then forwards the event to the layout's drawSuperMethod. It then makes the list pullDownMenu
 * calls and the onCreate call.
 */
package com.valtavan.qfangmobile.viewex;

import android.view.MotionEvent;
import android.view.View;

import com.android.qfangpalm.R;

public class MenuMixin extends MyView {
    public void onCreate() {
        ((TouchLinearLayout) findViewById(R.id.qf_area_menu)).onTouchListener = new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // The flag is set before forwarding, and the listener returns drawSuperMethod's
                // result, which decides whether the touch is consumed.
                self.stopScrollForThisTouch = true;
                return ((TouchLinearLayout) v).drawSuperMethod(event);
            }
        };
        n().fPN("list").c("pullDownMenu").nM();
        n().r("onCreate");
    }
}
