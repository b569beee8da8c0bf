/*
 * Lists the user's favourited gardens page by page and opens a garden's detail screen on tap.
 * requestData and onLoadMore both call the same request, which sends type, page size and the
 * current page to the collections URL. The callback's parseNetworkResponse parses the reply, and
 * onResponse then updates the paging fields, drops the load-more footer on the last page, and
 * passes the list to setData. A missing result or list shows an empty state with a button to the
 * garden list, and a request failure shows the network error view.
 */
package com.valtavan.androidclient.activities.collection.childfragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.View;
import android.widget.AdapterView;

import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.activities.collection.adapter.GardenCollectionAdapter;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.garden.activity.QFGardenListActivity;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.androidclient.utils.base.Utils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;
import com.valtavan.androidclient.utils.GsonUtils;

/**
 * 收藏中的小区Fragment
 */
public class GardenCollectFragment extends ColectionBaseFragment {


    /**
     * Factory that attaches the given bundle as the fragment's arguments.
     */
    public static Fragment newInstance(Bundle bundle) {
        GardenCollectFragment fragment = new GardenCollectFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                BaseCollectModel item = (BaseCollectModel) parent.getAdapter().getItem(position);
                if (item == null) {
                    return;
                }
                // The item's city is stored as the temporary data source before the detail screen
                // starts; this runs even for deleted items, which then open nothing.
                CacheManager.setTempDataSource(item.getRoomCity());
                // Deleted favourites stay in the list, but tapping one does nothing further.
                if (item != null && !item.isDelete()) {
                    Intent intent = new Intent(context, QFGardenDetailActivity.class);
                    intent.putExtra("loupanId", item.getEntityId());
                    intent.putExtra("referer", "favorite_list");
                    context.startActivity(intent);
                    Logger.d("loupanId " + item.getGardenId());
                }
            }
        });
    }

    @Override
    protected QuickAdapter createAdapter() {
        // Created on the first call and reused afterwards, so repeated calls return the same
        // adapter.
        if (adapter == null) {
            adapter = new GardenCollectionAdapter(getActivity());
        }
        return adapter;
    }
    protected View getListView() {
        return listview;
    }

    @Override
    protected void requestData() {
        requestGardenCollectsList();
    }


    private void requestGardenCollectsList() {
        String httUrl = IUrlRes.queryCollectionsUrl();
        Map<String, String> params = new HashMap<String, String>();
        params.put("type", houseType);
        params.put("pageSize", pageSize);
        // currentPage is sent as whatever it holds now; this class itself changes it only from the
        // server's reply.
        params.put("currentPage", String.valueOf(currentPage));
        Logger.d(houseType + "查询收藏列表 " + httUrl);

        OkHttpUtils.get()
                .url(httUrl)
                .params(params)
                .build()
                .execute(new Callback<Object>() {
                    @Override
                    public Object parseNetworkResponse(Response response, int id) throws Exception {
                        ReturnResult<CommonResponseModel<BaseCollectModel>> returnResult;
                        // The parsed object returned here is what onResponse later receives as its
                        // response argument.
                        returnResult = GsonUtils.transform(response.body().string(), new TypeToken<ReturnResult<CommonResponseModel<BaseCollectModel>>>() {
                        }.getType());
                        return returnResult;
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        showNetworkError();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // stopRefreshing runs first so the loading state ends on every response
                        // path.
                        stopRefreshing();
                        try {
                            ReturnResult<CommonResponseModel<BaseCollectModel>> json = (ReturnResult<CommonResponseModel<BaseCollectModel>>) response;
                            // A null reply, result or list counts as no favourites and shows the
                            // empty state instead of the list.
                            if (json == null || json.getResult() == null || json.getResult().getList() == null) {
                                valtavanFrameLayout.showSingleButton("没有关注过的小区", "去看看小区", new Intent(context, QFGardenListActivity.class));
                            } else {
                                pageCount = json.getResult().getPageCount();
                                currentPage = json.getResult().getCurrentPage();
                                // With pageCount 3, a currentPage of 3 gives 4 > 3 and removes the
                                // footer, while a currentPage of 2 gives 3 > 3, which is false,
                                // and keeps it.
                                if (currentPage + 1 > pageCount) {
                                    loadMoreListViewContainer.removeDefaultFootView();
                                }
                                setData(json.getResult().getList());
                            }
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            showNetworkError();
                        }
                    }

                });
    }

    @Override
    protected void onLoadMore() {
        // Loads another page with the same request as the first load.
        requestGardenCollectsList();
    }
}
