package com.valtavan.androidclient.activities.base;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.homepage.broker.BrokerTableListActivity;
import com.valtavan.androidclient.activities.mine.login.activity.CreditActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.utils.ASYNResultHandler;
import com.valtavan.androidclient.utils.base.UmengShareHelper;
import com.valtavan.qfangmobile.entity.QFADResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobile.im.util.ToastUtil;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobile.util.HttpHelper;
import com.valtavan.qfangmobile.util.ProgressWebView;
import com.valtavan.qfangmobilecore.R;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.utils.Log;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

public class QFWebActivity extends MyBaseActivity {

    /**
     * Created by initUmeng, so it is only set when extraParams was supplied; both the header share
     * button and the in-page share-link branch call it.
     */
    public UmengShareHelper umengShareHelper;
    /**
     * Created lazily on the first intercepted share link and kept for later ones.
     */
    public UmengShareHelper umengShareHelper2;

    ProgressWebView webView;

    /**
     * Serializable share payload from the intent; when it is null, the share button shows an error
     * toast instead of sharing.
     */
    private QFADResult.Share share;

    @Override
    @TargetApi(Build.VERSION_CODES.KITKAT)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Optional extra query text. When present, it is appended to the start URL and it also
        // turns on both share paths below; it is final so the anonymous client can read it.
        final String extraParams = getIntent().getStringExtra("extraParams");

        share = (QFADResult.Share) getIntent().getExtras().getSerializable("share");

        setContentView(R.layout.activity_qfweb);
        String intentUrl = getIntent().getStringExtra("url");
        final String intentTitle = getIntent().getStringExtra("title");
        // Defaults to true, so the header stays visible unless the caller explicitly passes false.
        boolean isShowHeader = getIntent().getBooleanExtra("isShowHeader", true);
        if (!isShowHeader) {
            findViewById(R.id.header).setVisibility(View.GONE);
        }

        webView = (ProgressWebView) this.findViewById(R.id.webView1);
        // The bar starts hidden; onProgressChanged below shows it while a page is under 100
        // percent.
        findViewById(R.id.progressBar1).setVisibility(View.INVISIBLE);

        webView.getSettings().setJavaScriptEnabled(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Re-read from the intent on every finished page, so every navigation in this view
                // gets the page's hideHeader function invoked, not only the first one.
                if (getIntent().getBooleanExtra("isCrackWebHeader", false))
                {
                    webView.loadUrl("javascript:hideHeader();");
                }

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // tel: links are handed to the system as a view intent instead of being loaded
                // into the page.
                if (url.startsWith("tel:")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);

                } else if (url.equals("qf://AceAgent")) {
                    Intent intent = new Intent(QFWebActivity.this,
                            BrokerTableListActivity.class);
                    startActivity(intent);
                } else if ("qf://DuiBa".equals(url)) {
                    // Login state comes from the cached user object. With no cached user the login
                    // screen opens with a from marker, and the credit page is not reached.
                    UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
                    if (userInfo == null) {
                        Intent intent = new Intent(QFWebActivity.this, LoginActivity.class);
                        intent.putExtra("from", "ad_duiba");
                        startActivity(intent);
                    } else {
                        String page = dataSource;
                        // Builds the credit page URL from the inherited dataSource and the user
                        // id, then opens it in CreditActivity with fixed nav and title colors.
                        String url2 = getXPTAPP().urlRes.duibaUrl(dataSource, userInfo.getId());

                        Intent intent = new Intent(QFWebActivity.this, CreditActivity.class);
                        intent.putExtra("navColor", "#29282f");
                        intent.putExtra("titleColor", "#ffffff");
                        intent.putExtra("url", url2);
                        startActivity(intent);
                    }
                } else {
                    String shareUrlTmp = "app://qfangmobile/share/url";

                    // Interception needs both extraParams on this activity and the share marker
                    // somewhere in the URL; without extraParams, such a link is just loaded like
                    // any other.
                    if (!TextUtils.isEmpty(extraParams) && url.contains(shareUrlTmp)) {

                        if (umengShareHelper2 == null)
                            umengShareHelper2 = new UmengShareHelper(self);

                        String title = null;
                        String des = null;
                        String icon = null;
                        String shareUrl = null;

                        String[] items = url.split("&");
                        String title_tmp = "title";
                        String des_tmp = "des";
                        String icon_tmp = "icon";
                        for (String str : items) {
                            // The -1 limit keeps trailing empty strings, so "title=" yields an
                            // empty value rather than a one-element array.
                            String[] keyandvalue = str.split("=", -1);
                            if (keyandvalue[0].startsWith(title_tmp)) {
                                try {
                                    title = URLDecoder.decode(keyandvalue[1], "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (keyandvalue[0].startsWith(des_tmp)) {
                                try {
                                    des = URLDecoder.decode(keyandvalue[1], "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (keyandvalue[0].startsWith(icon_tmp)) {
                                try {
                                    icon = URLDecoder.decode(keyandvalue[1], "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }

                            if (keyandvalue[0].startsWith(shareUrlTmp)) {
                                try {
                                    shareUrl = URLDecoder.decode(keyandvalue[1], "utf-8");
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // An empty or missing link stops the share with a tip dialog; title,
                        // description and icon may still be null when sharing goes ahead.
                        if (TextUtils.isEmpty(shareUrl)) {
                            DialogHelper.showTip(self, "分享链接为空，不能分享！");
                        } else {
                            // The icon's {size} placeholder becomes 100x135 before fetching. With
                            // no icon, or a null fetch result, the launcher icon is shared
                            // instead.
                            Bitmap bitmap = icon == null ? null : HttpHelper.getImg(self, icon.replace("{size}", "100x135"));
                            if (bitmap == null) {
                                bitmap = BitmapFactory.decodeResource(self.getResources(), R.drawable.ic_launcher);
                            }
                            umengShareHelper.share(bitmap, title, des, shareUrl);
                        }
                    } else {
                        webView.loadUrl(url);
                    }
                }
                // Always true, so the WebView never navigates on its own; ordinary links load only
                // through the explicit loadUrl in the last branch.
                return true;
            }
        });
        // Extends the ProgressWebView's inner chrome client and calls super first, so its own
        // progress handling still runs.
        webView.setWebChromeClient(webView.new MyWebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                if (newProgress < 100) {
                    findViewById(R.id.progressBar1).setVisibility(View.VISIBLE);
                } else {
                    findViewById(R.id.progressBar1).setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // The page's own title is ignored. The header shows the intent title whenever one
                // was passed and is left unchanged otherwise.
                if (!TextUtils.isEmpty(intentTitle)) {
                    ((TextView) findViewById(R.id.tvTopTitle)).setText(intentTitle);
                }
            }
        });

        // Remote WebView debugging is turned on only for debuggable builds on KitKat or later,
        // where this API exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT
                && (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            WebView.setWebContentsDebuggingEnabled(true);
        }
        if (!TextUtils.isEmpty(extraParams)) {
            // An index above zero means the URL already has a query, so the extra text joins with
            // &. For example, page?a=1 plus b=2 becomes page?a=1&b=2, while page becomes page?b=2.
            if (intentUrl.indexOf("?") > 0) {
                intentUrl += "&" + extraParams;
            } else {
                intentUrl += "?" + extraParams;
            }
        }
        webView.loadUrl(intentUrl);
        findViewById(R.id.btnBack).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                QFWebActivity.this.finish();
            }
        });

        // The arrow and refresh buttons act on this view's page history rather than on the
        // activity stack.
        findViewById(R.id.webLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.goBack();
            }
        });
        findViewById(R.id.webRight).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.goForward();
            }
        });


        findViewById(R.id.webRefresh).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                webView.reload();
            }
        });


        // initUmeng receives the URL with extraParams already appended; without extraParams the
        // share button is hidden altogether.
        if (!TextUtils.isEmpty(extraParams)) {
            initUmeng(intentUrl);
        } else {
            findViewById(R.id.webview_Iv).setVisibility(View.GONE);
        }
    }

    @Override
    protected String getScreenName() {
        return "Html5效果页面";
    }

    /**
     * Creates the share helper and binds the header share button to the intent's share payload.
     */
    public void initUmeng(final String intentUrl) {
        umengShareHelper = new UmengShareHelper(self);
        findViewById(R.id.webview_Iv).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (share != null) {
                    // The payload icon is fetched asynchronously at 386x289. The callback shares
                    // with the fetched bitmap, or with the launcher icon when the result is null,
                    // always using the payload's title, description and link.
                    HttpHelper.getImgByAsyn(self, share.getIcon(), "386x289",
                            new ASYNResultHandler() {

                                @Override
                                public void run() {
                                    Bitmap bit = (Bitmap) getResult();
                                    if (bit != null) {
                                        Logger.d("title=" + share.getTitle() + " /n des=" + share.getDes() + " /n url=" + share.getUrl());
                                        umengShareHelper.share(bit, share.getTitle(), share.getDes(), share.getUrl());
                                        Logger.d("bitmap11111111111111111111111111111111111" + "");
                                    } else {
                                        Bitmap decodeResourceBitmap = BitmapFactory.decodeResource(getResources(),
                                                R.drawable.ic_launcher);
                                        umengShareHelper.share(decodeResourceBitmap, share.getTitle(), share.getDes(), share.getUrl());
                                        Logger.d("decodeResourceBitmap22222222222" + "");
                                    }
                                }

                            });
                } else {
                    ToastUtil.showMessage(R.string.share_error);
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share API, so share flows started from this screen can
        // deliver their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        Log.d("result", "onActivityResult");
    }

}
