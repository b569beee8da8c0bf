/*
 * Shows one group-buy offer fetched by id and keeps a countdown to its end time. onCreate binds
 * the views and starts an AsyncTask that requests the detail, parses the JSON with Gson and, on
 * success, fills the text views, three WebViews and the countdown. Within the last day, a
 * background thread posts one message per second to a main-thread Handler, which decrements the
 * time fields. Scrolling past the bottom of the top layout moves the apply bar from a middle
 * container into a top container, and scrolling back returns it. Clicks open the building page, a
 * route map or the join form, or dial the sales line, and a join that returns RESULT_OK reloads
 * the detail.
 */
package com.valtavan.androidclient.activities.homepage.groupbuy;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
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

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.groupbuy.model.GroupBuy;
import com.valtavan.androidclient.activities.map.activity.QFMapRoutePlanActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.application.DemoApplication;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.qfangmobile.cb.util.NetHelper;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.widget.scrollview.QFScrollView;
import com.valtavan.qfangmobilecore.R;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class GroupBuyDetailActivity extends MyBaseActivity implements View.OnClickListener, QFScrollView.OnScrollListener {

    private static final String tag = GroupBuyDetailActivity.class.getSimpleName();
    private ImageView image_return;
    private QFScrollView scrollview_footer;
    private FrameLayout layout_title;
    private RelativeLayout rlayout_top;
    private RelativeLayout rlayout_container_middle;
    private RelativeLayout rlayout_apply;
    private LinearLayout llayout_container_top;
    /**
     * Bottom edge of rlayout_top, taken in onWindowFocusChanged; until then it stays 0, so any
     * scroll position counts as past it.
     */
    private int searchLayoutTop;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    private ImageView iv_cover_pic;
    /**
     * Null until the first successful load; every click handler checks it and shows a toast
     * instead of using it.
     */
    private GroupBuy groupBuy;
    private TextView tv_discount;
    private TextView tv_counter_down;
    private TextView tv_customer_count;
    private TextView tv_loupan_name;
    private TextView tv_nick_name;
    private TextView tv_average_price;
    private RelativeLayout rlayout_address;
    private RelativeLayout rlayout_garden_name;
    private TextView tv_garden_address;
    private Button btn_apply;
    /**
     * Starts as the "id" extra and is then replaced by the id the server returns, so later reloads
     * request that id.
     */
    private String groupbuyId;
    private TextView tv_yuihui_title;
    private WebView yhWebView;
    private WebView kftWebView;
    private TextView tv_loupan_detail;
    private WebView webView3;
    private RelativeLayout rlayout_phpone;
    private String phone;
    private TextView tv_phone;
    private GroupBuyDetailAsyncTask mGroupBuyDetailAsyncTask;
    /**
     * Request code for the join form; onActivityResult does not compare it.
     */
    private int rc_join = 1;

    /**
     * Remaining countdown parts, set by computeTime and decremented on the main thread by
     * counterDown.
     */
    private long mDay;
    private long mHour;
    private long mMinute;
    private long mSecond;
    /**
     * Loop flag read by the counter thread; it is cleared when the countdown reaches zero, when
     * the offer has already ended, and in onDestroy.
     */
    private boolean isRun = true;
    private Thread mCounterThread;
    /**
     * Durations in seconds, because computeTime divides millisecond timestamps by 1000 before
     * using them.
     */
    private static final long ONE_DAY = 60 * 60 * 24;
    private static final long ONE_HOUR = 60 * 60;
    private static final long ONE_MINUTE = 60;
    private static final long ONE_MONTH = 60 * 60 * 24 * 30;
    private static final long ONE_YEAR = 60 * 60 * 24 * 30 * 12;

    @Override
    protected String getScreenName() {
        return "新房团购详情页面";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buy_detail);
        initViews();
        // Read before the task starts, because getParameters reads groupbuyId on the background
        // thread.
        groupbuyId = getIntent().getStringExtra("id");
        // Kept in a field so onDestroy can cancel it.
        mGroupBuyDetailAsyncTask = new GroupBuyDetailAsyncTask(this);
        mGroupBuyDetailAsyncTask.execute();
    }

    class GroupBuyDetailAsyncTask extends AsyncTask<Void, Void, ReturnResult<GroupBuy>> {
        private Context mContext;

        public GroupBuyDetailAsyncTask(Context context) {
            mContext = context;
        }

        /**
         * Sends the current city's data source together with the group-buy id.
         */
        private Map<String, String> getParameters() {
            Map<String, String> parameters = new HashMap<String, String>();
            parameters.put("dataSource", ((DemoApplication) app).getXptapp().getQfCity().getDataSource());
            parameters.put("id", groupbuyId);
            return parameters;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the request; onPostExecute dismisses it whatever the
            // outcome.
            LoadDialog.show(mContext);
        }

        @Override
        protected ReturnResult<GroupBuy> doInBackground(Void... params) {
            // If the request or the parsing throws, this empty result is returned with the
            // network-error message set, so onPostExecute shows that message.
            ReturnResult<GroupBuy> resultBean = new ReturnResult<GroupBuy>();
            try {
                NetHelper netHelper = new NetHelper();
                String josnResult = netHelper.getStringByGets(((MyBaseActivity) self).dataSource,
                        getXPTAPP().urlRes.get_groupbuy_detail_uri(), mContext, getParameters());
                // The anonymous TypeToken subclass keeps the generic argument GroupBuy, so Gson
                // builds the nested result object.
                resultBean = new Gson().fromJson(josnResult, new TypeToken<ReturnResult<GroupBuy>>() {
                }.getType());
            } catch (Exception e) {
                e.printStackTrace();
                resultBean.setMessage(mContext.getString(R.string.groupbuy_network_error));
            }
            return resultBean;
        }

        @Override
        protected void onPostExecute(ReturnResult<GroupBuy> result) {
            super.onPostExecute(result);
            LoadDialog.dismiss(mContext);
            // Only status "C0000" fills the page; any other status, including the empty result
            // built after an exception, goes to showPrompt. Calling equals on the constant means a
            // null status takes the else branch without throwing.
            if ("C0000".equals(result.getStatus())) {
                setData(result);
            } else {
                result.showPrompt(mContext);
            }
        }

        /**
         * Copies the server fields into the views in order and ends by starting the countdown from
         * the offer's end time.
         */
        private void setData(ReturnResult<GroupBuy> result) {
            groupBuy = result.getResult();
            groupbuyId = groupBuy.getId();
            imageLoader.displayImage(groupBuy.getCoverPic(), iv_cover_pic, options);
            tv_discount.setText(groupBuy.getFavorableTitle());
            tv_customer_count.setText(groupBuy.getCustomerCount() + "人已报名");
            tv_loupan_name.setText(groupBuy.getGardenName());
            // The alias line is hidden when it is empty or equals the garden name, and shown with
            // a prefix otherwise.
            if (groupBuy.getGardenName().equals(groupBuy.getGardenAlias()) || TextUtils.isEmpty(groupBuy.getGardenAlias())) {
                tv_nick_name.setVisibility(View.GONE);
            } else {
                tv_nick_name.setVisibility(View.VISIBLE);
                tv_nick_name.setText("别名:" + groupBuy.getGardenAlias());
            }
            tv_average_price.setText("均价:" + TextHelper.valueOrDefault(groupBuy.getOriginalPrice(), "暂无"));
            tv_garden_address.setText(groupBuy.getAreaName() + " " + groupBuy.getGardenAddress());
            tv_yuihui_title.setText(groupBuy.title1);
            // title3 replaces the layout's text only when it is non-empty.
            if (groupBuy != null && !TextUtils.isEmpty(groupBuy.title3)) {
                tv_loupan_detail.setText(groupBuy.title3);
            }
            //优惠说明
            yhWebView.loadDataWithBaseURL(null, TextUtils.isEmpty(groupBuy.desc1) ? "暂无数据" : groupBuy.desc1, "text/html", "utf-8", null);
            //开发商信息
            kftWebView.loadDataWithBaseURL(null, TextUtils.isEmpty(groupBuy.desc2) ? "暂无数据" : groupBuy.desc2, "text/html", "utf-8", null);
            //楼盘介绍
            String desc3 = groupBuy.desc3;
            if(TextUtils.isEmpty(desc3)){
                desc3 = "暂无数据";
            }
            if (!TextUtils.isEmpty(desc3)) {
                // Removes every inline style attribute, so the stylesheet below governs image
                // width. The lazy match stops at the first closing quote, so <p
                // style="width:100%;">x</p> becomes <p >x</p>.
                desc3 = desc3.replaceAll("style=\".*?\"", "");//替换style="width:100%;"
            }
            // Wraps the description in a page whose viewport meta and CSS cap images at the view
            // width and centre them.
            String info = "<html> \n" +
                    "<head> \n" +
                    "<meta content=\"width=300,initial-scale=1.0," +
                    "minimum-scale=.5,maximum-scale=3\" name=\"viewport\">" +
                    "<style type='text/css'>" +
                    "img { max-width: 100%;width: auto;height :auto;margin: auto;} " +
                    "body {text-align: justify;}" +
                    "</style>" +
                    "</head> \n" +
                    "<body>" + desc3 + "</body> \n" +
                    "</html>";
            // With a null base URL, relative links in the description are not resolved against any
            // site.
            webView3.loadDataWithBaseURL(null, info, "text/html", "utf-8", null);
            tv_phone.setText("联系售楼处" + groupBuy.getGroupbByTel() + "转" + groupBuy.getGroupbByTelTurnTo());
            // Shown as the main number and the extension joined by a dash. On the next line the
            // end time is parsed as milliseconds since the epoch; Long.parseLong throws
            // NumberFormatException if it is not numeric.
            phone = groupBuy.getGroupbByTel() + "-" + groupBuy.getGroupbByTelTurnTo();
            //设置倒计时
            computeTime(new Date(Long.parseLong(groupBuy.getEndTime())), new Date(System.currentTimeMillis()));
        }
    }

    /**
     * Subtracts one second and borrows upward like a clock. For example, 0:1:0 becomes 0:0:59,
     * because mSecond goes to -1, wraps to 59, and mMinute drops to 0. Only hours, minutes and
     * seconds are shown, without zero padding, because ticking only runs when one day or less
     * remains.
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
        // Once all four parts reach zero, the thread leaves its loop at its next check.
        if (mDay == 0 && mHour == 0 && mMinute == 0 && mSecond == 0) {
            isRun = false;
        }
    }

    /**
     * Splits the whole seconds left into days, hours, minutes and seconds. 3725 s gives 0 d 1 h 2
     * m 5 s and starts ticking. 90061 s gives 1 d 1 h 1 m 1 s and only shows the day count.
     * Exactly 86400 s gives 1 d 0:0:0; the first tick borrows through every field to 0 d 23:59:59.
     */
    protected void computeTime(Date date, Date SystemTimeServer) {
        long end_time = date.getTime() / 1000;
        long curent_time = SystemTimeServer.getTime() / 1000;
        long time = end_time - curent_time;
        // A negative difference means the offer has ended, so the apply button shows the expired
        // text and stops taking clicks.
        if (time >= 0) {
            mDay = time / ONE_DAY;
            mHour = (time % ONE_DAY) / ONE_HOUR;
            mMinute = ((time % ONE_DAY) % ONE_HOUR) / ONE_MINUTE;
            mSecond = ((time % ONE_DAY) % ONE_HOUR) % ONE_MINUTE;
            if (time <= ONE_DAY) {
                startRun();
            } else {
                tv_counter_down.setText("距离结束:" + mDay + "天");
            }
        } else {
            btn_apply.setText(getResources().getString(R.string.groupbuy_guoqi));
            btn_apply.setClickable(false);
            isRun = false;
        }
    }

    /**
     * Built while the activity is constructed on the main thread, so handleMessage runs there and
     * may update views; what == 1 marks a countdown tick.
     */
    private Handler timeHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                counterDown();
            }
        }
    };

    /**
     * Sets up the image options, binds the views and listeners, and configures the description
     * WebView. The same default picture is used while loading, for an empty URI and on failure,
     * and images are cached in memory and on disk.
     */
    @SuppressLint({"JavascriptInterface", "SetJavaScriptEnabled"})
    private void initViews() {
        imageLoader = ImageLoader.getInstance();
        options = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.qf_detail_default_pic)
                .showImageForEmptyUri(R.drawable.qf_detail_default_pic)
                .showImageOnFail(R.drawable.qf_detail_default_pic).cacheInMemory(true).cacheOnDisk(true)// local SD card cache
                .considerExifParams(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

        scrollview_footer = (QFScrollView) findViewById(R.id.scrollview_footer);
        scrollview_footer.setOnScrollListener(this);
        rlayout_top = (RelativeLayout) findViewById(R.id.rlayout_top);
        rlayout_container_middle = (RelativeLayout) findViewById(R.id.rlayout_container_middle);
        rlayout_apply = (RelativeLayout) findViewById(R.id.rlayout_apply);
        llayout_container_top = (LinearLayout) findViewById(R.id.llayout_container_top);

        iv_cover_pic = (ImageView) findViewById(R.id.iv_cover_pic);
        image_return = (ImageView) findViewById(R.id.image_return);
        image_return.setOnClickListener(this);
        btn_apply = (Button) findViewById(R.id.btn_apply);
        btn_apply.setOnClickListener(this);
        tv_discount = (TextView) findViewById(R.id.tv_discount);
        tv_counter_down = (TextView) findViewById(R.id.tv_counter_down);
        tv_customer_count = (TextView) findViewById(R.id.tv_customer_count);
        tv_loupan_name = (TextView) findViewById(R.id.tv_loupan_name);
        tv_nick_name = (TextView) findViewById(R.id.tv_nick_name);
        tv_average_price = (TextView) findViewById(R.id.tv_average_price);
        rlayout_garden_name = (RelativeLayout) findViewById(R.id.rlayout_garden_name);
        rlayout_garden_name.setOnClickListener(this);
        rlayout_address = (RelativeLayout) findViewById(R.id.rlayout_address);
        rlayout_address.setOnClickListener(this);
        tv_garden_address = (TextView) findViewById(R.id.tv_garden_address);
        tv_yuihui_title = (TextView) findViewById(R.id.tv_yuihui_title);
        yhWebView = (WebView) findViewById(R.id.yhWebView);
        kftWebView = (WebView) findViewById(R.id.kftWebView);
        tv_loupan_detail = (TextView) findViewById(R.id.tv_loupan_detail);
        webView3 = (WebView) findViewById(R.id.webView3);
        // Wide viewport plus overview mode let the page's viewport meta tag control scaling;
        // JavaScript is enabled for the description page.
        final WebSettings webSettings = webView3.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // 图片立即加载
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            // 图片延迟加载，页面加载完成后再加载
            webSettings.setLoadsImagesAutomatically(false);
        }
        webView3.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Turns image loading back on once the page has finished, which loads the images
                // deferred on older versions; on newer versions it was already on.
                webSettings.setLoadsImagesAutomatically(true);
            }
        });
        //联系方式
        rlayout_phpone = (RelativeLayout) findViewById(R.id.rlayout_phpone);
        tv_phone = (TextView) findViewById(R.id.tv_phone);
        rlayout_phpone.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Before the detail has loaded, tapping the phone row only shows a toast.
                if (groupBuy == null) {
                    Toast.makeText(GroupBuyDetailActivity.this, getResources().getString(R.string.groupbuy_havano_detail),
                            Toast.LENGTH_SHORT).show();
                    return;
                }
                // Asks for confirmation, then passes the main number and extension joined by a
                // comma as the number to dial.
                Utils.PhoneUtil.dial("确认拨打 " + groupBuy.getGroupbByTel() + " 转 " + groupBuy.getGroupbByTelTurnTo() + " ?",
                        groupBuy.getGroupbByTel() + "," + groupBuy.getGroupbByTelTurnTo(), self);
            }
        });
    }

    /**
     * Returns early while a previous counter thread is still alive, so a reload after joining does
     * not start a second ticker.
     */
    private void startRun() {
        if (mCounterThread != null && mCounterThread.isAlive()) {
            return;
        }
        mCounterThread = new Thread(new Runnable() {

            @Override
            public void run() {
                while (isRun) {
                    try {
                        // Sleeps one second before each post. An interruption is printed and the
                        // loop continues, so only isRun ends it.
                        Thread.sleep(1000);
                        Message message = Message.obtain();
                        message.what = 1;
                        timeHandler.sendMessage(message);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mCounterThread.start();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            searchLayoutTop = rlayout_top.getBottom();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        isRun = false;
        if (mGroupBuyDetailAsyncTask != null) {
            mGroupBuyDetailAsyncTask.cancel(true);
            mGroupBuyDetailAsyncTask = null;
        }
    }

    @Override
    public void onScroll(int scrollY) {
        if (scrollY >= searchLayoutTop) {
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

    @Override
    public void onClick(View v) {
        // Dispatches on the clicked view's id; every branch except the two close actions needs
        // groupBuy to be loaded.
        int id = v.getId();
        if (id == R.id.rlayout_garden_name) {
            if (groupBuy == null) {
                Toast.makeText(GroupBuyDetailActivity.this, getResources().getString(R.string.groupbuy_havano_detail),
                        Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(GroupBuyDetailActivity.this, QFNewHouseDetailActivity.class);
                intent.putExtra("loupanId", groupBuy.getGardenId());
                intent.putExtra("dataSource",
                        ((DemoApplication) getApplication()).getXptapp().getQfCity().getDataSource());
                startActivity(intent);
            }
        } else if (id == R.id.rlayout_address) {
            if (groupBuy == null) {
                Toast.makeText(GroupBuyDetailActivity.this, getResources().getString(R.string.groupbuy_havano_detail),
                        Toast.LENGTH_SHORT).show();
            } else {
                // The route map opens only when both latitude and longitude are non-empty;
                // otherwise the tap does nothing.
                if (!TextUtils.isEmpty(groupBuy.getLat()) && !TextUtils.isEmpty(groupBuy.getLng())) {
                    Intent i_map = new Intent(GroupBuyDetailActivity.this, QFMapRoutePlanActivity.class);// 导航地图页
                    QFMapRoutePlanActivity.QFLouPanRoute louPanRoute = new QFMapRoutePlanActivity.QFLouPanRoute();
                    louPanRoute.setLatitude(groupBuy.getLat());
                    louPanRoute.setLongitude(groupBuy.getLng());
                    louPanRoute.setLoupanName(groupBuy.getGardenName());
                    // The route carries an empty price.
                    louPanRoute.setLoupanPrice("");
                    i_map.putExtra("route", louPanRoute);
                    startActivity(i_map);
                }
            }
        } else if (id == R.id.btn_apply) {
            if (this.groupBuy == null) {
                Toast.makeText(GroupBuyDetailActivity.this, getResources().getString(R.string.groupbuy_havano_detail), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(GroupBuyDetailActivity.this, JoinGroupBuyActivity.class);
                intent.putExtra("id", this.groupBuy.getId());
                intent.putExtra("gardenName", this.groupBuy.getGardenName());
                intent.putExtra("favorableTitle", this.groupBuy.getFavorableTitle());
                // Opens the join form with the offer's id, garden name and discount title; its
                // result comes back through onActivityResult.
                startActivityForResult(intent, rc_join);
            }
        } else if (id == R.id.btnBack) {
            finish();
        } else if (id == R.id.image_return) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == Activity.RESULT_OK) {
            new GroupBuyDetailAsyncTask(GroupBuyDetailActivity.this).execute();
        }
    }

}
