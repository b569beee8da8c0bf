/*
 * Shows the overseas-property home page. The page is a scrolling list built from one
 * QFHomeResponse, with banner, country and property-consultant sections, under a title bar that
 * fades in as the user scrolls. onCreate binds the views and runs setupViews, which wires the
 * error-view retry, pull-to-refresh and back button, creates the MainPresenter and sends the first
 * request. Both retry paths then go through loadData to the same presenter call. A successful
 * response clears the container and rebuilds every section in showHomeContent, while a failure
 * stops the refresh spinner and shows the error view. Dialing a consultant goes through
 * AbroadHomeActivityPermissionsDispatcher, which calls back into callPhone2 or the denial handlers
 * once onRequestPermissionsResult forwards the system result.
 */
package com.valtavan.androidclient.activities.abroad;

import android.Manifest;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import com.alibaba.android.arouter.facade.annotation.Route;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.home.presenter.MainPresenter;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.home.QFHomeResponse;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.layout.CommonSearchViewWithBack;
import com.valtavan.androidclient.widgets.layout.homeview.AbroadHomeAgentView;
import com.valtavan.user.abroad.widget.AbroadHomeCountryView;
import com.valtavan.androidclient.widgets.layout.homeview.BannerHomePageView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.baselibrary.widget.scrollview.CustomerNestedScrollView;

import java.util.Map;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * Opened through the router path /abroad/home; the dispatcher class of the same name calls the
 * CALL_PHONE-annotated methods below.
 */
@Route(path = "/abroad/home")
@RuntimePermissions
public class AbroadHomeActivity extends MyBaseActivity {
    /**
     * These bound fields stay null until ButterKnife.bind runs in onCreate, so nothing may touch
     * them before that call.
     */
    @BindView(R.id.ll_container)
    LinearLayout llContainer;
    @BindView(R.id.qf_inner_qfangframelayout)
    ValtavanFrameLayout qfInnerQfangframelayout;
    @BindView(R.id.scroll_home)
    CustomerNestedScrollView scrollView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshView mSwipeLayout;
    @BindView(R.id.common_search_back)
    CommonSearchViewWithBack commonSearchViewWithBack;
    @BindView(R.id.iv_back)
    ImageView ivBackArrow;
    @BindView(R.id.rl_search_bg)
    View rlSearchbg;


    /**
     * Keeps the banner from the latest load so its auto-play can be stopped when content is
     * rebuilt and in onDestroy.
     */
    protected BannerHomePageView bannerView;
    protected RelativeLayout searchBgLayout;
    protected RelativeLayout titleBarLayout;
    /**
     * Scroll distance over which the title bar goes from transparent to opaque; the value comes
     * from ConvertUtils.a(180.0F).
     */
    float scrollThreshold = ConvertUtils.a(180.0F);
    protected TextView titleView;
    /**
     * Assigned in setupViews, and loadData dereferences it, so loadData must not run before
     * setupViews.
     */
    private MainPresenter presenter;

    /**
     * Called once from onCreate after binding; initTitleBar runs first because it assigns
     * titleBarLayout and sets the transparent starting state that the scroll listener later
     * updates.
     */
    private void setupViews() {
        searchBgLayout = (RelativeLayout) findViewById(R.id.rl_search_bg);
        titleView = (TextView) findViewById(R.id.tv_title_name);
        initTitleBar();
        titleView.setText("海外置业");
        // This is the same id that rlSearchbg is bound to.
        searchBgLayout.setVisibility(View.GONE);

        // Tapping the error view retries through loadData, the same path pull-to-refresh takes.
        qfInnerQfangframelayout.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                loadData();
            }
        });

        initSwipeRefresh();
        commonSearchViewWithBack.setQchatEnterVisible(false);

        commonSearchViewWithBack.setOnBackClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One callback serves the first load and every refresh, so all of them end in the same
        // success or failure handling.
        presenter = new MainPresenter(new QFRequestCallBack() {
            @Override
            public <T> void onSuccess(int method, T result) {
                if (result != null) {
                    qfInnerQfangframelayout.cancelAll();
                    mSwipeLayout.setRefreshing(false);
                    // Each success rebuilds every section, so the old ones are removed first or
                    // they would be appended a second time.
                    llContainer.removeAllViews();
                    showHomeContent((QFHomeResponse) result);
                }

            }

            @Override
            public void empty(int method) {

            }

            @Override
            public void fail(int method, String errorCode, String message) {
                if (qfInnerQfangframelayout != null) {
                    mSwipeLayout.setRefreshing(false);
                    qfInnerQfangframelayout.showErrorView();
                }
            }
        }, this);
        // First request, sent with the same arguments as loadData; the loading view then covers
        // the page until onSuccess cancels it or fail swaps in the error view.
        presenter.getAbroadMainData((Map) null, 3);
        qfInnerQfangframelayout.showLoadingView();
    }

    private void initSwipeRefresh() {
        mSwipeLayout.setDefaultConfig();
        // Pull-to-refresh repeats the full home request; the spinner is turned off again in both
        // onSuccess and fail.
        mSwipeLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        mSwipeLayout.setEnabled(true);
    }

    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // The colour is applied after the base setup so it is not overwritten by it.
        StatusBarUtil.setStatusBarColor(this, com.yongchun.library.R.color.white_f9f9f9);
    }



    /**
     * Reached when CALL_PHONE is refused but can still be asked for again, and for pre-23 targets
     * that lack it; a toast is shown and no call is made.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhonePermissionDenied() {
        NToast.show(this, "拒绝后无法打电话");
    }

    /**
     * Reached when the system will no longer show the prompt; the dialog's button opens this app's
     * settings so the permission can be granted by hand, and backing out just dismisses it.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhonePermissionNeverAskAgain() {
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(getApplicationContext());
                    }
                }).setCancelable(true).setMessage("未取得打电话权限,请去应用权限设置中打开权限。").show();
    }


    /**
     * Shared by pull-to-refresh and the error-view retry.
     */
    protected void loadData() {
        presenter.getAbroadMainData((Map) null, 3);
    }

    /**
     * Sets the look for scroll offset 0, with a transparent title and status bar and a white back
     * arrow; mutate() confines the alpha change to this view's drawable instead of every view
     * sharing it.
     */
    protected void initTitleBar() {
        titleBarLayout = (RelativeLayout) findViewById(R.id.rlayout_search_title);
        ivBackArrow.setImageResource(R.drawable.icon_common_return_white);
        titleBarLayout.getBackground().mutate().setAlpha(0);
        StatusBarUtil.setStatusBarAlpha(this, 0, commonSearchViewWithBack);
        rlSearchbg.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_white_2dp));
        scrollView.setOnScrollListener(new CustomerNestedScrollView.OnScrollListener() {
            // Below the threshold, opacity grows linearly with the offset; for example, scrollY at
            // half of scrollThreshold gives alpha 0.5, and 255 * 0.5 truncates to 127 for both the
            // bar and the status bar.
            @Override
            public void onScrollChanged(int scrollY, int oldY) {
                // scrollY is the vertical scroll offset; this is the
                // distance compared against scrollThreshold.
                float height = Math.abs(scrollY);
                if (height < scrollThreshold) {
                    float alpha = ((float) Math.abs(scrollY)) / scrollThreshold;

                    // Only an offset of exactly 0 counts as the top; any nonzero offset shows the
                    // title and switches to the dark arrow that stays readable on the fading bar.
                    if (alpha == 0) {
                        titleView.setVisibility(View.INVISIBLE);
                        ivBackArrow.setImageResource(R.drawable.icon_common_return_white);
                    } else {
                        titleView.setVisibility(View.VISIBLE);
                        ivBackArrow.setImageResource(R.drawable.icon_common_return_black);
                    }
                    rlSearchbg.setBackground(ContextCompat.getDrawable(AbroadHomeActivity.this, R.drawable.shape_white_2dp));
                    Drawable background = titleBarLayout.getBackground().mutate();
                    background.setAlpha((int) (255 * alpha));
                    StatusBarUtil.setStatusBarAlpha(AbroadHomeActivity.this, (int) (255 * alpha), commonSearchViewWithBack);

                } else {
                    // At or past the threshold, the bar and status bar are fully opaque and the
                    // search background switches to its other drawable; the title visibility is
                    // left as the last in-range offset set it.
                    rlSearchbg.setBackground(ContextCompat.getDrawable(AbroadHomeActivity.this, R.drawable.shape_touming_grey_eeee));
                    titleBarLayout.getBackground().mutate().setAlpha(255);
                    ivBackArrow.setImageResource(R.drawable.icon_common_return_black);
                    StatusBarUtil.setStatusBarAlpha(AbroadHomeActivity.this, 255, commonSearchViewWithBack);

                }
            }
        });
    }

    /**
     * Appends sections to llContainer in the order banner, countries, consultants; the caller
     * empties the container first.
     */
    public void showHomeContent(QFHomeResponse result) {
        // The previous banner's auto-play is stopped before its reference is replaced, because
        // nothing here could reach it afterwards.
        if (bannerView != null)
            bannerView.stopBannerAutoPlay();
        bannerView = new BannerHomePageView(this);
        bannerView.addData(llContainer, result.getBannerList(), "HWSALE");
        new AbroadHomeCountryView(this).showCountries(llContainer,result.getOnlineCountryList());
        // Call flow: the agent view passes a number, a confirm dialog is shown, and confirming
        // goes through the permission check, which either dials at once or asks first.
        new AbroadHomeAgentView(this, new AbroadHomeAgentView.OnCallPhoneListener() {
            @Override
            public void callPhone(String phone) {
                CallPhoneManager.showCallDialog(AbroadHomeActivity.this, "拨打: " + phone, phone, new CallPhoneManager.CallPhoneListener() {
                    @Override
                    public void onCallPhone(String phoneNum) {
                        AbroadHomeActivityPermissionsDispatcher.callPhoneWithPermissionCheck(AbroadHomeActivity.this, phoneNum);
                    }
                });
            }
        }).addData(llContainer, result.getPropertyConsultantList());

    }



    /**
     * Runs only after CALL_PHONE is held, either directly from the dispatcher's check or when a
     * pending request is granted.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void callPhone2(String callPhone) {//拨打电话的权限申请
        CallPhoneManager.callPhone(this, callPhone);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The order matters: the layout must be set before binding, and binding must happen before
        // setupViews touches the bound fields.
        setContentView(R.layout.activity_abroad_home);
        ButterKnife.bind(this);
        setupViews();
    }



    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the banner from the last load; earlier banners were already stopped in
        // showHomeContent.
        if (bannerView != null)
            bannerView.stopBannerAutoPlay();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Forwarding to the dispatcher is what lets a granted permission complete the pending call
        // or trigger a denial handler.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        AbroadHomeActivityPermissionsDispatcher.onCallPhonePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected String getPageName() {
        return "海外首页";
    }
}
