/*
 * Runs a two-step picker that returns a viewing date and, optionally, a time. loadBespeakTimes
 * fetches the date and time data, keeps it in bespeakTime, and lists the dates. Tapping a date
 * swaps the list to the time slots, and tapping a time returns both. The adapter's labelFirst flag
 * tracks the step: true means times are showing. The back handler, loadData and onItemClick all
 * branch on that flag. Back from the time step restores the dates from the stored data without a
 * new request.
 */
package com.valtavan.androidclient.activities.appoint;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.androidclient.activities.mine.adapter.BespeakTimeAdapter;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.pojo.secondHandHouse.BespeakTimeBean;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class AppointTimeActivity extends BaseCommanListActivity {

    /**
     * 选定的预约时间
     */
    private BespeakTimeBean.BespeakTimeSectionBean selectedDate;
    /**
     * 选定的钟点
     */
    private BespeakTimeBean.BespeakTimeSectionBean selectedTime;
    /**
     * 后台过来预约时间
     */
    private BespeakTimeBean bespeakTime;

    @Override
    protected String getPageName() {
        return "预约时间选择";
    }

    protected void initListHeader() {

    }

    @Override
    protected String getTitleText() {
        return "选择看房时间";
    }

    @Override
    protected void applyStatusBar() {
        StatusBarUtil.apply(this);
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BespeakTimeAdapter(this);
    }

    /**
     * 清楚适配器数据，并刷新数据集
     */
    private void clearAdapterData() {
        adapter.clearData();
        adapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        handleBackNavigation();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        commonTitle.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {

                handleBackNavigation();
            }
        });
    }

    /**
     * Used by both the system back key and the toolbar back button. It finishes only when dates
     * are showing; from the time step it clears the list, resets the flag and lists the cached
     * dates again.
     */
    private void handleBackNavigation() {
        //处理返回事件，如果显示的钟点则返回显示日期
        if (((BespeakTimeAdapter) adapter).getLabelFirst()) {
            clearAdapterData();
            ((BespeakTimeAdapter) adapter).setLabelFirst(false);
            showList(bespeakTime.getDate());
            return;
        }
        finish();
    }


    /**
     * Each extra is added only when set, so choosing a date without a time returns "look_date"
     * alone. The result is always RESULT_OK.
     */
    private void submitResult() {
        Intent data = new Intent();
        if (selectedDate != null) {
            data.putExtra("look_date", selectedDate);
        }
        if (selectedTime != null) {
            data.putExtra("look_time", selectedTime);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void loadData() {

        // While times are showing, a reload just stops the loading state, so a refresh does not
        // replace the time list with dates.
        if (((BespeakTimeAdapter) adapter).getLabelFirst()) {
            finishLoading();
            return;
        }
        clearAdapterData();
        loadBespeakTimes();

    }

    /**
     * 获取网络数据
     */
    private void loadBespeakTimes() {
        String url = getXPTAPP().urlRes.getBespeakTimeUrl();
        OkHttpUtils
                .get()
                .url(url)
                .build()//

                .execute(new Callback() {
                    @Override
                    public QFJSONResult<BespeakTimeBean> parseNetworkResponse(Response response, int id) throws Exception {
                        // The typed result built here is what onResponse later receives as its
                        // untyped object.
                        QFJSONResult<BespeakTimeBean> bean = GsonUtils.fromJson(response.body().string(), new TypeToken<QFJSONResult<BespeakTimeBean>>() {
                        }.getType());

                        return bean;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        NToast.showException(AppointTimeActivity.this, e);
                        AppointTimeActivity.super.showErrorView();
                    }

                    @Override
                    public void onResponse(Object object, int id) {
                        // Loading is ended first so that the indicator stops on every outcome
                        // below.
                        AppointTimeActivity.this.finishLoading();
                        try {
                            QFJSONResult<BespeakTimeBean> result = (QFJSONResult<BespeakTimeBean>) object;
                            // A null response or a null payload both lead to the empty view.
                            bespeakTime = result != null ? result.getResult() : null;
                            if (result != null && bespeakTime != null) {
                                showList(bespeakTime.getDate());
                            } else {
                                AppointTimeActivity.super.showEmptyView();
                            }
                        } catch (Exception e) {
                            NToast.showException(AppointTimeActivity.this, e);
                            AppointTimeActivity.super.showErrorView();
                        }
                    }
                });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        BespeakTimeBean.BespeakTimeSectionBean itemAtPosition = (BespeakTimeBean.BespeakTimeSectionBean) parent.getItemAtPosition(position);
        // In the date step, the tapped row always becomes selectedDate, even when no time list
        // follows.
        if (!((BespeakTimeAdapter) adapter).getLabelFirst()) {
            selectedDate = itemAtPosition;
            // 点击标头返回
            if (position == 0) {
                submitResult();
            } else {
                // 显示所选日期的钟点
                if (bespeakTime.getTime() != null) {
                    ((BespeakTimeAdapter) adapter).setGreyOutDisabled(itemAtPosition.isStatus());
                    clearAdapterData();
                    ((BespeakTimeAdapter) adapter).setLabelFirst(true);
                    adapter.addAll(bespeakTime.getTime());
                }
            }
        } else {
            // A date whose status is true accepts only times whose status is also true. For
            // example, date true and time false ignores the tap; a date with false status accepts
            // any time.
            if (selectedDate.isStatus() && !itemAtPosition.isStatus()) {
                return;
            }
            selectedTime = itemAtPosition;
            submitResult();
        }
    }
}
