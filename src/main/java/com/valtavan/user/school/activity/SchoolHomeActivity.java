package com.valtavan.user.school.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.androidclient.pojo.school.SchoolHomeBean;
import com.valtavan.baselibrary.utils.PreferencesUtils;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.baselibrary.widget.scrollview.CustomerNestedScrollView;
import com.valtavan.user.school.R;
import com.valtavan.user.school.presenter.SchoolHomePresenter;
import com.valtavan.user.school.widget.SchoolHomeEnterView;
import com.valtavan.user.school.widget.SchoolHomeFamousSchoolView;
import com.valtavan.user.school.widget.SchoolHomeHotListView;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Home page of the school module. It shows a loading view first, then rebuilds its sections from
 * SchoolHomeBean on every successful load or pull-to-refresh.
 */
@Route(path = "/school/home")
public class SchoolHomeActivity extends BaseActivity implements QFRequestCallBack, SwipeRefreshLayout.OnRefreshListener{

    ImageView backView;
    ImageView newMessageView;
    CustomerNestedScrollView scrollView;
    ImageView qchatEnterView;
    private SchoolHomePresenter presenter;
    LinearLayout containerLayout;

    ValtavanFrameLayout frameLayout;
    SwipeRefreshView refreshView;
    LinearLayout searchLayout;

    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBarColor(this, R.color.white_f9f9f9);
    }

    @Override
    public void onRefresh() {
        presenter.loadSchoolHome();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (16 == requestCode && resultCode == Activity.RESULT_OK) {
            openMessageList();
        }
    }

    // 进入消息列表页
    private void openMessageList() {
        ARouter.getInstance().build("/qchatmodule/informations").navigation();
    }
    public static final String gradeLevelKey = "gradelevel";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.school_activity_school_home);
        backView = (ImageView) findViewById(R.id.iv_back);
        qchatEnterView = (ImageView) findViewById(R.id.iv_qchat_enter);
        newMessageView = (ImageView) findViewById(R.id.iv_new_message);
        searchLayout = (LinearLayout) findViewById(R.id.ll_search);
        containerLayout = (LinearLayout) findViewById(R.id.ll_container);
        scrollView = (CustomerNestedScrollView) findViewById(R.id.scroll_home);
        frameLayout = (ValtavanFrameLayout) findViewById(R.id.qfangframelayout);
        refreshView = (SwipeRefreshView) findViewById(R.id.swiperefreshlayout);

        // The unread count is restored from preferences so the badge shows before any
        // ShowUnReadMsgCountEvent arrives. Zero or missing leaves the badge at its layout default.
        int unreadCount = MySharedPreferences.getInt(activity, "KEY_TOTAL_UNREAD_COUNT");
        if (unreadCount > 0) {
            updateUnreadBadge(unreadCount);
        }
        refreshView.configureRefresh();
        refreshView.setOnRefreshListener(this);

        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ARouter.getInstance().build("/search/school").withString("className", "SCHOOL_HOUSE_HOME").navigation();

            }
        });

        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        qchatEnterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openMessageList();
            }
        });

        // 无网络情况下的点击错误提示
        frameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                Logger.d("onErrorViewClick: 页面错误处理界面.......   ");
                presenter.loadSchoolHome();
            }
        });

        // The presenter must exist before the first load call below. The error-view listener above
        // also uses it, but only when that view is clicked.
        presenter = new SchoolHomePresenter(this, this);
        presenter.loadSchoolHome();
        frameLayout.showLoadingView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent unReadMsgCountEvent) {
        if (null != unReadMsgCountEvent) {
            updateUnreadBadge(unReadMsgCountEvent.getUnreadCount());
        }
    }

    private void updateUnreadBadge(int count) {
        // A count of 0 or less hides the badge. The count is saved either way, so the next
        // onCreate starts from the latest value.
        newMessageView.setVisibility(count > 0? View.VISIBLE : View.GONE);
        MySharedPreferences.saveInt(activity,"KEY_TOTAL_UNREAD_COUNT",count);

    }



    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onFailure(int requestCode, String requestUrl, String errMsg) {
        frameLayout.showErrorView();
        refreshView.setRefreshing(false);
    }

    @Override
    public <T> void onSuccess(int requestCode, T obj) {
        // The loading or error view and the refresh spinner are cleared before binding, so neither
        // stays up while the content changes.
        frameLayout.showContentView();
        refreshView.setRefreshing(false);
            // The container is emptied first so a refresh replaces the sections instead of adding
            // a second copy below the first.
            containerLayout.removeAllViews();
            SchoolHomeBean bean = (SchoolHomeBean) obj;
            if (bean != null){
                // This is attempted on every successful load. The "dialogtips" flag inside limits
                // it to the first time.
                showWelcomeDialog(this);
                // The three sections are added to containerLayout in this order, so this call
                // order is the on-screen order.
                new SchoolHomeEnterView(this).bindData(containerLayout,bean);
                new SchoolHomeFamousSchoolView(this).bindData(containerLayout,bean);
                new SchoolHomeHotListView(this).bindData(containerLayout,bean.getRecommendSchools());
            }else {
                // A null bean replaces the content view shown above with the empty view.
                frameLayout.showEmptyView();
            }

    }

    @Override
    public void onStart(int requestCode) {
        frameLayout.showEmptyView();
        refreshView.setRefreshing(false);

    }

    /**
     * The flag is set to false before the delayed post. A second call within the 1500 ms window
     * therefore cannot schedule another dialog.
     */
    private static synchronized void showWelcomeDialog(final Activity activity){
        boolean first = PreferencesUtils.getBoolean2(activity, "dialogtips", true);
        MySharedPreferences.getBoolean(activity, "dialogtips", true);

        if (first){
            PreferencesUtils.putBoolean(activity, "dialogtips", false);
            new Handler().postDelayed(new Runnable() {
                public void run() {
                    try {
                        // The dialog appears 1500 ms later, and the activity may have finished by
                        // then. Showing a dialog on a finishing activity would fail, so that case
                        // is skipped.
                        if (activity != null && !activity.isFinishing())
                        {
                            Dialog dialog = new CustomerDialog.Builder(activity)
                                    .setTitle("温馨提示").setMessage(activity.getString(R.string.school_dialog_tips))
                                    .setPositiveButton(activity.getString(R.string.tps_dialog_iknow), new DialogInterface.OnClickListener()
                                    {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which)
                                        {
                                            dialog.dismiss();
                                        }
                                    }).setPositiveTextColor(activity.getResources().getColor(R.color.orange_ff9933)).create();
                            // A touch outside the dialog dismisses it as well as the button.
                            dialog.setCanceledOnTouchOutside(true);
                            dialog.show();
                        }
                    } catch (Resources.NotFoundException e)
                    {
                        e.printStackTrace();
                    }
                }
            }, 1500);
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return "学校首页";
    }
}
