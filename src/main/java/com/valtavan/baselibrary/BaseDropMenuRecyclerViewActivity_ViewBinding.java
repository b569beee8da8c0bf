/*
 * Binds the activity's view fields by finding each required view by id in a root view and casting
 * it to the field's type, and sets them all back to null on unbind. Utils.findRequiredViewAsType
 * fails when an id is missing or of another type, so the layout from getLayoutId must contain
 * every id listed here. unbind may run only once, because it clears the stored activity first.
 */
package com.valtavan.baselibrary;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public class BaseDropMenuRecyclerViewActivity_ViewBinding implements Unbinder {
    /**
     * Non-null between construction and unbind; unbind uses it to detect a second call.
     */
    private BaseDropMenuRecyclerViewActivity activity;

    @UiThread
    public BaseDropMenuRecyclerViewActivity_ViewBinding(BaseDropMenuRecyclerViewActivity activity) {
        // Searches the window's decor view, so setContentView must already have run, as it does in
        // onCreate.
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BaseDropMenuRecyclerViewActivity_ViewBinding(BaseDropMenuRecyclerViewActivity activity, View view) {
        // Each lookup throws if the view is absent, so a subclass layout that drops one of these
        // ids fails here rather than at first use.
        this.activity = activity;

        activity.ivBack = Utils.findRequiredViewAsType(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        activity.ivQchatEnter = Utils.findRequiredViewAsType(view, R.id.iv_qchat_enter, "field 'ivQchatEnter'", ImageView.class);
        activity.ivNewMessage = Utils.findRequiredViewAsType(view, R.id.iv_new_message, "field 'ivNewMessage'", ImageView.class);
        activity.ivMap = Utils.findRequiredViewAsType(view, R.id.iv_map, "field 'ivMap'", ImageView.class);
        activity.layoutMore = Utils.findRequiredViewAsType(view, R.id.layout_more, "field 'layoutMore'", RelativeLayout.class);
        activity.ivIcSearch = Utils.findRequiredViewAsType(view, R.id.iv_ic_search, "field 'ivIcSearch'", ImageView.class);
        activity.loupanSearch = Utils.findRequiredViewAsType(view, R.id.loupan_search, "field 'loupanSearch'", RelativeLayout.class);
        activity.tvHouseListTitle = Utils.findRequiredViewAsType(view, R.id.tv_houselist_title, "field 'tvHouseListTitle'", TextView.class);

        activity.relayoutTitle = Utils.findRequiredViewAsType(view, R.id.relayout_title, "field 'relayoutTitle'", RelativeLayout.class);

        activity.recyclerView = Utils.findRequiredViewAsType(view, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        activity.swipeRefreshLayout = Utils.findRequiredViewAsType(view, R.id.swiperefreshlayout, "field 'swipeRefreshLayout'", SwipeRefreshView.class);
        activity.tvReturnTop = Utils.findRequiredViewAsType(view, R.id.tv_return_top, "field 'tvReturnTop'", TextView.class);

        activity.qfangframelayout = Utils.findRequiredViewAsType(view, R.id.qfangframelayout, "field 'qfangframelayout'", ValtavanFrameLayout.class);

        activity.dropDownMenu = Utils.findRequiredViewAsType(view, R.id.dropDownMenu, "field 'dropDownMenu'", DropDownMenu.class);

        activity.iv_speech_search = Utils.findRequiredViewAsType(view, R.id.iv_speech_search, "field 'iv_speech_search'", ImageView.class);
        activity.searchTitle = Utils.findRequiredViewAsType(view, R.id.searchHintText, "field 'searchTitle'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second unbind finds the reference already null and throws IllegalStateException.
        BaseDropMenuRecyclerViewActivity target = this.activity;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // The reference is cleared before the fields, so the activity is no longer held by this
        // binding even though its fields are nulled afterwards.
        this.activity = null;

        // After this point every bound field is null, so any callback on the activity that touches
        // these views must not run once unbind has been called.
        target.ivBack = null;
        target.ivQchatEnter = null;
        target.ivNewMessage = null;
        target.ivMap = null;
        target.layoutMore = null;
        target.ivIcSearch = null;
        target.loupanSearch = null;
        target.tvHouseListTitle = null;

        target.relayoutTitle = null;

        target.recyclerView = null;
        target.swipeRefreshLayout = null;
        target.tvReturnTop = null;

        target.qfangframelayout = null;

        target.dropDownMenu = null;

        target.iv_speech_search = null;
        target.searchTitle = null;
    }
}
