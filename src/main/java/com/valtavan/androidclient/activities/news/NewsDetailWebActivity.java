/*
 * Shows one news article in a web view and adds a share button and back handling. initWebView
 * reads the article id, sets up the toolbar and asks NewsDetailPresenter to load the details. The
 * presenter calls back onShowDetail, onDetailError or onDetailMessage. onShowDetail loads the
 * article's wap URL and stores the details for sharing. Links tapped inside the page go through
 * handleUrlLoading: label links open SameTagsNewsActivity, "tel:" links are taken by the app, and
 * all other links load in the web view.
 */
package com.valtavan.androidclient.activities.news;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;

import com.android.qfangpalm.R;
import com.android.qfangpalm.umengshare.ShareDialog;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;
import com.blankj.utilcode.utils.PhoneUtils;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.QFWebViewActivity;
import com.valtavan.androidclient.activities.news.impl.OnShowNewsDetailListener;
import com.valtavan.androidclient.activities.news.presenter.NewsDetailPresenter;
import com.valtavan.androidclient.pojo.news.NewsDetailResponse;
import com.valtavan.baselibrary.widget.CommonToolBar;

import java.util.List;

/**
 * 资讯详情web页面
 *
 */

public class NewsDetailWebActivity extends QFWebViewActivity implements OnShowNewsDetailListener {

    private String newsId;
    private NewsDetailPresenter presenter;
    /**
     * This stays null until onShowDetail runs, and while it is null the share button does nothing.
     */
    private NewsDetailResponse newsDetail;

    @Override
    protected void initWebView() {
        super.initWebView();
        newsId = getIntent().getStringExtra("id");

        // Without an id, only the error view is shown, and the toolbar actions and presenter are
        // never set up.
        if (TextUtils.isEmpty(newsId)) {
            valtavanFrameLayout.showErrorView();
        } else {
            // 设置toolbar 返回事件
            common_toolbar.setBackImageView(R.drawable.icon_return_black);
            common_toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
                @Override
                public void onBackClick() {
                    Logger.d("web can  " + webview.canGoBack());
                    // The toolbar back button moves back through the web history first and closes
                    // the activity only when there is no earlier page.
                    if (!webview.canGoBack()) {
                        finish();
                    } else {
                        webview.goBack();
                    }
                }
            });
            common_toolbar.setRightImageVisible(true);
            common_toolbar.getView(R.id.iv_right_share).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap before the details arrive, or after a null result, is ignored.
                    if (null != newsDetail) {
                        String mTitle = newsDetail.getTitle();
                        String summery = newsDetail.getInfoLead();
                        List<ShareTypeEnum> sType = newsDetail.getShareTypes();
                        String webUrl = newsDetail.getWapShareURL();
                        // imageUrl is the inherited field that onShowDetail fills with the
                        // article's index picture.
                        new ShareDialog.Builder(NewsDetailWebActivity.this).setImageUrl(imageUrl).setTitle(mTitle).setDescription(summery).setUrl(webUrl).setShareTypes(sType).createDialog().show();
                    }
                }
            });

            presenter = new NewsDetailPresenter();
            presenter.setListener(this);
            // The load starts before the loading view is shown; the callbacks later clear it with
            // cancelAll.
            presenter.loadDetail(newsId);
            valtavanFrameLayout.showLoadingView();
        }

    }

    @Override
    public void setToolbarTitle(String title) {
        // The title passed in is ignored, so the toolbar always shows "资讯详情" whatever the page
        // reports.
        common_toolbar.setTitleText("资讯详情");
    }


    @Override
    protected boolean handleUrlLoading(Context context, String url) {

        Logger.d(getComponentName().getShortClassName() + " 点击 " + url);
        // Returning true means the URL is consumed, so an empty URL is dropped and never loaded.
        if (TextUtils.isEmpty(url)) return true;

        if (openLabelLink(url)) {
            return true;
        }
        // A URL with the "tel:" scheme is split on ":" and the second part is handed to the dialer,
        // e.g. "tel:12345" gives "12345"; other URLs fall through to the web view.
        if (url.startsWith("tel:")) {
            String[] array = url.split(":");

            if (array.length >= 2) {
                PhoneUtils.a(array[1]);
                return true;
            }
        }

        return false;
    }

    /**
     * 打开链接
     */
    private boolean openLabelLink(String url) {
        /**
         * 打开标签页 资讯
         */
        if (url.contains("info/label")) {
            // Example: "…/info/label?id=7&name=abc" gives labelId "7" and name "abc", and opens
            // SameTagsNewsActivity with those as its labelId and title extras.
            Uri uri = Uri.parse(url);
            String labelId = uri.getQueryParameter("id");
            String name = uri.getQueryParameter("name");
            // Both parameters are needed. If either is missing, the method returns false and the
            // web view loads the link as an ordinary page.
            if (!TextUtils.isEmpty(labelId) && !TextUtils.isEmpty(name)) {
                Intent intent = new Intent(NewsDetailWebActivity.this, SameTagsNewsActivity.class);
                intent.putExtra("labelId", labelId);
                intent.putExtra("title", name);
                startActivity(intent);
                return true;
            }
        }
        return false;
    }

    @Override
    public void onShowDetail(NewsDetailResponse newsDetail) {
        // The details are stored even when null, which leaves the share button inactive.
        this.newsDetail = newsDetail;
        valtavanFrameLayout.cancelAll();
        if (newsDetail != null) {
            webview.loadUrl(newsDetail.getWapUrlForApp());

            Logger.d("webview load  url " + newsDetail.getWapUrlForApp());
            // This is the image that the share dialog later sends.
            imageUrl = newsDetail.getIndexPictureUrl();
        }
    }

    @Override
    public void onDetailError() {
        // The loading view is cleared before the error view appears. The same order is used in
        // onDetailMessage, which shows the server's message text instead.
        valtavanFrameLayout.cancelAll();
        valtavanFrameLayout.showErrorView();
    }

    @Override
    public void onDetailMessage(String message) {
        valtavanFrameLayout.cancelAll();
        valtavanFrameLayout.showErrorViewText(message);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Logger.d(getComponentName().getShortClassName() + "  onKeyDown ");
        // The hardware back key follows the same rule as the toolbar back button: go back through
        // the web history before leaving the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected String getPageTitle() {
        return "资讯详情";
    }
}
