/*
 * Connects the cache view to its inflated layout. The constructor finds the three lists and two
 * buttons by id in the source view and assigns them to the target's package-visible fields. It
 * routes both button clicks to submitClick through debouncing listeners. unbind clears those
 * fields and listeners again.
 */
package com.valtavan.androidclient.widgets.filter.typeview;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class MultipleThreeListCacheView_ViewBinding implements Unbinder {
    private MultipleThreeListCacheView target;
    
    private View btnClearSelectView;
    private View btnFilterCommitView;
    
    @UiThread
    public MultipleThreeListCacheView_ViewBinding(MultipleThreeListCacheView target) {
        this(target, target);
    }
    
    @UiThread
    public MultipleThreeListCacheView_ViewBinding(final MultipleThreeListCacheView target, View source) {
        this.target = target;
        
        // Required lookups throw if an id is missing or has the wrong type, using the quoted text
        // in the message.
        target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
        target.lvMiddle = Utils.findRequiredViewAsType(source, R.id.lv_mid, "field 'lvMiddle'", ListView.class);
        target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_clear_select, "field 'btnClearSelect' and method 'submitClick'");
        target.btnClearSelect = Utils.castView(view, R.id.btn_clear_select, "field 'btnClearSelect'", Button.class);
        // The button view is kept so unbind can detach its listener.
        btnClearSelectView = view;
        // Debouncing listener drops a repeat click that arrives before it re-enables itself, so
        // rapid taps reach submitClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submitClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_filter_commit, "field 'btnFilterCommit' and method 'submitClick'");
        target.btnFilterCommit = Utils.castView(view, R.id.btn_filter_commit, "field 'btnFilterCommit'", Button.class);
        btnFilterCommitView = view;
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
        MultipleThreeListCacheView target = this.target;
        // The target is nulled right after this check, so any second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.lvLeft = null;
        target.lvMiddle = null;
        target.lvRight = null;
        target.btnClearSelect = null;
        target.btnFilterCommit = null;
        
        // Removing the listeners stops later clicks from reaching a view whose bound fields are
        // now null.
        btnClearSelectView.setOnClickListener(null);
        btnClearSelectView = null;
        btnFilterCommitView.setOnClickListener(null);
        btnFilterCommitView = null;
    }
}
