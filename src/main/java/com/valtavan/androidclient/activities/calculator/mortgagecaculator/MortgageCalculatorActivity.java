/*
 * Hosts the mortgage calculator web page in a WebView and decides where links tapped inside it
 * should go. onCreate binds the views and then calls initWebView. initWebView clears cookies, sets
 * up the toolbar (an information button or a share button, chosen by intent extras), configures
 * the WebView clients and loads the URL stored in shared preferences. Each link the page opens
 * passes through shouldOverrideUrl: http(s) links go to resolveUrlIntent, which maps recognised
 * listing URLs to native detail screens, and other schemes go to handleCustomScheme or a call
 * dialog. Phone calls go through the PermissionsDispatcher flow, and the static helpers let other
 * screens open a URL in the matching native page or a web view.
 */
package com.valtavan.androidclient.activities.calculator.mortgagecaculator;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.android.qfangpalm.umengshare.ShareDialog;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.abroad.QFAbroadDetailActivity;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.OwnerEntrustActivity;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.goodHouseRecommend.GoodHouseLabelActivity;
import com.valtavan.androidclient.activities.information.InformationActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.mine.login.activity.ThirdLoginBindMobileActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.city.QFCity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.utils.base.CallPhoneManager;
import com.valtavan.androidclient.utils.config.Config;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The annotation makes the PermissionsDispatcher library provide
 * MortgageCalculatorActivityPermissionsDispatcher, which onRequestPermissionsResult and
 * showCallDialog call into.
 */
@RuntimePermissions
public class MortgageCalculatorActivity extends MyBaseActivity {

    private static final String TAG = "BaseWebViewActivity";

    @BindView(R.id.common_toolbar)
    protected CommonToolBar common_toolbar;
    @BindView(R.id.progressbar)
    protected ProgressBar progressBar;
    @BindView(R.id.webview)
    protected WebView webview;

    protected String shareUrl;
    protected String title;
    /**
     * A value of 0 means no right icon; updateUnreadCount only changes the icon when this is
     * positive.
     */
    protected int rightImageId;// 右上角图标的资源Id

    /**
     * Read from the intent extra and also passed to resolveUrlIntent, so web-view fallbacks opened
     * from this page keep the same share setting.
     */
    private boolean showShareIcon;
    /**
     * Set to true in onPageFinished and never reset, so native detail pages open only for links
     * followed after the first load has finished.
     */
    private boolean pageFinished = false;//标记当前渲染的页面是否完成

    /**
     * onCreate inflates this layout before ButterKnife binds, so the layout must contain the
     * toolbar, progress bar and webview ids.
     */
    protected int getLayoutId() {
        return R.layout.activity_base_web_view;
    }

    @Override
    protected boolean isToolbarEnabled() {
        return true;
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBarStyle(this);

    }

    @Override
    protected String getPageName() {
        return "房贷计算器";
    }

    /**
     * Request code 16 is used by openInformation when it sends the user to login or phone binding;
     * on RESULT_OK it runs openInformation again so the user continues toward the information
     * screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 16) {
            if (resultCode == RESULT_OK) {
                openInformation();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, and binding must happen before
        // initWebView, because initWebView uses the bound toolbar and webview.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initWebView();
    }


    /**
     * Runs on the main thread, so it can update the toolbar icon directly; null events are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent msgEvent) {
        if (msgEvent != null) {
            updateUnreadCount(msgEvent.getUnReadMsgCount());
        }
    }

    protected void initWebView() {

        // Cookies are cleared before the page loads, so the calculator starts without previously
        // stored web cookies.
        clearWebCookies();

        Intent intent = getIntent();
        // The title is fixed and non-empty, so the check in onReceivedTitle never lets the page
        // title replace it.
        title = "房贷计算器";
        // The same preference value is both the page that is loaded and the URL that is shared;
        // when it is empty, no share button is shown.
        shareUrl = MySharedPreferences.getString(mContext, MySharedPreferences.PreferenceKeys.calculatorUrl);
        rightImageId = intent.getIntExtra("rightImageId", 0);
        showShareIcon = intent.getBooleanExtra("showShareIcon", false);

        setTitleText(title);
        //关闭按钮
        common_toolbar.setBackImageView(R.mipmap.icon_web_close);
        // The toolbar button closes the activity outright, while the hardware back key first walks
        // the WebView history (see onKeyDown).
        common_toolbar.setOnBackClickListener(() -> finish());


        // A non-zero rightImageId shows that icon and opens the information flow when tapped.
        if (rightImageId != 0) {
            common_toolbar.setRightImageResource(rightImageId);
            common_toolbar.setOnRightImgaeClickListener(new CommonToolBar.OnRightTextClickListener() {
                @Override
                public void onRightTextClick() {
                        openInformation();
                }
            });
        }


        // This block runs after the rightImageId block and sets the same image and listener, so
        // when both apply the share button wins.
        if (showShareIcon && !TextUtils.isEmpty(shareUrl)) {
            common_toolbar.setRightImageResource(R.mipmap.icon_detail_share_black);
            common_toolbar.setOnRightImgaeClickListener(new CommonToolBar.OnRightTextClickListener() {
                @Override
                public void onRightTextClick() {
                    // Any exception while building or showing the dialog is reported instead of
                    // crashing the click handler.
                    try {
                        List<ShareTypeEnum> shareTypeEnums = new ArrayList<>();
                        shareTypeEnums.add(ShareTypeEnum.QQ);
                        shareTypeEnums.add(ShareTypeEnum.WEIXIN_FRIEND);
                        shareTypeEnums.add(ShareTypeEnum.WEIXIN_CIRCLE);
                        //初始化分享弹出框
                        new ShareDialog.Builder(MortgageCalculatorActivity.this, getPageName())
                                .setTitle(title)
                                .setDescription("基于示例地产大数据，云端智能推荐。")
                                .setUrl(shareUrl)
                                .setShareTypes(shareTypeEnums)
                                .createDialog()
                                .show();
                    } catch (Exception e) {
                        ExceptionReportUtil.report(getClass(), e);
                    }
                }
            });
        }


        //给WebView配置参数
        WebSettings webSettings = webview.getSettings();
        // Wide viewport together with overview mode scales the page to fit the screen width.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setBlockNetworkImage(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lets an https page load http sub-resources; the setter exists only from Lollipop,
            // which is why the version check is needed.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        //配置WebView
        webview.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                progressBar.setProgress(newProgress);
                Logger.d("网页进度" + newProgress);
                // The bar is hidden at 70% and nothing here shows it again, so it never displays
                // the last part of the load or later navigations.
                if (newProgress >= 70) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);

                if (TextUtils.isEmpty(MortgageCalculatorActivity.this.title)){
                    // An empty title, or one that is only a URL, becomes an empty string instead
                    // of being shown.
                    setTitleText(  TextUtils.isEmpty(title) || title.startsWith("https://") || title.startsWith("http://") ? "" : title);
                }
            }
        });
        //配置WebViewClient
        webview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // shouldOverrideUrl reads this flag to tell redirects during the first load apart
                // from links the user follows later.
                pageFinished = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                return shouldOverrideUrl(MortgageCalculatorActivity.this, url);
            }
        });

        webview.loadUrl(shareUrl);

        // Restores the count that updateUnreadCount saved under the same key, so the red dot
        // appears before any new event arrives.
        int unReadCount = MySharedPreferences.getInt(mContext, "KEY_TOTAL_UNREAD_COUNT");
        if (unReadCount > 0) {
            updateUnreadCount(unReadCount);
        }
    }

    protected void updateUnreadCount(int totalUnReadCount) {
        // The count is shown and saved only when the information icon is in use; the icon swaps to
        // its red-dot variant when the count is above zero.
        if (rightImageId > 0) {
            common_toolbar.setRightImageResource(totalUnReadCount > 0 ? R.mipmap.icon_qchat_enter_black_red_dot : R.mipmap.icon_qchat_enter_black);
            MySharedPreferences.saveInt(mContext, "KEY_TOTAL_UNREAD_COUNT", totalUnReadCount);
        }
    }


    /**
     * With no user, the login screen opens; with a user but no phone, phone binding opens; both
     * use request code 16 so onActivityResult can retry. Only a user with a phone reaches
     * InformationActivity.
     */
    protected void openInformation() {
        Intent intent = new Intent();
        UserInfo userInfo = getUserInfo();
        if (null != userInfo) {
            if (TextUtils.isEmpty(userInfo.getPhone())) {
                intent.setClass(mContext, ThirdLoginBindMobileActivity.class);
                startActivityForResult(intent, 16);
            } else {
                intent.setClass(mContext, InformationActivity.class);
                startActivity(intent);
            }
        } else {
            intent.setClass(mContext, LoginActivity.class);
            startActivityForResult(intent, 16);
        }
    }

    public void setTitleText(String title) {
        common_toolbar.setTitleText(title);

    }

    /**
     * Returning true stops the WebView from loading the URL itself. For example, a recognised
     * listing link such as /city/sale/123, tapped after the page has finished, opens the native
     * detail page and returns true. Any other http(s) link gets a web-view intent without loupanId
     * and returns false, so it loads in place.
     */
    protected boolean shouldOverrideUrl(Context context, String url) {
        if (!TextUtils.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"))) {
            //Web页面内的链接， 分为如下几种情况：
            //1、不是房源相关链接（公司信息、联系我们等）
            //2、新房、二手房、小区、学校、写字楼等房源详情页
            //3、找回密码登其他第三方网站
            Intent intent = resolveUrlIntent(context, null, url, showShareIcon);
            Logger.d("shouldOverrideUrlloading: " + "   url = [" + url + "]");
            Logger.d("shouldOverrideUrlloading: " + "   isOverride " + pageFinished);
            // Only intents built for a native detail page carry loupanId; web-view fallback
            // intents never do.
            if (intent.hasExtra("loupanId") && pageFinished) {//说明是指定房源的详情页，则打开对应的详情页
                context.startActivity(intent);
                return true;
            } else {
                Logger.i("页面内跳转" + url);
                return false;
            }
        } else {
            //如果是自定义协议，则特殊处理
            if (handleCustomScheme(url)) {
                return true;
            }
            //如果是拨打电话的网址则显示对话框
            if (!TextUtils.isEmpty(url) && -1 != url.indexOf("tel")) {
                String[] telParts = url.split(":");
                if (telParts.length >= 2) {
                    showCallDialog(telParts[1]);//显示拨打电话模态框
                }
            }
            // Every non-http(s) URL is consumed here, even when nothing handled it, so the WebView
            // never tries to load it.
            return true;
        }
    }

    /**
     * 自定义deeplink 的处理
     * @param url
     * @return true:拦截不再往下走 false:继续往下走
     */
    protected boolean handleCustomScheme(String url) {
        // schme://authority/command/params
        Uri uri = Uri.parse(url);
        String schme = uri.getScheme();
        String authority = uri.getAuthority();
        List<String> paths = uri.getPathSegments();
        if ("openactivity".equalsIgnoreCase(schme)) {
            // For openactivity URLs, the fragment after '#' holds the fully qualified class name
            // to open.
            String packageAndClassName = uri.getFragment();//获取Fragment 对应的值
            if (!TextUtils.isEmpty(packageAndClassName)) {
                try {
                    Class toClass = (Class) Class.forName(packageAndClassName);
                    // Returns true without opening anything unless the class is an Activity and
                    // the page currently shown passes Config.isAppPage.
                    if (!Activity.class.isAssignableFrom(toClass) || !Config.isAppPage(webview.getUrl())) {
                        return true;//只打开本应用网页所指的 activity
                    }
                    Intent intent = new Intent(this, toClass);
                    // The entrust screen also receives a QFCity built from the datasource and
                    // cityname query parameters.
                    if (packageAndClassName.equals(OwnerEntrustActivity.class.getName())) {//进入一键委托
                        //跳转一键委托被卖房详情页,传递城市
                        QFCity qfCity = new QFCity();
                        qfCity.setDataSource(uri.getQueryParameter("datasource"));
                        qfCity.setName(uri.getQueryParameter("cityname"));
                        intent.putExtra("qfCity", qfCity);
                    }
                    startActivity(intent);
                    return true;//跳转到指定的class
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                    return true;
                }
            }
        } else if ("qfangapp".equalsIgnoreCase(schme) && "webview".equalsIgnoreCase(authority) && paths != null && paths.size() > 0) {
            // The share dialog takes its image, title, description and link entirely from the
            // URL's query parameters.
            if ("share".equalsIgnoreCase(paths.get(0))) {
                List<ShareTypeEnum> shareTypeEnums = new ArrayList<>();
                shareTypeEnums.add(ShareTypeEnum.WEIXIN_CIRCLE);
                shareTypeEnums.add(ShareTypeEnum.WEIXIN_FRIEND);
                shareTypeEnums.add(ShareTypeEnum.QQ);
                new ShareDialog.Builder(this, getPageName())
                        .setImageUrl(uri.getQueryParameter("imageUrl"))
                        .setTitle(uri.getQueryParameter("title"))
                        .setDescription(uri.getQueryParameter("description"))
                        .setUrl(uri.getQueryParameter("url"))
                        .setShareTypes(shareTypeEnums)
                        .createDialog()
                        .show();
            } else if ("labelList".equalsIgnoreCase(paths.get(0))) {
                String labelId = uri.getQueryParameter("labelId");
                Intent intent = new Intent(this, GoodHouseLabelActivity.class);
                intent.putExtra("labelId", labelId);
                startActivity(intent);
            }
        }
        return false;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back steps through the WebView history first and only closes the activity when there is
        // no page to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 根据链接解析出对应的房源详情页，无法解析时用网页打开
     */
    public static Intent resolveUrlIntent(Context context, String title, String url, boolean showShareIcon) {
        // An empty URL cannot be parsed for a listing, so it goes straight to the web view.
        if (TextUtils.isEmpty(url)) {
            return createWebViewIntent(context, title, url, showShareIcon);
        }
        Uri uri = Uri.parse(url).buildUpon().build();
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        Intent intent = new Intent();
        try {
            // Because of how the parentheses group, the last host is accepted with any scheme,
            // while the others need http or https. Hosts not in the list skip all parsing and fall
            // back to the web view at the end.
            if ((("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    && ("m.househub.example".equalsIgnoreCase(authority)
                    || "203.0.113.53:8016".equalsIgnoreCase(authority)
                    || "203.0.113.53:8061".equalsIgnoreCase(authority)
                    || "203.0.113.53:8010".equalsIgnoreCase(authority)
                    || "203.0.113.25:8010".equalsIgnoreCase(authority)))
                    || "203.0.113.17:8787".equalsIgnoreCase(authority)) {
                List<String> paths = uri.getPathSegments();
                String dataSource = null;
                String id;
                if (paths != null && paths.size() > 0) {
                    // Three segments mean city/type/id. For example, /city/sale/123 gives
                    // QFHouseDetailActivity with bizType SALE, loupanId "123" and temp_data_source
                    // "CITY". Unknown types fall back to the web view.
                    if (paths.size() == 3) {
                        //城市/房源类型/房源id
                        dataSource = paths.get(0);
                        String houseType = paths.get(1);
                        id = paths.get(2);
                        if ("newhouse".equalsIgnoreCase(houseType)) {
                            intent.setClass(context, QFNewHouseDetailActivity.class);
                        } else if ("sale".equalsIgnoreCase(houseType)) {
                            intent.setClass(context, QFHouseDetailActivity.class);
                            intent.putExtra("bizType", "SALE");
                        } else if ("rent".equalsIgnoreCase(houseType)) {
                            intent.setClass(context, QFHouseDetailActivity.class);
                            intent.putExtra("bizType", "RENT");
                        } else if ("garden".equalsIgnoreCase(houseType)) {
                            intent.setClass(context, QFGardenDetailActivity.class);
                        } else if ("school".equalsIgnoreCase(houseType)) {
                            intent.setClass(context, QFSchoolDetailActivity.class);
                        } else {
                            return createWebViewIntent(context, title, url, showShareIcon);
                        }
                    } else if (paths.size() == 4) {
                        // For office URLs such as /city/office/rent/45, bizType is set only for
                        // rent or sale; any other value leaves it unset.
                        if ("office".equalsIgnoreCase(paths.get(1))) {
                            //写字楼：城市/office/租售类型/房源id
                            dataSource = paths.get(0);
                            String bizType = paths.get(2);
                            id = paths.get(3);
                            intent.setClass(context, QFOfficeBuildingDetailActivity.class);
                            if ("rent".equalsIgnoreCase(bizType)) {
                                intent.putExtra("bizType", "RENT");
                            } else if ("sale".equalsIgnoreCase(bizType)) {
                                intent.putExtra("bizType", "SALE");
                            }
                        } else if ("haiwai".equalsIgnoreCase(paths.get(0))) {
                            //海外：haiwai/国家/类型/房源id
                            dataSource = paths.get(1);
                            id = paths.get(3);
                            intent.setClass(context, QFAbroadDetailActivity.class);
                            intent.putExtra("countryShortName", dataSource);
                        } else {
                            return createWebViewIntent(context, title, url, showShareIcon);
                        }
                    } else {
                        return createWebViewIntent(context, title, url, showShareIcon);
                    }
                } else {
                    // A URL with no path has no id, so it fails the id check and opens in the web
                    // view.
                    id = null;
                }
                Logger.e("wapUrl:" + url + "\ndataSource:" + dataSource + "\nid:" + id);
                // The id must be a positive integer with no leading zero: "123" passes, while
                // "0123" or "12a" fall back to the web view.
                Pattern idPattern = Pattern.compile("^[1-9]\\d*$");
                if (!TextUtils.isEmpty(id) && idPattern.matcher(id).matches()) {
                    if (!TextUtils.isEmpty(dataSource)) {
                        // The data source is upper-cased before being passed, for example "city"
                        // becomes "CITY".
                        intent.putExtra("temp_data_source", dataSource.toUpperCase());
                    }
                    intent.putExtra("loupanId", id);
                    return intent;
                }
                return createWebViewIntent(context, title, url, showShareIcon);
            }
        } catch (Exception e) {
            // A parsing or intent error is shown as a toast, and the URL then opens in the web
            // view below.
            NToast.showException(context, e);
        }
        return createWebViewIntent(context, title, url, showShareIcon);
    }

    public static Intent createWebViewIntent(Context context, String title, String url, boolean showShareIcon) {
        Intent intent = new Intent(context, QFWebViewActivity.class);
        intent.setClass(context, QFWebViewActivity.class);
        // NEW_TASK lets the intent be started from a non-activity Context, such as the one passed
        // to the static helpers.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("url", url);
        intent.putExtra("showShareIcon", showShareIcon);
        // The title extra is added only when non-empty, so shouldOverrideUrl, which passes null,
        // leaves it to the opened web view.
        if (!TextUtils.isEmpty(title)) {
            intent.putExtra("title", title);
        }
        return intent;
    }

    public static void startUrlActivity(Context context, String title, String url, boolean showShareIcon) {
        // Opens the matching native detail page for a listing URL, or a web view otherwise.
        context.startActivity(resolveUrlIntent(context, title, url, showShareIcon));
    }

    public static void openUrlWithoutShare(Context context, String title, String url) {
        context.startActivity(resolveUrlIntent(context, title, url, false));
    }

    public void clearWebCookies() {
        // The legacy sync manager is created before CookieManager is used, which older Android
        // versions need; all cookies are then removed.
        CookieSyncManager.createInstance(this);
        CookieManager instance = CookieManager.getInstance();
        instance.removeAllCookie();
    }


    /**
     * Meant to be reached through the dispatcher, which calls it only once CALL_PHONE has been
     * granted.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void callPhone(String phone) {
        CallPhoneManager.callPhone(MortgageCalculatorActivity.this, phone);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPermissionDenied() {
        // Shown when the user denies the call permission in the system prompt.
        NToast.showMessage(mContext, "拒绝后无法打电话");

    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPermissionNeverAskAgain() {
        // When the user has chosen never to be asked again, this dialog offers to open the app
        // settings so the permission can be granted there.
        new AlertDialog.Builder(this).setPositiveButton("去设置", (dialog, which) -> {
            dialog.cancel();
            //跳到应用详情
            PermissionUtils.openAppSettings(getApplicationContext());
        }).setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        MortgageCalculatorActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 显示对话框
     *
     * @param phone
     */
    protected void showCallDialog(final String phone) {
        // Confirming the dialog goes through the dispatcher so the permission check runs first; it
        // uses the captured phone argument, not the listener's phoneNumber.
        CallPhoneManager.showCallDialog(this, "拨打" + phone, phone, new CallPhoneManager.CallPhoneListener() {
            @Override
            public void onCallPhone(String phoneNumber) {
                MortgageCalculatorActivityPermissionsDispatcher.callToAgent(MortgageCalculatorActivity.this, phone);
            }
        });
    }

}
