/*
 * ButterKnife binder for NewHouseHomeTestView. The constructor looks up each required view under
 * source and casts it into the target's fields. Clicks on the test title, the arrow and the title
 * name are routed to target.onClick through debouncing listeners. Those three views are also kept
 * in private fields so unbind can detach their listeners. unbind nulls the target's fields and may
 * run only once.
 */
package com.valtavan.user.newhouse.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.user.newhouse.R;

public class NewHouseHomeTestView_ViewBinding implements Unbinder {
    private NewHouseHomeTestView target;
    private View viewTitleName;
    private View viewTestInfo;
    private View viewTestTitle;

    @UiThread
    public NewHouseHomeTestView_ViewBinding(NewHouseHomeTestView target) {
        // Uses the target itself as the search root, which fits a custom view whose layout is
        // inflated into itself.
        this(target, target);
    }

    @UiThread
    public NewHouseHomeTestView_ViewBinding(final NewHouseHomeTestView target, View source) {
        this.target = target;

        View view;
        // Throws if the id is missing or the view is not a RecyclerView; the quoted description
        // names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_test_title, "field 'tvTestTitle' and method 'onClick'");
        target.tvTestTitle = Utils.castView(view, R.id.tv_test_title, "field 'tvTestTitle'", TextView.class);
        // Kept so unbind can remove the click listener later.
        viewTestTitle = view;
        // The debouncing wrapper ignores rapid repeat clicks before forwarding to onClick, which
        // receives the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.tvViewNumber = Utils.findRequiredViewAsType(source, R.id.tv_view_number, "field 'tvViewNumber'", TextView.class);
        // No cast is needed because the field is a plain View.
        target.viewBgDivider = Utils.findRequiredView(source, R.id.view_bg_divider, "field 'viewBgDivider'");
        view = Utils.findRequiredView(source, R.id.iv_test_info, "field 'ivTestInfoArrow' and method 'onClick'");
        target.ivTestInfoArrow = Utils.castView(view, R.id.iv_test_info, "field 'ivTestInfoArrow'", ImageView.class);
        viewTestInfo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_title_name, "field 'tv_title_name' and method 'onClick'");
        target.tv_title_name = Utils.castView(view, R.id.tv_title_name, "field 'tv_title_name'", TextView.class);
        viewTitleName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        NewHouseHomeTestView target = this.target;
        // A second unbind fails here, since target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvTestTitle = null;
        target.tvViewNumber = null;
        target.viewBgDivider = null;
        target.ivTestInfoArrow = null;
        target.tv_title_name = null;

        // Removing the listeners drops the anonymous classes that hold the now-cleared target.
        viewTestTitle.setOnClickListener(null);
        viewTestTitle = null;
        viewTestInfo.setOnClickListener(null);
        viewTestInfo = null;
        viewTitleName.setOnClickListener(null);
        viewTitleName = null;
    }
}
