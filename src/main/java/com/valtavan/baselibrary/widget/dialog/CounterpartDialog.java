/*
 * Shows a titled list that describes the entrance way passed to the constructor, loading its
 * entries over HTTP. initView finds the ListView and then starts a GET to
 * IUrlRes.getEntranceWayTextUrl() with entranceWay as a parameter. The body is parsed with
 * Utils.GsonUtl into a QFJSONResult of EntranceWayModel items, and a successful non-empty result
 * fills the list through EntranceWayAdapter.
 */
package com.valtavan.baselibrary.widget.dialog;

import android.content.Context;
import android.widget.ListView;

import com.google.gson.reflect.TypeToken;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.school.EntranceWayModel;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/*
* 对口升学方式介绍
* */
public class CounterpartDialog extends TextDialog {
    private String entranceWay;
    /**
     * Assigned in initView before the request starts, so it is already set when onResponse fills
     * it.
     */
    private ListView listView;

    public CounterpartDialog(Context context, String entranceWay) {
        super(context);
        this.entranceWay = entranceWay;

    }


    private void initWindow() {
        String url = IUrlRes.getEntranceWayTextUrl();
        Map<String, String> params = new HashMap<>();
        params.put("entranceWay", entranceWay);
        OkHttpUtils.get().url(url).params(params).build()
                .execute(new Callback<QFJSONResult<List<EntranceWayModel>>>() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Request failures are only logged, and the list stays empty.
                        NToast.logMessage(context, e.getMessage());
                    }

                    @Override
                    public void onResponse(QFJSONResult<List<EntranceWayModel>> response, int id) {
                        if (response.isSucceed()) {
                            // A failed, null or empty result leaves the list without an adapter,
                            // so nothing is shown.
                            if (response.getResult() != null && response.getResult().size() > 0) {
                                BaseQuickAdapter<EntranceWayModel, BaseAdapterHelper> adapter = new EntranceWayAdapter(context);
                                adapter.addAll(response.getResult());
                                listView.setAdapter(adapter);
                            }
                        }
                    }

                    @Override
                    public QFJSONResult<List<EntranceWayModel>> parseNetworkResponse(Response response, int id) throws Exception {
                        // The response body is read into a string once, here, before parsing.
                        return Utils.GsonUtl.fromJson(response.body().string(), new TypeToken<QFJSONResult<List<EntranceWayModel>>>() {
                        }.getType());
                    }
                });
    }

    @Override
    public void initView() {
        listView = (ListView) contentView.findViewById(R.id.mListView);
        // Catches only exceptions thrown while the request is built or started. Later failures go
        // to onError.
        try {
            initWindow();
        } catch (Exception e) {
            NToast.logMessage(context, e.getMessage());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout_counterpart;
    }

    @Override
    public String getTitle() {
        // A fixed title, independent of entranceWay.
        return "升学方式介绍";
    }


}
