/*
 * Connects a MultipulRecycleView to its layout. The constructor looks up the submit and clear
 * buttons, the grid, the price group and edits, and the title, unit and scroll views by id, and
 * stores each in the target's fields. Only the two buttons get click listeners, both routed to the
 * target's btnOnclick, which tells them apart by view id. unbind nulls every bound field and
 * detaches both listeners. A second call throws IllegalStateException because the target is
 * already cleared.
 */
package com.valtavan.baselibrary.widget.filter.typeview;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.scrollview.CustomerNestedScrollView;

public class MultipulRecycleView_ViewBinding implements Unbinder {
    private MultipulRecycleView target;

    private View submitView;
    private View clearView;

    @UiThread
    public MultipulRecycleView_ViewBinding(MultipulRecycleView target) {
        // The target is its own source, so every id must exist in the layout inflated into it.
        this(target, target);
    }

    @UiThread
    public MultipulRecycleView_ViewBinding(final MultipulRecycleView target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing. The button is kept in submitView so its
        // listener can still be removed after the target's field is nulled.
        View view = Utils.findRequiredView(source, R.id.btn_submit, "field 'btnSubmit' and method 'btnOnclick'");
        target.btnSubmit = Utils.castView(view, R.id.btn_submit, "field 'btnSubmit'", Button.class);
        submitView = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks. For submit, the target's
        // own DoubleClickUtils check then applies on top of this.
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
        // These views are only stored and carry no listeners, so unbind only needs to null them.
        target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
        target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", Group.class);
        target.edtMin = Utils.findRequiredViewAsType(source, R.id.edt_min, "field 'edtMin'", EditText.class);
        target.edtMax = Utils.findRequiredViewAsType(source, R.id.edt_max, "field 'edtMax'", EditText.class);
        target.tvFilterName = Utils.findRequiredViewAsType(source, R.id.tv_titlename, "field 'tvFilterName'", TextView.class);
        target.tvTitleUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'tvTitleUnit'", TextView.class);
        target.tvUnit = Utils.findRequiredViewAsType(source, R.id.textView43, "field 'tvUnit'", TextView.class);
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'nestedScrollView'", CustomerNestedScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MultipulRecycleView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later call stop at the null check above.
        this.target = null;

        target.btnSubmit = null;
        target.btnClear = null;
        target.recyclerview = null;
        target.group = null;
        target.edtMin = null;
        target.edtMax = null;
        target.tvFilterName = null;
        target.tvTitleUnit = null;
        target.tvUnit = null;
        target.nestedScrollView = null;

        submitView.setOnClickListener(null);
        submitView = null;
        clearView.setOnClickListener(null);
        clearView = null;
    }
}
