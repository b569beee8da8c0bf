/*
 * Shows the signed-in user's saved listings for one category, named by the houseType argument, and
 * routes taps on them. The base fragment installs the adapter from createAdapter and starts the
 * first load. requestData and onLoadMore both call requestCollectList, which picks the endpoint
 * and query from houseType, parses the reply off the main thread and either passes the page to
 * setData or calls showEmptyState. Tap handling depends on two flags held by the base class: in
 * delete mode a tap toggles a checkbox, and when opened from an IM chat a tap hands the chosen
 * model back to the calling activity instead of opening a detail screen.
 */
package com.valtavan.androidclient.activities.collection.childfragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.AdapterView;

import com.android.qfangpalm.R;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.abroad.QFAbroadDetailActivity;
import com.valtavan.androidclient.activities.collection.adapter.CollectionBaseAdapter;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.garden.activity.QFGardenListActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeBuildingListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeLoupanListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.user.school.activity.SchoolHomeActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.AbroadHomeActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.androidclient.event.CollectionDelItemsEvent;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.base.ReturnResult;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.androidclient.utils.base.Utils;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Concrete collection tab whose rows use a layout chosen by room type, so one class serves every
 * category, including a mixed list.
 */
public class AllCollectFragment extends ColectionBaseFragment {

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Must run first: the base call reads isFromImChat and houseType, attaches the adapter and
        // starts loading, and the listener below relies on all of these.
        super.onActivityCreated(savedInstanceState);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                try {
                    // The item comes from the adapter the list actually holds, so any positional
                    // offset the list view applies is already accounted for.
                    BaseCollectModel collectModel = (BaseCollectModel) parent.getAdapter().getItem(position);
                    // Delete mode takes priority over navigation: the tap only flips the checked
                    // flag, redraws the rows and broadcasts the full set of checked items so the
                    // host screen can update its delete controls.
                    if (isDeleteMode) {
                        collectModel.setChecked(!collectModel.isChecked());
                        adapter.notifyDataSetChanged();
                        EventBus.getDefault().post(new CollectionDelItemsEvent(((CollectionBaseAdapter) adapter).getCheckedItems()));
                        return;
                    }

                    // Listings flagged as deleted show a toast through handleOffShelf and open
                    // nothing.
                    if (collectModel == null || handleOffShelf(collectModel.isDelete())) {
                        return;
                    }
                    // Dispatch is by room type of the item, not by the tab's houseType, so the
                    // mixed list can open any kind. A type matching no branch does nothing.
                    if (collectModel.getRoomType().equals("NEWHOUSE")) {
                        // In chat-picking mode the model itself is returned with numeric type 3
                        // and the host activity closes, so no detail screen is opened.
                        if (isFromImChat) {
                            Intent result = new Intent();
                            result.putExtra("type", 3);
                            result.putExtra("qfCollect",collectModel);
                            getActivity().setResult(Activity.RESULT_OK, result);
                            getActivity().finish();
                        } else {
                            Intent intent = new Intent(context, QFNewHouseDetailActivity.class);
                            intent.putExtra("temp_data_source", collectModel.getRoomCity());
                            intent.putExtra("loupanId", collectModel.getEntityId());
                            intent.putExtra("type", houseType);
                            intent.putExtra("referer", "favorite_list");
                            startActivity(intent);
                        }

                    } else if (collectModel.getRoomType().equals("GARDEN")) {
                        Intent intent = new Intent(context, QFGardenDetailActivity.class);
                        intent.putExtra("temp_data_source", collectModel.getRoomCity());
                        intent.putExtra("loupanId", collectModel.getEntityId());
                        intent.putExtra("referer", "favorite_list");
                        startActivity(intent);
                    } else if (collectModel.getRoomType().equals("OFFICEGARDEN")) {
                        Intent intent = new Intent(context, QFGardenDetailActivity.class);
                        intent.putExtra("loupanId", collectModel.getGardenId());
                        intent.putExtra("isOffice", "1");
                        intent.putExtra("temp_data_source", collectModel.getRoomCity());
                        intent.putExtra("referer", "favorite_list");
                        startActivity(intent);
                    } else if (collectModel.getRoomType().equals("SCHOOL")) {
                        Intent intent = new Intent(context, QFSchoolDetailActivity.class);
                        intent.putExtra("temp_data_source", collectModel.getRoomCity());
                        intent.putExtra("loupanId", collectModel.getEntityId());
                        intent.putExtra("referer", "favorite_list");
                        startActivity(intent);
                    } else if (collectModel.getRoomType().equals("HWNEWHOUSE") || collectModel.getRoomType().equals("HWSALE")) {
                        Intent intent = new Intent(context, QFAbroadDetailActivity.class);
                        // For overseas items roomCity packs two parts joined by '-'. For example
                        // "AU-Australia" yields countryShortName "AU" and countryNamezh
                        // "Australia". A value with no dash yields an empty second segment, not an
                        // error.
                        String cityAndCountry = collectModel.getRoomCity();
                        intent.putExtra("countryShortName", getDashSegment(cityAndCountry, 0));
                        intent.putExtra("countryNamezh", getDashSegment(cityAndCountry, 1));
                        // Only this branch passes the id as a String. The other branches pass
                        // getEntityId as returned.
                        intent.putExtra("loupanId", String.valueOf(collectModel.getEntityId()));
                        intent.putExtra("referer", "favorite_list");
                        intent.putExtra("bizType", collectModel.getRoomType());
                        startActivity(intent);
                    } else if (collectModel.getRoomType().equals("OFFICE")) {
                        // Office items always have room type OFFICE, so the chat result code comes
                        // from bizType: "SALE" gives 5 and anything else, including null, gives 4.
                        if (isFromImChat) {
                            Intent result = new Intent();
                            // store collect type are all OFFICE, so we use bizType to distinguish for rent or sale office building
                            result.putExtra("type", "SALE".equals(collectModel.getBizTypeStr()) ? 5 : 4);
                            result.putExtra("qfCollect",collectModel);
                            getActivity().setResult(Activity.RESULT_OK, result);
                            getActivity().finish();
                        } else {
                            Intent intent = new Intent(context, QFOfficeBuildingDetailActivity.class);
                            intent.putExtra("temp_data_source", collectModel.getRoomCity());
                            intent.putExtra("loupanId", collectModel.getEntityId());
                            intent.putExtra("bizType", collectModel.getBizTypeStr());
                            intent.putExtra("referer", "favorite_list");
                            startActivity(intent);
                        }

                    } else if ("SALE".equals(collectModel.getRoomType())) {
                        if (isFromImChat) {
                            Intent result = new Intent();
                            result.putExtra("type", 1);
                            result.putExtra("qfCollect",collectModel);
                            getActivity().setResult(Activity.RESULT_OK, result);
                            getActivity().finish();
                        } else {
                            Intent intent = new Intent(context, QFHouseDetailActivity.class);
                            intent.putExtra("bizType", collectModel.getBizTypeStr());
                            intent.putExtra("temp_data_source", collectModel.getRoomCity());
                            intent.putExtra("loupanId", collectModel.getEntityId());
                            intent.putExtra("referer", "favorite_list");
                            startActivity(intent);
                        }
                    } else if ("RENT".equals(collectModel.getRoomType())) {
                        if (isFromImChat) {
                            Intent result = new Intent();
                            result.putExtra("type", 2);
                            result.putExtra("qfCollect",collectModel);
                            getActivity().setResult(Activity.RESULT_OK, result);
                            getActivity().finish();
                        } else {
                            Intent intent = new Intent(context, QFHouseDetailActivity.class);
                            intent.putExtra("bizType", collectModel.getBizTypeStr());
                            intent.putExtra("temp_data_source", collectModel.getRoomCity());
                            intent.putExtra("loupanId", collectModel.getEntityId());
                            intent.putExtra("referer", "favorite_list");
                            startActivity(intent);
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the handler, such as a null room type, a wrong item class or
                    // a missing activity, is printed and the tap is ignored.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Builds, or reuses, the single adapter whose row layout depends on each item's room type.
     */
    @Override
    protected QuickAdapter createAdapter() {
        MultiItemTypeSupport multi = new MultiItemTypeSupport<BaseCollectModel>() {

            @Override
            public int getViewTypeCount() {
                // Declares seven view types, while getItemViewType below returns 1 for every row.
                return 7;
            }

            @Override
            public int getItemViewType(int position, BaseCollectModel baseCollectModel) {
                return 1;
            }

            @Override
            public int getLayoutId(int position, BaseCollectModel baseCollectModel) {
                // Checks run in order and the first match wins. The type string is compared with
                // equals on the model's value, so each item needs a non-null room type to be laid
                // out.
                if (baseCollectModel.getRoomType().equals("NEWHOUSE")) {
                    return R.layout.qf_item_lv_collection_new_house;
                }
                if (baseCollectModel.getRoomType().equals("GARDEN")) {
                    return R.layout.qf_item_lv_collection_garden_house;
                }
                if (baseCollectModel.getRoomType().equals("SCHOOL")) {
                    return R.layout.qf_item_lv_collection_school_list;
                }

                if (baseCollectModel.getRoomType().equals("HWNEWHOUSE") || baseCollectModel.getRoomType().equals("HWSALE")) {
                    return R.layout.qf_item_lv_collection_all_house;
                }

                // Sale and rent office listings use the same generic layout as the default at the
                // end.
                if (baseCollectModel.getRoomType().equals("OFFICESALE")) {
                    return R.layout.qf_item_lv_collection_all_house;
                }
                if (baseCollectModel.getRoomType().equals("OFFICERENT")) {
                    return R.layout.qf_item_lv_collection_all_house;
                }
                if (baseCollectModel.getRoomType().equals("OFFICEGARDEN")) {
                    return R.layout.qf_item_lv_collection_office_house;
                }
                return R.layout.qf_item_lv_collection_all_house;
            }
        };
        // The adapter is created only once, so a second call hands back the existing instance and
        // the data it already holds.
        if (adapter == null) {
            adapter = new CollectionBaseAdapter<BaseCollectModel>(getActivity(), multi);
        }
        return adapter;
    }

    @Override
    protected void requestData() {
        requestCollectList();
    }

    /**
     * Builds the collection query from houseType and the paging fields, then loads it
     * asynchronously through OkHttpUtils.
     */
    private void requestCollectList() {
        Map<String, String> params = new HashMap<>();
        params.put("pageSize", pageSize);
        params.put("currentPage", String.valueOf(currentPage));
        String url = IUrlRes.getCollectionListUrl();

        // Overseas favourites use a separate URL and send no type parameter at all.
        if ("HWNEWHOUSE".equalsIgnoreCase(houseType)) {
            url = IUrlRes.getAbroadCollectionListUrl();
        } else if ("OFFICESALE".equalsIgnoreCase(houseType)) {
            params.put("type", "OFFICE");
            params.put("bizType", "SALE");
        } else if ("OFFICERENT".equalsIgnoreCase(houseType)) {
            params.put("type", "OFFICE");
            params.put("bizType", "RENT");
        } else if ("OFFICEGARDEN".equalsIgnoreCase(houseType)) {
            params.put("type", "OFFICEGARDEN");
        } else {
            // Every other category, such as NEWHOUSE, GARDEN, SCHOOL, SALE or RENT, is sent
            // unchanged as the type.
            params.put("type", houseType);
        }
        OkHttpUtils.get().url(url).params(params).build().execute(new Callback() {
            @Override
            public Object parseNetworkResponse(Response response, int requestId) throws Exception {
                String json = response.body().string();
                Type type = new TypeToken<ReturnResult<CommonResponseModel<BaseCollectModel>>>() {
                }.getType();
                return Utils.GsonUtl.fromJson(json, type);
            }

            @Override
            public void onError(Call call, Exception e, int requestId) {
                // Transport failures show the network-error view. The refresh indicator is not
                // stopped on this path.
                showNetworkError();
                e.printStackTrace();
            }

            @Override
            public void onResponse(Object response, int requestId) {
                // The pull-to-refresh spinner is stopped before anything else, so it ends whether
                // the page has data or is empty.
                stopRefreshing();
                try {
                    ReturnResult<CommonResponseModel<BaseCollectModel>> result = (ReturnResult<CommonResponseModel<BaseCollectModel>>) response;
                    if (result != null && result.getResult() != null && result.getResult().getList() != null) {
                        // Paging comes from the server, not from local counting. For example
                        // currentPage 3 and pageCount 3 gives 4 > 3, so the "no more data" footer
                        // shows, while page 2 of 3 gives 3 > 3, which is false, so loading more
                        // stays possible.
                        pageCount = result.getResult().getPageCount();
                        currentPage = result.getResult().getCurrentPage();
                        if (currentPage + 1 > pageCount) {
                            loadMoreListViewContainer.showNoMoreData();
                        }
                        // An empty but non-null list still goes to setData, and only a missing
                        // result or list reaches the empty state.
                        setData(result.getResult().getList());
                    } else {
                        // The reply can arrive after the fragment has been detached. The empty
                        // state needs a context and getActivity, so it is skipped in that case.
                        if (!isAdded()) {
                            return;
                        }
                        showEmptyState();
                    }
                } catch (NumberFormatException e) {
                    showNetworkError();
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Picks the empty-state message and the button target from houseType. The comparisons are
     * exact and case-sensitive, and any unknown value falls through to the second-hand sale list
     * at the end.
     */
    private void showEmptyState() {
        if (houseType.equals("NEWHOUSE")) {
            valtavanFrameLayout.showSingleButton("没有关注过的楼盘", "去看看新房", new Intent(context, QFNewhouseListActivity.class));
        } else if (houseType.equals("GARDEN")) {
            valtavanFrameLayout.showSingleButton("没有关注过的小区", "去看看小区", new Intent(context, QFGardenListActivity.class));
        } else if (houseType.equals("SCHOOL")) {
            // School and office channels depend on the cached city: anywhere other than SHENZHEN,
            // compared ignoring case, shows a plain message with no button.
            if (!"SHENZHEN".equalsIgnoreCase(CacheManager.getCity())) {
                valtavanFrameLayout.showEmptyView("当前城市未开通学校频道");
            } else {
                valtavanFrameLayout.showSingleButton("没有关注过的学校", "去看看学校", new Intent(context, SchoolHomeActivity.class));
            }
        } else if (houseType.equals("HWNEWHOUSE")) {
            Intent intent = new Intent(context, AbroadHomeActivity.class);
            // Only this call passes the activity to the frame layout's showSingleButton overload.
            valtavanFrameLayout.showSingleButton(getActivity(), "没有关注过的房源", "去看看海外房产", intent);
        } else if (houseType.equals("OFFICESALE")) {
            if (!"SHENZHEN".equalsIgnoreCase(CacheManager.getCity())) {
                valtavanFrameLayout.showEmptyView("当前城市未开通写字楼频道");
            } else {
                Intent intent = new Intent(context, OfficeBuildingListActivity.class);
                // The bizType extra opens the office list on its sale side. The RENT branch below
                // differs only in this extra and the label.
                intent.putExtra("bizType", "SALE");
                valtavanFrameLayout.showSingleButton("没有关注过的房源", "去看看写字楼售", intent);
            }
        } else if (houseType.equals("OFFICERENT")) {
            if (!"SHENZHEN".equalsIgnoreCase(CacheManager.getCity())) {
                valtavanFrameLayout.showEmptyView("当前城市未开通写字楼频道");
            } else {
                Intent intent = new Intent(context, OfficeBuildingListActivity.class);
                intent.putExtra("bizType", "RENT");
                valtavanFrameLayout.showSingleButton("没有关注过的房源", "去看看写字楼租", intent);
            }
        } else if ("SALE".equals(houseType)) {
            Intent intent = new Intent(context, QFHouseListActivity.class);
            intent.putExtra("bizType", "SALE");
            valtavanFrameLayout.showSingleButton("没有关注过的房源", "去看看二手房", intent);
        } else if ("RENT".equals(houseType)) {
            Intent intent = new Intent(context, QFHouseListActivity.class);
            intent.putExtra("bizType", "RENT");
            valtavanFrameLayout.showSingleButton("没有关注过的房源", "去看看租房", intent);
        } else if ("OFFICEGARDEN".equals(houseType)) {
            if (!"SHENZHEN".equalsIgnoreCase(CacheManager.getCity())) {
                valtavanFrameLayout.showEmptyView("当前城市未开通字楼楼盘");
            } else {
                Intent intent = new Intent(context, OfficeLoupanListActivity.class);
                valtavanFrameLayout.showSingleButton("没有关注过的房源", "去看看写字楼楼盘", intent);
            }
        } else {
            // The fallback covers a tab whose houseType matches none of the categories above.
            Intent intent = new Intent(context, QFHouseListActivity.class);
            intent.putExtra("bizType", "SALE");
            valtavanFrameLayout.showSingleButton("您还没有关注过任何内容", "去看看二手房", intent);
        }
    }

    @Override
    protected void onLoadMore() {
        requestCollectList();
    }
}
