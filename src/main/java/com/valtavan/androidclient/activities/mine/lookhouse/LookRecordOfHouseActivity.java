/*
 * Shows the paged list of viewing records for one house under a header with its weekly and total
 * viewing counts. The base list activity drives it. readIntentExtras stores the house, business
 * type and calling class, and createAdapter and createHeaderView build the list pieces from them.
 * Both refresh and load-more call loadRecords, which requests the page given by the base class's
 * currentPage and pageSize. It then hands the brokers to showList or switches to an empty, error
 * or network-error view.
 */
package com.valtavan.androidclient.activities.mine.lookhouse;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.androidclient.activities.entrust.EntrustDetailActivity;
import com.valtavan.androidclient.activities.mine.lookhouse.adapter.LookRecordOfHouseAdapter;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.HashMap;

import okhttp3.Call;
import okhttp3.Response;

public class LookRecordOfHouseActivity extends BaseCommanListActivity {
    /**
     * bizType is given to the adapter; className names the opening activity and decides whether
     * messaging is offered.
     */
    private String bizType, className;
    /**
     * Read from the object extra; createHeaderView and buildRecordsUrl dereference it, so it must
     * be set before either runs.
     */
    private SecondHandHouseDetailEntity house;

    @Override
    protected void onRefresh() {
        // Refresh and load-more send the same request; which page arrives depends only on
        // currentPage as the base class leaves it.
        loadRecords();
    }

    @Override
    protected void onLoadMore() {
        loadRecords();
    }

    @Override
    protected void readIntentExtras() {
        bizType = getIntent().getStringExtra("bizType");
        className = getIntent().getStringExtra("className");
        house = (SecondHandHouseDetailEntity) getIntent().getSerializableExtra("object");
    }

    @Override
    protected BaseQuickAdapter createAdapter() {
        adapter = new LookRecordOfHouseAdapter(this,house,bizType);
        // When the page was opened from EntrustDetailActivity, the adapter's message type is
        // turned off.
        if (EntrustDetailActivity.class.getName().equals(className)) {
            ((LookRecordOfHouseAdapter) adapter).setMessageTypeEnabled(false);
        }
        return adapter;
    }

    @Override
    protected View createHeaderView() {
        // The header labels its action as contacting a broker and shows the week and total viewing
        // counts, with "0" for a blank value.
        View inflate = LayoutInflater.from(this).inflate(R.layout.header_lv_look_record
                , null);
        ((TextView) inflate.findViewById(R.id.tvChange)).setText("联系经纪人");
        ((TextView) inflate.findViewById(R.id.tvSevenCount)).
                setText(TextUtils.isEmpty(house.getWeekLeadCount()) ? "0" : house.getWeekLeadCount());
        ((TextView) inflate.findViewById(R.id.tvCount))
                .setText(TextUtils.isEmpty(house.getTotalLeadCount()) ? "0" : house.getTotalLeadCount());
        return inflate;
    }

    private void loadRecords() {
        RequestCall requestCall = OkHttpUtils.get()
                .url(buildRecordsUrl())
                .build();

        requestCall.execute(new Callback<ReturnResult<CommonResponseModel<BrokerBean>>>() {
            @Override
            public ReturnResult<CommonResponseModel<BrokerBean>> parseNetworkResponse(Response response, int id) throws Exception {
                String str = response.body().string();
                ReturnResult<CommonResponseModel<BrokerBean>> successReturnResult = (new Gson().fromJson(str, new TypeToken<ReturnResult<CommonResponseModel<BrokerBean>>>() {
                }.getType()));

                return successReturnResult;
            }

            @Override
            public void onResponse(ReturnResult<CommonResponseModel<BrokerBean>> response, int id) {
                // Loading is finished before any branch, so the list stops loading on success,
                // empty and error alike.
                LookRecordOfHouseActivity.super.finishLoading();
                if (response != null) {
                    if (response.isSucceed()) {
                        CommonResponseModel<BrokerBean> commonResponseModel = response.getResult();
                        // A null model, a null list or an empty list all show the empty view, and
                        // pageCount is then left unchanged.
                        if (commonResponseModel != null && commonResponseModel.getList() != null && !commonResponseModel.getList().isEmpty()) {
                            pageCount = commonResponseModel.getPageCount();
                            LookRecordOfHouseActivity.this.showList(commonResponseModel.getList());
                        } else {
                            LookRecordOfHouseActivity.super.showEmptyView("没有看房记录");
                        }
                    } else {
                        // The server's own message is shown when it marks the request as failed.
                        LookRecordOfHouseActivity.super.showErrorView(response.getMessage());
                    }

                } else {
                    // A null parse result is treated like a failed connection.
                    LookRecordOfHouseActivity.super.showNetworkError();
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                // Transport errors show the same network-error view as a null reply.
                LookRecordOfHouseActivity.super.showNetworkError();
                Logger.e("失败啦....." + e.toString());
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    protected String getPageTitle() {
        return "房源带看记录";
    }

    private String buildRecordsUrl() {
        // The paging values are read when the URL is built, so each loadRecords call follows the
        // base class's current page.
        HashMap<String, String> params = new HashMap<>();
        params.put("id", house.getId());
        params.put("pageSize", String.valueOf(pageSize));
        params.put("currentPage", String.valueOf(currentPage));
        return UrlUtils.appendParams(IUrlRes.houseLeadRecords(),params);
    }

    @Override
    protected String getTitleText() {
        return "看房记录";
    }
}
