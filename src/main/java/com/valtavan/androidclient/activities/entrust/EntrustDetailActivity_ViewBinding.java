/*
 * Binds the entrust detail screen's views to the activity's fields and releases them again. The
 * constructor looks up each view by id in a root view, the window's decor view by default, and
 * assigns it to the matching field on the activity. unbind later sets every one of those fields to
 * null. The views must exist when the constructor runs, so it has to be called after the layout is
 * set, and unbind may be called only once.
 */
package com.valtavan.androidclient.activities.entrust;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.user.map.R;

public class EntrustDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which is how a second unbind is
     * detected.
     */
    private EntrustDetailActivity target;

    @UiThread
    public EntrustDetailActivity_ViewBinding(EntrustDetailActivity target) {
        // Uses the decor view as the search root, which covers all content set by setContentView.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EntrustDetailActivity_ViewBinding(EntrustDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is not found under source or the view is not of the given
        // class, and the quoted field name goes into that error. A layout change that drops or
        // retypes one of these views therefore fails here at bind time rather than later.
        target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvEntrustPrice = Utils.findRequiredViewAsType(source, R.id.tv_entrust_price, "field 'tvEntrustPrice'", TextView.class);
        // Ids come from two resource classes, this module's R and com.android.qfangpalm.R; a view
        // moved between modules needs its reference changed to the class that now defines its id.
        target.tvHouseStatus = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_house_status, "field 'tvHouseStatus'", TextView.class);
        target.tvPublishTime = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_publish_time, "field 'tvPublishTime'", TextView.class);
        target.tvDongtaiTitle = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_dongtai_title, "field 'tvDongtaiTitle'", TextView.class);
        target.tvInfo = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_info, "field 'tvInfo'", TextView.class);
        target.tvEntrustTime = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_entrust_time, "field 'tvEntrustTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvHetong = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_hetong, "field 'tvHetong'", TextView.class);
        target.tvQianshu = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_qianshu, "field 'tvQianshu'", TextView.class);
        target.rlayoutQianshu = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.rlayout_qianshu, "field 'rlayoutQianshu'", RelativeLayout.class);
        target.tvConfirmTitle = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_confirm_title, "field 'tvConfirmTitle'", TextView.class);
        target.tvConfirm = Utils.findRequiredViewAsType(source, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        target.rlayoutConfirm = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.rlayout_confirm, "field 'rlayoutConfirm'", RelativeLayout.class);
        target.tvRecommendTitle = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_recommend_title, "field 'tvRecommendTitle'", TextView.class);
        target.tvSelfRecommend = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_self_recommend, "field 'tvSelfRecommend'", TextView.class);
        target.rlayoutSelfRecommend = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.rlayout_self_recommend, "field 'rlayoutSelfRecommend'", RelativeLayout.class);
        // Bound as a plain RecyclerView; adapters and layout managers are not set here.
        target.recyclerviewAgents = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.recyclerview_agents, "field 'recyclerviewAgents'", RecyclerView.class);
        // Typed as the library CircleImageView, so the layout element for this id must be that
        // class or a subclass.
        target.ivAgentHeader = Utils.findRequiredViewAsType(source, R.id.iv_agent_header, "field 'ivAgentHeader'", CircleImageView.class);
        target.tvAgentLevel = Utils.findRequiredViewAsType(source, R.id.tv_agent_level, "field 'tvAgentLevel'", TextView.class);
        target.layoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'layoutHeader'", RelativeLayout.class);
        target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
        target.tvAgentInfo = Utils.findRequiredViewAsType(source, R.id.tv_agent_info, "field 'tvAgentInfo'", TextView.class);
        target.layoutName = Utils.findRequiredViewAsType(source, R.id.layout_name, "field 'layoutName'", RelativeLayout.class);
        target.tvQchat = Utils.findRequiredViewAsType(source, R.id.tv_qchat, "field 'tvQchat'", TextView.class);
        target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
        target.rlayoutGardenExpertBottom = Utils.findRequiredViewAsType(source, R.id.rlayout_garden_expert_bottom, "field 'rlayoutGardenExpertBottom'", RelativeLayout.class);
        target.recyclerviewEntrustInfo = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.recyclerview_entrust_info, "field 'recyclerviewEntrustInfo'", RecyclerView.class);
        target.tvAgentTitle = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_agent_title, "field 'tvAgentTitle'", TextView.class);
        target.rlayout_bottom_entrust_info = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.rlayout_bottom_entrust_info, "field 'rlayout_bottom_entrust_info'", RelativeLayout.class);
        target.tv_entrust_jindu = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_entrust_jindu, "field 'tv_entrust_jindu'", TextView.class);
        // These two fields are bound as plain View, so any view type in the layout satisfies the
        // lookup.
        target.view_entrust_jindu = Utils.findRequiredView(source, com.android.qfangpalm.R.id.view_entrust_jindu, "field 'view_entrust_jindu'");
        target.view_agent_title = Utils.findRequiredView(source, com.android.qfangpalm.R.id.view_agent_title, "field 'view_agent_title'");
        // Typed as the base library's SwipeRefreshView; the lookup fails if the layout uses
        // another refresh widget under this id.
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipe_layout, "field 'swipeLayout'", SwipeRefreshView.class);
        target.tvLine = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_line, "field 'tvLine'", TextView.class);
    }

    /**
     * Subclasses overriding unbind must call this version.
     */
    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the views are released.
        EntrustDetailActivity target = this.target;
        // A second unbind finds target already null and throws rather than passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field bound in the constructor is set to null here, so the activity no longer
        // holds the views or their hierarchy after unbinding. Any field added to the constructor
        // needs a matching line in this list.
        target.commonToolbar = null;
        target.tvTitle = null;
        target.tvEntrustPrice = null;
        target.tvHouseStatus = null;
        target.tvPublishTime = null;
        target.tvDongtaiTitle = null;
        target.tvInfo = null;
        target.tvEntrustTime = null;
        target.tvStatus = null;
        target.tvHetong = null;
        target.tvQianshu = null;
        target.rlayoutQianshu = null;
        target.tvConfirmTitle = null;
        target.tvConfirm = null;
        target.rlayoutConfirm = null;
        target.tvRecommendTitle = null;
        target.tvSelfRecommend = null;
        target.rlayoutSelfRecommend = null;
        target.recyclerviewAgents = null;
        target.ivAgentHeader = null;
        target.tvAgentLevel = null;
        target.layoutHeader = null;
        target.tvAgentName = null;
        target.tvAgentInfo = null;
        target.layoutName = null;
        target.tvQchat = null;
        target.tvPhone = null;
        target.rlayoutGardenExpertBottom = null;
        target.recyclerviewEntrustInfo = null;
        target.tvAgentTitle = null;
        target.rlayout_bottom_entrust_info = null;
        target.tv_entrust_jindu = null;
        target.view_entrust_jindu = null;
        target.view_agent_title = null;
        target.swipeLayout = null;
        target.tvLine = null;
    }
}
