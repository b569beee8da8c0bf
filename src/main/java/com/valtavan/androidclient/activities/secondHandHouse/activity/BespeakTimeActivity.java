/*
 * Two-level picker for a viewing time. The list first shows the dates loaded from the server;
 * after any date except the first is tapped, it shows that response's time slots. The adapter's
 * labelFirst flag records which level is showing and drives loadData, item clicks and back
 * navigation. The chosen date, and the time if one was picked, go back to the caller as look_date
 * and look_time with RESULT_OK. Leaving from the date level finishes without setting a result.
 */
package com.valtavan.androidclient.activities.secondHandHouse.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.androidclient.activities.mine.adapter.BespeakTimeAdapter;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.androidclient.pojo.secondHandHouse.BespeakTimeBean;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class BespeakTimeActivity extends BaseCommanListActivity {

    //保存已经选中的时间
    private BespeakTimeBean.BespeakTimeSectionBean selectedDate; //日期
    private BespeakTimeBean.BespeakTimeSectionBean selectedTime; //当天具体时间
    /**
     * The whole response is kept so that back can restore the date list and the time list can be
     * shown without another request.
     */
    private BespeakTimeBean bespeakTime;  //看房时间接口返回bean

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new BespeakTimeAdapter(this);
    }

    /**
     * Clears the adapter and redraws before the other level's items are added.
     */
    private void clearList() {
        adapter.clearData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    @Override
    protected void initToolbar() {
        super.initToolbar();
        commonTitle.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                handleBack();
            }
        });
    }


    /**
     * At the time level, back rebuilds the date list from the cached response and keeps the page
     * open. At the date level, it closes the page.
     */
    private void handleBack() {
        if (((BespeakTimeAdapter) adapter).getLabelFirst()) {
            clearList();
            ((BespeakTimeAdapter) adapter).setLabelFirst(false);
            setListData(bespeakTime.getDate());
        } else {
            finish();
        }
    }

    /**
     * Only non-null selections are added. Tapping the first date therefore returns a date without
     * look_time, which the caller treats as no time.
     */
    private void returnSelection() {
        Intent intent = new Intent();
        if (selectedDate != null) {
            intent.putExtra("look_date", selectedDate);
        }
        if (selectedTime != null) {
            intent.putExtra("look_time", selectedTime);
        }
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected void loadData() {
        // While the time level is showing, a refresh only stops the loading indicator so the slot
        // list stays in place. At the date level, it clears the list and fetches again.
        if (((BespeakTimeAdapter) adapter).getLabelFirst()) {
            finishLoading();
        } else {
            clearList();
            loadTimes();
        }
    }

    /**
     * 加载可预约时间
     */
    private void loadTimes() {
        String url = getXPTAPP().urlRes.getBespeakTimeUrl();
        // Uses an untyped Callback, so onResponse has to cast the parsed object back to
        // ReturnResult.
        OkHttpUtils.get().url(url).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                ReturnResult result = GsonUtils.fromJson(string,
                        new TypeToken<ReturnResult<BespeakTimeBean>>() {
                        }.getType());
                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                NToast.showException(BespeakTimeActivity.this, e);
                showErrorView();
            }

            @Override
            public void onResponse(Object response, int id) {
                finishLoading();
                try {
                    ReturnResult returnResult = (ReturnResult) response;

                    bespeakTime = (BespeakTimeBean) returnResult.getResult();
                    if (returnResult == null || bespeakTime == null) {
                        showEmptyView();
                        return;
                    }
                    // Only the dates are listed now; the time list from the same response is used
                    // later by onItemClick.
                    setListData(bespeakTime.getDate());

                } catch (Exception e) {
                    NToast.showException(BespeakTimeActivity.this, e);
                    showErrorView();
                }
            }
        });
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        BespeakTimeBean.BespeakTimeSectionBean bespeakSection = (BespeakTimeBean.BespeakTimeSectionBean) parent.getItemAtPosition(position);
        //当前状态不是时间选择，一定是日期选择
        if (!((BespeakTimeAdapter) adapter).getLabelFirst()) {
            selectedDate = bespeakSection;
            // The first date returns at once without a time. Any other date switches the list to
            // the time slots. If the response has no time list, only the date is recorded.
            if (position == 0) {
                returnSelection();
            } else {
                if (bespeakTime.getTime() == null) return;
                ((BespeakTimeAdapter) adapter).setGreyOutDisabled(bespeakSection.isStatus());
                clearList();
                ((BespeakTimeAdapter) adapter).setLabelFirst(true);
                adapter.addAll(bespeakTime.getTime());
            }
        } else {
            //所选日期带状态时，不带状态的时间段不能点选
            if (selectedDate.isStatus() && !bespeakSection.isStatus()) {
                return;
            }
            // A tap at the time level always ends the picker with both selections.
            selectedTime = bespeakSection;
            returnSelection();
        }
    }

    @Override
    protected String getTitleText() {
        return "预约时间选择";
    }

    protected String getHeaderText() {
        return "选择看房时间";
    }

    protected void onReload() {

    }
}
