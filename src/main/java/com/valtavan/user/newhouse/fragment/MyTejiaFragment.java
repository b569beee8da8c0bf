/*
 * Shows the user's flash-sale entries page by page, each row with a countdown that updates every
 * second. loadTejia fetches page currentPage and parses it with Gson. onResponse then stores
 * pageCount and passes the rows to showList, which replaces rows on page 1 and appends on later
 * pages. While binding a row, TejiaAdapter starts a TimeCount for sales not yet over and records
 * it in the shared timers list and on the time view's tag. A recycled row cancels its previous
 * timer through that tag, and onDestroyView cancels every timer through cancelTimers.
 */
package com.valtavan.user.newhouse.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.fragment.BasePtrPullToRefreshFragment;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.newhouse.PersonalTejiaBean;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.user.newhouse.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class MyTejiaFragment extends BasePtrPullToRefreshFragment {


    private void loadTejia() {
        // Unlike the preference list, this request sends only the page number and no user field.
        String url = IUrlRes.getFlashSaleListUrl();
        OkHttpUtils
                .get()
                .url(url)
                .addParams("currentPage", currentPage + "")
                .build()
                .execute(new Callback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNetworkError();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The indicator is stopped first, so it ends on both the empty path and
                        // the data path.
                        stopRefreshing();
                        QFJSONResult<CommonResponseModel<PersonalTejiaBean>>
                                personalTejiaResult = (QFJSONResult<CommonResponseModel<PersonalTejiaBean>>) response;
                        // Null, failed, result-less or list-less responses count as empty: page 1
                        // shows the tip screen, and later pages fall back to the base class's
                        // showEmpty.
                        if (personalTejiaResult == null
                                || !personalTejiaResult.isSucceed()
                                || personalTejiaResult.getResult() == null
                                || personalTejiaResult.getResult().getList() == null) {
                            if (currentPage == 1) {
                                showEmptyView();
                            } else {
                                showEmpty();
                            }
                            return;
                        }
                        // pageCount is recorded for the base class's paging before the rows are
                        // shown.
                        pageCount = personalTejiaResult.getResult().getPageCount();
                        List<PersonalTejiaBean> list = personalTejiaResult.getResult().getList();
                        showList(list);
                    }

                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {

                        // The TypeToken keeps the generic arguments, so the list holds
                        // PersonalTejiaBean objects.
                        QFJSONResult<CommonResponseModel<PersonalTejiaBean>> result = new Gson()
                                .fromJson(response
                                                .body()
                                                .string(),
                                        new TypeToken<QFJSONResult<CommonResponseModel<PersonalTejiaBean>>>() {
                                        }.getType());
                        return result;

                    }
                });
    }

    @Override
    protected View getHeaderView() {
        return listview;
    }

    @Override
    protected void onLoadMore() {
        loadTejia();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initListAndLoad();
    }

    /**
     * Cancelling after the view is destroyed stops every row countdown, so no timer keeps ticking
     * against TextViews that no longer belong to a live screen.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        cancelTimers();
    }

    @Override
    protected void requestData() {
        loadTejia();
    }

    /**
     * The adapter is attached before the first load, so the page-1 response finds it ready.
     */
    protected void initListAndLoad() {
        adapter = new TejiaAdapter(activity);
        listview.setAdapter(adapter);
        loadTejia();
    }


    /**
     * Used only when page 1 comes back without data, showing a tip and icon instead of an empty
     * list.
     */
    void showEmptyView() {
        valtavanFrameLayout.showEmptyLayoutWithTip("您还没有领取过限时特价哦!", R.mipmap.icon_empty);
    }

    /**
     * Binds one item_personal_tejia row per bean: garden name, title, countdown state and a click
     * that opens the garden detail.
     */
    private class TejiaAdapter extends QuickAdapter<PersonalTejiaBean> {


        public TejiaAdapter(Context context) {
            super(context, R.layout.item_personal_tejia);
        }

        @Override
        protected void convert(BaseAdapterHelper helper, final PersonalTejiaBean item) {
            if (item == null) {
                return;
            }
            TextView timeLayout = (TextView) helper.getView(R.id.tv_time_title);
            TextView timeTv = (TextView) helper.getView(R.id.tv_time);
            // endTime is compared directly with System.currentTimeMillis, so both are handled as
            // epoch milliseconds.
            long endTime = item.getEndTime();
            long current = System.currentTimeMillis();
            helper.setText(R.id.tv_garden_name, item.getGardenName());
            helper.setText(R.id.tv_title, item.getTitle());
            // A recycled row first stops the timer it was last bound to.
            Object oldTimer = timeTv.getTag(R.id.tv_time);
            if (oldTimer instanceof TimeCount) {
                ((TimeCount) oldTimer).cancel();
                if (timers != null) {
                    timers.remove(oldTimer);
                }
            }
            // Only sales whose end is still in the future get a ticking timer. An end time equal
            // to or before now shows the ended text in grey, and the time title is hidden.
            if (current < endTime) {
                if (timers == null) {
                    timers = new ArrayList<>();
                }
                // Integer.MAX_VALUE ms is about 24.8 days, so the timer's own length is never the
                // limit in practice. It ticks every 1000 ms, and onTick decides from the bean's
                // end time what to show.
                TimeCount timer = new TimeCount(Integer.MAX_VALUE, 1000, timeLayout, timeTv, item);
                timer.start();
                timers.add(timer);
                // The tag is keyed by R.id.tv_time so that the lookup at the top of convert finds
                // this timer when the row is bound again.
                timeTv.setTag(R.id.tv_time, timer);
            } else {
                timeTv.setText("已结束");
                timeLayout.setVisibility(View.GONE);
                timeTv.setTextColor(getResources().getColor(R.color.grey_999999));
            }
            // A row click routes to the new-house detail page with the garden id and the garden's
            // city.
            helper.getView(R.id.rlayout_to_loupan_detail).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    ARouter.getInstance()
                            .build("/newhouse/detail")
                            .withString("loupanId", item.getGardenId())
                            .withString("temp_data_source", item.getGardenCity())
                            .navigation();
                }
            });
        }

        /**
         * Splits end minus begin into whole days, hours and minutes. Example: a diff of 90,061,000
         * ms gives day 1, hour 25 − 24 = 1, and minute 1501 − 1440 − 60 = 1, which yields
         * "1天1小时1分". A diff of zero or less returns the ended text "已结束".
         */
        private String formatRemaining(long begin, long end) {
            long diff = end - begin;
            int SECOND = 1000;
            int MINUTE = 60 * SECOND;
            int HOUR = 60 * MINUTE;
            int DAY = 24 * HOUR;
            if (diff > 0) {
                try {
                    long day = diff / DAY;
                    long hour = diff / HOUR - 24 * day;
                    long minute = diff / MINUTE - 60 * day * 24 - 60 * hour;
                    long second = diff / SECOND;
                    return day + "天" + hour + "小时" + minute + "分";
                } catch (Exception e) {
                    e.printStackTrace();
                    return "已结束";
                }
            } else {
                return "已结束";
            }

        }

        /**
         * One per visible running row. It holds that row's title view, time view and bean, and
         * each tick recomputes the remaining time from the wall clock instead of from
         * millisUntilFinished.
         */
        class TimeCount extends CountDownTimer {

            private TextView layout;
            private TextView tvTime;
            private PersonalTejiaBean activit;

            public TimeCount(long millisInFuture, long countDownInterval, TextView layout, TextView tvTime, PersonalTejiaBean activity) {
                super(millisInFuture, countDownInterval);
                this.layout = layout;
                this.tvTime = tvTime;
                this.activit = activity;
            }

            /**
             * Also called directly from onTick, so the same timer gets cancelled from either path.
             */
            @Override
            public void onFinish() {//计时完毕时触发
                cancel();
            }

            @Override
            public void onTick(long millisUntilFinished) {
                long endTime = activit.getEndTime();
                long current = System.currentTimeMillis();
                // This branch runs only when the clock matches the end time to the exact
                // millisecond. A time already past falls to formatRemaining, which returns the
                // ended text, so the title is hidden below.
                if (endTime == current) {
                    tvTime.setText("已结束");
                    layout.setVisibility(View.GONE);
                    tvTime.setTextColor(getResources().getColor(R.color.grey_999999));
                    onFinish();
                } else {
                    String dateStr = formatRemaining(current, endTime);
                    if ("已结束".equals(dateStr) || TextUtils.isEmpty(dateStr)) {
                        layout.setVisibility(View.GONE);
                    } else {
                        layout.setVisibility(View.VISIBLE);
                    }
                    tvTime.setTextColor(getResources().getColor(R.color.red_FF5860));
                    tvTime.setText(dateStr);
                }
            }
        }
    }

    /**
     * Cancels every tracked timer and then drops the list. convert creates a new list lazily the
     * next time a running row is bound. A null or empty list is left as it is.
     */
    public void cancelTimers() {
        if (timers != null && !timers.isEmpty()) {
            for (int i = 0; i < timers.size(); i++) {
                CountDownTimer timer = timers.get(i);
                if (timer != null) {
                    timer.cancel();
                }
            }
            timers.clear();
            timers = null;
        }
    }

    /**
     * Every TimeCount started by convert and not yet removed. It stays null until the first row
     * with a future end time is bound.
     */
    private List<TejiaAdapter.TimeCount> timers;

    private void showList(List<PersonalTejiaBean> data) {
        // The response can arrive after the list view is gone, and in that case the rows are
        // dropped.
        if (listview == null) {
            return;
        }
        // Page 1 sets the adapter again and replaces the rows so a refresh does not append
        // duplicates; later pages append and keep the scroll position.
        if (currentPage == 1) {
            listview.setAdapter(adapter);
            adapter.replaceAll(data);
        } else {
            adapter.addAll(data);

        }
    }
}
