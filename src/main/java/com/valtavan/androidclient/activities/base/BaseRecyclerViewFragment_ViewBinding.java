/*
 * ButterKnife binding for BaseRecyclerViewFragment. It looks up the four required views in the
 * inflated layout and assigns them to the fragment's fields, and unbind clears those fields again.
 */
package com.valtavan.androidclient.activities.base;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.map.R;

import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

public class BaseRecyclerViewFragment_ViewBinding implements Unbinder {
    private BaseRecyclerViewFragment target;

    @UiThread
    public BaseRecyclerViewFragment_ViewBinding(BaseRecyclerViewFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing from the layout or its view has the
        // wrong type, so the layout must contain all four views.
        target.listview = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listview'", ListView.class);
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
        target.loadMoreListViewContainer = Utils.findRequiredViewAsType(source, R.id.load_more_list_view_container, "field 'loadMoreListViewContainer'", LoadMoreListViewContainer.class);
        target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qfangframelayout, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseRecyclerViewFragment target = this.target;
        // unbind may run only once; a second call throws because the target has already been
        // cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views that belong to a view
        // hierarchy that is being destroyed.
        target.listview = null;
        target.swipeRefreshLayout = null;
        target.loadMoreListViewContainer = null;
        target.valtavanFrameLayout = null;
    }
}
