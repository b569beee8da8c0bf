/*
 * Hosts a WebView page reached through the router path on the class, and turns web links into
 * native screens where it can. Static builders turn a title, URL and share data into a Postcard;
 * onCreate reads those extras back in initWebView, then loadPage loads the URL. Detail-style links
 * on a fixed list of hosts go to native detail routes instead of this page. While a page runs, the
 * WebViewClient sends each navigation through handleUrlLoading, which opens a native route, lets
 * the WebView follow the link, runs a custom-scheme action or asks to dial a tel: number through
 * the permission dispatcher. The toolbar's right icon shows either a share action or an
 * unread-message badge, kept in shared preferences and refreshed by EventBus.
 */
package com.valtavan.baselibrary;

import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;

import android.Manifest;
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
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;
import com.android.qfangpalm.umengshare.ShareDialog;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.CommonToolBar;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/qfweb_base/baseWeb")
@RuntimePermissions
public class QFWebViewActivity extends MyBaseActivity {

    private static final String TAG7 = "QFWebViewActivity";
    /**
     * Intent extra keys written by createWebPostcard and read back in initWebView; renaming one
     * side alone silently drops the value.
     */
    public static final String EXTRA_IMAGE_URL = "image_url";
    public static final String EXTRA_SHARE_DESC = "share_desc";
    public static final String EXTRA_SHARE_TITLE = "share_title";
    /**
     * Non-zero only when the launching intent carries a drawable id; it turns on the messages
     * button and lets updateUnreadCount change the badge.
     */
    protected int rightImageId;
    @BindView(R2.id.common_toolbar)
    protected CommonToolBar common_toolbar;
    @BindView(R2.id.webview)
    protected WebView webview;
    @BindView(R2.id.progressbar)
    protected ProgressBar progressBar;
    protected String title;
    protected String url;
    protected Intent intent;
    /**
     * Read from the intent; the share button appears only when this is set and the URL is
     * non-empty, and the flag is passed on to pages opened from handleUrlLoading.
     */
    private boolean showShareIcon;
    protected String shareDesc;
    protected String imageUrl;
    protected String shareTitle;
    /**
     * Becomes true once a page finishes and is never reset; until then handleUrlLoading lets the
     * WebView follow every http(s) link itself, so redirects during the first load stay in the
     * WebView.
     */
    private boolean pageFinished = false;

    /**
     * Goes through buildPostcardForLink, so a detail link may open a native screen instead of this
     * activity.
     */
    public static void launchWebView(Context activity, String mTitle, String mUrl, String shareDesc, String sharePictureUrl, boolean mShowShareIcon) {
        Postcard postcard = buildPostcardForLink(activity, mTitle, mUrl, shareDesc, sharePictureUrl, mShowShareIcon);
        postcard.navigation();
    }

    public static void launchWebPage(Context activity, String mTitle, String mUrl, boolean mShowShareIcon) {
        Postcard postcard = buildWebPostcard(activity, mTitle, mUrl, mShowShareIcon);
        postcard.navigation();
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBar(this);
    }

    /**
     * Shows a toast when the call permission is denied.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        NToast.showToast(activity, "拒绝后无法打电话");
    }

    /**
     * Offers to open the app settings when the call permission is denied with *never ask again*.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        // The positive button sends the user to the app's system settings, where a never-ask-again
        // permission can still be granted.
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.cancel();
                    PermissionUtils.openAppSettings(getApplicationContext());
                }).setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();
    }

    /**
     * Removes all WebView cookies; initWebView calls this first, so every page opened here starts
     * without cookies from earlier pages.
     */
    public void clearCookies() {
        CookieSyncManager.createInstance(this);
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
    }

    /**
     * Subclasses may return another layout, but it must still contain the toolbar, webview and
     * progressbar ids that ButterKnife binds.
     */
    protected int getLayoutId() {
        return R.layout.activity_base_web_view;

    }

    /**
     * Runs from onCreate after initWebView, so url has already been read from the intent;
     * subclasses can override how the page is loaded.
     */
    protected void loadPage() {
        webview.loadUrl(url);
    }

    /**
     * Reads the launch extras, sets up the toolbar, WebView settings and callbacks, then restores
     * the saved unread count. It relies on the views bound in onCreate, so it must run after
     * ButterKnife.bind.
     */
    protected void initWebView() {
        clearCookies();
        intent = getIntent();
        title = intent.getStringExtra("title");
        url = intent.getStringExtra("url");
        rightImageId = intent.getIntExtra("rightImageId", 0);
        showShareIcon = intent.getBooleanExtra("showShareIcon", false);
        imageUrl = intent.getStringExtra(QFWebViewActivity.EXTRA_IMAGE_URL);
        shareDesc = intent.getStringExtra(QFWebViewActivity.EXTRA_SHARE_DESC);
        shareTitle = intent.getStringExtra(EXTRA_SHARE_TITLE);
        Logger.t(TAG7).e("WebView加载网址是" + url);
        // The title extra is only added when non-empty, so this may be null; onReceivedTitle then
        // fills the toolbar from the page.
        setToolbarTitle(title);
        common_toolbar.setBackImageView(R.mipmap.icon_web_close);
        common_toolbar.setOnBackClickListener(() -> finish());
        // When both a right image id and showShareIcon are set, the share block below runs second
        // and replaces this icon and listener.
        if (rightImageId != 0) {
            common_toolbar.setRightImageResource(rightImageId);
            common_toolbar.setOnRightImgaeClickListener(new CommonToolBar.OnRightTextClickListener() {
                @Override
                public void onRightTextClick() {
                    openInformations();
                }
            });
        }
        if (showShareIcon && !TextUtils.isEmpty(url)) {//url不能为空
            common_toolbar.setRightImageResource(R.mipmap.icon_detail_share_black);
            common_toolbar.setOnRightImgaeClickListener(new CommonToolBar.OnRightTextClickListener() {
                @Override
                public void onRightTextClick() {
                    try {
                        // Prefers the share title extra and falls back to the toolbar title from
                        // the intent.
                        String t = !TextUtils.isEmpty(shareTitle) ? shareTitle : title;
                        showShareDialog(url, t, shareDesc, imageUrl);
                    } catch (Exception e) {
                        // A failure while building the share dialog is reported and swallowed, so
                        // the page stays open.
                        ExceptionReportUtil.report(getClass(), e);
                    }
                }
            });
        }

        WebView wvDetail = webview;
        WebSettings webSetting = wvDetail.getSettings();
        // Wide viewport with overview mode lays a page out at its declared width and zooms out to
        // fit the screen.
        webSetting.setUseWideViewPort(true);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setBlockNetworkImage(false);
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        // Pages are always fetched from the network, never from the WebView cache.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Mixed content mode exists only from Lollipop on; this setting lets https pages load http
        // resources.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        wvDetail.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                Logger.t(TAG7).e("网页进度" + newProgress);

                // The bar is hidden at 100 and never shown again, so later navigations inside the
                // page show no progress.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String mTitle) {
                super.onReceivedTitle(view, mTitle);

                if (TextUtils.isEmpty(title)) {
                    if (TextUtils.isEmpty(mTitle) || mTitle.startsWith("https://") || mTitle.startsWith("http://")) {
                        mTitle = "";
                    }
                    setToolbarTitle(mTitle);
                }
            }
        });
        wvDetail.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                pageFinished = true;
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                Logger.e(TAG7, "网页onReceivedError...");
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                Logger.e(TAG7, "网页onReceivedHttpError...");
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // false lets the WebView load the URL itself; true means handleUrlLoading dealt
                // with it and the WebView does nothing.
                return handleUrlLoading(QFWebViewActivity.this, url);
            }
        });

        //设置初始unreadCount
        int totalUnreadCount = MySharedPreferences.getInt(activity, "KEY_TOTAL_UNREAD_COUNT");
        // A stored count of zero or less leaves the toolbar's default icon in place.
        if (totalUnreadCount > 0) {
            updateUnreadCount(totalUnreadCount);
        }
    }

    /**
     * Opens the messages route; reached from the right icon and from onActivityResult.
     */
    protected void openInformations() {
        ARouter.getInstance().build("/qchatmodule/informations").navigation();
    }

    /**
     * Changes the badge only when a right image id was supplied, so share-only pages keep their
     * share icon; the count is saved there so the next page opens with the same badge.
     */
    protected void updateUnreadCount(int unreadCount) {
        if (rightImageId > 0) {
            common_toolbar.setRightImageResource(unreadCount > 0 ? R.mipmap.icon_qchat_enter_black_red_dot : R.mipmap.icon_qchat_enter_black);
            MySharedPreferences.saveInt(activity, "KEY_TOTAL_UNREAD_COUNT", unreadCount);
        }
    }

    /**
     * Reached only through the dispatcher, after the CALL_PHONE permission has been found or
     * granted.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void callPhone(String phone) {
        CallPhoneManager.callPhone(this, phone);
    }


    /**
     * Handles non-http links. Only an openactivity link with a fragment returns true; the share
     * and labelList actions of the custom scheme with the webview authority show their dialog or
     * open their route but still return false.
     */
    protected boolean handleCustomScheme(String url) {
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        List<String> pathSegments = uri.getPathSegments();

        // The do/while(false) lets the openactivity branch break out to the shared return false.
        do {
            if ("openactivity".equalsIgnoreCase(scheme)) {
                String fragmentName = uri.getFragment();
                if (!TextUtils.isEmpty(fragmentName)) {
                    try {
                        // Only looks the class up by the fragment's name; nothing is started, and
                        // a missing class is just printed.
                        Class.forName(fragmentName);
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                break;
            }
            if ("qfangapp".equalsIgnoreCase(scheme) && "webview".equalsIgnoreCase(authority)
                    && pathSegments != null && pathSegments.size() > 0) {
                String shareNickName = "其他";
                if ("share".equalsIgnoreCase(pathSegments.get(0))) {
                    List<ShareTypeEnum> mShareTypes = new ArrayList<>();
                    mShareTypes.add(ShareTypeEnum.WEIXIN_CIRCLE);
                    mShareTypes.add(ShareTypeEnum.WEIXIN_FRIEND);
                    mShareTypes.add(ShareTypeEnum.QQ);
                    // Share data comes from the query string, e.g. ?title=A&url=B gives title A
                    // and link B; missing parameters reach the dialog as null.
                    String shareImageUrl = uri.getQueryParameter("imageUrl");
                    String shareTitle = uri.getQueryParameter("title");
                    String shareDescription = uri.getQueryParameter("description");
                    String shareUrl = uri.getQueryParameter("url");
                    ShareDialog shareDialog = new ShareDialog.Builder(this, shareNickName)
                            .setImageUrl(shareImageUrl)
                            .setTitle(shareTitle)
                            .setDescription(shareDescription)
                            .setUrl(shareUrl)
                            .setShareTypes(mShareTypes).createDialog();
                    shareDialog.show();
                } else if ("labelList".equalsIgnoreCase(pathSegments.get(0))) {
                    String labelId = uri.getQueryParameter("labelId");
                    ARouter.getInstance().build("/house/goodhouselabel")
                            .withString("labelId", labelId)
                            .navigation();
                }
            }
        } while (false);
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 16 with RESULT_OK is handled; it reopens the messages screen.
        if (16 == requestCode && resultCode == RESULT_OK) {
            openInformations();
        }
    }

    //加载状态布局(布局中有时)
    protected com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout valtavanFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, which resolves the toolbar, webview and
        // progressbar fields from it.
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        // Looked up by id rather than bound, so it stays null in layouts that lack this view.
        valtavanFrameLayout = findViewById(R.id.qfangframelayout);
        initWebView();
        loadPage();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history and closes the activity only when there is none.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can run the stored call or show the denied or
        // never-ask-again handler.
        QFWebViewActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    public void setToolbarTitle(String mTitle) {
        common_toolbar.setTitleText(mTitle);
    }

    protected void confirmCallPhone(final String phone) {
        // Dialing waits for the user's confirmation, then goes through callPhoneWithCheck, which
        // calls at once if permitted or asks for CALL_PHONE first.
        CallPhoneManager.showCallConfirmDialog(this, "拨打" + phone, phone, new CallPhoneManager.CallPhoneListener() {
            @Override
            public void onCallConfirmed(String confirmedPhone) {
                QFWebViewActivityPermissionsDispatcher.callPhoneWithCheck(QFWebViewActivity.this, phone);
            }
        });
    }

    /**
     * Runs on the main thread because updateUnreadCount changes the toolbar icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        if (event != null) {
            updateUnreadCount(event.getUnreadCount());
        }

    }

    /**
     * An empty description is replaced by a fixed default text; title, URL and image are passed as
     * given, so a null image URL reaches the dialog as null.
     */
    protected void showShareDialog(String mUrl, String mTitle, String mShareDesc, String mImageUrl) {
        String shareDesc;
        if (TextUtils.isEmpty(mShareDesc)) {
            shareDesc = "基于示例平台大数据，云端智能推荐。";
        } else {
            shareDesc = mShareDesc;
        }
        List<ShareTypeEnum> mShareTypes = new ArrayList<>();
        mShareTypes.add(ShareTypeEnum.QQ);
        mShareTypes.add(ShareTypeEnum.WEIXIN_FRIEND);
        mShareTypes.add(ShareTypeEnum.WEIXIN_CIRCLE);
        new ShareDialog.Builder(this, "其他")
                .setTitle(mTitle)
                .setDescription(shareDesc)
                .setUrl(mUrl)
                .setShareTypes(mShareTypes)
                .setImageUrl(mImageUrl)
                .createDialog().show();
    }

    /**
     * Same as buildPostcardForLink with empty share description and picture, so detail links still
     * map to native screens.
     */
    public static Postcard buildWebPostcard(Context activity, String mTitle, String mUrl, boolean showShareIcon) {
        return buildPostcardForLink(activity, mTitle, mUrl, "", "", showShareIcon);
    }

    /**
     * Skips link parsing and always targets this web page.
     */
    private static Postcard buildPostcardForUrl(Context activity, String title, String url, boolean mShowShareIcon) {
        return createWebPostcard(title, url, "", "", mShowShareIcon);
    }


    /**
     * Always targets this activity's route with FLAG_ACTIVITY_NEW_TASK, so it can be started from
     * a non-activity context. Title and share extras are added only when non-empty, under the keys
     * initWebView reads.
     */
    private static Postcard createWebPostcard(String title, String url, String shareDesc, String sharePictureUrl, boolean mShowShareIcon) {
        Postcard postcard = ARouter.getInstance().build("/qfweb_base/baseWeb");
        postcard.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        postcard.withString("url", url);
        postcard.withBoolean("showShareIcon", mShowShareIcon);
        if (!TextUtils.isEmpty(title)) {
            postcard.withString("title", title);
        }
        if (!TextUtils.isEmpty(shareDesc)) {
            postcard.withString(QFWebViewActivity.EXTRA_SHARE_DESC, shareDesc);
        }
        if (!TextUtils.isEmpty(sharePictureUrl)) {
            postcard.withString(QFWebViewActivity.EXTRA_IMAGE_URL, sharePictureUrl);
        }
        Logger.e("getDefaultIntent   title = " + title + "\n url = " + url
                + " \nshareDesc:   " + shareDesc
                + " \n sharePictureUrl = [" + sharePictureUrl + "]");
        return postcard;
    }

    public static void launchUrl(Context context, String title, String url) {
        Postcard postcard = buildWebPostcard(context, title, url, false);
        postcard.navigation();
    }

    /**
     * Maps detail links on a fixed list of hosts to native routes. Any other URL, a path of an
     * unknown shape, or an id that is not a positive integer becomes a web postcard for this
     * activity.
     */
    public static Postcard buildPostcardForLink(Context activity, String title, String url, String shareDesc, String sharePictureUrl, boolean mShowShareIcon) {
        if (TextUtils.isEmpty(url)) {
            return createWebPostcard(title, url, shareDesc, sharePictureUrl, mShowShareIcon);
        }
        Uri uri = Uri.parse(url).buildUpon().build();
        String scheme = uri.getScheme();
        String authority = uri.getAuthority();
        try{
            // 详情页链接改走原生详情页，其余仍用网页打开
            if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                    && ("m.homes.example".equalsIgnoreCase(authority)
                    || "192.168.0.53:8016".equalsIgnoreCase(authority) || "192.168.0.53:8061".equalsIgnoreCase(authority) || "192.168.0.53:8010".equalsIgnoreCase(authority) || "10.251.92.25:8010".equalsIgnoreCase(authority))
                    || ("172.16.72.17:8787".equalsIgnoreCase(authority))
                    ) {
                List<String> pathSegments = uri.getPathSegments();
                String dataSource = null;
                String detailBizType;
                String loupanId = null;
                Postcard postcard = null;
                if (pathSegments != null && pathSegments.size() > 0) {
                    // Three segments read as source/type/id, e.g. /sz/sale/123 gives the house
                    // detail route with bizType SALE, source sz and id 123; an unknown type falls
                    // back to the web page.
                    if (pathSegments.size() == 3) {
                        dataSource = pathSegments.get(0);
                        detailBizType = pathSegments.get(1);
                        loupanId = pathSegments.get(2);
                        if ("newhouse".equalsIgnoreCase(detailBizType)) {
                            postcard = ARouter.getInstance().build("/newhouse/detail");
                        } else if ("sale".equalsIgnoreCase(detailBizType)) {
                            postcard = ARouter.getInstance().build("/house/detail");
                            postcard.withString("bizType", "SALE");
                        } else if ("rent".equalsIgnoreCase(detailBizType)) {
                            postcard = ARouter.getInstance().build("/house/detail");
                            postcard.withString("bizType", "RENT");
                        } else if ("garden".equalsIgnoreCase(detailBizType)) {
                            postcard = ARouter.getInstance().build("/garden/detail");
                        } else if ("school".equalsIgnoreCase(detailBizType)) {
                            postcard = ARouter.getInstance().build("/school/detail");
                        } else {
                            return createWebPostcard(title, url, shareDesc, sharePictureUrl, mShowShareIcon);
                        }
                    } else if (pathSegments.size() == 4) {
                        if ("office".equalsIgnoreCase(pathSegments.get(1))) {
                            dataSource = pathSegments.get(0);
                            detailBizType = pathSegments.get(2);
                            loupanId = pathSegments.get(3);
                            postcard = ARouter.getInstance().build("/office/detail");
                            if ("rent".equalsIgnoreCase(detailBizType)) {
                                postcard.withString("bizType", "RENT");
                            } else if ("sale".equalsIgnoreCase(detailBizType)) {
                                postcard.withString("bizType", "SALE");
                            }
                        } else if ("haiwai".equalsIgnoreCase(pathSegments.get(0))) {
                            dataSource = pathSegments.get(1);
                            loupanId = pathSegments.get(3);
                            postcard = ARouter.getInstance().build("/abroad1/detail");
                            postcard.withString("countryShortName", dataSource);
                        } else {
                            return createWebPostcard(title, url, shareDesc, sharePictureUrl, mShowShareIcon);
                        }
                    } else {
                        return createWebPostcard(title, url, shareDesc, sharePictureUrl, mShowShareIcon);
                    }
                }
                Logger.e("wapUrl:" + url + "\ndataSource:" + dataSource + "\nid:" + loupanId);
                // The id must be a positive integer without leading zeros: "123" passes, while
                // "0123", "abc" and "" fall back to the web page.
                Pattern pattern = Pattern.compile("^[1-9]\\d*$");
                if (!TextUtils.isEmpty(loupanId) && pattern.matcher(loupanId).matches()) {
                    if (!TextUtils.isEmpty(dataSource)) {
                        if (postcard != null) {
                            // The source segment is sent upper-cased, e.g. sz becomes SZ.
                            postcard.withString("temp_data_source", dataSource.toUpperCase());
                        }
                    }
                    postcard.withString("loupanId", loupanId);
                    return postcard;
                } else {
                    return createWebPostcard(title, url, shareDesc, sharePictureUrl, mShowShareIcon);
                }
            }
        }catch (Exception ex){
            // 解析wap网页url地址报错，不影响wap页地址跳转
            NToast.showError(activity,ex);
        }
        // Reached for hosts outside the list and after a parsing exception, which is shown as an
        // error toast while the URL still opens as a web page.
        return createWebPostcard(title, url, shareDesc, sharePictureUrl, mShowShareIcon);
    }

    /**
     * http(s) links become native screens only after a page has finished and only when the URL
     * maps to a detail route, whose postcard carries loupanId; otherwise the WebView follows them.
     * Other URLs go to handleCustomScheme and then to the tel handling.
     */
    protected boolean handleUrlLoading(Context activity, String url) {
        try {
            if (!TextUtils.isEmpty(url) && (url.startsWith("http:") || url.startsWith("https:"))) {
                // A null title leaves it to buildPostcardForLink to pick a native route or a web
                // postcard; the share flag carries over to the new page.
                Postcard postcard = buildWebPostcard(activity, null, url, showShareIcon);
                Logger.d("shouldOverrideUrlloading:    url = [" + url + "]");
                Logger.d("shouldOverrideUrlloading:    isOverride " + pageFinished);
                if (postcard.getExtras() != null && postcard.getExtras().containsKey("loupanId") && pageFinished) {
                    postcard.navigation();
                    return true;
                } else {
                    Logger.i("页面内跳转" + url);
                    return false;
                }
            } else if (handleCustomScheme(url)) {
                return true;
            } else if (!TextUtils.isEmpty(url) && url.contains("tel")) {
                // Splits on ':' and dials the second part, e.g. tel:12345 gives 12345.
                String[] ways = url.split(":");
                // tel:号码 形式的链接，弹出拨号确认
                if (ways.length >= 2) {
                    String phone = ways[1];
                    confirmCallPhone(phone);
                    return true;
                }
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(getClass(), e, "webview加载失败：" + url);
        }
        // Anything not handled above, including URLs whose handling threw and was reported, is
        // returned as handled, so the WebView does not load it.
        return true;
    }

    @Override
    protected String getAnalyticsPageName() {
        return "webview页面";
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }
}
