/*
 * Fills and clears the four view fields of BasePtrPullToRefreshFragment for ButterKnife.bind,
 * which createView calls. The constructor looks each view up by id in the inflated layout and
 * casts it to the field's type, failing if a view is missing. unbind clears the fields and drops
 * the target.
 */
package com.valtavan.baselibrary.fragment;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class BasePtrPullToRefreshFragment_ViewBinding implements Unbinder {
    private BasePtrPullToRefreshFragment target;

    @UiThread
    public BasePtrPullToRefreshFragment_ViewBinding(BasePtrPullToRefreshFragment target, View source) {
        this.target = target;

        // The quoted field name appears only in the exception message when a lookup fails.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
        target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
        target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BasePtrPullToRefreshFragment target = this.target;
        // A second unbind throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // These nulls are what the fragment's null checks guard against after onDestroyView.
        target.listview = null;
        target.swipeRefreshLayout = null;
        target.loadMoreListViewContainer = null;
        target.valtavanFrameLayout = null;
    }
}
