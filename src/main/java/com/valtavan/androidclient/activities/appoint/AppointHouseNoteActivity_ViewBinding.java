/*
 * Binds the note screen's views to fields of AppointHouseNoteActivity and wires its click
 * handlers, then undoes both in unbind. The constructor looks up each required view in the source
 * hierarchy, casts it and stores it on the target. Clicks on the right-hand title view and on the
 * back icon both go to the same submitClick method. unbind clears the fields and listeners once,
 * and a second call throws.
 */
package com.valtavan.androidclient.activities.appoint;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class AppointHouseNoteActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as already cleared.
     */
    private AppointHouseNoteActivity target;

    /**
     * Kept only so unbind can detach this view's click listener.
     */
    private View tvRightView;
    private View ivBackView;

    @UiThread
    public AppointHouseNoteActivity_ViewBinding(AppointHouseNoteActivity target) {
        // The activity-only constructor searches the whole window through its decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AppointHouseNoteActivity_ViewBinding(final AppointHouseNoteActivity target, View source) {
        this.target = target;

        // The description string goes into the exception thrown when the view is missing or has
        // the wrong type.
        target.editText = Utils.findRequiredViewAsType(source, R.id.edt_note, "field 'editText'", EditText.class);
        target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qframe, "field 'valtavanFrameLayout'",
                ValtavanFrameLayout.class);
        View view;
        // tv_right and iv_back come from the R class of com.valtavan.user.map rather than the app's
        // own R, so both ids must exist in the inflated layout.
        view = Utils
                .findRequiredView(source, com.valtavan.user.map.R.id.tv_right, "field 'tvRight' and method 'submitClick'");
        target.tvRight = Utils.castView(view, com.valtavan.user.map.R.id.tv_right, "field 'tvRight'", TextView.class);
        tvRightView = view;
        // Debounced, so a quick double tap does not call submitClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submitClick(clickedView);
            }
        });
        target.tvTopTitle = Utils
                .findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_top_title, "field 'tvTopTitle'",
                        TextView.class);
        // The back icon is not stored on the target, so submitClick must tell the two sources
        // apart by the clicked view.
        view = Utils.findRequiredView(source, com.valtavan.user.map.R.id.iv_back, "method 'submitClick'");
        ivBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.submitClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AppointHouseNoteActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields, so a repeated unbind hits the guard above.
        this.target = null;

        target.editText = null;
        target.valtavanFrameLayout = null;
        target.tvRight = null;
        target.tvTopTitle = null;

        // Removing the listeners stops the views from keeping a reference to the activity after
        // unbind.
        tvRightView.setOnClickListener(null);
        tvRightView = null;
        ivBackView.setOnClickListener(null);
        ivBackView = null;
    }
}
