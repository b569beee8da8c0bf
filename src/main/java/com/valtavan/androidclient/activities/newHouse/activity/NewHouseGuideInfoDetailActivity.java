/*
 * Shows one guide article, fetched by the id the guide list sent. initViews binds the views and
 * reads the id, and loadDetail then requests the article. The response fills the title, the date
 * and a WebView that gets the article HTML wrapped in a fixed head. It also stores the project's
 * phone number and garden id and adds one clickable row per group-buy offer. The "house detail"
 * and "call agent" buttons read those stored fields, so they do nothing or only show a toast until
 * a successful response arrives.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.androidclient.pojo.newhouse.module.model.GroupBuy;
import com.valtavan.androidclient.pojo.newhouse.module.model.NewHouse;
import com.valtavan.androidclient.pojo.newhouse.module.response.GuideInfoDetailResponse;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class NewHouseGuideInfoDetailActivity extends MyBaseActivity implements View.OnClickListener {

    private CommonToolBar toolbar;
    private TextView titleView;
    private TextView dateView;
    private WebView webView;
    private LinearLayout houseDetailLayout;
    private LinearLayout callAgentLayout;
    private String guideId;
    /**
     * Filled from the project's phone number in the response. It stays null until then, and the
     * call button only shows a toast while it is empty.
     */
    private String agentTel;
    /**
     * The project's garden id from the response, used by the house-detail button and by every
     * group-buy row.
     */
    private String loupanId;
    private LinearLayout groupBuyContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guideinfo_detail);
        // initViews must run first because loadDetail needs guideId and the bound views that the
        // callback writes into.
        initViews();
        loadDetail();
    }

    private void initViews() {
        toolbar = (CommonToolBar) findViewById(R.id.common_toolbar_guide_detail);
        toolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                NewHouseGuideInfoDetailActivity.this.finish();
            }
        });
        titleView = (TextView) findViewById(R.id.tv_title);
        dateView = (TextView) findViewById(R.id.tv_appoint_date);
        webView = (WebView) findViewById(R.id.webView_guide);
        // Kept final so the WebViewClient below can turn image loading back on once a page
        // finishes.
        final WebSettings settings = webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        //4.4以下先不自动加载图片，页面加载完成后再开启
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT){
            settings.setLoadsImagesAutomatically(true);
        } else {
            settings.setLoadsImagesAutomatically(false);
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Runs after every page load; on KitKat and above the setting is already true, so
                // this only changes older devices.
                settings.setLoadsImagesAutomatically(true);
            }
        });
        houseDetailLayout = (LinearLayout) findViewById(R.id.llayout_house_detail);
        // This activity handles clicks for both layouts and tells them apart by view id in
        // onClick.
        houseDetailLayout.setOnClickListener(this);
        callAgentLayout = (LinearLayout) findViewById(R.id.llayout_call_agent);
        callAgentLayout.setOnClickListener(this);
        groupBuyContainer = (LinearLayout) findViewById(R.id.llayout_groupbuy_container);
        // guideId comes from the "id" extra sent by the guide list; loadDetail sends it.
        Intent arguments = getIntent();
        if (arguments != null) {
            guideId = arguments.getStringExtra("id");
        }
    }

    private void loadDetail() {
        String url = getXPTAPP().urlRes.getGuideInfoDetailUrl();
        // The article id goes as the "id" parameter.
        OkHttpUtils.get().url(url).addParams("id", guideId).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String responseStr = response.body().string();
                ReturnResult<GuideInfoDetailResponse> returnResult = new Gson().fromJson(
                        responseStr, new TypeToken<ReturnResult<GuideInfoDetailResponse>>() {
                        }.getType()
                );
                return returnResult;
            }

            @Override
            public void onResponse(Object o, int id) {
                ReturnResult<GuideInfoDetailResponse> result =
                        (ReturnResult<GuideInfoDetailResponse>) o;
                // A failed or unparsed response leaves every view as laid out and both stored
                // fields null.
                if (result != null && result.isSucceed()) {
                    if (result.getResult() != null) {
                        GuideInfoDetailResponse detailResponse = result.getResult();
                        if (detailResponse != null) {
                            titleView.setText(detailResponse.getTitle());
                            // A missing publish date is shown as an empty string.
                            dateView.setText(TextUtils.isEmpty(detailResponse.getPublishDate())
                                    ? "" : detailResponse.getPublishDate());
                            String content = detailResponse.getContent();
                            // The head sets a 300-wide viewport with zoom from 0.5 to 3. It caps
                            // images at the page width with auto height and justifies body text.
                            String htmlHead = "<html> \n<head> \n<meta content=\"width=300,initial-scale=1.0,minimum-scale=.5,maximum-scale=3\" name=\"viewport\"><style type='text/css'>img { max-width: 100%;width: auto;height :auto;margin: auto;} body {text-align: justify;}</style></head> \n";
                            // Inline style attributes are removed one at a time by the non-greedy
                            // pattern, so <p style="color:red"><span style="x"> becomes <p ><span
                            // >. The article's own styles then cannot override the head's rules.
                            String htmlBody = "<body>" + (TextUtils.isEmpty(content) ? content
                                    : content.replaceAll("style=\".*?\"", "")) + "</body> \n</html>";
                            webView.loadDataWithBaseURL(null, htmlHead + htmlBody, "text/html",
                                    "utf-8", null);
                        }
                        NewHouse newhouse = result.getResult().getNewhouse();
                        if (newhouse != null) {
                            agentTel = newhouse.getTel();
                            // Each group-buy row's click handler reads this field when it is
                            // tapped, so every row opens the same project.
                            loupanId = newhouse.getGarden().getId();
                            ArrayList<GroupBuy> groupBuyList = newhouse.getGroupBuyList();
                            // With no offers the container is hidden, so an empty section never
                            // shows.
                            if (groupBuyList == null || groupBuyList.isEmpty()) {
                                groupBuyContainer.setVisibility(View.GONE);
                            }else{
                                // One form row per offer, titled with the offer's title and marked
                                // with an arrow and icon; two offers give two rows, added to the
                                // container in list order.
                                for (GroupBuy groupBuy : groupBuyList) {
                                    CommonFormLayout formLayout = new CommonFormLayout(self);
                                    formLayout.setTitleText(groupBuy.getFavorableTitle());
                                    formLayout.setHasRightArrow(true);
                                    formLayout.setLeftImage(R.drawable.icon_join_group);
                                    formLayout.setTitleTextColor(getResources().getColor(R.color.black_33333));
                                    formLayout.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(self, QFNewHouseDetailActivity.class);
                                            intent.putExtra("loupanId", loupanId);
                                            // The activity's dataSource value is passed along
                                            // together with the project id.
                                            intent.putExtra("dataSource", self.dataSource);
                                            startActivity(intent);
                                        }
                                    });
                                    groupBuyContainer.addView(formLayout);
                                }
                                groupBuyContainer.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (R.id.llayout_house_detail == i) {
            // The tap is ignored until a response has supplied the garden id.
            if (!TextUtils.isEmpty(loupanId)) {
                Intent intent = new Intent(this, QFNewHouseDetailActivity.class);
                intent.putExtra("loupanId", loupanId);
                startActivity(intent);
            }
        } else if (R.id.llayout_call_agent == i) {
            if (!TextUtils.isEmpty(agentTel)) {
                // The prompt text is "拨打" followed by the number, and the bare number is passed
                // separately.
                Utils.PhoneUtil.dial("拨打"+agentTel, agentTel, self);
            } else {
                // Shown when the response had no phone number or has not arrived yet.
                NToast.shortToast(self, "暂无号码");
            }
        }
    }

    @Override
    protected String getTitleText() {
        return "新房导购详情页";
    }
}
