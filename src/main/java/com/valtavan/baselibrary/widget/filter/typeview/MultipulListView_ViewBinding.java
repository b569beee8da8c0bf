/*
 * Connects a MultipulListView to its layout. The constructor stores the list and the submit and
 * clear buttons in the target's fields and routes both buttons' clicks to the target's btnOnclick,
 * which branches on the view id. unbind nulls those fields and detaches both listeners, and throws
 * IllegalStateException if called a second time.
 */
package com.valtavan.baselibrary.widget.filter.typeview;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;

public class MultipulListView_ViewBinding implements Unbinder {
    private MultipulListView target;

    private View submitView;
    private View clearView;

    @UiThread
    public MultipulListView_ViewBinding(MultipulListView target) {
        // The target serves as its own source, so the ids are looked up in the layout inflated
        // into it.
        this(target, target);
    }

    @UiThread
    public MultipulListView_ViewBinding(final MultipulListView target, View source) {
        this.target = target;

        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        // A missing btn_submit makes findRequiredView throw. The view is also kept in submitView
        // so its listener can be removed in unbind.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnOnclick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before they reach
        // btnOnclick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnOnclick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'btnOnclick'");
        target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", Button.class);
        clearView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.btnOnclick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipulListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.listview = null;
        target.btnSubmit = null;
        target.btnClear = null;

        // The kept views are used to detach the listeners, because the target's own fields have
        // already been nulled.
        submitView.setOnClickListener(null);
        submitView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
