/*
 * Shows one new-house group buy: it fetches the record by the id passed in the Intent, fills the
 * text and image views, renders three HTML sections in WebViews and runs an end-time countdown.
 * Control runs onCreate → initViews → GroupBuyDetailAsyncTask, whose success callback calls
 * setData, which ends in computeTime. computeTime either shows whole days or starts a worker
 * thread whose messages reach counterDown through timeHandler on the main thread. groupBuy stays
 * null until the first successful load, and each click handler that reads it checks for null
 * first. While scrolling, the apply bar moves between two containers so it stays pinned past a
 * threshold, and a successful return from the join screen reloads the record.
 */
package com.valtavan.androidclient.activities.groupbuy;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.groupbuy.model.GroupBuy;
import com.valtavan.androidclient.activities.map.activity.QFMapRoutePlanActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import com.valtavan.androidclient.utils.GsonUtils;

public class GroupBuyDetailActivity extends MyBaseActivity implements View.OnClickListener, QFScrollView.OnScrollListener {
    private static final String tag = GroupBuyDetailActivity.class.getSimpleName().toString();

    /**
     * Durations in seconds, matching computeTime's division of milliseconds by 1000; ONE_MONTH is
     * 30 × 86400 and ONE_YEAR is 360 × 86400.
     */
    private static final long ONE_DAY = 86400L;

    private static final long ONE_HOUR = 3600L;

    private static final long ONE_MINUTE = 60L;

    private static final long ONE_MONTH = 2592000L;

    private static final long ONE_YEAR = 31104000L;

    private WebView kftWebView, yhWebView, webView3;
    private TextView tv_discount, tv_loupan_name, tv_counter_down, tv_nick_name, tv_average_price, tv_customer_count, tv_yuihui_title, tv_loupan_detail, tv_phone, tv_garden_address;
    private Button btn_apply;
    private ImageView iv_cover_pic, image_return;
    private RelativeLayout rlayout_top, rlayout_container_middle, rlayout_apply, rlayout_garden_name, rlayout_address,rlayout_phpone;
    private LinearLayout llayout_container_top;
    private FrameLayout layout_title;
    private QFScrollView scrollview_footer;

    /**
     * Pixel bottom of rlayout_top, set in onWindowFocusChanged; until the window first gains focus
     * it is 0, so onScroll treats every position as past the threshold.
     */
    private int searchLayoutTop;
    private String groupbuyId;
    private GroupBuy groupBuy;

    /**
     * Request code for JoinGroupBuyActivity; onActivityResult does not compare it, so any
     * RESULT_OK triggers a reload.
     */
    private int rc_join = 1;

    private ImageLoader imageLoader;
    private DisplayImageOptions options;

    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy_detail);
        initViews();
        // A missing extra leaves this null, and it is still sent as the id parameter.
        groupbuyId = getIntent().getStringExtra("id");
        GroupBuyDetailAsyncTask();
    }

    @Override
    protected String getScreenName() {
        return "新房团购详情页面";
    }

    /**
     * Runs on the main thread once per tick, subtracting one second and borrowing up the chain.
     * Example with day 1 and 0:0:0: second -1 → 59, minute -1 → 59, hour -1 → 23, day 0, showing
     * 23:59:59. Days are not printed and parts are not zero-padded, so 5 minutes 7 seconds shows
     * as 0:5:7.
     */
    protected void counterDown() {
        mSecond--;
        if (mSecond < 0) {
            mMinute--;
            mSecond = 59;
            if (mMinute < 0) {
                mHour--;
                mMinute = 59;
                if (mHour < 0) {
                    mDay--;
                    mHour = 23;
                }
            }
        }
        tv_counter_down.setText("距离结束:" + mHour + ":" + mMinute + ":" + mSecond);
        // Reaching 0:0:0 with no days left clears isRun, so the worker exits at its next loop
        // check after this final value is shown.
        if (mDay == 0 && mHour == 0 && mMinute == 0 && mSecond == 0) {
            isRun = false;
        }
    }

    /**
     * Remaining time split into parts; written by computeTime and afterwards changed only by
     * counterDown.
     */
    private long mDay, mHour, mMinute, mSecond;

    /**
     * Loop condition of the tick thread; cleared when the countdown finishes, when the end time
     * has already passed, and in onDestroy so the thread stops with the activity.
     */
    private boolean isRun = true;

    /**
     * Never reset, so this also covers reloads made from onActivityResult.
     */
    private boolean isStarted;

    protected void computeTime(Date endTime, Date nowTime) {
        // Both times are cut to whole seconds before subtracting. Example: dT 3725 gives 0 days, 1
        // hour, 2 minutes and 5 seconds, and ticking starts. dT 90061 gives 1 day with 1:1:1 left
        // over, which only shows "距离结束:1天" and does not tick.
        long endTimeLong = endTime.getTime() / 1000;
        long nowTimeLong = nowTime.getTime() / 1000;
        long dT = endTimeLong - nowTimeLong;
        if (dT >= 0) {
            mDay = dT / ONE_DAY;
            mHour = dT % ONE_DAY / ONE_HOUR;
            mMinute = dT % ONE_DAY % ONE_HOUR / ONE_MINUTE;
            mSecond = dT % ONE_DAY % ONE_HOUR % ONE_MINUTE / 1;
            // Exactly one day left still ticks, entering counterDown with day 1 and 0:0:0.
            if (dT <= ONE_DAY) {
                startRun();
            } else {
                tv_counter_down.setText("距离结束:" + mDay + "天");
            }
        } else {
            // A negative difference means the group buy has ended. The button shows the expired
            // text and stops taking taps, and isRun is cleared so no tick loop keeps running.
            btn_apply.setText(getResources().getString(R.string.groupbuy_guoqi));
            btn_apply.setClickable(false);
            isRun = false;
        }
    }

    /**
     * Created without a Looper argument during field initialization on the main thread, so it is
     * bound to the main looper and counterDown can update tv_counter_down from messages sent by
     * the worker.
     */
    private Handler timeHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only what == 1, the code startRun posts, advances the countdown.
            if (msg.what == 1) {
                counterDown();
            }
        }
    };

    /**
     * Must run after setContentView because every view is looked up with findViewById, and before
     * data arrives, since setData writes into these fields.
     */
    private void initViews() {
        imageLoader = ImageLoader.getInstance();
        // The same default picture covers loading, an empty URL and a failed load; images are
        // cached in memory and on disk.
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.qf_detail_default_pic)
                .showImageForEmptyUri(R.drawable.qf_detail_default_pic).showImageOnFail(R.drawable.qf_detail_default_pic).cacheInMemory(true)
                .cacheOnDisk(true).considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();
        scrollview_footer = (QFScrollView) findViewById(R.id.scrollview_footer);
        scrollview_footer.setOnScrollListener(this);
        rlayout_top = (RelativeLayout) findViewById(R.id.rlayout_top);
        rlayout_container_middle = (RelativeLayout) findViewById(R.id.rlayout_container_middle);
        rlayout_apply = (RelativeLayout) findViewById(R.id.rlayout_apply);
        llayout_container_top = (LinearLayout) findViewById(R.id.llayout_container_top);
        iv_cover_pic = (ImageView) findViewById(R.id.iv_cover_pic); // 封面图
        image_return = (ImageView) findViewById(R.id.image_return);// 返回按钮
        image_return.setOnClickListener(this);
        btn_apply = (Button) findViewById(R.id.btn_apply);// 申请该团购按钮
        btn_apply.setOnClickListener(this);
        tv_discount = (TextView) findViewById(R.id.tv_discount);// 优惠信息
        tv_counter_down = (TextView) findViewById(R.id.tv_counter_down);// 团购结束时间
        tv_customer_count = (TextView) findViewById(R.id.tv_customer_count);// 报名人数
        tv_loupan_name = (TextView) findViewById(R.id.tv_loupan_name);// 小区名
        tv_nick_name = (TextView) findViewById(R.id.tv_nick_name);// 别名
        tv_average_price = (TextView) findViewById(R.id.tv_average_price);// 价格
        rlayout_garden_name = (RelativeLayout) findViewById(R.id.rlayout_garden_name);// 点击进楼盘详情
        rlayout_garden_name.setOnClickListener(this);
        rlayout_address = (RelativeLayout) findViewById(R.id.rlayout_address);// 点击进地图
        rlayout_address.setOnClickListener(this);
        tv_garden_address = (TextView) findViewById(R.id.tv_garden_address);// 楼盘地址
        tv_yuihui_title = (TextView) findViewById(R.id.tv_yuihui_title);
        yhWebView = (WebView) findViewById(R.id.yhWebView);// 优惠信息
        kftWebView = (WebView) findViewById(R.id.kftWebView);// 如何享受
        tv_loupan_detail = (TextView) findViewById(R.id.tv_loupan_detail);// 楼盘详情
        webView3 = (WebView) findViewById(R.id.webView3);
        // Only webView3 gets wide viewport, overview mode and JavaScript; the other two WebViews
        // keep default settings.
        final WebSettings webSettings = webView3.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        // 旧版本先不加载图片，页面加载完成后再加载
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.KITKAT) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }
        // When a page finishes, image loading is switched on, which releases images held back on
        // older versions; on KITKAT and later it is already on.
        webView3.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webSettings.setLoadsImagesAutomatically(true);
            }
        });
        rlayout_phpone = (RelativeLayout) findViewById(R.id.rlayout_phpone);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        rlayout_phpone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the first successful load there is no number, so the tap does nothing.
                if (groupBuy == null) {
                    return;
                }
                // The first argument is the label shown to the user (number 转 extension); the
                // second joins the same two parts with a comma.
                Utils.PhoneUtil.dial("拨打" + groupBuy.getGroupbByTel() + "转" + groupBuy.getGroupbByTelTurnTo(), groupBuy.getGroupbByTel() + "," + groupBuy.getGroupbByTelTurnTo(), self);
            }
        });
    }

    /**
     * The first call starts a thread that posts one tick a second while isRun is true. Later calls
     * start nothing, so the countdown keeps one speed. The thread stops only when the
     * countdown reaches zero or onDestroy clears isRun.
     */
    private void startRun() {
        if (isStarted) {
            return;
        }
        isStarted = true;
        new Thread(new Runnable() {

            @Override
            public void run() {
                while (isRun) {
                    try {
                        // Sleeping before posting means the first tick arrives one second after
                        // start; until then tv_counter_down keeps the layout's text, because
                        // computeTime sets no text when it starts ticking.
                        Thread.sleep(1000);
                        Message message = Message.obtain();
                        message.what = 1;
                        timeHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Re-read whenever focus returns, since positions are only known once layout has run.
            searchLayoutTop = rlayout_top.getBottom();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRun = false;
    }

    @Override
    public void onScroll(int scrollY) {
        // Once scrollY reaches the bottom of rlayout_top, the apply bar moves into the top
        // container and stays pinned; scrolling back above it returns the bar to the middle
        // container as its last child.
        if (scrollY >= searchLayoutTop) {
            // The parent checks stop the move from repeating on every scroll event; adding a view
            // that still has a parent throws IllegalStateException, so removal must come first.
            if (rlayout_apply.getParent() != llayout_container_top) {
                rlayout_container_middle.removeView(rlayout_apply);
                llayout_container_top.addView(rlayout_apply);
            }
        } else {
            if (rlayout_apply.getParent() != rlayout_container_middle) {
                llayout_container_top.removeView(rlayout_apply);
                rlayout_container_middle.addView(rlayout_apply);
            }
        }
    }

    private void GroupBuyDetailAsyncTask() {
        // Each call fetches the full record again; onActivityResult relies on this to refresh
        // after a join.
        String url = getXPTAPP().urlRes.get_groupbuy_detail_uri();

        Map<String, String> params = new HashMap<String, String>();
        params.put("dataSource", CacheManager.getDataSource());
        params.put("id", groupbuyId);
        // Shown before the request and dismissed in both onError and onResponse.
        LoadDialog.show(this);
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback<ReturnResult<GroupBuy>>() {
            @Override
            public ReturnResult<GroupBuy> parseNetworkResponse(Response response, int id) throws Exception {
                String jsonStr = response.body().string();
                ReturnResult<GroupBuy> result = GsonUtils.transform(jsonStr, new TypeToken<ReturnResult<GroupBuy>>() {
                }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // On failure only the dialog closes; groupBuy stays null, so views keep their
                // layout contents and taps show the no-detail toast.
                LoadDialog.dismiss(GroupBuyDetailActivity.this);
                e.printStackTrace();
            }

            @Override
            public void onResponse(ReturnResult<GroupBuy> response, int id) {
                LoadDialog.dismiss(GroupBuyDetailActivity.this);
                // "C0000" is the only status treated as success; any other lets the result show
                // its own prompt.
                if ("C0000".equals(response.getStatus())) {
                    setData(response);
                } else {
                    response.showPrompt(GroupBuyDetailActivity.this);
                }
            }
        });
    }

    private void setData(ReturnResult<GroupBuy> response) {
        // Assumes the result is non-null; from here the click handlers act on groupBuy, and
        // groupbuyId is replaced by the id the server returned.
        groupBuy = response.getResult();
        groupbuyId = groupBuy.getId();
        imageLoader.displayImage(groupBuy.getCoverPic(), iv_cover_pic, options);
        tv_discount.setText(groupBuy.getFavorableTitle());
        tv_customer_count.setText(groupBuy.getCustomerCount() + "人已报名");
        tv_loupan_name.setText(groupBuy.getGardenName());

        // The alias shows only when it is non-empty and differs from the garden name, so name "A"
        // with alias "A" or "" hides it; getGardenName must be non-null here.
        if(!groupBuy.getGardenName().equals(groupBuy.getGardenAlias()) && !TextUtils.isEmpty(groupBuy.getGardenAlias())) {
            tv_nick_name.setVisibility(View.VISIBLE);
            tv_nick_name.setText("别名:"+groupBuy.getGardenAlias());
        } else{
            tv_nick_name.setVisibility(View.GONE);
        }
        tv_average_price.setText("均价:" + TextHelper.valueOrDefault(groupBuy.getOriginalPrice(), "暂无"));
        tv_garden_address.setText(groupBuy.getAreaName() + " " + groupBuy.getGardenAddress());
        tv_yuihui_title.setText(groupBuy.title1);
        if (groupBuy != null && !TextUtils.isEmpty(groupBuy.title3)) {
            tv_loupan_detail.setText(groupBuy.title3);
        }
        // Empty or null descriptions fall back to the placeholder; a null base URL makes WebView
        // load the HTML as about:blank.
        yhWebView.loadDataWithBaseURL(null, TextUtils.isEmpty(groupBuy.desc1) ? "暂无数据" : groupBuy.desc1, "text/html", "utf-8", null);
        kftWebView.loadDataWithBaseURL(null, TextUtils.isEmpty(groupBuy.desc2) ? "暂无数据" : groupBuy.desc2, "text/html", "utf-8", null);

        String desc3 = groupBuy.desc3;
        if(TextUtils.isEmpty(desc3)){
            desc3 = "暂无数据";
        }
        // Removes inline style attributes so the CSS added below controls layout; the non-greedy
        // match strips each one separately, e.g. <p style="a"><img style="b"> becomes <p ><img >.
        desc3 = desc3.replaceAll("style=\".*?\"","");
        // Wraps the fragment in a full page with a viewport meta tag and CSS that scales images to
        // the view width and justifies text.
        String linkCss = "<html> \n<head> \n<meta content=\"width=300,initial-scale=1.0,minimum-scale=.5,maximum-scale=3\" name=\"viewport\">" +
                "<style type='text/css'>img { max-width: 100%;width: auto;height :auto;margin: auto;} body {text-align: justify;}</style></head> \n<body>";
        desc3 = linkCss + desc3 + "</body> \n</html>";
        webView3.loadDataWithBaseURL(null, desc3, "text/html", "utf-8", null);
        tv_phone.setText("联系售楼处" + groupBuy.getGroupbByTel()+ "转" +  groupBuy.getGroupbByTelTurnTo());
        phone = groupBuy.getGroupbByTel()+"-"+groupBuy.getGroupbByTelTurnTo();
        // getEndTime must be a decimal string of epoch milliseconds; anything else, null included,
        // makes Long.parseLong throw NumberFormatException.
        Date time1 = new Date(Long.parseLong(groupBuy.getEndTime()));
        // Measured against the device clock, so the countdown is only as accurate as that clock.
        Date time2 = new Date(System.currentTimeMillis());
        computeTime(time1, time2);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_return:
                finish();
                break;
            // Opens the join form with the id, garden name and offer title, expecting a result
            // under rc_join.
            case R.id.btn_apply:
                if (groupBuy == null) {
                    Toast.makeText(this, getResources().getString(R.string.groupbuy_havano_detail), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent(this, JoinGroupBuyActivity.class);
                    intent.putExtra("id", groupBuy.getId());
                    intent.putExtra("gardenName", groupBuy.getGardenName());
                    intent.putExtra("favorableTitle", groupBuy.getFavorableTitle());
                    startActivityForResult(intent, rc_join);
                }
                break;
            case R.id.btnBack:
                finish();
                break;
            case R.id.rlayout_garden_name:
                if (groupBuy == null) {
                    Toast.makeText(this, getResources().getString(R.string.groupbuy_havano_detail), Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    Intent intent = new Intent(this, QFNewHouseDetailActivity.class);
                    intent.putExtra("loupanId", groupBuy.getGardenId());
                    intent.putExtra("dataSource", CacheManager.getDataSource());
                    startActivity(intent);
                }
                break;
            case R.id.rlayout_address:
                if (groupBuy == null) {
                    Toast.makeText(this, getResources().getString(R.string.groupbuy_havano_detail), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!TextUtils.isEmpty(groupBuy.getLat()) && !TextUtils.isEmpty(groupBuy.getLng())) {
                    Intent i_map = new Intent(this, QFMapRoutePlanActivity.class);
                    QFMapRoutePlanActivity.QFLouPanRoute louPanRoute = new QFMapRoutePlanActivity.QFLouPanRoute();
                    louPanRoute.setLatitude(groupBuy.getLat());
                    louPanRoute.setLongitude(groupBuy.getLng());
                    louPanRoute.setLoupanName(groupBuy.getGardenName());
                    louPanRoute.setLoupanPrice("");
                    i_map.putExtra("route", louPanRoute);
                    startActivity(i_map);
                } else {
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads the record so values such as the sign-up count refresh;
        // computeTime runs again, but isStarted keeps it to a single tick thread.
        if (resultCode == Activity.RESULT_OK) {
            GroupBuyDetailAsyncTask();
        }
    }

}
