/*
 * Shows a titled text dialog that fetches entrance-way entries for one entranceWay value and lists
 * them. getLayoutId and getTitle supply the layout and title to TextDialog, and initView reads the
 * list from contentView before starting the request. The GET response is parsed with Gson into a
 * QFJSONResult list, and rows are shown only for a successful, non-empty result; request errors
 * show a toast.
 */
package com.valtavan.androidclient.widgets.dialog;

import com.valtavan.baselibrary.widget.dialog.TextDialog;

import android.content.Context;
import android.widget.ListView;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.school.activity.adapter.EntranceWayAdapter;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.school.EntranceWayModel;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 升学方式介绍
 */
public class CounterpartDialog extends TextDialog {


    private String entranceWay;
    private ListView mListView;

    public CounterpartDialog(Context context, String entranceWay) {
        super(context);
        this.entranceWay = entranceWay;
    }

    /**
     * Issues the GET asynchronously through OkHttpUtils with entranceWay as a query parameter;
     * parseNetworkResponse turns the body into the typed result, and onResponse then receives that
     * object.
     */
    private void getData() {
        String url = IUrlRes.getEntranceWayUrl();
        Map<String, String> params = new HashMap<>();
        params.put("entranceWay", entranceWay);
        GetBuilder requestBuilder = OkHttpUtils.get()
                .url(url)
                .params(params);
        requestBuilder.build().execute(new Callback<QFJSONResult<List<EntranceWayModel>>>() {
            @Override
            public void onError(Call call, Exception e, int id) {
                NToast.showError(context, e.getMessage());
            }

            @Override
            public void onResponse(QFJSONResult<List<EntranceWayModel>> response, int id) {
                // A failed result, a null list or an empty list leaves the list view without an
                // adapter, so the dialog shows no rows.
                if (response.isSucceed()) {
                    if (response.getResult() != null && response.getResult().size() > 0) {
                        EntranceWayAdapter entranceWayAdapter = new EntranceWayAdapter(context);
                        entranceWayAdapter.addAll(response.getResult());
                        mListView.setAdapter(entranceWayAdapter);
                    }
                }

            }

            @Override
            public QFJSONResult<List<EntranceWayModel>> parseNetworkResponse(Response response, int id) throws Exception {
                // The body string is read once here; the anonymous TypeToken carries the full
                // generic type, so the parser can build the nested List<EntranceWayModel>.
                String json = response.body().string();
                QFJSONResult<List<EntranceWayModel>> qfjsonResult = Utils.GsonUtl.fromJson(json, new TypeToken<QFJSONResult<List<EntranceWayModel>>>() {
                }.getType());
                return qfjsonResult;
            }
        });
    }

    @Override
    public void initView() {
        // The list must be found before getData runs, because onResponse writes into mListView.
        mListView = contentView.findViewById(R.id.mListView);
        try {
            getData();
        } catch (Exception e) {
            NToast.showError(context, e.getMessage());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout_counterpart;
    }

    @Override
    public String getTitle() {
        return "升学方式介绍";
    }

}
