/*
 * Shows one tab of a paged list of saved or recently viewed listings, loading twenty rows per page
 * through either the collect or the history presenter, chosen by the fragment type read from the
 * arguments. Pull-to-refresh, load-more and remark-change events all lead to requestPage. Replies
 * arrive through the callback methods, which stop loading indicators and then replace the list on
 * page 1, append later pages, or show the empty state. Management mode, switched by the enclosing
 * tab-layout fragment, turns row taps into toggles in the adapter's position-keyed selection
 * array, and the checked rows feed the delete request. The tab-layout fragment's shared controls
 * (manage button, select-all and delete states) are updated from here, and visibility changes
 * apply only while this page's index is the current tab.
 */
package com.valtavan.user.collect;

import android.annotation.TargetApi;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.event.CollectionRemarkEvent;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.model.collection.CollectPresenter;
import com.valtavan.baselibrary.model.collection.CollectResponseModel;
import com.valtavan.baselibrary.model.collection.HistoryDelTypeEnum;
import com.valtavan.baselibrary.model.collection.HistoryPresenter;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.user.collect.adapter.ListCollectAdapter;
import com.valtavan.user.collect.databinding.CollectFragmentMainCollectionTablayoutBinding;
import com.valtavan.user.collect.databinding.CollectFragmentRecyclviewBinding;
import com.valtavan.user.collect.impl.OnManagementListener;
import com.valtavan.androidclient.activities.collection.impl.CollectSkipUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the refresh, request-callback, load-more, item-click and management listeners itself,
 * so this one instance is registered with the swipe layout, the presenters and the adapter.
 */
public class ListCollectFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener, QFRequestCallBack,
        BaseQuickAdapter.RequestLoadMoreListener,
        BaseQuickAdapter.OnItemClickListener, OnManagementListener {
    /**
     * Bundle keys read back in initRequest; the fragment type is stored under the plain literal
     * "fragment_type" rather than a constant.
     */
    public static final String HOUSE_TYPE_KEY = "housetype_enum";
    public static final String FRAGMENT_INDEX_KEY = "fragment_index";

    /**
     * 当前页码
     */
    private int currentPage = 1;

    /**
     * 总页数
     */
    private int pageCount;

    /**
     * 当前收藏的详情类型
     */
    private CollectTypeEnum collectType = null;

    /**
     * 当前Fragment索引
     */
    private int fragmentIndex = -1;

    /**
     * 当前是历史还是收藏
     */
    private CollectHistoryFragmentType fragmentType = CollectHistoryFragmentType.COLLECT_LIST;

    /**
     * Both presenters are built, but requestPage and deleteCollects each pick one by fragmentType.
     */
    private CollectPresenter collectPresenter;
    private SkeletonScreen skeletonScreen;
    private ListCollectAdapter adapter;
    private CollectFragmentRecyclviewBinding binding;
    /**
     * Read from the host activity's intent in initView and handed to the detail navigation on
     * every row tap.
     */
    private boolean fromImChat;
    private HistoryPresenter historyPresenter;

    /**
     * @param collectType fragment 类型
     */
    public static Fragment newInstance(CollectTypeEnum collectType, CollectHistoryFragmentType fragmentType, int index) {
        // The three values go into the argument bundle rather than fields so they survive
        // recreation of the fragment; initRequest reads them back.
        Fragment fragment = new ListCollectFragment();
        Bundle args = new Bundle();
        args.putSerializable(HOUSE_TYPE_KEY, collectType);
        args.putSerializable("fragment_type", fragmentType);
        args.putInt(FRAGMENT_INDEX_KEY, index);
        fragment.setArguments(args);
        return fragment;
    }



    @Override
    @TargetApi(3)
    public void initView(Activity activity) {

        // Paging restarts at 1. The steps run in this order because initRequest may call
        // requestPage or showEmptyState, and both use the adapter and skeleton built by the
        // earlier steps.
        currentPage = 1;
        fromImChat = getActivity().getIntent().getBooleanExtra("activity_from_im_chat", false);
        initSwipeRefresh();
        initRecyclerView();
        initAdapter();
        initRequest();
    }


    private void initSwipeRefresh() {
        binding.swipeRefreshLayout.configureRefresh();

        // A pull of 300 pixels is needed before a refresh starts.
        binding.swipeRefreshLayout.setDistanceToTriggerSync(300);

        binding.swipeRefreshLayout.setOnRefreshListener(this);

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setHasFixedSize(true);
    }

    private void initAdapter() {
        adapter = new ListCollectAdapter(new ArrayList());
        // Load-more is bound to the recycler view, so reaching the end of the list calls
        // onLoadMoreRequested.
        adapter.setOnLoadMoreListener(this, binding.recyclerView);
        adapter.setOnItemClickListener(this);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Both the edit text and the whole remark block open the remark editor, and the
                // route receives the tapped row under the key "object". onEvent reloads the list
                // when a remark event arrives.
                if (id == R.id.tv_remark_edit || id == R.id.include_remark) {
                    // 管理模式下，编辑按钮不可点击
                    CollectionTablayoutFragment fragment = getTablayoutFragment();
                    if (fragment != null && fragment.isManageMentMode()) {
                        return;
                    }

                    //进入编辑备注的activity
                    BaseCollectModel item = (BaseCollectModel) adapter.getItem(position);

                    ARouter.getInstance()
                            .build("/include_remark/remark")
                            .withSerializable("object", item)
                            .navigation();
                }
            }
        });
        // The skeleton screen is kept in a field and used again by hideLoading, showEmptyState and
        // resetAfterDelete.
        skeletonScreen = Skeleton.a(binding.recyclerView).a(adapter).b(false).a(20).a(false).d(1000).c(10)
                .e(R.layout.item_skeleton_house_list)
                .b(R.color.gray_efefef)
                .a();
    }

    private void initRequest() {
        collectPresenter = new CollectPresenter(this, this);
        historyPresenter = new HistoryPresenter(this, this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // fragmentIndex stays -1 without the key, so isCurrentFragment then matches only if
            // the container also reports -1.
            fragmentIndex = arguments.getInt(FRAGMENT_INDEX_KEY, -1);

            CollectTypeEnum type = (CollectTypeEnum) arguments.getSerializable(HOUSE_TYPE_KEY);
            CollectHistoryFragmentType historyFragmentType = (CollectHistoryFragmentType) arguments.getSerializable("fragment_type");
            if (fragmentType != null) {
                fragmentType = historyFragmentType;
            }
            // The adapter is given the list kind before any request, so rows that arrive later are
            // rendered for that kind.
            adapter.setType(fragmentType);
            // Without a collect type, nothing is requested and the empty state is shown directly.
            // Its action button then does nothing, because collectType is still null.
            if (type != null) {
                collectType = type;
                requestPage();
            } else {
                showEmptyState();
            }
        } else {
            showEmptyState();
        }
    }

    private void requestPage() {
        try {
            Map<String, String> params = new HashMap<>();
            // Page size is fixed at 20. currentPage is 1 after a refresh and is raised by
            // onLoadMoreRequested.
            params.put("pageSize", String.valueOf(20));
            params.put("currentPage", String.valueOf(currentPage));
            // Office types share one server type and differ by bizType; for example, OFFICERENT
            // sends type=OFFICE and bizType=RENT. OFFICEGARDEN sends the literal OFFICEGARDEN, any
            // other type sends its toString(), and a null type sends an empty string.
            if (CollectTypeEnum.OFFICESALE == collectType) {
                params.put("type", "OFFICE");
                params.put("bizType", "SALE");
            } else if (CollectTypeEnum.OFFICERENT == collectType) {
                params.put("type", "OFFICE");
                params.put("bizType", "RENT");
            } else if (CollectTypeEnum.OFFICEGARDEN == collectType) {
                params.put("type", "OFFICEGARDEN");
            } else {
                params.put("type", collectType != null ? collectType.toString() : "");
            }
            if (CollectHistoryFragmentType.HISTORY == fragmentType) {
                historyPresenter.getHistorysByType(params);
            } else {
                collectPresenter.getCollectsByType(params);
            }
        } catch (Exception e) {
            NToast.showError(context, e);
        }
    }


    @Override
    protected boolean isEventBusEnabled() {
        // Turns on event bus registration so onEvent receives remark events.
        return true;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectionRemarkEvent event) {
        // isAdded stops a reload after the fragment is detached, and only events that report a
        // changed remark trigger one.
        if (isAdded() && event != null && event.getRemarked()) {
            onRefresh();
            Logger.d("修改备注成功.刷新页面。。。。fragment 或者viewpager  " + "缓存问题无法实现刷新..");
        }
    }


    @Override
    public void onRefresh() {
        // Always restarts from page 1, so the reply replaces the rows in updateListData rather
        // than appending to them.
        currentPage = 1;
        requestPage();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // In management mode a tap only toggles selection and never opens the detail page.
        if (handleSelectionClick(view, position)) return;
        Object object = adapter.getItem(position);
        if (object instanceof BaseCollectModel) {
            BaseCollectModel collectModel = (BaseCollectModel) object;
            // Navigation gets the adapter and position, not the cast model, and also receives
            // whether the screen was opened from chat.
            CollectSkipUtil.skipToDetail(getActivity(), adapter, position, fromImChat);
        }
    }

    private boolean handleSelectionClick(View view, int position) {
        CollectionTablayoutFragment tablayoutFragment = getTablayoutFragment();
        // Selection is keyed by adapter position. For example, tapping unselected row 2 stores
        // 2→true, marks the view selected, redraws that row, then recomputes the container's
        // select-all and delete states.
        if (tablayoutFragment != null && tablayoutFragment.isManageMentMode()) {
            SparseBooleanArray sparseBooleanArray = adapter.getSelectedItems();
            boolean selected = sparseBooleanArray.get(position);
            view.setSelected(!selected);
            sparseBooleanArray.put(position, !selected);
            adapter.notifyItemChanged(position);
            updateTablayoutState(sparseBooleanArray);
            return true;
        }
        return false;
    }

    @Override
    public void onLoadMoreRequested() {
        // pageCount is 0 until the first reply, and currentPage is raised before the check. With
        // pageCount 3 and currentPage 3, the increment gives 4, which exceeds 3, so loading ends
        // without a request. Otherwise the reply overwrites currentPage with the server's value.
        currentPage++;
        if (currentPage > pageCount) {
            adapter.loadMoreEnd();
        } else {
            requestPage();
        }
    }

    @Override
    public void onSuccess(int requestId, Object result) {
        // Runs for every reply, so indicators stop whatever the request id is.
        hideLoading();
        switch (requestId) {
            // Id 2 carries a page of rows, and the cast follows fragmentType because the two
            // presenters return different model classes. The server's page numbers replace the
            // local ones; page 1 replaces the list and later pages append.
            case 2:
                if (CollectHistoryFragmentType.HISTORY == fragmentType) {
                    CommonResponseModel responseModel = (CommonResponseModel) result;
                    pageCount = responseModel.getPageCount();
                    currentPage = responseModel.getCurrentPage();
                    List datas = responseModel.getList();
                    updateListData(currentPage == 1, datas);
                } else {
                    CollectResponseModel responseModel = (CollectResponseModel) result;
                    pageCount = responseModel.getPageCount();
                    currentPage = responseModel.getCurrentPage();
                    updateListData(currentPage == 1, responseModel.getList());
                }
                break;
            // Id 3 is the id deleteCollects passes to deleteHistory. It leads to leaving
            // management mode and reloading.
            case 3:
                Logger.d("DELETE_COLLECTS:   DELETE_COLLECTS = [" + requestId + "]");
                resetAfterDelete();
                break;
        }
    }

    /**
     * The presenters report an empty reply (no rows, or nothing left after a delete) through
     * onStart, so the list is cleared and the empty state is shown.
     */
    @Override
    public void onStart(int requestId) {
        // hideLoading hides the empty layout and showEmptyState shows it again, so this order
        // matters.
        hideLoading();
        showEmptyState();
    }

    private void showEmptyState() {
        // Rows are cleared before updateEmptyVisibility runs, so on the current tab the manage
        // controls end up hidden.
        skeletonScreen.b();
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        updateEmptyVisibility(adapter.getData());
        binding.emptyLayout.getRoot().setVisibility(View.VISIBLE);
        // The listener is replaced on each call. It opens the house list for this tab's type and
        // does nothing when no type was given.
        binding.emptyLayout.actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (collectType != null) {
                    CollectSkipUtil.skipToHouseList(collectType.toString());
                }
            }
        });
    }

    @Override
    public void onFailure(int requestId, String error, String msg) {
        hideLoading();
        // Rows are dropped on any failure, so a failed load-more also empties the list. On the
        // current tab the shared manage button is then hidden.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
        binding.loadStateLayout.showErrorView();
        updateEmptyVisibility(adapter.getData());
    }

    /**
     * Stops the refresh spinner, load-state loading, load-more footer, skeleton screen when built,
     * and the delete progress view. It also hides the empty layout, so a caller that wants the
     * empty state must show it again afterwards.
     */
    protected void hideLoading() {
        binding.swipeRefreshLayout.setRefreshing(false);
        binding.loadStateLayout.hideLoading();
        binding.emptyLayout.getRoot().setVisibility(View.GONE);
        adapter.loadMoreComplete();
        if (skeletonScreen != null) {
            skeletonScreen.b();
        }
        binding.progressView.setVisibility(View.GONE);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Every view access in this class goes through this binding.
        binding = CollectFragmentRecyclviewBinding.inflate(inflater);
        Logger.d("onCreateFragmentView:   ");
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        Logger.d("onDestroyView:   " + ListCollectFragment.class.getName());
    }

    public ListCollectAdapter getAdapter() {
        return adapter;
    }

    public UserInfo getUserInfo() {
        return CacheManager.getUserInfo();
    }

    @Override
    public void switchManageMode(boolean show) {
        Logger.d("onManagmentClick:   " + "管理操作开始啦........" + show);
        setManagementMode(show);
    }

    private void setManagementMode(boolean managementMode) {
        // Swipe refresh is off while managing, so a reload cannot replace rows under
        // position-keyed selections. Selections are cleared both when entering and when leaving
        // the mode.
        binding.swipeRefreshLayout.setEnabled(!managementMode);
        if (adapter != null) {
            adapter.setEditMode(managementMode);
            adapter.getSelectedItems().clear();
            adapter.notifyDataSetChanged();
        }
    }

    private CollectionTablayoutFragment getTablayoutFragment() {
        CollectionTablayoutFragment tablayoutFragment;
        FragmentActivity mActivity = getActivity();
        if (mActivity != null) {
            // Looks up the container by its simple class name used as the tag. The result is null
            // when the fragment is detached or no fragment has that tag, and every caller checks
            // for null.
            tablayoutFragment = (CollectionTablayoutFragment) mActivity.getSupportFragmentManager()
                    .findFragmentByTag(CollectionTablayoutFragment.class.getSimpleName());
        } else {
            tablayoutFragment = null;
        }
        return tablayoutFragment;
    }

    @Override
    public void cancelCollect() {
        // Nothing is sent when no checked row maps to an id. The progress view shown here is
        // hidden by hideLoading when the reply arrives.
        if (getSelectedIds().isEmpty()) {
            return;
        }
        binding.progressView.setVisibility(View.VISIBLE);
        deleteCollects(getSelectedIds());
    }

    /**
     * 删除收藏
     */
    private void deleteCollects(String ids) {
        Map<String, String> params = new HashMap<>();
        // HWNEWHOUSE is named explicitly here, while OFFICEGARDEN falls through to its toString().
        if (CollectTypeEnum.OFFICESALE == collectType) {
            params.put("type", "OFFICE");
            params.put("bizType", "SALE");
        } else if (CollectTypeEnum.OFFICERENT == collectType) {
            params.put("type", "OFFICE");
            params.put("bizType", "RENT");
        } else if (CollectTypeEnum.HWNEWHOUSE == collectType) {
            params.put("type", CollectTypeEnum.HWNEWHOUSE.toString());
        } else {
            params.put("type", collectType != null ? collectType.toString() : "");
        }
        if (CollectHistoryFragmentType.HISTORY == fragmentType) {
            // History deletion needs a delType: a comma in ids means several rows. For example,
            // "12,15" sends many and "12" sends one.
            if (!TextUtils.isEmpty(ids) && ids.contains(",")) {
                params.put("delType", HistoryDelTypeEnum.many.toString());
            } else {
                params.put("delType", HistoryDelTypeEnum.one.toString());
            }
            params.put("id", ids);
            historyPresenter.deleteHistory(params, 3);
        } else {
            // Collect deletion sends the joined ids to the multiple-delete URL from IUrlRes.
            params.put("ids", ids);
            String url = IUrlRes.getMultipleDeleteUrl();
            collectPresenter.deleteCollect(url, params);
        }
    }

    private String getSelectedIds() {
        List<MultiItemEntity> data = adapter.getData();
        if (data.isEmpty()) {
            return "";
        }
        SparseBooleanArray sparseBooleanArray = adapter.getSelectedItems();
        // Joins the ids of checked positions with commas, in key order. For example, selections
        // {0:true, 1:false, 2:true} over rows with ids 7, 8, 9 give "7,9". Positions at or past
        // the current row count are skipped, and empty data returns "".
        StringBuilder ids = new StringBuilder();
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            int index = sparseBooleanArray.keyAt(i);
            boolean checked = sparseBooleanArray.get(index);
            if (checked && index < data.size()) {
                // Each row must be a BaseCollectModel for this cast to succeed.
                BaseCollectModel model = (BaseCollectModel) data.get(index);
                if (model != null) {
                    String id = model.getId();
                    if (TextUtils.isEmpty(ids.toString())) {
                        ids.append(id);
                    } else {
                        ids.append("," + id);
                    }
                }
            }
        }
        return ids.toString();
    }

    @Override
    public void setSelectAll(boolean isAllSelected) {
        // Writes an explicit true or false for every row index, so afterwards the array has one
        // entry per row, which isAllSelected relies on. Container state is not updated here.
        SparseBooleanArray sparseBooleanArray = adapter.getSelectedItems();
        List<MultiItemEntity> data = adapter.getData();
        for (int i = 0; i < data.size(); i++) {
            if (isAllSelected) {
                sparseBooleanArray.put(i, true);
            } else {
                sparseBooleanArray.put(i, false);
            }
            adapter.notifyItemChanged(i);
        }
        Logger.d("选择全部......." + sparseBooleanArray);
    }

    private void updateListData(boolean isResetList, List data) {
        // Null or empty data on any page shows the empty state, which also clears rows already
        // loaded.
        if (data != null && !data.isEmpty()) {
            if (isResetList) {
                adapter.setNewData(data);
            } else {
                adapter.addData(data);
            }
            updateEmptyVisibility(adapter.getData());
        } else {
            showEmptyState();
        }
    }

    private void updateEmptyVisibility(List data) {
        // Only the visible tab touches the container's shared manage button, so a background tab
        // finishing its load cannot change it for another tab.
        if (isCurrentFragment()) {
            CollectionTablayoutFragment fragment = getTablayoutFragment();
            if (fragment != null) {
                CollectFragmentMainCollectionTablayoutBinding binding = fragment.getBinding();
                if (binding != null) {
                    if (!data.isEmpty()) {
                        binding.manageView.setVisibility(View.VISIBLE);
                    } else {
                        // With no rows, the container leaves management mode before the manage
                        // button is hidden.
                        updateTablayout(View.GONE, true);
                        binding.manageView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    private boolean isCurrentFragment() {
        CollectionTablayoutFragment fragment = getTablayoutFragment();
        if (fragment != null) {
            int currentIndex = fragment.getCurrentIndex();
            // Compares the index from the arguments with the container's selected tab index.
            if (fragmentIndex == currentIndex) {
                return true;
            }
        }
        return false;
    }


    private void resetAfterDelete() {
        // After the skeleton call, the container leaves management mode, local selections are
        // cleared and swipe is re-enabled. Page 1 is then requested again so the deleted rows
        // disappear.
        skeletonScreen.a();
        updateTablayout(View.GONE, true);
        setManagementMode(false);
        onRefresh();
    }

    /**
     * Null-safe forward to the container; both callers in this class pass GONE with true.
     */
    private void updateTablayout(int visibility, boolean isManageMode) {
        CollectionTablayoutFragment fragment = getTablayoutFragment();
        if (fragment != null) {
            fragment.setManageMode(visibility, isManageMode);
        }
    }

    private boolean hasAnySelected(SparseBooleanArray sparseBooleanArray) {
        // Stops at the first true entry. An array holding only false entries, as
        // setSelectAll(false) leaves it, counts as nothing selected.
        boolean isAnySelected = false;
        for (int i = 0; i < sparseBooleanArray.size(); i++) {
            int key = sparseBooleanArray.keyAt(i);
            if (sparseBooleanArray.get(key)) {
                isAnySelected = true;
                break;
            }
        }
        return isAnySelected;
    }

    private boolean isAllSelected() {
        List<MultiItemEntity> data = adapter.getData();
        SparseBooleanArray sparseBooleanArray = adapter.getSelectedItems();
        // All-selected needs one entry per row and every entry true. For 3 rows,
        // {0:true,1:true,2:true} gives count 3 and true; {0:true,2:true} fails the size check;
        // {0:true,1:false,2:true} gives count 2 and false.
        if (data.size() == 0 || sparseBooleanArray.size() == 0) return false;
        if (data.size() != sparseBooleanArray.size()) return false;
        if (data.size() == sparseBooleanArray.size()) {
            int count = 0;
            for (int i = 0; i < sparseBooleanArray.size(); i++) {
                int key = sparseBooleanArray.keyAt(i);
                if (sparseBooleanArray.get(key)) {
                    count++;
                }
            }
            Logger.i("count = " + count + "  sparseBooleanArray:" + sparseBooleanArray.toString());
            if (count == sparseBooleanArray.size()) {
                return true;
            }
        }
        return false;
    }

    private void updateTablayoutState(SparseBooleanArray sparseBooleanArray) {
        CollectionTablayoutFragment fragment = getTablayoutFragment();
        if (fragment != null) {
            // Delete is enabled whenever at least one row is checked, but select-all is set only
            // when every row is.
            if (isAllSelected()) {
                fragment.setAllSelected(true);
                fragment.setDeleteEnabled(true);
            } else {
                fragment.setAllSelected(false);
                boolean anySelected = hasAnySelected(sparseBooleanArray);
                if (anySelected) {
                    fragment.setDeleteEnabled(true);
                } else {
                    fragment.setDeleteEnabled(false);
                }
            }
        }
    }

}
