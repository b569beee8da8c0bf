/*
 * Binds FilterRecycleMorePriceView to its layout for ButterKnife. The constructor looks up
 * ll_filtermore_container and btn_clear by id, stores them in the view's fields, and routes taps
 * on btn_clear and bt_confirm to submitOnclick. unbind reverses all of this and may run only once.
 */
package com.valtavan.baselibrary.widget.filter.typeview;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;

public class FilterRecycleMorePriceView_ViewBinding implements Unbinder {
    private FilterRecycleMorePriceView target;

    private View btnClearView;
    private View btConfirmView;

    @UiThread
    public FilterRecycleMorePriceView_ViewBinding(FilterRecycleMorePriceView target) {
        // Uses the view itself as the root in which ids are searched, which matches
        // ButterKnife.bind(this) in initView.
        this(target, target);
    }

    @UiThread
    public FilterRecycleMorePriceView_ViewBinding(final FilterRecycleMorePriceView target, View source) {
        this.target = target;

        View view;
        target.linearLayoutContainer = Utils.findRequiredViewAsType(source, R.id.ll_filtermore_container, "field 'linearLayoutContainer'", LinearLayout.class);
        // findRequiredView throws when the id is absent, so the layout has to contain the
        // container and both buttons.
        view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btn_clear' and method 'submitOnclick'");
        target.btn_clear = Utils.castView(view, R.id.btn_clear, "field 'btn_clear'", Button.class);
        btnClearView = view;
        // The debouncing listener drops a click that follows the first too quickly, so a double
        // tap does not submit twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitOnclick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.bt_confirm, "method 'submitOnclick'");
        btConfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.submitOnclick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FilterRecycleMorePriceView target = this.target;
        // Clearing target first makes a second unbind throw instead of acting on fields that were
        // already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayoutContainer = null;
        target.btn_clear = null;

        btnClearView.setOnClickListener(null);
        btnClearView = null;
        btConfirmView.setOnClickListener(null);
        btConfirmView = null;
    }
}
