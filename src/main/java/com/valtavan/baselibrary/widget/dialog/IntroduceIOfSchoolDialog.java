/*
 * Shows a full-screen text dialog listing the entrance ways of one school, fetched from the
 * server. The base dialog inflates the body layout into its stub and then calls initView, which
 * finds the list and starts an asynchronous GET carrying the school id. The parsed response fills
 * the list through EntranceWayAdapter only when the request succeeded and returned at least one
 * item. Network and parsing errors are shown as a toast with the exception message.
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

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class IntroduceIOfSchoolDialog extends TextDialog {


    private ListView listView;
    /**
     * Sent as the schoolId query parameter; the constructor stores it before onCreate can reach
     * initView, so the request always sees it.
     */
    private String schoolId;

    public IntroduceIOfSchoolDialog(Context context, String schoolId) {
        super(context);
        this.schoolId = schoolId;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_layout_counterpart;
    }

    @Override
    public void initView() {
        // contentView is the inflated stub body, set by the base class just before initView runs,
        // so the list is looked up inside the subclass layout.
        listView = (ListView) contentView.findViewById(R.id.mListView);
        try {
            loadEntranceWays();
        } catch (Exception e) {
            NToast.showToast(context, e.getMessage());
        }
    }

    @Override
    public String getTitle() {
        return "学校介绍";
    }

    private void loadEntranceWays() {
        String url = IUrlRes.getSchoolEntranceWayUrl();
        Map<String, String> params = new HashMap<>();
        params.put("schoolId", schoolId);
        OkHttpUtils.get().url(url).params(params).build()
                .execute(new Callback<QFJSONResult<List<EntranceWayModel>>>() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        NToast.showToast(context, e.getMessage());
                    }

                    @Override
                    public void onResponse(QFJSONResult<List<EntranceWayModel>> response, int id) {
                        // A failed flag, a null result or an empty list leaves the list with no
                        // adapter, so the dialog stays blank without any message.
                        if (response.isSucceed() && response.getResult() != null && response.getResult().size() > 0) {
                            BaseQuickAdapter<EntranceWayModel, BaseAdapterHelper> mQuickAdapter = new EntranceWayAdapter(context);
                            mQuickAdapter.addAll(response.getResult());
                            listView.setAdapter(mQuickAdapter);
                        }
                    }

                    @Override
                    public QFJSONResult<List<EntranceWayModel>> parseNetworkResponse(Response response, int id) throws Exception {
                        String value = response.body().string();
                        // The anonymous TypeToken subclass keeps the full generic type, so Gson
                        // builds a list of EntranceWayModel inside the wrapper instead of untyped
                        // maps.
                        Type type = new TypeToken<QFJSONResult<List<EntranceWayModel>>>() {
                        }.getType();
                        return Utils.GsonUtl.fromJson(value, type);
                    }
                });
    }

}
