/*
 * A CollectionBaseFragment that requests one page of the user's collections of a single type. The
 * typed constructor stores the type both in the field and in the arguments, and onCreate reads it
 * back, so it survives recreation through the no-arg constructor. request sends type, currentPage
 * and pageSize, and the callback records pageCount. It then clears and appends or only appends
 * rows, and finally shows an error or no-data text or hides the header. mAdapter, pageSize,
 * pageCount and swipRefresh belong to the base class.
 */
package com.valtavan.androidclient.activities.mine.mycollect.activity.fragment;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.mycollect.activity.adapter.CollectionSecondAndRentAdatper;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobilecore.R;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 收藏---二手房，租房，写字楼: the user's collections of one type, a page at a time
 * (request code 6 reloads the list, 7 appends the next page).
 */
public class CollectionSecAndRentFragment extends CollectionBaseFragment<BaseCollectModel> {

    public CollectionSecAndRentFragment() {
    }

    public CollectionSecAndRentFragment(MyBaseActivity activity, TypeEnum type) {
        super(activity);
        // Set directly as well, so the type is usable before onCreate runs.
        this.type = type;
        Bundle bundle = new Bundle();
        bundle.putSerializable("type", type);
        setArguments(bundle);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the field is unset and only the arguments still hold the type.
        if (getArguments() != null && getArguments().getSerializable("type") != null) {
            type = (TypeEnum) getArguments().getSerializable("type");
        }
    }

    @Override
    protected void getAdapter() {
        mAdapter = new CollectionSecondAndRentAdatper(getActivity(), type);
    }

    @Override
    public void request(final int requestType, int pageNum) {
        Map<String, String> params = new HashMap<>();
        // The enum's name is mapped by IUrlRes to the value the server expects.
        params.put("type", IUrlRes.collectionType(type.toString()));
        params.put("currentPage", String.valueOf(pageNum));
        params.put("pageSize", pageSize);
        OkHttpUtils.get().url(IUrlRes.getCollectionListUrl()).params(params).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int id) throws Exception {
                // A raw Callback returns Object; the cast in onResponse relies on this TypeToken's
                // type.
                return Utils.GsonUtl.fromJson(response.body().string(),
                        new TypeToken<ReturnResult<CommonResponseModel<BaseCollectModel>>>() {
                        }.getType());
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // The response can arrive after the fragment is detached, when getString would
                // throw, so the views are only touched while it is added.
                if (isAdded()) {
                    swipRefresh.setRefreshing(false);
                    showErrorText(getString(R.string.network_connect_error));
                }
            }

            @Override
            public void onResponse(Object response, int id) {
                if (!isAdded()) {
                    return;
                }
                swipRefresh.setRefreshing(false);
                ReturnResult<CommonResponseModel<BaseCollectModel>> result = (ReturnResult<CommonResponseModel<BaseCollectModel>>) response;
                if (result == null || !result.isSucceed() || result.getResult() == null) {
                    // The server's message is preferred, and the network-error text is the
                    // fallback.
                    showErrorText(result != null && result.getMessage() != null ? result.getMessage() : getString(R.string.network_connect_error));
                    return;
                }
                // Saved for the base class's paging, whatever page this was.
                pageCount = result.getResult().getPageCount();
                List<BaseCollectModel> list = result.getResult().getList();
                // Request type 6 clears first, so a refresh replaces the rows. Any other type only
                // appends: 10 rows plus a page of 10 gives 20.
                if (requestType == 6) {
                    mAdapter.clear();
                }
                if (list != null) {
                    mAdapter.appendToList(list);
                }
                // Checked after the merge. An empty refresh shows the no-data text, while an empty
                // later page over existing rows keeps them and hides the header.
                if (mAdapter.getCount() == 0) {
                    showErrorText(R.string.qliao_collection_havenodata);
                } else {
                    swipRefresh.showHeader(false, "");
                }
                // Notified once, after all changes.
                mAdapter.notifyDataSetChanged();
            }
        });
    }
}
