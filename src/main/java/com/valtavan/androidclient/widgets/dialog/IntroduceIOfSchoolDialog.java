/*
 * Loads a school's entrance-way entries from the network and lists them in a TextDialog. initView
 * finds the list view and then starts the request. The request's callback later fills that list,
 * so mListView must be assigned before getData runs. The school id given to the constructor is the
 * only query parameter.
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
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseQuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.callback.Callback;
import com.zhy.http.okhttp.request.RequestCall;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 学校介绍
 *
 */
public class IntroduceIOfSchoolDialog extends TextDialog {

    private String schoolId;
    /**
     * Set in initView and read later by the response callback, which is why initView assigns it
     * before calling getData.
     */
    private ListView mListView;

    public IntroduceIOfSchoolDialog(Context mContext,String schoolId) {
        super(mContext);
        this.schoolId = schoolId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout_counterpart;
    }

    @Override
    public String getTitle() {
        return "学校介绍";
    }

    /**
     * Builds a GET request to the entrance-way URL with schoolId as its query parameter, then
     * executes it with a callback that parses the body, reports errors and fills the list.
     */
    private void getData() {

        String entranceWayUrl = IUrlRes.getEntranceWayUrl();
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        GetBuilder getBuilder = OkHttpUtils.get().url(entranceWayUrl);

        RequestCall requestCall = getBuilder.params(params).build();

        Callback<QFJSONResult<List<EntranceWayModel>>> callback = new Callback<QFJSONResult<List<EntranceWayModel>>>() {

            @Override
            public void onError(Call call, Exception e, int id) {
                NToast.showToast(context, e.getMessage());
            }

            @Override
            public void onResponse(QFJSONResult<List<EntranceWayModel>> response, int id) {
                // The list gets an adapter only when the server reports success and returns at
                // least one entry. A null or empty result leaves the list as it was and shows
                // nothing.
                if (response.isSucceed()) {
                    if (response.getResult() != null && response.getResult().size() > 0) {
                        BaseQuickAdapter<EntranceWayModel, BaseAdapterHelper> mAdaper = new EntranceWayAdapter(context);
                        mAdaper.addAll(response.getResult());
                        mListView.setAdapter(mAdaper);
                    }
                }
            }

            @Override
            public QFJSONResult<List<EntranceWayModel>> parseNetworkResponse(Response response, int id) throws Exception {
                String resultStr = response.body().string();
                // An anonymous TypeToken subclass keeps the full generic type, which erasure would
                // otherwise drop, so Gson can build the nested list of EntranceWayModel objects.
                Type type = new TypeToken<QFJSONResult<List<EntranceWayModel>>>() {
                }.getType();
                return Utils.GsonUtl.fromJson(resultStr, type);
            }
        };
        requestCall.execute(callback);
    }

    @Override
    public void initView() {
        mListView = contentView.findViewById(R.id.mListView);

        // Catches exceptions raised while the request is built and issued; failures delivered
        // through the callback surface in onError instead.
        try {
            getData();
        } catch (Exception e) {
            NToast.showToast(context, e.getMessage());
        }
    }


}
