/*
 * Connects a MultipleThreeListView to its layout. The constructor looks up three ListViews and two
 * Buttons by id, stores them in the target's fields, and points both buttons' clicks at the
 * target's submitClick. unbind undoes this by nulling those fields and detaching both click
 * listeners. It may run only once: a second call finds no target and throws IllegalStateException.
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

public class MultipleThreeListView_ViewBinding implements Unbinder {
    private MultipleThreeListView target;

    private View clearSelectView;
    private View filterCommitView;

    @UiThread
    public MultipleThreeListView_ViewBinding(MultipleThreeListView target) {
        // Uses the target as its own source, so every id must be found inside the target view's
        // own hierarchy.
        this(target, target);
    }

    @UiThread
    public MultipleThreeListView_ViewBinding(final MultipleThreeListView target, View source) {
        this.target = target;

        target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
        target.lvMiddle = Utils.findRequiredViewAsType(source, R.id.lv_mid, "field 'lvMiddle'", ListView.class);
        target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
        // findRequiredView throws if the id is absent, so the layout must contain this button. The
        // view is cast to Button and also kept in clearSelectView, so unbind can still detach its
        // listener after the target's field is nulled.
        View view = Utils.findRequiredView(source, R.id.btn_clear_select, "field 'btnClearSelect' and method 'submitClick'");
        target.btnClearSelect = Utils.castView(view, R.id.btn_clear_select, "field 'btnClearSelect'", Button.class);
        clearSelectView = view;
        // Both buttons call the same submitClick, so the target must tell them apart by the
        // clicked view's id. ButterKnife's debouncing listener drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filter_commit, "field 'btnFilterCommit' and method 'submitClick'");
        target.btnFilterCommit = Utils.castView(view, R.id.btn_filter_commit, "field 'btnFilterCommit'", Button.class);
        filterCommitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipleThreeListView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated call fail at the null check above instead of
        // touching views that were already released.
        this.target = null;

        target.lvLeft = null;
        target.lvMiddle = null;
        target.lvRight = null;
        target.btnClearSelect = null;
        target.btnFilterCommit = null;

        clearSelectView.setOnClickListener(null);
        clearSelectView = null;
        filterCommitView.setOnClickListener(null);
        filterCommitView = null;
    }
}
