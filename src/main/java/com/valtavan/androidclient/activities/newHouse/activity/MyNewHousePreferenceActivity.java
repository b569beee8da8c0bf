/*
 * Shows the signed-in user's claimed new-house offers in a paged list with two tabs: garden offers
 * at position 0 and limited-time specials at position 1. Selecting a tab resets paging and calls
 * the matching loader, and loadData and loadNextPage pick the loader from tabIndex in the same
 * way. Each loader shows a loading dialog, fetches JSON with OkHttpUtils, parses it with Gson into
 * a paged result, and then either fills the list or shows an empty view. Each specials row runs a
 * one-second CountDownTimer, kept in countDownTimers so that switching to the garden tab,
 * reloading or destroying the activity can cancel them all.
 */
package com.valtavan.androidclient.activities.newHouse.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.androidclient.activities.newHouse.adapter.MyNewHousePreferenceAdapter;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.pojo.newhouse.PersonalTejiaBean;
import com.valtavan.androidclient.pojo.newhouse.PreferentialGardenBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.dialog.LoadDialog;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.qframelayout.KProgressLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyNewHousePreferenceActivity extends BaseCommanListActivity {

    @BindView(R.id.tabLayout_top)
    TabLayout tabLayoutTop;
    /**
     * Position of the selected tab: 0 means garden offers and any other value means specials;
     * loadData and loadNextPage read it to choose the loader.
     */
    private int tabIndex;

    /**
     * Both adapters live as long as the activity; each response sets ptrListView to one of them,
     * so the list shows whichever tab answered last.
     */
    private MyNewHousePreferenceAdapter gardenAdapter = new MyNewHousePreferenceAdapter(this);
    private TejiaAdapter tejiaAdapter = new TejiaAdapter(this);
    /**
     * Timers of the specials rows, created on demand in convert and set back to null by
     * cancelCountDowns; null and empty both mean no timer is running.
     */
    private List<TejiaAdapter.TimeCount> countDownTimers;

    @Override
    protected String getToolbarTitle() {
        return "我的优惠";
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_newhouse_preference;
    }

    @Override
    protected String getPageName() {
        return "我的优惠列表页";
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        // The base class starts out with the garden adapter; showTejiaList swaps in the specials
        // adapter when that tab loads.
        return gardenAdapter;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops every row timer so none keeps updating row views after the activity is gone.
        cancelCountDowns();
    }

    /**
     * Requests page currentPage of the garden offers for the cached user's phone. A usable result
     * stores pageCount and hands the list to setListData; otherwise the first page shows the
     * garden empty state and later pages show the base empty view.
     */
    private void loadGardenPreferences() {
        LoadDialog.show(activity);
        String url = IUrlRes.getMyPreferentialGardenUrl();
        UserInfo userInfo = CacheManager.getUserInfo();
        String phone = "";
        if (userInfo != null) {
            phone = userInfo.getPhone();
        }
        // With no logged-in phone the request is skipped, so the loading dialog shown above is
        // closed again.
        if (TextUtils.isEmpty(phone)) {
            LoadDialog.dismiss(activity);
            return;
        }
        // currentPage goes out as a string; tab selection resets it to 1.
        OkHttpUtils.get().url(url).addParams("phone", phone).addParams("currentPage", currentPage + "").build().execute(new Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error the toolbar's right-hand action below is not set.
                showNetworkError();
                LoadDialog.dismiss(activity);
            }

            @Override
            public void onResponse(Object response, int id) {
                LoadDialog.dismiss(activity);
                finishLoading();

                // parseNetworkResponse below builds exactly this generic type, so the cast matches
                // what it returns.
                QFJSONResult<CommonResponseModel<PreferentialGardenBean>> result = (QFJSONResult<CommonResponseModel<PreferentialGardenBean>>) response;
                if (result != null && result.isSucceed() && result.getResult() != null && result.getResult().getList() != null) {

                    pageCount = result.getResult().getPageCount();
                    List<PreferentialGardenBean> list = result.getResult().getList();
                    // The adapter is set again because the specials tab may have replaced it.
                    ptrListView.setAdapter(gardenAdapter);
                    setListData(list);

                } else {
                    // An unusable result on the first page means the user has no garden offers, so
                    // the overridden initToolbar shows the empty state with its browse button.
                    if (currentPage == 1 ) {
                        initToolbar();
                    } else {
                        showEmptyView();
                    }
                }

                // Set on every garden response, whether or not it held a list, so the right-hand
                // action that opens QFPreferentialGardenActivity is present on this tab.
                commonTitle.setRightText("发现");
                commonTitle.setOnRightTextClickListener(new CommonToolBar.OnRightTextClickListener() {
                    @Override
                    public void onRightTextClick() {
                        Intent intent = new Intent(activity, QFPreferentialGardenActivity.class);
                        activity.startActivity(intent);
                    }
                });

            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // The TypeToken keeps the nested generic parameters that a plain class literal
                // would lose, so Gson can build the list elements as PreferentialGardenBean.
                return new Gson().fromJson(response.body().string(), new TypeToken<QFJSONResult<CommonResponseModel<PreferentialGardenBean>>>() {
                }.getType());
            }
        });
    }

    @Override
    protected void initListView() {
        super.initListView();
        // Tabs are added in this order; onTabSelected's switch and tabIndex rely on garden being
        // position 0 and specials position 1.
        tabLayoutTop.addTab(tabLayoutTop.newTab().setText("楼盘优惠"));
        tabLayoutTop.addTab(tabLayoutTop.newTab().setText("限时特价"));

        valtavanFrameLayout.setBackgroundResource(R.color.grey_f5f5f5);
        ptrListView.setSelector(R.color.grey_f5f5f5);

        tabLayoutTop.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int i = tab.getPosition();
                tabIndex = i;
                // Paging restarts at the first page, and pageCount 0 clears the other tab's count
                // until a response sets it.
                currentPage = 1;
                pageCount = 0;
                switch (i) {
                    case 0://楼盘优惠
                        // Garden rows use no timers, so the timers of the specials rows are
                        // stopped here.
                        cancelCountDowns();
                        commonTitle.setRightTextVisible(true);
                        loadGardenPreferences();
                        break;
                    case 1://限时特价
                        // The right-hand toolbar action applies only to the garden list.
                        commonTitle.setRightTextVisible(false);
                        loadTejiaList();
                        break;
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Runs the base toolbar setup, then shows the garden empty state whose button opens
     * QFPreferentialGardenActivity; it is called when the first garden page comes back without a
     * usable list.
     */
    protected void initToolbar() {
        super.initToolbar();
        valtavanFrameLayout.showEmptyView("这里空空如也，您似乎还没领取过新房优惠。", R.mipmap.icon_empty, "去看优惠新盘", new KProgressLayout.OnEmptyButtonClickListener() {
            @Override
            public void onEmptyButtonClick() {
                Intent intent = new Intent(activity, QFPreferentialGardenActivity.class);
                activity.startActivity(intent);
            }
        });
    }

    @Override
    protected void loadData() {
        // Timers are cancelled before a reload so the specials rows bound again start fresh ones.
        cancelCountDowns();
        if (tabIndex == 0) {
            loadGardenPreferences();
        } else {
            loadTejiaList();
        }
    }

    @Override
    protected void loadNextPage() {
        // No timers are cancelled here, so timers of rows already shown keep running while the
        // next page is appended.
        if (tabIndex == 0) {
            loadGardenPreferences();
        } else {
            loadTejiaList();
        }
    }

    /**
     * Requests the specials list with no query parameters and shows it through showTejiaList, or
     * an empty view when the result is unusable.
     */
    private void loadTejiaList() {
        LoadDialog.show(activity);
        String url = IUrlRes.getMyTejiaUrl();
        OkHttpUtils.get().url(url).build().execute(new Callback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                showNetworkError();
                LoadDialog.dismiss(activity);
            }

            @Override
            public void onResponse(Object response, int id) {
                LoadDialog.dismiss(activity);
                finishLoading();

                QFJSONResult<CommonResponseModel<PersonalTejiaBean>> result = (QFJSONResult<CommonResponseModel<PersonalTejiaBean>>) response;
                if (result != null && result.isSucceed() && result.getResult() != null && result.getResult().getList() != null) {
                    pageCount = result.getResult().getPageCount();
                    List<PersonalTejiaBean> list = result.getResult().getList();
                    showTejiaList(list);
                } else {
                    // An empty first page gets the specials-specific message; later pages fall
                    // back to the base empty view.
                    if (currentPage == 1) {
                        showTejiaEmpty();
                    } else {
                        showEmptyView();
                    }
                }

            }

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return new Gson().fromJson(response.body().string(), new TypeToken<QFJSONResult<CommonResponseModel<PersonalTejiaBean>>>() {
                }.getType());
            }
        });
    }

    void showTejiaEmpty() {
        valtavanFrameLayout.showEmptyView("您还没有领取过限时特价哦!", R.mipmap.icon_empty);
    }

    private void showTejiaList(List<PersonalTejiaBean> tejiaList) {
        // The adapter is set on every call so that a switch from the garden tab takes effect.
        ptrListView.setAdapter(tejiaAdapter);
        // Page 1 replaces any old rows, and later pages append to them.
        if (currentPage == 1) {
            tejiaAdapter.replaceAll(tejiaList);
        } else {
            tejiaAdapter.addAll(tejiaList);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setStatusBar(this);
    }


    /**
     * Cancels each non-null timer and then drops the list; the next bound row creates a new one.
     * With no timers it does nothing.
     */
    public void cancelCountDowns() {
        if (countDownTimers != null && !countDownTimers.isEmpty()) {
            for (int i = 0; i < countDownTimers.size(); i++) {
                TejiaAdapter.TimeCount countDownTimer = countDownTimers.get(i);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
            }
            countDownTimers.clear();
            countDownTimers = null;
        }
    }

    /**
     * An inner class, so it can share countDownTimers with the activity and start activities
     * through it.
     */
    private class TejiaAdapter extends QuickAdapter<PersonalTejiaBean> {

        public TejiaAdapter(Context context) {
            super(context, R.layout.item_personal_tejia);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, PersonalTejiaBean tejia) {
            // A null bean leaves the row's views as they were last bound.
            if (tejia == null) {
                return;
            }

            TextView tvTimeTitle = helper.getView(R.id.tv_time_title);
            TextView tvTime = helper.getView(R.id.tv_time);
            // The offer is still running while now is before its end time.
            long offerEndTime = tejia.getEndTime();
            long now = System.currentTimeMillis();
            helper.setText(R.id.tv_garden_name, tejia.getGardenName());
            helper.setText(R.id.tv_title, tejia.getTitle());

            // The timer is stored on tvTime as a tag under the key R.id.tv_time; any other tag
            // value is ignored.
            Object oldTimer = tvTime.getTag(R.id.tv_time);
            if (oldTimer instanceof TimeCount) {
                ((TimeCount) oldTimer).cancel();
                if (countDownTimers != null) {
                    countDownTimers.remove(oldTimer);
                }
            }
            if (now < offerEndTime) {
                TimeCount timer1;
                // Timers are collected here so cancelCountDowns can stop them; convert runs on
                // every row bind, so a recycled row first stops the timer it was last bound to.
                if (countDownTimers == null) {
                    countDownTimers = new ArrayList<>();
                }
                // A duration of Integer.MAX_VALUE ms, about 24.8 days, keeps it ticking each
                // second until cancelled, and onTick checks the real end time itself.
                timer1 = new TimeCount(Integer.MAX_VALUE, 1000, tvTimeTitle, tvTime, tejia);
                timer1.start();
                countDownTimers.add(timer1);
                tvTime.setTag(R.id.tv_time, timer1);
            } else {
                // An offer that has already ended gets the ended label, a hidden title and grey
                // text, with no timer.
                tvTime.setText("已结束");
                tvTimeTitle.setVisibility(View.GONE);
                tvTime.setTextColor(getResources().getColor(R.color.grey_999999));
            }

            View view = helper.getView(R.id.rlayout_to_loupan_detail);
            // The listener is set again on every bind and captures this row's bean, so a reused
            // row opens the garden it now shows, passing its id and city as extras.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(activity, QFNewHouseDetailActivity.class);
                    intent.putExtra("loupanId", tejia.getGardenId());
                    intent.putExtra("temp_data_source", tejia.getGardenCity());
                    startActivity(intent);

                }
            });

        }

        /**
         * Refreshes one row's countdown on each tick. It holds that row's views and bean, which is
         * why convert cancels it before binding the row again.
         */
        class TimeCount extends CountDownTimer {

            private TextView titleView;
            private TextView timeView;
            private PersonalTejiaBean tejia;

            public TimeCount(long millisInFuture, long countDownInterval, TextView titleView, TextView timeView, PersonalTejiaBean tejia) {
                super(millisInFuture, countDownInterval);
                this.titleView = titleView;
                this.timeView = timeView;
                this.tejia = tejia;
            }

            @Override
            public void onFinish() {
                // Also called from onTick once the offer ends, where cancel stops any further
                // ticks.
                cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // The remaining time is taken from the wall clock and the offer's end time, not
                // from millisUntilFinished, which counts down from Integer.MAX_VALUE.
                long offerEndTime = tejia.getEndTime();
                long now = System.currentTimeMillis();
                // Once the end time passes, the row switches to the ended state and its timer
                // stops.
                if (offerEndTime <= now) {
                    timeView.setText("已结束");
                    titleView.setVisibility(View.GONE);
                    timeView.setTextColor(getResources().getColor(R.color.grey_999999));
                    onFinish();
                    return;
                }

                String time = formatCountdown(now, offerEndTime);
                titleView.setVisibility(("已结束".equals(time) || TextUtils.isEmpty(time)) ? View.GONE : View.VISIBLE);

                timeView.setTextColor(getResources().getColor(R.color.red_FF5860));
                timeView.setText(time);
            }
        }

        // Remaining time as days, hours and minutes
        private String formatCountdown(long startTime, long endTime) {
            // A zero or negative span means the offer has ended and falls through to the ended
            // label.
            long ms = endTime - startTime;
            if (ms > 0) {
                try {
                    // Example: 95,415,000 ms gives day = 1, hour = 26 - 24 = 2 and min = 1590 -
                    // 1440 - 120 = 30; the 15 seconds are dropped, giving "1天2小时30分".
                    long day = ms / (24 * 60 * 60 * 1000);
                    long hour = (ms / (60 * 60 * 1000) - day * 24);
                    long min = ((ms / (60 * 1000)) - day * 24 * 60 - hour * 60);
                    long s = (ms / 1000);

                    StringBuffer timeBuffer = new StringBuffer();
                    timeBuffer.append(day + "天");
                    timeBuffer.append(hour + "小时");
                    timeBuffer.append(min + "分");
                    return timeBuffer.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    return "已结束";
                }
            }

            return "已结束";
        }
    }

}
