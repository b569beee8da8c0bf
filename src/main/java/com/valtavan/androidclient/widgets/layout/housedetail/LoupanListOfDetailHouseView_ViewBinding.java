/*
 * Wires a LoupanListOfDetailHouseView to the views in its layout. The constructor looks up seven
 * views by resource id in the source view and stores each in a field of the target. unbind clears
 * those fields again. Binding and unbinding come as a pair, and unbind may run only once per
 * binding.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class LoupanListOfDetailHouseView_ViewBinding implements Unbinder {
    private LoupanListOfDetailHouseView target;

    /**
     * With only a target given, the target view itself is searched for its child views.
     */
    @UiThread
    public LoupanListOfDetailHouseView_ViewBinding(LoupanListOfDetailHouseView target) {
        this(target, target);
    }

    @UiThread
    public LoupanListOfDetailHouseView_ViewBinding(LoupanListOfDetailHouseView target, View source) {
        this.target = target;

        // Each required lookup throws if the id is absent or the view is not of the given class,
        // so the layout must contain all seven ids.
        target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_subTitle, "field 'tvSubTitle'", TextView.class);
        target.tvNearhouseCount = Utils.findRequiredViewAsType(source, R.id.tv_nearhouse_count, "field 'tvNearhouseCount'", TextView.class);
        target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
        target.rlDetailSubTitle = Utils.findRequiredViewAsType(source, R.id.rl_detail_sub_title, "field 'rlDetailSubTitle'", RelativeLayout.class);
        target.mListView = Utils.findRequiredViewAsType(source, R.id.lv_detaillistview, "field 'mListView'", ListView.class);
        target.tvAllhouse = Utils.findRequiredViewAsType(source, R.id.tv_allhouse, "field 'tvAllhouse'", Button.class);
        // viewDivideBottom is fetched as a plain View, so no class check applies to it.
        target.viewDivideBottom = Utils.findRequiredView(source, R.id.view_divide_bottom, "field 'viewDivideBottom'");
    }

    @Override
    @CallSuper
    public void unbind() {
        LoupanListOfDetailHouseView target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSubTitle = null;
        target.tvNearhouseCount = null;
        target.ivRightArrow = null;
        target.rlDetailSubTitle = null;
        target.mListView = null;
        target.tvAllhouse = null;
        target.viewDivideBottom = null;
    }
}
