/*
 * ButterKnife view binding for BaseDetailActivity. Constructing it looks up each required view by
 * id in the source view, stores it in the activity's fields, and attaches debounced click
 * listeners that all call submitClick. unbind reverses this: it nulls the activity's fields,
 * detaches the listeners, and allows only one call. Because every lookup is required, the layout
 * must contain every id used here before binding.
 */
package com.valtavan.baselibrary;

import android.view.View;

import com.valtavan.androidclient.utils.ExceptionReportUtil;
import android.Manifest;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ConvertUtils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.basepresenter.QFHouseDetailPresenter;
import com.valtavan.baselibrary.event.CollectionEvent;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.qchat.QChatFromType;
import com.valtavan.baselibrary.qinterface.HouseDetailScrollListener;
import com.valtavan.androidclient.activities.secondHandHouse.impl.OnQchatClickListener;
import com.android.qfangpalm.umengshare.ShareDialog;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.PreferencesUtils;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailChartLineView;
import com.valtavan.baselibrary.widget.ImagePagerView;
import com.valtavan.baselibrary.widget.QFHouseDetailView;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;
import com.umeng.socialize.UMShareAPI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/** View binding of BaseDetailActivity: its @BindView fields and @OnClick handlers. */
public class BaseDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; null after unbind, which is how a second unbind is detected.
     */
    private BaseDetailActivity target;
    /**
     * view0 to view4 hold the clicked views so unbind can remove their listeners. They are kept
     * apart from the activity's fields, which unbind clears first.
     */
    private View view0;
    private View view1;
    private View view2;
    private View view3;
    private View view4;

    @UiThread
    public BaseDetailActivity_ViewBinding(BaseDetailActivity target) {
        // Without a source view the whole window is searched, so binding must happen after the
        // activity's content view is set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BaseDetailActivity_ViewBinding(final BaseDetailActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
        // missing, and fails on a wrong view type; binding therefore stops at the first bad view.
        target.rl_title = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rl_title'", View.class);
        // iv_qchat_enter is bound both as a field here and as a click target below; both refer to
        // the same view.
        target.ivQchatEnter = Utils.findRequiredViewAsType(source, R.id.iv_qchat_enter, "field 'ivQchatEnter'", ImageView.class);
        target.layoutQchatEnter = Utils.findRequiredViewAsType(source, R.id.layout_qchat_enter, "field 'layoutQchatEnter'", RelativeLayout.class);
        target.llBottomView = Utils.findRequiredViewAsType(source, R.id.ll_bottom_view, "field 'llBottomView'", LinearLayout.class);
        target.llAppoint = Utils.findRequiredViewAsType(source, R.id.ll_appoint, "field 'llAppoint'", LinearLayout.class);
        target.rlayout_detail_root = Utils.findRequiredViewAsType(source, R.id.rlayout_detail_root, "field 'rlayout_detail_root'", View.class);
        target.ivAttention = Utils.findRequiredViewAsType(source, R.id.iv_attention, "field 'ivAttention'", ImageView.class);
        target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
        // The swipe refresh view is found by the id card_swipe_refresh, not by a name matching its
        // field.
        target.swipeRefreshView = Utils.findRequiredViewAsType(source, R.id.card_swipe_refresh, "field 'swipeRefreshView'", SwipeRefreshView.class);
        // The frame is found by the id qffl_root.
        target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.qffl_root, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
        target.llDivideLine = Utils.findRequiredViewAsType(source, R.id.ll_divide_line, "field 'llDivideLine'", View.class);
        target.tvTopPrice = Utils.findRequiredViewAsType(source, R.id.tv_top_price, "field 'tvTopPrice'", TextView.class);
        target.tvGardenName = Utils.findRequiredViewAsType(source, R.id.tv_garden_name, "field 'tvGardenName'", TextView.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.ivShare = Utils.findRequiredViewAsType(source, R.id.iv_share, "field 'ivShare'", ImageView.class);
        target.ivNewMessage = Utils.findRequiredViewAsType(source, R.id.iv_new_message, "field 'ivNewMessage'", ImageView.class);
        // The scroll view bound here is the same QFScrollView type used with
        // PreventScrollConflictViewPager, so a pager on this screen can be given it.
        target.qfScrollView = Utils.findRequiredViewAsType(source, R.id.qfScrollView, "field 'qfScrollView'", QFScrollView.class);
        // The string describes the handler in the error message thrown when the id is missing.
        view0 = Utils.findRequiredView(source, R.id.iv_qchat_enter, "method 'submitClick'");
        // DebouncingOnClickListener ignores further clicks on any bound view until the first one
        // is done, so a double tap runs submitClick once.
        view0.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All five views share submitClick, which receives the clicked view and so has to
                // tell the views apart itself.
                target.submitClick(p0);
            }
        });
        view1 = Utils.findRequiredView(source, R.id.iv_attention, "method 'submitClick'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick(p0);
            }
        });
        view2 = Utils.findRequiredView(source, R.id.iv_back, "method 'submitClick'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick(p0);
            }
        });
        // The share button also goes to submitClick; any storage-permission request for sharing is
        // made from there, not by this binding.
        view3 = Utils.findRequiredView(source, R.id.iv_share, "method 'submitClick'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick(p0);
            }
        });
        // ll_appoint is both a field (llAppoint) and a click target.
        view4 = Utils.findRequiredView(source, R.id.ll_appoint, "method 'submitClick'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.submitClick(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reads the target into a local first, because the field is cleared before the activity's
        // views are released.
        BaseDetailActivity target = this.target;
        if (target == null) {
            // A second unbind, or an unbind with no target, fails here instead of running into the
            // null fields below.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the binding no longer holds the activity even while the remaining
        // steps run.
        this.target = null;

        // After this point the activity's bound fields are null; its code must not use them after
        // unbind.
        target.rl_title = null;
        target.ivQchatEnter = null;
        target.layoutQchatEnter = null;
        target.llBottomView = null;
        target.llAppoint = null;
        target.rlayout_detail_root = null;
        target.ivAttention = null;
        target.container = null;
        target.swipeRefreshView = null;
        target.valtavanFrameLayout = null;
        target.llDivideLine = null;
        target.tvTopPrice = null;
        target.tvGardenName = null;
        target.ivBack = null;
        target.ivShare = null;
        target.ivNewMessage = null;
        target.qfScrollView = null;
        // Detaching each listener removes the views' hold on this binding and, through it, on the
        // activity.
        view0.setOnClickListener(null);
        view0 = null;
        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        // view4 is the last one cleared; the binding then holds no views and no activity.
        view4 = null;
    }
}
