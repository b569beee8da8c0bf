/*
 * Pages through the exposure records of one entrusted listing on a list screen supplied by
 * BaseCommanListActivity. readIntentExtras takes the EntrustBean. loadFirstPage turns refresh off
 * and calls loadRecords, and onLoadMore calls loadRecords again. Each reply sets currentPage and
 * pageCount from the server values and adds its rows through addData, or switches the screen to
 * the empty or error view.
 */
package com.valtavan.androidclient.activities.entrust;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.BaseCommanListActivity;
import com.valtavan.androidclient.activities.entrust.view.fragment.adapter.ExposureRecordsAdapter;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.baselibrary.model.entrust.EntrustBean;
import com.valtavan.androidclient.pojo.entrust.ExposureRecordsBean;
import com.valtavan.androidclient.pojo.entrust.ExposureResponse;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.utils.GsonUtils;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

public class EntrustExposureRecordsActivity extends BaseCommanListActivity {



    @BindView(R.id.iv_close)
    ImageView ivClose;
    /**
     * Null when the extra is missing; in that case loadFirstPage shows the empty view and sends no
     * request.
     */
    private EntrustBean entrustBean;

    @Override
    protected BaseQuickAdapter createAdapter() {
        return new ExposureRecordsAdapter(EntrustExposureRecordsActivity.this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    protected void loadFirstPage() {
        setRefreshEnabled(false);

        if (entrustBean != null) {
            loadRecords();
        } else {
            showEmptyView();
        }
    }

    @Override
    protected void readIntentExtras() {
        entrustBean = (EntrustBean) getIntent().getSerializableExtra("entrust_bean");

    }

    /**
     * The URL carries the business type, the room id, the base class's pageSize and currentPage as
     * a string. The page sent is whatever the previous reply stored in currentPage, or the base
     * class's initial value on the first call.
     */
    private void loadRecords() {
        String roomId = entrustBean.getRoomId();
        String url = IUrlRes.getExposureRecordsUrl(entrustBean.getBizType(), roomId, pageSize, String
                .valueOf(currentPage));

        OkHttpUtils.get()
                .url(url)
                .build().execute(new Callback() {

            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                return parseBody(response, id);
            }

            @Override
            public void onResponse(Object response, int id) {

                ReturnResult<ExposureResponse> returnResult = (ReturnResult<ExposureResponse>) response;

                handleResult(returnResult, id);
            }

            public ReturnResult<ExposureResponse> parseBody(Response response, int id) throws Exception {
                String json = response.body()
                        .string();

                ReturnResult<ExposureResponse> result =
                        GsonUtils.fromJson(json, new TypeToken<ReturnResult<ExposureResponse>>() {
                        }
                                .getType());

                return result;
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                showErrorView();

            }

            public void handleResult(ReturnResult<ExposureResponse> result, int id) {
                // finishLoading runs before any branch, whatever the parsed reply holds.
                finishLoading();
                // An empty or unparseable body gives a null result, which shows the error view.
                if (result != null && result.isSucceed()) {
                    ExposureResponse resultResult = result.getResult();
                    if (resultResult != null) {
                        // The server's page numbers overwrite the local ones, and the next
                        // loadRecords call sends them back.
                        currentPage = resultResult.getCurrentPage();
                        pageCount = resultResult.getPageCount();
                        List<ExposureRecordsBean> list = resultResult.getList();
                        // A null or empty list shows the empty view instead of adding no rows.
                        if (list != null && !list.isEmpty()) {
                            addData(list);
                        } else {
                            showEmptyView();
                        }
                    } else {
                        showErrorView();
                    }


                } else {
                    showErrorView();
                }
            }


        });

    }

    @Override
    protected String getTitleText() {
        return "如何提升房源曝光";
    }

    protected String getEmptyTip() {
        return null;
    }

    @OnClick
    void submitClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_layout_entrust_exposure;
    }

    @Override
    protected void onLoadMore() {
        loadRecords();
    }
}
