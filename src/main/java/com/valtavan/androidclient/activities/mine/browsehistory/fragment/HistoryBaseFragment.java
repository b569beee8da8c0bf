/*
 * Runs one browse-history tab: it reads the tab's records from a local ORMLite table, newest
 * first, and shows them through an adapter chosen by the tab's house type. Tapping a row opens the
 * detail screen that matches that record's roomType. houseType comes from the fragment arguments
 * in onActivityCreated and must be set before getHistoryAdapter runs, because the adapter is
 * chosen once and then cached in the adapter field. A refresh starts at creation and on every
 * resume, and both requestData and onLoadMore call loadHistory, which reloads the whole table as a
 * single page.
 */
package com.valtavan.androidclient.activities.mine.browsehistory.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.android.qfangpalm.R;
import com.j256.ormlite.dao.Dao;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.abroad.QFAbroadDetailActivity;
import com.valtavan.baselibrary.fragment.BasePtrPullToRefreshFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.mine.browsehistory.GardenHistoryAdapter;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.activities.mine.browsehistory.QFHistoryBean;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

/**
 * 浏览历史每个子tab的实现,按房源类型从本地数据库读取记录
 */
public class HistoryBaseFragment extends BasePtrPullToRefreshFragment {

    /**
     * Read from the "houseType" argument. "All" loads every record; any other value is matched
     * against the roomType column and also picks the adapter.
     */
    protected String houseType;

    /**
     * @return the historyAdapter
     */
    @SuppressWarnings("rawtypes")
    protected QuickAdapter getHistoryAdapter() {
        // The adapter is built only on the first call, so a later change to houseType does not
        // replace it. Four types get a single-layout adapter. Every other type, "All" included,
        // gets a multi-layout adapter that picks a layout from each record's own roomType.
        if (null == adapter) {
            //楼盘
            if ("GARDEN_HOUSE_LIST".equalsIgnoreCase(houseType)) {
                adapter = new GardenHistoryAdapter(getActivity());
            } else if ("OFFICEGARDEN".equalsIgnoreCase(houseType)) {
                adapter = new OfficeGardenHistoryAdapter(getActivity());
            } else if ("SCHOOL".equalsIgnoreCase(houseType)) {
                adapter = new SchoolListHistoryAdapter(getActivity());
            } else if ("NEWHOUSE".equalsIgnoreCase(houseType)) {
                adapter = new NewHouseListHistoryAdapter(getActivity());
            } else {
                MultiItemTypeSupport<QFHistoryBean> multiSupport = new MultiItemTypeSupport<QFHistoryBean>() {

                    @Override
                    public int getViewTypeCount() {
                        // Seven view types are declared, but getDefaultViewType returns 1 for
                        // every record, so ListView treats every row as the same view type. The
                        // returned type must stay below this count.
                        return 7;
                    }


                    @Override
                    public int getItemViewType(int location, QFHistoryBean item) {
                        return getDefaultViewType(location, item);
                    }

                    @Override
                    public int getLayoutId(int position, QFHistoryBean item) {
                        return getLayoutForBean(position, item);
                    }

                    // Matches roomType with case-sensitive equals. For example, "SCHOOL" gives the
                    // school row layout and "OFFICEGARDEN" gives the office list layout. NEWHOUSE,
                    // HWNEWHOUSE, HWSALE, the OFFICE types and any unlisted value such as "SALE"
                    // all end on item_all_house_list_qf.
                    public int getLayoutForBean(int position, QFHistoryBean item) {
                        String roomType = item.getRoomType();
                        Logger.d(houseType+" roomType "+roomType);
                        if (item.getRoomType().equals("NEWHOUSE")) {
                            return R.layout.item_all_house_list_qf;
                        } else if (item.getRoomType().equals("GARDEN_HOUSE_LIST")) {
                            return R.layout.item_house_list_gardenlist_qf;
                        } else if (item.getRoomType().equals("SCHOOL")) {
                            return R.layout.item_lv_school_list;
                        } else if (item.getRoomType().equals("HWNEWHOUSE") || item.getRoomType().equals("HWSALE")) {
                            return R.layout.item_all_house_list_qf;
                        } else if (item.getRoomType().equals("OFFICE") || item.getRoomType().equals("OFFICE_SALE") || item.getRoomType().equals("OFFICE_RRENT")) {
                            return R.layout.item_all_house_list_qf;
                        } else if (item.getRoomType().equals("OFFICEGARDEN")) {
                            return R.layout.item_office_loupan_list;
                        }
                        return R.layout.item_all_house_list_qf;
                    }

                    public int getDefaultViewType(int position, QFHistoryBean item) {
                        return 1;
                    }
                };
                // The adapter asks multiSupport for the layout of each row.
                adapter = new HistoryBaseAdapter<QFHistoryBean>(getActivity(), multiSupport);
            }
        }
        return adapter;
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must contain "houseType" before the adapter is requested below.
        houseType = getArguments().getString("houseType");
        Logger.d("  ColectionBaseFragment  currentHouseType " + houseType);
        listview.setAdapter(getHistoryAdapter());
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int position, long id) {
                QFHistoryBean item = (QFHistoryBean) arg0.getAdapter().getItem(position);
                Intent intent = new Intent();
                // bizType is added only when non-empty, so a detail screen gets no such extra for
                // records that lack it.
                if (!TextUtils.isEmpty(item.getBizType())) {
                    intent.putExtra("bizType", item.getBizType());
                }

                // The record id goes under "loupanId" for every type, including SALE and RENT.
                intent.putExtra("loupanId", item.getId());

                // SALE and RENT are checked first and both open the second-hand house detail
                // screen. Every other type goes through the chain below.
                if ("SALE".equalsIgnoreCase(item.getRoomType()) || "RENT".equalsIgnoreCase(item.getRoomType())) {
                    intent.setClass(getActivity(), QFHouseDetailActivity.class);
                } else {

                    if ("NEWHOUSE".equalsIgnoreCase(item.getRoomType())) {
                        intent.setClass(getActivity(), QFNewHouseDetailActivity.class);
                    } else if ("GARDEN_HOUSE_LIST".equalsIgnoreCase(item.getRoomType())) {
                        intent.setClass(getActivity(), QFGardenDetailActivity.class);
                    } else if ("OFFICE_RRENT".equalsIgnoreCase(item.getRoomType()) || "OFFICE_SALE".equalsIgnoreCase(item.getRoomType())) {
                        intent.setClass(getActivity(), QFOfficeBuildingDetailActivity.class);
                    } else if ("OFFICEGARDEN".equalsIgnoreCase(item.getRoomType())) {
                        // Office gardens reuse the garden detail screen, with isOffice set to "1".
                        intent.setClass(getActivity(), QFGardenDetailActivity.class);
                        intent.putExtra("isOffice", "1");
                    } else if ("SCHOOL".equalsIgnoreCase(item.getRoomType())) {
                        intent.setClass(getActivity(), QFSchoolDetailActivity.class);
                    } else if ("ABROAD".equalsIgnoreCase(item.getRoomType())) {
                        // Abroad records also pass the country short name and Chinese name.
                        intent.setClass(getActivity(), QFAbroadDetailActivity.class);
                        String countryShortName = item.getCountryShortName();
                        String countryNamezh = item.getCountryNamezh();
                        intent.putExtra("countryShortName", countryShortName);
                        intent.putExtra("countryNamezh", countryNamezh);
                    } else if ("NEWHOUSE".equalsIgnoreCase(item.getRoomType())) {
                        intent.setClass(getActivity(), QFHouseDetailActivity.class);
                    }
                }
                // The data source and referer extras are added whichever branch ran.
                intent.putExtra("temp_data_source", item.getRoomCity());
                intent.putExtra("referer", "history_list");
                // If no branch set a target class, for example for roomType "HWSALE" or "OFFICE",
                // the component stays null and the tap does nothing.
                if (intent.getComponent() == null) {
                    return;
                }
                startActivity(intent);
            }
        });

        // Starts the base fragment's refresh only after the adapter and the click listener are
        // attached.
        super.onRefresh();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes again on every resume, so the list shows the table as it is whenever the tab
        // comes back to the foreground.
        super.onRefresh();
    }


    @Override
    protected void requestData() {
        loadHistory();
    }

    @Override
    protected void onLoadMore() {
        // Loading more runs the same full query, so it returns the whole list again and not a next
        // page.
        loadHistory();
    }

    /**
     * Queries the history table, stops the refresh indicator, and then either shows the records as
     * one final page or shows the empty view. Any exception, such as a failed query or a host that
     * is not MyBaseActivity, shows the network-error state and an error toast.
     */
    private void loadHistory() {
        List<QFHistoryBean> gardenHistoryBeans = null;
        try {
            // The host activity must be a MyBaseActivity, because it owns the database helper; if
            // it is not, the cast fails and the catch below handles it.
            Dao<QFHistoryBean, String> dao = ((MyBaseActivity) getActivity()).getDatabaseHelper()
                    .getQFHistorylDao();
            if ("All".equalsIgnoreCase(houseType)) {
                // Passing false to orderBy sorts by date in descending order, so the newest record
                // comes first.
                gardenHistoryBeans = dao.queryBuilder().orderBy("date", false).
                        query();
            } else {
                // Same descending order, keeping only rows whose roomType column equals houseType.
                gardenHistoryBeans = dao.queryBuilder().orderBy("date", false).
                        where().
                        eq("roomType", houseType).
                        query();
            }
            Logger.d("房子类型" + houseType + " size  " + gardenHistoryBeans.size());
            stopRefreshing();
            if (gardenHistoryBeans != null && gardenHistoryBeans.size() > 0) {
                // Setting currentPage and pageCount both to 1 marks the single loaded page as the
                // last one, which fits the no-more-data footer.
                currentPage = 1;
                pageCount = 1;
                loadMoreListViewContainer.showNoMoreData();
                setData(gardenHistoryBeans);
            } else {
                // Shown when the query returns no rows.
                valtavanFrameLayout.showEmptyView("您还没有浏览过哦");
            }
        } catch (Exception e) {
            showNetworkError();
            NToast.showError(getActivity(), e);
        }
    }
}
