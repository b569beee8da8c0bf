/*
 * Connects NewHouseHomeTestView's annotated fields to the views in its layout and routes taps on
 * the title, arrow and title-name views to its onClick. unbind undoes all of this. Each lookup
 * throws an exception naming the field if the id is missing or the view has the wrong type. The
 * three clickable views are also kept in fields here so that unbind can detach their listeners
 * later.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class NewHouseHomeTestView_ViewBinding implements Unbinder {
    private NewHouseHomeTestView target;

    private View viewTestTitle;
    private View viewTestInfo;
    private View viewTitleName;

    @UiThread
    public NewHouseHomeTestView_ViewBinding(NewHouseHomeTestView target) {
        // The view itself is used as the search root, so its layout must already be inflated when
        // binding happens.
        this(target, target);
    }

    @UiThread
    public NewHouseHomeTestView_ViewBinding(final NewHouseHomeTestView target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        // A single lookup supplies both the field cast and the click hookup, and the description
        // names both so that a failure reports the field and the method.
        view = Utils.findRequiredView(source, R.id.tv_test_title, "field 'tvTestTitle' and method 'onClick'");
        target.tvTestTitle = Utils.castView(view, R.id.tv_test_title, "field 'tvTestTitle'", TextView.class);
        viewTestTitle = view;
        // DebouncingOnClickListener collapses rapid repeated taps into one call, so a double tap
        // does not start the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvViewNumber = Utils.findRequiredViewAsType(source, R.id.tv_view_number, "field 'tvViewNumber'", TextView.class);
        target.viewBgDivider = Utils.findRequiredView(source, R.id.view_bg_divider, "field 'viewBgDivider'");
        view = Utils.findRequiredView(source, R.id.iv_test_info, "field 'ivTestInfoArrow' and method 'onClick'");
        target.ivTestInfoArrow = Utils.castView(view, R.id.iv_test_info, "field 'ivTestInfoArrow'", ImageView.class);
        viewTestInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'tv_title_name' and method 'onClick'");
        target.tv_title_name = Utils.castView(view, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        viewTitleName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHouseHomeTestView target = this.target;
        // target is cleared just below, so a second call to unbind reaches this check and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvTestTitle = null;
        target.tvViewNumber = null;
        target.viewBgDivider = null;
        target.ivTestInfoArrow = null;
        target.tv_title_name = null;

        // The listeners reference the target view, so detaching them here lets the target be
        // released after unbinding.
        viewTestTitle.setOnClickListener(null);
        viewTestTitle = null;
        viewTestInfo.setOnClickListener(null);
        viewTestInfo = null;
        viewTitleName.setOnClickListener(null);
        viewTitleName = null;
    }
}
