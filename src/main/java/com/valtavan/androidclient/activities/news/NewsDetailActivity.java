/*
 * Shows one news article, fetched by id. onCreate binds the views, and initViews reads the "id"
 * extra, asks NewsDetailPresenter for the detail and shows a loading view. The presenter answers
 * through the OnShowNewsDetailListener callbacks: onShowDetail fills the header, lead, source
 * line, WebView body, labels and recommendations, while the other two callbacks show the error or
 * empty view. The response is kept so that the share button can send its title, lead and share URL
 * along with the header picture. Scrolling fades the title bar in and swaps its icons.
 */
package com.valtavan.androidclient.activities.news;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.utils.base.UmengShareHelper;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.news.adapter.NewsListAdapter;
import com.valtavan.androidclient.activities.news.impl.OnShowNewsDetailListener;
import com.valtavan.androidclient.activities.news.presenter.NewsDetailPresenter;
import com.valtavan.androidclient.pojo.news.NewsDetailResponse;
import com.valtavan.androidclient.pojo.news.NewsListBean;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;
import com.valtavan.baselibrary.widget.listview.MyListView;

public class NewsDetailActivity extends MyBaseActivity implements OnShowNewsDetailListener {

    @BindView(R.id.iv_return)
    protected ImageView iv_return;
    @BindView(R.id.iv_share)
    protected ImageView iv_share;
    @BindView(R.id.iv_top)
    protected ImageView iv_top;
    @BindView(R.id.tv_top_title)
    protected TextView tv_top_title;
    @BindView(R.id.tv_guide)
    protected TextView tv_guide;
    @BindView(R.id.tv_news_from)
    protected TextView tv_news_from;
    @BindView(R.id.webview_news_detail)
    protected WebView webview_news_detail;
    @BindView(R.id.commonlayout_recommend)
    protected CommonFormLayout commonlayout_recommend;
    @BindView(R.id.lv_recommend)
    protected MyListView lv_recommend;
    @BindView(R.id.qf_frame)
    protected ValtavanFrameLayout qf_frame;
    @BindView(R.id.llayout_labelDesc)
    protected LinearLayout llayout_labelDesc;
    @BindView(R.id.tv_title)
    protected TextView tv_title;
    @BindView(R.id.rlayout_title)
    protected RelativeLayout rlayout_title;
    @BindView(R.id.scrollview)
    protected QFScrollView scrollview;

    /**
     * Article id taken from the launching intent; it is reused when the error view is tapped to
     * retry.
     */
    private String id;
    private NewsDetailPresenter newsDetailPresenter;
    /**
     * Stays null until onShowDetail receives a non-null response, and showShareDialog does nothing
     * while it is null.
     */
    private NewsDetailResponse newsDetailResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        // Must come after setContentView, because the binder searches the inflated layout, and
        // before initViews, which uses the bound fields.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews() {
        id = getIntent().getStringExtra("id");
        newsDetailPresenter = new NewsDetailPresenter();
        newsDetailPresenter.setListener(this);
        newsDetailPresenter.loadDetail(id);
        qf_frame.showLoadingView();
        qf_frame.setKProgressClickListener(new SimpleProgressClickListener() {
            @Override
            public void onErrorViewClick() {
                // Tapping the error view repeats the same request with the same id.
                if (newsDetailPresenter != null) {
                    newsDetailPresenter.loadDetail(id);
                }
            }
        });
        // mutate gives this view its own drawable state, so changing the alpha does not affect
        // other views that share the background. Starting at 0 leaves the bar transparent over the
        // header picture.
        rlayout_title.getBackground().mutate().setAlpha(0);
        scrollview.setScrollViewListener(new QFScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(QFScrollView scrollView, int x, int y, int oldx, int oldy) {
                //标题栏透明度在滚动300像素内渐变，超过后完全不透明
                int yMax = 300;
                // For example, y = 150 gives scale 0.5 and alpha 127.5, which is cast to 127. From
                // 300 on, the bar is opaque, the title shows and the dark icons are used. Math.abs
                // treats a negative y the same as a positive one.
                if (Math.abs(y) < yMax) {
                    float scale = (float) Math.abs(y) / yMax;
                    float alpha = (255 * scale);
                    rlayout_title.getBackground().mutate().setAlpha((int) alpha);
                    tv_title.setVisibility(View.GONE);
                    iv_return.setImageResource(R.drawable.icon_detail_back);
                    iv_share.setImageResource(R.drawable.icon_detail_share);
                } else {
                    rlayout_title.getBackground().mutate().setAlpha(255);
                    tv_title.setVisibility(View.VISIBLE);
                    iv_return.setImageResource(R.drawable.icon_return_black);
                    iv_share.setImageResource(R.drawable.selector_share_icon);
                }
            }
        });
    }

    @Override
    protected String getScreenName() {
        return "资讯详情页";
    }

    @OnClick({R.id.iv_return, R.id.iv_share})
    public void buttonClicks(View view) {
        switch (view.getId()) {
            case R.id.iv_return:
                finish();
                break;
            case R.id.iv_share:

                //要分享的图片
                iv_top.setDrawingCacheEnabled(true);
                // If this bitmap is null, showShareDialog returns without sharing.
                Bitmap bmp = iv_top.getDrawingCache();
                showShareDialog(bmp);
                break;
        }
    }

    protected void showShareDialog(Bitmap picBmp) {
        // Any exception while building or running the share, such as from a response without info,
        // is printed and swallowed.
        try {
            if (newsDetailResponse == null || picBmp == null)
                return;
            UmengShareHelper helper = new UmengShareHelper(self);
            // The arguments are passed in this order: picture, title, lead and share URL.
            helper.share(picBmp,
                    newsDetailResponse.getInfo().getTitle(),
                    newsDetailResponse.getInfo().getInfoLead(),
                    newsDetailResponse.getInfo().getWapShareURL());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onShowDetail(NewsDetailResponse value) {
        // The loading view is cleared first. On a null value nothing else changes, and the
        // previous response is kept.
        qf_frame.cancelAll();
        if (value != null) {
            newsDetailResponse = value;
            if (value.getInfo() != null) {

                // The header picture is requested with an "800x600" size hint.
                GlideImageManager.loadImage(getApplicationContext(), value.getInfo().getIndexPictureUrl(), iv_top, "800x600");
                tv_top_title.setText(value.getInfo().getTitle());
                tv_title.setText(value.getInfo().getTitle());
                tv_guide.setText(value.getInfo().getInfoLead());
                // The line is the create time, two spaces, then the source label and source name.
                tv_news_from.setText(value.getInfo().getCreateTime() + "  新闻来源:" + value.getInfo().getInfoSource());
                WebSettings webSettings = webview_news_detail.getSettings();
                webSettings.setUseWideViewPort(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setJavaScriptEnabled(true);
                //去除新闻内容内容对style属性的干扰
                String contentStr = value.getInfo().getContent();
                if (!TextUtils.isEmpty(contentStr)) {
                    // The non-greedy match stops at the first closing quote, so `<p
                    // style="color:red">` becomes `<p >` and only that attribute is removed.
                    contentStr = contentStr.replaceAll("style=\".*?\"", "");
                }
                // Wraps the body in a page whose viewport and CSS scale images down to the WebView
                // width and justify the text.
                String html = "<html> \n" + "<head> \n" + "<meta content=\"width=300,initial-scale=1.0,minimum-scale=.5,maximum-scale=3\" name=\"viewport\">" + "<style type='text/css'>img { max-width: 100%;width: auto;height :auto;margin: auto;} body {text-align: justify;}</style>" + "</head> \n" + "<body>" + contentStr + "</body> \n" + "</html>";
                // With a null base URL the page is loaded as data with an about:blank base.
                webview_news_detail.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);

                // 取所属数据并设置到到LableDesc表格中
                FeaturesUtils.setNewsLabels(NewsDetailActivity.this, llayout_labelDesc, value.getInfo().getInfoLabels(), 6, NewsDetailActivity.class.getSimpleName());

                // The adapter is always set; only the surrounding section is hidden when the list
                // is null or empty.
                NewsListAdapter adapter = new NewsListAdapter(self, value.getRecommendInfo());
                lv_recommend.setAdapter(adapter);
                if (value.getRecommendInfo() == null || value.getRecommendInfo().isEmpty()) {
                    commonlayout_recommend.setVisibility(View.GONE);
                } else {
                    commonlayout_recommend.setVisibility(View.VISIBLE);
                }

                lv_recommend.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Opens a new instance of this activity with the tapped item's id, so each
                        // article read is stacked on top of the last.
                        NewsListBean bean = (NewsListBean) parent.getItemAtPosition(position);
                        if (bean != null) {
                            Intent intent = new Intent(self, NewsDetailActivity.class);
                            intent.putExtra("id", bean.getInfoID());
                            startActivity(intent);
                        }
                    }
                });
            } else {
                // A response without info is treated as empty.
                qf_frame.showEmptyView();
            }
        }
    }

    /** The server answered without the article: its message in the error view. */
    @Override
    public void onDetailMessage(String message) {
        qf_frame.cancelAll();
        qf_frame.showErrorView(message);
    }

    @Override
    public void onDetailError() {
        // Failures end on the empty view, whereas onDetailMessage uses the error view, whose click
        // retries the load.
        qf_frame.cancelAll();
        qf_frame.showEmptyView();
    }
}
