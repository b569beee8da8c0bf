/*
 * Fetches the floors of one building over HTTP, shows their names in a plain list and returns the
 * tapped floor. onCreate sets the click handler first, then chooses the city and starts the
 * request. The callback replaces floors and the adapter only on a successful answer. Until then
 * floors is empty and the list has no rows, so no click can index it.
 */
package com.valtavan.androidclient.activities.entrust.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.entrust.model.EntrustFloor;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 楼层列表, 参数 buildingId (和可选的 dataSource); 选中后以 "entrustFloor" 回传 EntrustFloor。
 */
public class FloorActivity extends MyBaseActivity {
    private ListView listView;
    private List<EntrustFloor> floors = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listView = new ListView(this);
        setContentView(listView);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            Intent data = new Intent();
            data.putExtra("entrustFloor", floors.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
        String city = getIntent().getStringExtra("dataSource");
        // An explicit dataSource extra takes priority; only when it is absent is the cached data
        // source used.
        if (city == null) {
            city = CacheManager.getDataSource();
        }
        loadFloors(city, getIntent().getStringExtra("buildingId"));
    }

    private void loadFloors(String city, String buildingId) {
        OkHttpUtils.get().url(IUrlRes.getEntrustFloorUrl(city)).addParams("buildingId", buildingId).build()
                .execute(new Callback<QFJSONResult<ArrayList<EntrustFloor>>>() {
                    @Override
                    public QFJSONResult<ArrayList<EntrustFloor>> parseNetworkResponse(Response response, int id) throws Exception {
                        // The TypeToken keeps the full generic type
                        // QFJSONResult<ArrayList<EntrustFloor>> for Gson; the plain class alone
                        // would lose the element type.
                        return new Gson().fromJson(response.body().string(),
                                new TypeToken<QFJSONResult<ArrayList<EntrustFloor>>>() {
                                }.getType());
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error only shows a toast; the list stays as it was and nothing
                        // retries.
                        NToast.showToast(activity, "楼层获取失败,请重试");
                    }

                    @Override
                    public void onResponse(QFJSONResult<ArrayList<EntrustFloor>> result, int id) {
                        if (result != null && result.isSucceed() && result.getResult() != null) {
                            // floors is replaced before the adapter is set, so a later click's
                            // position indexes the same list the rows were built from.
                            floors = result.getResult();
                            List<String> names = new ArrayList<>();
                            for (EntrustFloor floor : floors) {
                                names.add(floor.getFloorName());
                            }
                            listView.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, names));
                        } else {
                            // A parsed answer that failed shows its own message, and a null answer
                            // falls back to the fixed text; either way the list keeps its old
                            // rows.
                            NToast.showToast(activity, result != null ? result.getMessage() : "楼层获取失败,请重试");
                        }
                    }
                });
    }

    @Override
    protected String getPageTitle() {
        return "楼层";
    }
}
