/*
 * Paging depends on one piece of state, currentPage. reload resets it to 1, loadPage asks the
 * presenter for that page, and onListLoaded stores the result and moves it forward. Page 1
 * replaces the list and later pages add to it. properties is the list the inner adapter reads
 * directly, so changes to it must be followed by notifyDataSetChanged on the main thread. Errors
 * replace the whole screen only when nothing has been loaded yet.
 */
package com.valtavan.androidclient.activities.property;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.android.qfangpalm.databinding.ActivityPropertListBinding;
import com.android.qfangpalm.databinding.ItemPropertyListBinding;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.property.adapter.PropertyRecycleListAdapter;
import com.valtavan.androidclient.activities.property.presenter.PropertyListListener;
import com.valtavan.androidclient.activities.property.presenter.PropertyListPresenter;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.property.PropertyListBean;
import com.valtavan.baselibrary.model.property.PropertyListItemBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 房屋资产: the user's properties page by page (assets/list); a row opens its detail, the button
 * adds one (PropertyAddActivity, from this route). Either returning RESULT_OK reloads the list.
 */
@Route(path = "/personal/property/list", extras = 8001)
public class PropertyListActivity extends MyBaseActivity implements PropertyListListener {
    /**
     * Also marks the end of paging: a page with fewer than 20 items tells load-more there is
     * nothing further.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * The detail route and the add screen share this code, so one check in onActivityResult covers
     * both.
     */
    private static final int REQUEST_CODE_CHANGED = 1;

    private ActivityPropertListBinding binding;
    private PropertyListPresenter presenter;
    /**
     * The adapter's backing list. It is cleared only when page 1 arrives.
     */
    private final List<PropertyListItemBean> properties = new ArrayList<>();
    private final PropertyAdapter adapter = new PropertyAdapter();
    /**
     * The 1-based number of the next page to request.
     */
    private int currentPage = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPropertListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.commonTitle.setTitleText("房屋资产");
        binding.commonTitle.setOnBackClickListener(() -> finish());
        binding.listview.setAdapter(adapter);
        binding.listview.setOnItemClickListener((parent, view, position, id) -> {
            // position indexes properties directly, which stays correct only while the list view
            // has no header rows.
            PropertyListItemBean item = properties.get(position);
            // Passes the item's id as loupanId and its city as temp_data_source, and waits for a
            // result under REQUEST_CODE_CHANGED.
            ARouter.getInstance().build("/personal/property/detail").withString("loupanId", item.getId())
                    .withString("temp_data_source", item.getCity()).navigation(this, REQUEST_CODE_CHANGED);
        });
        binding.btnAddProperty.setText("添加房屋资产");
        binding.btnAddProperty.setOnClickListener(v -> {
            Intent intent = new Intent(this, PropertyAddActivity.class);
            // Opens the add screen for SALE and tells it which route it came from.
            intent.putExtra("bizType", "SALE");
            intent.putExtra("from", "/personal/property/list");
            startActivityForResult(intent, REQUEST_CODE_CHANGED);
        });
        binding.swiperefreshlayout.configureRefresh();
        binding.swiperefreshlayout.setOnRefreshListener(this::reload);
        binding.loadMoreListViewContainer.useDefaultFooter();
        binding.loadMoreListViewContainer.setAutoLoadMore(true);
        binding.loadMoreListViewContainer.setLoadMoreHandler(container -> loadPage());
        presenter = new PropertyListPresenter(this);
        // The loading view stays until the first onListLoaded or onListError replaces it.
        binding.qfangframelayout.showLoadingView();
        reload();
    }

    private void reload() {
        // Setting the page back to 1 makes the next onListLoaded replace the list instead of
        // adding to it.
        currentPage = 1;
        loadPage();
    }

    private void loadPage() {
        // currentPage is read here but moves forward only on success, so a page that failed is
        // requested again by the next load-more.
        presenter.loadList(IUrlRes.getAssetsListUrl(String.valueOf(currentPage), String.valueOf(PAGE_SIZE)));
    }

    @Override
    public void onListLoaded(PropertyListBean bean) {
        binding.swiperefreshlayout.setRefreshing(false);
        // A null bean or a null list counts as an empty page.
        List<PropertyListItemBean> list = bean == null || bean.getList() == null ? new ArrayList<>() : bean.getList();
        if (currentPage == 1) {
            properties.clear();
        }
        properties.addAll(list);
        adapter.notifyDataSetChanged();
        // Advanced after the page is stored. For example, after page 1 comes back with 20 items,
        // currentPage is 2 and load-more fetches page 2.
        currentPage++;
        // The first argument reports that nothing is loaded at all. The second says whether more
        // may exist: 20 items means yes and 7 means no.
        binding.loadMoreListViewContainer.loadMoreFinish(properties.isEmpty(), list.size() >= PAGE_SIZE);
        if (properties.isEmpty()) {
            binding.qfangframelayout.showEmptyView("您还没有添加房屋资产");
        } else {
            binding.qfangframelayout.showContentView();
        }
    }

    @Override
    public void onListError(String msg) {
        binding.swiperefreshlayout.setRefreshing(false);
        // When rows are already shown, the error goes to the load-more footer instead of replacing
        // the list.
        if (properties.isEmpty()) {
            binding.qfangframelayout.showErrorView(msg);
        } else {
            binding.loadMoreListViewContainer.loadMoreError(0, msg);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHANGED && resultCode == Activity.RESULT_OK) {
            reload();
        }
    }

    /**
     * Reads the activity's properties list directly and keeps no copy of its own.
     */
    private class PropertyAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return properties.size();
        }

        @Override
        public PropertyListItemBean getItem(int position) {
            return properties.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is bound again to its existing layout instead of inflating a new one.
            ItemPropertyListBinding row = convertView == null
                    ? ItemPropertyListBinding.inflate(getLayoutInflater(), parent, false)
                    : ItemPropertyListBinding.bind(convertView);
            PropertyListItemBean item = getItem(position);
            GardenDetailBean garden = item.getGarden();
            // With no garden, no image is requested and the region text is set to empty.
            if (garden != null) {
                GlideImageManager.loadSizedImageDefault(self, garden.getIndexPictureUrl(), row.newhouseImage, "480x360");
            }
            row.title.setText(PropertyRecycleListAdapter.title(item));
            row.houseInfo.setText(garden != null ? TextHelper.formatRegionSlash(garden.getRegion()) : "");
            row.houseStyle.setText(PropertyRecycleListAdapter.layoutAndArea(item));
            // A null or zero valuation shows "--". Any other value is formatted and followed by 万.
            boolean valued = item.getValutionPrice() != null && item.getValutionPrice().signum() != 0;
            row.price.setText(valued ? BigDecialUtils.formatDecimal(item.getValutionPrice().doubleValue()) + "万" : "--");
            row.priceTips.setText("估值");
            return row.getRoot();
        }
    }
}
