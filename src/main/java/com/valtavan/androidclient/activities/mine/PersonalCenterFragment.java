/*
 * Drives the signed-in user's personal-center screen: a header that shows login state, two grids
 * of menu shortcuts, and horizontal strips of the user's property assets and entrusts. Menus come
 * from UserPresenter in loadMenuData, and built-in default lists are used when that request fails.
 * The asset and entrust lists come from PersonalCenterPresenter, which calls back into onStart,
 * onSuccess and onFailure with request code 1 (assets) or 2 (entrusts). Login starts in
 * startVerifyLogin, which chooses between SDK one-key login and LoginActivity. The clicked menu
 * item is kept in pendingMenuItem so that onActivityResult can reopen it after a successful login
 * or phone binding. EventBus events, swipe-to-refresh and onResume all re-run the same refresh
 * methods.
 */
package com.valtavan.androidclient.activities.mine;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jiguang.verifysdk.api.AuthPageEventListener;
import cn.jiguang.verifysdk.api.JVerificationInterface;
import cn.jiguang.verifysdk.api.JVerifyUIClickCallback;
import cn.jiguang.verifysdk.api.JVerifyUIConfig;
import cn.jiguang.verifysdk.api.VerifyListener;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.adapter.MyEntrustofPersonalCenterAdapter;
import com.valtavan.androidclient.activities.mine.entrust.adapter.StartSnapHelper;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.mine.adapter.MenuAdapter;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.PersonalInfoActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginIMTask;
import com.valtavan.androidclient.activities.mine.login.presenter.UserPresenter;
import com.valtavan.androidclient.activities.mine.presenter.PersonalCenterPresenter;
import com.valtavan.androidclient.activities.property.adapter.PropertyRecycleListAdapter;
import com.valtavan.androidclient.widgets.dialog.InvitationCodeOfBrokerDialog;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.event.CanceDeleteCollect;
import com.valtavan.baselibrary.event.CityChangedEvent;
import com.valtavan.baselibrary.event.LoginSuccessEvent;
import com.valtavan.baselibrary.event.PersonalCenterFragmentRefreshEvent;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.model.MenuItemBean;
import com.valtavan.baselibrary.model.PersonalMenuBean;
import com.valtavan.baselibrary.model.base.ApiSaasPatternRulerBean;
import com.valtavan.baselibrary.model.mine.entrust.EntrustEntity;
import com.valtavan.baselibrary.model.mine.entrust.MyEntrustsResponse;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.property.PropertyListBean;
import com.valtavan.baselibrary.model.property.PropertyListItemBean;
import com.valtavan.androidclient.activities.mine.login.presenter.LoginPresenter;
import com.valtavan.androidclient.activities.mine.login.presenter.OnLoginListener;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFBaseRequestCallBack;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.dialog.LoadDialog;
import com.valtavan.user.map.R;
import com.yongchun.library.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人页面
 */
public class PersonalCenterFragment extends BaseFragment implements OnLoginListener, QFRequestCallBack {
    /*设置红点tag*/
    public static final String MINE_RED_DOT_TAG = "mine_red_dot_tag";
    /**
     * Key inside the red-dot map saved under MINE_RED_DOT_TAG; handleMenuItemClick stores -1 for
     * it when the appointment menu is opened.
     */
    public static final String LOOK_HOUSE_RED_DOT_TAG = "look_house_red_dot";
    private static final String TAG = "PersonalCenterFragment";
    private static final String CALCULATOR_URL = "https://m.house-portal.example/shenzhen/calculator/calculate?fromSource=app";
    /**
     * Request code for every navigation from handleMenuItemClick; onActivityResult reopens
     * pendingMenuItem only for this code or REQUEST_CODE_BIND_MOBILE.
     */
    private static final int REQUEST_CODE_NAVIGATE = 1;
    /**
     * Equal to the literal 2 that startBindMobileActivity passes, so a successful bind result also
     * reopens the pending menu item.
     */
    private static final int REQUEST_CODE_BIND_MOBILE = 2;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshView swipeRefreshLayout;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(com.android.qfangpalm.R.id.tv_tip_two)
    TextView tvTipTwo;//点击登录/注册
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rlayout_title)
    RelativeLayout rlayout_title;
    @BindView(com.android.qfangpalm.R.id.tv_invitation_code)
    TextView tvInvitationCode;
    @BindView(com.android.qfangpalm.R.id.iv_update_tip)
    View ivUpdateTip;
    @BindView(com.android.qfangpalm.R.id.tv_host_setting)
    View tvHostSetting;//接口设置入口
    @BindView(com.android.qfangpalm.R.id.scroll_personal)
    NestedScrollView scrollPersonal;
    @BindView(com.android.qfangpalm.R.id.ll_asset)
    LinearLayout llAsset;

    @BindView(com.android.qfangpalm.R.id.rv_asset)
    RecyclerView rvAsset;
    @BindView(com.android.qfangpalm.R.id.ll_entrusting)
    LinearLayout llEntrusting;
    @BindView(com.android.qfangpalm.R.id.rv_entrusting)
    RecyclerView rvEntrusting;
    @BindView(com.android.qfangpalm.R.id.rv_top_menu)
    RecyclerView rv_top_menu;
    @BindView(com.android.qfangpalm.R.id.rv_more_menu)
    RecyclerView rv_more_menu;
    @BindView(com.android.qfangpalm.R.id.tv_title_more)
    TextView tvTitleMore;
    /**
     * Assigned in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;
    /**
     * Set by the cast in initView, so methods that use it must not run before initView.
     */
    private MyBaseActivity activity;
    private PersonalCenterPresenter presenter;
    private UserInfo userInfo;
    /**
     * False until a menu response arrives, so before the first successful loadMenuData,
     * startVerifyLogin always falls back to LoginActivity.
     */
    private boolean oneKeyLoginEnabled;
    /**
     * Read from cache in initView; null means every default menu entry is shown.
     */
    private ApiSaasPatternRulerBean patternRuler;
    /**
     * Last menu item the user asked for, kept so onActivityResult can run the same navigation
     * again after login returns RESULT_OK.
     */
    protected MenuItemBean pendingMenuItem;

    /**
     * A pull-to-refresh reloads both the asset/entrust lists and the menus; refreshData or the
     * presenter callbacks stop the spinner.
     */
    private void initSwipeRefresh() {
        swipeRefreshLayout.configureRefresh();
        swipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        refreshData();
                        loadMenuData();
                    }
                });
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * The loading dialog shown here is closed by onLoginSuccess or onLoginError, because this
     * fragment is the LoginPresenter listener.
     */
    private void loginWithToken(String token) {
        LoadDialog.showLoading(activity, "正在登录...");
        LoginPresenter loginPresenter = new LoginPresenter();
        loginPresenter.setLoginListener(this);
        loginPresenter.loginByOneKey(this.activity.getApplicationContext(), token);
    }

    /**
     * Dismisses any loading dialog first because the one-key result paths reach this method while
     * the dialog may still be showing.
     */
    private void startLoginActivity() {
        LoadDialog.dismissLoading(activity);
        Intent intent = new Intent(activity, LoginActivity.class);
        // Request code 3 is neither navigation code, so a RESULT_OK from here refreshes data but
        // does not reopen the pending menu item.
        startActivityForResult(intent, 3);
    }

    /**
     * Marks the caller with this class's simple name under the "from" extra; code 2 lets
     * onActivityResult resume the pending menu item after binding.
     */
    public void startBindMobileActivity() {
        Intent intent = new Intent(baseActivity, ThirdLoginBindMobileActivity.class);
        intent.putExtra("from", PersonalCenterFragment.class.getSimpleName());
        this.startActivityForResult(intent, 2);
    }

    /**
     * Login state comes from the userInfo field, which updateUserInfoView refreshes from cache on
     * every onResume.
     */
    @OnClick({R.id.rlayout_title, R.id.ll_person_info, R.id.tv_person_info})
    public void personInfoClick(View view) {
        if (userInfo != null) {
            AnalyticsUtil.sendPersonalMenuEvent(activity, "修改编辑个人资料");
            startActivity(new Intent(activity, PersonalInfoActivity.class));
        } else {
            startVerifyLogin();
        }
    }

    /**
     * Chooses the login route: one-key login needs the SDK initialised, the device environment to
     * pass checkVerifyEnable, the cached pre-fetch preference and the server flag
     * oneKeyLoginEnabled; if any of these fails, LoginActivity opens instead.
     */
    private void startVerifyLogin() {
        boolean verifyEnable = JVerificationInterface.isInitSuccess();
        boolean checkVerifyEnable = JVerificationInterface.checkVerifyEnable(activity);
        Logger.t(TAG).e("验证一键登录" + verifyEnable + "......" + checkVerifyEnable);
        if (verifyEnable && checkVerifyEnable) {
            // Custom "other login method" button that is added to the SDK's authorization page
            // through addCustomView below.
            TextView otherLoginTv = new TextView(activity);
            otherLoginTv.setText("其他登录方式");
            otherLoginTv.setTextColor(getContext().getResources().getColor(R.color.grey_999999));
            RelativeLayout.LayoutParams layoutParams =
                    new RelativeLayout.LayoutParams(ScreenUtils.dip2px(activity, 335.0F),
                            ScreenUtils.dip2px(activity, 48.0F));
            layoutParams.setMargins(0, ScreenUtils.dip2px(activity, 328.0F), 0, 0);
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            otherLoginTv.setLayoutParams(layoutParams);
            otherLoginTv.setBackgroundResource(R.drawable.shape_grey_f5f5f5_4dp);
            otherLoginTv.setGravity(Gravity.CENTER);

            // Close icon used as the return button on the SDK's privacy-agreement page through
            // setPrivacyNavReturnBtn.
            ImageView returnBtn = new ImageView(activity);
            returnBtn.setImageResource(com.android.qfangpalm.R.drawable.icon_web_close);
            RelativeLayout.LayoutParams rl =
                    new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
            returnBtn.setLayoutParams(rl);
            returnBtn.setPadding(32, 52, 0, 0);

            String privacyAgreements = "请查看并同意以下《隐私协议》和《用户服务协议》";
            // Handed to enableHintToast; setPrivacyState(false) leaves the privacy checkbox
            // unticked at first.
            Toast toast = Toast.makeText(activity, privacyAgreements, Toast.LENGTH_SHORT);

            // Builds the look of the SDK authorization page; image settings are given as resource
            // names, not resource ids.
            JVerifyUIConfig uiConfig = new JVerifyUIConfig.Builder()
                    .setNavText("")//把导航栏文字去掉 “登录”
                    .setLogoImgPath("icon_one_key_login")//logo图片
                    .setNavColor(getContext().getResources().getColor(R.color.white))
                    .setNavTextColor(getContext().getResources().getColor(R.color.black_33333))
                    .setNavReturnImgPath("icon_web_close")
                    .setNumberColor(getContext().getResources().getColor(R.color.black_33333))
                    .setNumFieldOffsetY(166)
                    .setNumberSize(24)
                    .setNumberTextBold(true)
                    .setLogBtnText("一键登录")
                    .setLogBtnHeight(48)
                    .setLogBtnWidth(335)
                    .setLogBtnTextColor(getContext().getResources().getColor(R.color.black_33333))
                    .setLogBtnImgPath("shape_login_btn_4dp") //登录按钮样式
                    .setLogBtnOffsetY(266)
                    .setAppPrivacyTwo("《用户服务协议》", IUrlRes.getUserProtocolUrl())
                    .setPrivacyText("同意", "与", "", "并授权安家网使用您的手机号码")
                    .setPrivacyWithBookTitleMark(true)
                    .setPrivacyNavColor(getResources().getColor(R.color.white_f9f9f9))
                    .setPrivacyNavTitleTextColor(getResources().getColor(R.color.black_33333))
                    .setPrivacyNavReturnBtn(returnBtn)
                    .setCheckedImgPath("icon_checked") //选择按钮样式
                    .setUncheckedImgPath("icon_unchecked")
                    .setAppPrivacyColor(getContext().getResources().getColor(R.color.grey_999999), getContext().getResources().getColor(R.color.yellow_ffffb200))
                    .setSloganTextColor(getContext().getResources().getColor(R.color.grey_999999))
                    .setSloganOffsetY(144)
                    .setSloganTextSize(13)
                    .setPrivacyState(false)
                    .setNavTransparent(false)
                    .enableHintToast(true, toast)
                    .setPrivacyOffsetY(32)
                    .setPrivacyCheckboxSize(16)
                    .setPrivacyTextSize(13)
                    .addCustomView(otherLoginTv, true, new JVerifyUIClickCallback() {
                        @Override
                        public void onClicked(Context context, View view) {
                            Intent intent = new Intent(activity, LoginActivity.class);
                            startActivityForResult(intent, 3);
                        }
                    })
                    .build();
            // The UI config has to be registered before loginAuth in startOneKeyLogin shows the
            // page.
            JVerificationInterface.setCustomUIWithConfig(uiConfig);
            // Even when the SDK is ready, one-key login is used only when the cached pre-fetch
            // preference is true and the last menu response enabled it.
            if (MySharedPreferences.getBoolean(activity, MySharedPreferences.PreferenceKeys.oneKeyPreGetPhone, false) && oneKeyLoginEnabled) {
                startOneKeyLogin();
            } else {
                startLoginActivity();
            }
        } else {
            startLoginActivity();
        }
    }

    /**
     * Opens the SDK authorization page and routes on its result code. On 6000 the returned content
     * is used as the login token. On 2005 LoginActivity opens. On 6002 the loading dialog closes
     * and nothing else happens. Any other code closes the dialog and opens LoginActivity.
     */
    private void startOneKeyLogin() {
        JVerificationInterface.loginAuth(activity, true, new VerifyListener() {
                    @Override
                    public void onResult(int code, String content, String operator) {
                        if (6000 == code) {
                            loginWithToken(content);
                        } else if (2005 == code) {
                            startLoginActivity();
                        } else {
                            LoadDialog.dismissLoading(activity);
                            if (6002 == code) {
                            } else {
                                startLoginActivity();
                            }
                        }
                    }
                }, new AuthPageEventListener() {
                    @Override
                    public void onEvent(int code, String content) {
                        // Page events are only logged; they do not change state.
                        Logger.e("code是" + code + " 内容是" + content);
                    }
                }
        );
    }

    /**
     * Reads the cached user rather than the userInfo field, so it sees a login that has just been
     * saved. When nobody is logged in no request is sent, so the spinner has to be stopped here.
     */
    private void refreshData() {
        UserInfo account = CacheManager.getUserInfo();
        if (null != account) {
            presenter.loadAssets(1);
            presenter.loadEntrusts(2);
        } else {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * The user is saved to cache before refreshData and updateUserInfoView, because both read the
     * cache, not the parameter.
     */
    @Override
    public void onLoginSuccess(UserInfo user) {
        LoadDialog.dismissLoading(activity);
        Logger.t(TAG).e("onLoginSuccess....");
        CacheManager.saveUserInfo(activity, user);
        refreshData();
        updateUserInfoView();
        // Drops the cache entry keyed "rong_cloud" before LoginIMTask starts for the new account.
        CacheManager.remove("rong_cloud");
        EventBus.getDefault().post(new CanceDeleteCollect(CanceDeleteCollect.CollectStatu.OneKeyLoginSuccess));

        // Runs on the thread-pool executor, so it does not queue behind other AsyncTasks on the
        // default serial executor.
        new LoginIMTask(activity, user.getAccountLinkId())
                .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    public void onLoginError(String desc, String code) {
        LoadDialog.dismissLoading(activity);
        // The toast shows the code argument, not desc.
        NToast.showToast(activity, code);
    }

    @Override
    public void onGetSMSVerifyCode(boolean success, String result, String desc) {

    }

    /**
     * Syncs the header with the cached user and also refreshes the userInfo field that
     * personInfoClick checks.
     */
    private void updateUserInfoView() {
        userInfo = CacheManager.getUserInfo();
        if (userInfo != null) {
            String pictureUrl = userInfo.getPictureUrl();
            // Asks for a 200x200 variant of the avatar URL; the placeholder and error image cover
            // an empty or failed URL.
            pictureUrl = GlideImageManager.buildSizedUrl(pictureUrl, "200x200");

            RequestOptions options = new RequestOptions().placeholder(R.mipmap.icon_personal_login_default)
                    .error(R.mipmap.icon_personal_login_default).dontAnimate().circleCrop();

            // 加载用户头像
            GlideImageManager.loadImageWithOptions(activity, pictureUrl, ivHeader, options);

            tvPhone.setText(TextHelper.valueOrDefault(userInfo.getPhone(), "未设置昵称"));

            // The label prefers phone, then name, then a fixed fallback; for example, an empty
            // phone and the name "Lin" shows "Lin".
            if (!TextUtils.isEmpty(userInfo.getPhone())) {
                tvPhone.setText(userInfo.getPhone());
            } else if (!TextUtils.isEmpty(userInfo.getName())) {
                tvPhone.setText(userInfo.getName());
            } else {
                tvPhone.setText("安家客户");
            }

            tvTip.setText("查看或编辑个人资料");
            tvTipTwo.setVisibility(View.GONE);
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_mine_edit);
            // setCompoundDrawables uses the drawable's bounds as given, so they are set to its
            // intrinsic minimum size, or nothing would be drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvTip.setCompoundDrawables(null, null, drawable, null);
        } else {
            //当前未登录，隐藏邀请码、房屋资产和委托
            tvInvitationCode.setVisibility(View.GONE);
            llAsset.setVisibility(View.GONE);
            llEntrusting.setVisibility(View.GONE);
            // The logged-out branch resets every element the logged-in branch changed, so
            // switching accounts or logging out leaves no stale data.
            ivHeader.setImageResource(R.mipmap.qf_icon_personal_center_default_header);
            tvPhone.setText("登录/注册");
            tvTip.setText("登录后体验更多服务");
            tvTipTwo.setVisibility(View.VISIBLE);
            tvTip.setCompoundDrawables(null, null, null, null);
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        AnalyticsUtil.sendPageViewEvent(baseActivity, getString(R.string.google_statistics_Myqfang));
        View view = inflater.inflate(com.android.qfangpalm.R.layout.qf_layout_personal_center, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void initView(Activity activity) {
        this.activity = (MyBaseActivity) activity;
        patternRuler = (ApiSaasPatternRulerBean) CacheManager.getObject(CacheManager.Keys.SAAS_PATTERN_RULER);
        loadMenuData();
        initSwipeRefresh();
        // The settings red dot follows MainActivity's update flag; any other host activity hides
        // it.
        if (this.activity instanceof MainActivity && ((MainActivity) this.activity).isBugUpdateShown()) {
            ivUpdateTip.setVisibility(View.VISIBLE);
        } else {
            ivUpdateTip.setVisibility(View.GONE);
        }
        // Header height is read once from its layout params. For example, with a height of 200,
        // scrollY 150 hides the compact title and scrollY 250 shows it.
        int mheight = rlayout_title.getLayoutParams().height;
        Logger.d("顶部高度是" + mheight);
        scrollPersonal.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (scrollY <= mheight) {
                    tv_title.setVisibility(View.GONE);
                } else {
                    tv_title.setVisibility(View.VISIBLE);
                }
            }
        });
        presenter = new PersonalCenterPresenter(this);
        refreshData();
    }

    /**
     * Any failure replaces both grids with the built-in defaults. A success uses the server lists,
     * toggles the broker invitation entry and updates oneKeyLoginEnabled. The "more" title is
     * shown either way.
     */
    protected void loadMenuData() {
        UserPresenter mPresenter = new UserPresenter(new QFBaseRequestCallBack() {
            @Override
            public void onFailure(int requestCode, String code, String msg) {
                setupTopMenu(null);
                setupMoreMenu(null);
                tvTitleMore.setVisibility(View.VISIBLE);
            }

            @Override
            public <T> void onSuccess(int requestCode, T response) {
                PersonalMenuBean personalMenuBean = (PersonalMenuBean) response;
                // 经纪人邀请码开关
                tvInvitationCode.setVisibility(personalMenuBean.isShowBorekInviteCode() ? View.VISIBLE : View.GONE);

                // An empty server list stays empty; only a null list makes the setup methods fall
                // back to defaults.
                ArrayList<MenuItemBean> baseList = personalMenuBean.getBaseList();
                ArrayList<MenuItemBean> moreList = personalMenuBean.getMoreList();
                oneKeyLoginEnabled = personalMenuBean.isOneKeyLoginEnabled();
                setupTopMenu(baseList);
                setupMoreMenu(moreList);
                tvTitleMore.setVisibility(View.VISIBLE);
            }
        }, baseActivity);
        mPresenter.getUserMenus(null, -1);
    }

    /**
     * Builds the top four-column grid. A null list yields the defaults: appointment, new-house
     * offers, entrusts and assets, so 4 items, or 3 when the pattern ruler hides appointments.
     */
    private void setupTopMenu(ArrayList<MenuItemBean> beanList) {
        if (beanList == null) {
            beanList = new ArrayList<>();
            MenuItemBean lookRecord = new MenuItemBean("预约带看",
                    R.mipmap.qf_icon_personal_center_look_record, true, "/personal/appoint/list");
            MenuItemBean mNewHouse = new MenuItemBean("新房优惠",
                    R.mipmap.qf_icon_personal_center_new_house, true, "/newhouse_module/mine_preference");
            MenuItemBean entrusts = new MenuItemBean("委托管理",
                    R.mipmap.qf_icon_personal_center_entrust, true, "/personal/entrust/list");
            MenuItemBean propertybean = new MenuItemBean("房屋资产",
                    R.mipmap.qf_icon_personal_center_house_asset, true, "/personal/property/list");
            if (null == patternRuler || !patternRuler.isHideAppoint()) {
                beanList.add(lookRecord);
            }
            beanList.add(mNewHouse);
            beanList.add(entrusts);
            beanList.add(propertybean);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        // Nested scrolling is turned off so the outer NestedScrollView handles all scrolling and
        // the grid lays out at full height.
        rv_top_menu.setLayoutManager(layoutManager);
        rv_top_menu.setNestedScrollingEnabled(false);
        BaseQuickAdapter topAdapter = new MenuAdapter(beanList);

        rv_top_menu.setAdapter(topAdapter);
        // The clicked item is stored as pending before navigation so a later RESULT_OK can repeat
        // the same navigation.
        topAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuItemBean bean = (MenuItemBean) adapter.getItem(position);
            if (bean != null) {
                pendingMenuItem = bean;
                handleMenuItemClick(pendingMenuItem);
            }
        });
    }

    /**
     * Builds the lower grid the same way; its defaults have 6 items, or 5 when the pattern ruler
     * hides subscriptions.
     */
    private void setupMoreMenu(ArrayList<MenuItemBean> beanList) {
        if (beanList == null) {
            beanList = new ArrayList<>();
            MenuItemBean historybean = new MenuItemBean("浏览历史",
                    R.mipmap.qf_icon_personal_center_history, false, "/personal/history");
            MenuItemBean subscribe = new MenuItemBean("楼盘订阅",
                    R.mipmap.icon_subscribe, true, "/personal/newhouse/subscriptions");
            MenuItemBean calculator = new MenuItemBean("房贷计算",
                    R.mipmap.qf_icon_personal_center_calc, false, "/qfweb_base/baseWeb");
            MenuItemBean tax = new MenuItemBean("税费计算",
                    R.mipmap.qf_icon_personal_center_calc_tax, false, "/calc/taxes");
            MenuItemBean search = new MenuItemBean("交易查询",
                    R.mipmap.qf_icon_personal_center_deal_search, true, "/personal/transaction/list");
            MenuItemBean invoice = new MenuItemBean("电子发票",
                    R.mipmap.qf_icon_personal_center_bill, true, "/personal/bill/list");
            beanList.add(historybean);
            if (null == patternRuler || !patternRuler.isHideSubscribe()) {
                beanList.add(subscribe);
            }
            beanList.add(calculator);
            beanList.add(tax);
            beanList.add(search);
            beanList.add(invoice);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        rv_more_menu.setNestedScrollingEnabled(false);
        rv_more_menu.setLayoutManager(layoutManager);
        BaseQuickAdapter moreAdapter = new MenuAdapter(beanList);
        rv_more_menu.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener((adapter, view, position) -> {
            MenuItemBean bean = (MenuItemBean) adapter.getItem(position);
            if (null != bean) {
                pendingMenuItem = bean;
                handleMenuItemClick(pendingMenuItem);
            }
        });
    }

    /**
     * Maps a menu route to extra navigation data. Appointment, transaction and new-house routes
     * carry a bind-phone hint under "dialogContext". The calculator route opens a web page and
     * returns at once. All other routes navigate with REQUEST_CODE_NAVIGATE.
     */
    private void handleMenuItemClick(MenuItemBean bean) {
        // 统计事件
        AnalyticsUtil.sendPersonalMenuEvent(activity, bean.getDesc());

        String dialogText = null;
        if ("/personal/appoint/list".equals(bean.getRouterPath())) {
            dialogText = "绑定手机后可以查看当前预约带看。";
            // Opening appointments stores -1 for the look-house red-dot key, through the shared
            // map in saveRedDotTag.
            saveRedDotTag(PersonalCenterFragment.LOOK_HOUSE_RED_DOT_TAG, -1);

        } else if ("/personal/transaction/list".equals(bean.getRouterPath())) {
            dialogText = "绑定手机后即可查看该手机号对应的交易流程。";

        } else if ("/newhouse_module/mine_preference".equals(bean.getRouterPath())) {
            dialogText = "绑定手机后可以查看当前新房优惠。";

        } else if ("/qfweb_base/baseWeb".equals(bean.getRouterPath())) {
            // The calculator opens a fixed web URL with no request code, so no result ever reopens
            // it.
            ARouter.getInstance().build(bean.getRouterPath())
                    .withString("title", "房贷计算器")
                    .withString("url", CALCULATOR_URL).navigation();
            return;
        }
        int requestCode = REQUEST_CODE_NAVIGATE;
        // The result from this navigation is delivered through the host activity, because it is
        // the activity that is passed to navigation.
        if (!TextUtils.isEmpty(dialogText)) {
            ARouter.getInstance().build(bean.getRouterPath())
                    .withString("dialogContext", dialogText)
                    .navigation(activity, requestCode);
        } else {
            ARouter.getInstance().build(bean.getRouterPath()).
                    navigation(activity, requestCode);
        }
    }

    /**
     * 保存我的小红点标记
     *
     * @param type 小红点类型
     * @param tag  小红点标记
     */
    public static void saveRedDotTag(String type, int tag) {
        // Read-modify-write of one cached map: it is created on first use, and saving an existing
        // type replaces its previous value.
        HashMap map = (HashMap) CacheManager.getObject(MINE_RED_DOT_TAG);
        if (null == map) {
            map = new HashMap<String, Integer>();
        }
        map.put(type, tag);
        CacheManager.saveObject(map, MINE_RED_DOT_TAG);
    }

    @OnClick({com.android.qfangpalm.R.id.tv_entrusting_more, com.android.qfangpalm.R.id.tv_asset_more, com.android.qfangpalm.R.id.tv_feedback})
    public void needLoginClicks(View view) {
        // Each button builds a MenuItemBean without an icon and routes it through
        // handleMenuItemClick, the same path as the grid items, so the result handling matches.
        switch (view.getId()) {
            case com.android.qfangpalm.R.id.tv_entrusting_more://委托管理
                pendingMenuItem = new MenuItemBean("委托管理", true, "/personal/entrust/list");
                break;
            case com.android.qfangpalm.R.id.tv_asset_more://房屋资产
                pendingMenuItem = new MenuItemBean("房屋资产", true, "/personal/property/list");
                break;
            case com.android.qfangpalm.R.id.tv_feedback://意见反馈与帮助
                pendingMenuItem = new MenuItemBean("意见反馈与帮助", true, "/personal/feedback/list");
                break;
        }
        // 统计事件
        AnalyticsUtil.sendPersonalMenuEvent(activity, pendingMenuItem.getDesc());
        handleMenuItemClick(pendingMenuItem);
    }

    @OnClick({com.android.qfangpalm.R.id.iv_setting, com.android.qfangpalm.R.id.tv_host_setting, com.android.qfangpalm.R.id.tv_about})
    public void commonClicks(View view) {
        Intent intent = new Intent();
        switch (view.getId()) {
            case com.android.qfangpalm.R.id.iv_setting://系统设置
                intent.setClass(activity, SettingActivity.class);
                // Opening settings while the update flag is up saves the "red flag shown"
                // preference, then clears both the local dot and the badge on MainActivity's tab
                // 3.
                if (activity instanceof MainActivity && ((MainActivity) activity).isBugUpdateShown()) {
                    //点击进入系统设置，则小红点消失
                    MySharedPreferences.saveBoolean(activity, MySharedPreferences.PreferenceKeys.showedSettingRedFlag, true);
                    ivUpdateTip.setVisibility(View.GONE);
                    ((MainActivity) activity).updateTabBadge(3);
                }
                AnalyticsUtil.sendPersonalMenuEvent(activity, "系统设置");
                break;

            case com.android.qfangpalm.R.id.tv_host_setting://查看host地址
                intent.setClass(activity, HostSettingActivity.class);
                break;

            case com.android.qfangpalm.R.id.tv_about://关于我们
                intent.setClass(activity, AboutActivity.class);
                AnalyticsUtil.sendPersonalMenuEvent(activity, "关于我们");
                break;
        }
        // The intent is started from the host activity, so no result comes back to this fragment.
        activity.startActivity(intent);
    }

    @OnClick(com.android.qfangpalm.R.id.tv_invitation_code)
    public void invitationCodeClicks(View view) {
        // On a successful operation the dialog callback hides the invitation entry until a later
        // menu response shows it again.
        InvitationCodeOfBrokerDialog invitationCodeOfBrokerDialog = new InvitationCodeOfBrokerDialog(getActivity(), new InvitationCodeOfBrokerDialog.onOperateListener() {
            @Override
            public void onOperateSucces() {
                tvInvitationCode.setVisibility(View.GONE);
            }
        });
        invitationCodeOfBrokerDialog.show();
    }

    @Override
    public void onStart(int requestCode) {
        swipeRefreshLayout.setRefreshing(false);
        switch (requestCode) {
            case 1:
                llAsset.setVisibility(View.GONE);
                break;

            case 2:
                llEntrusting.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        swipeRefreshLayout.setRefreshing(false);
        // At most 5 items are shown; for example, 8 assets become subList(0, 5). Clicks index the
        // full list, which matches because the sublist is its prefix.
        switch (requestCode) {
            case 1: {
                PropertyListBean listBean = (PropertyListBean) data;
                List<PropertyListItemBean> list = listBean.getList();
                if (list != null && list.size() > 0) {
                    llAsset.setVisibility(View.VISIBLE);
                    LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager
                            .HORIZONTAL, false);
                    PropertyRecycleListAdapter adapter = new PropertyRecycleListAdapter(activity, list.size() > 5 ? list
                            .subList(0, 5) : list);
                    adapter.setOnItemClickListener(new PropertyRecycleListAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            PropertyListItemBean item = list.get(position);
                            if (item != null) {
                                ARouter.getInstance().build("/personal/property/detail").withString("loupanId", item
                                        .getId()).withString("temp_data_source", item
                                        .getCity()).navigation();
                            }
                        }
                    });

                    rvAsset.setLayoutManager(manager);
                    // A new snap helper is attached on every success, which is why the fling
                    // listener is cleared first.
                    SnapHelper startSnapHelper = new StartSnapHelper();
                    /*
                     * 若不设置setOnFlingListener为空，多次attachToRecyclerView绑定一个RecyclerView的时候，
                     * 会抛出，"java.lang.IllegalStateException: An instance of OnFlingListener already set."
                     */
                    rvAsset.setOnFlingListener(null);
                    startSnapHelper.attachToRecyclerView(rvAsset);
                    rvAsset.setAdapter(adapter);
                } else {
                    llAsset.setVisibility(View.GONE);
                }
                break;
            }
            case 2: {
                MyEntrustsResponse myEntrustsResponse = (MyEntrustsResponse) data;
                List<EntrustEntity> list = myEntrustsResponse.getEntrustList();
                if (list != null && list.size() > 0) {
                    llEntrusting.setVisibility(View.VISIBLE);
                    LinearLayoutManager manager = new LinearLayoutManager(activity, LinearLayoutManager
                            .HORIZONTAL, false);
                    MyEntrustofPersonalCenterAdapter adapter = new MyEntrustofPersonalCenterAdapter(activity, list.size()
                            > 5 ? list.subList(0, 5) : list);
                    adapter.setOnItemClickListener(new MyEntrustofPersonalCenterAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            EntrustEntity item = list.get(position);
                            if (item != null) {
                                ARouter.getInstance().build("/personal/entrust/detail").withString("entrust_id", item
                                        .getPkEntrustId()).withString("entrust_houseId", item.getPkHouseId()).withString
                                        ("pattern", item.getEntrustSource()).withString("bizType", item
                                        .getBizType()) //为了区分房源的类型判断新房和二手房。
                                        .withSerializable(CacheManager.Keys.CITY, item.getEntrustCity())
                                        .navigation();
                            }
                        }
                    });

                    rvEntrusting.setLayoutManager(manager);
                    SnapHelper startSnapHelper = new StartSnapHelper();
                    // Same reset as for the asset strip, since this strip is rebuilt on every
                    // refresh too.
                    rvEntrusting.setOnFlingListener(null);
                    startSnapHelper.attachToRecyclerView(rvEntrusting);
                    rvEntrusting.setAdapter(adapter);
                } else {
                    llEntrusting.setVisibility(View.GONE);
                }
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onFailure(int requestCode, String code, String msg) {
        swipeRefreshLayout.setRefreshing(false);
        switch (requestCode) {
            case 1:
                llAsset.setVisibility(View.GONE);
                break;
            case 2:
                llEntrusting.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("MyValtavanFragment    onActivityResult: " + " 登陆成功 " + " requestCode " + requestCode + " resultCode " + resultCode);
        if (Activity.RESULT_OK == resultCode) {
            refreshData();
            loadMenuData();
            //登录或绑定手机成功后，继续打开之前点击的功能
            if (null != pendingMenuItem && (REQUEST_CODE_NAVIGATE == requestCode || REQUEST_CODE_BIND_MOBILE == requestCode)) {
                handleMenuItemClick(pendingMenuItem);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        updateUserInfoView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(LoginSuccessEvent loginSuccess) {
        if (loginSuccess != null) {
            if (loginSuccess.getLoggedIn() && scrollPersonal != null) {
                scrollPersonal.scrollTo(0, 0);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshPersonalInfo(PersonalCenterFragmentRefreshEvent refreshEvent) {
        refreshData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCityChangeEvent(CityChangedEvent changeEvent) {
        loadMenuData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onPause() {
        super.onPause();
        LoadDialog.dismissLoading(activity);
    }

}
