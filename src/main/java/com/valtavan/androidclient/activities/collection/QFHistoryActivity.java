/*
 * Shows the user's browsing history as a paged list, split by house type, with swipe actions to
 * follow or delete an entry. On resume it reads the type list from HistoryCacheUtil, or requests
 * it from HistoryPresenter. The presenter answers through onSuccess, onFailure and onStart, keyed
 * by an operation id: 1 for the type list, 2 for a history page, 3 for a delete. Type results
 * rebuild the parallel typeValues/typeDescs arrays, select a type and request page 1, and
 * load-more then asks for the next page. Fields such as typeValue, currentPage, firstLoad and the
 * swipe-confirm flags are shared by all of these callbacks.
 */
package com.valtavan.androidclient.activities.collection;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.mine.browsehistory.HistoryAdapter;
import com.valtavan.androidclient.activities.mine.browsehistory.HistoryCacheUtil;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.event.CanceDeleteCollect;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.model.collection.CollectPresenter;
import com.valtavan.baselibrary.model.collection.HistoryPresenter;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFBaseRequestCallBack;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.collect.CollectTypeView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;
import com.valtavan.androidclient.activities.collection.impl.CollectSkipUtil;
import com.valtavan.user.map.R;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 历史浏览页
 */
@Route(path = "/personal/history")
public class QFHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, QFRequestCallBack, CollectTypeView.CollectTypeListener {
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.collect_type_View)
    CollectTypeView collectTypeView;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshView swipeRefreshLayout;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.qfangframelayout)
    ValtavanFrameLayout valtavanFrameLayout;
    @BindDrawable(R.mipmap.qf_icon_arrow_down_of_collect)
    Drawable arrowDown;
    @BindDrawable(R.mipmap.qf_icon_arrow_up_of_collect)
    Drawable arrowUp;
    @BindString(R.string.text_history_confirm_delete)
    String textDeleteConfirm;
    @BindString(R.string.text_history_confirm_add_collect)
    String textCollectConfirm;

    /**
     * Sends requests and calls back into this activity through the QFRequestCallBack methods
     * below.
     */
    private HistoryPresenter presenter;
    /**
     * Null means the type list is not known yet; several methods use this to decide whether to
     * fetch types before any history.
     */
    private List<BaseHouseTypeBean> houseTypes;
    /**
     * Page size sent with every history request; renderList also treats a page shorter than this
     * as the last one.
     */
    int pageSize = 20;
    /**
     * One-based page index; it is set to 1 by refreshData, raised by load-more and overwritten by
     * the page number the server returns.
     */
    int currentPage = 1;
    int pageCount;
    protected HistoryAdapter historyAdapter;
    boolean deleteMode;
    boolean remarkMode;
    /**
     * Row whose swipe button was last tapped once, or -1 before any tap; it lets the delete button
     * require two taps on the same row.
     */
    int selectedPosition = -1;
    boolean saveCache = true;
    private String typeValue = null;
    private String typeDesc = null;
    /**
     * Starts at -1 so that the first onTypeSelected call with any real index passes its "changed"
     * check.
     */
    private int typeIndex = -1;
    private String[] typeValues;
    private String[] typeDescs;
    /**
     * Stays true only while a cached type list is shown and its network refresh is pending; the
     * first type response then discards the cached selection.
     */
    boolean firstLoad = true;

    @Override
    protected String getAnalyticsPageName() {
        return "浏览历史";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history1);
        ButterKnife.bind(this);
        presenter = new HistoryPresenter(this, this);
        initViews();
        initSwipeRefresh();
        initProgressListener();
        initAdapter();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CanceDeleteCollect event) {
        // Leaving delete or remark mode only clears the flags; any button label already changed to
        // the confirm text is left as it is.
        if (event.getStatus() == CanceDeleteCollect.CollectStatu.CanceDelete) {
            deleteMode = false;
            remarkMode = false;
        } else if ((event.getStatus() == CanceDeleteCollect.CollectStatu.TabChanged)) {
            // On a tab change, the type picker and any open swipe menu are closed, so no
            // half-finished action stays visible on return.
            if (!collectTypeView.isHidden()) {
                collectTypeView.dismiss();
            }
            if (historyAdapter != null) {
                historyAdapter.closeOpenMenu();
            }

        }

    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page number is raised before the request; the response then overwrites it with the
        // server's own currentPage.
        currentPage++;
        requestHistoryPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        restoreCachedTypes();
    }

    private void restoreCachedTypes() {
        // The cache is keyed by user id, or by null when nobody is logged in.
        houseTypes = HistoryCacheUtil.getHouseTypes(this, CacheManager.getUserInfo() == null ? null : CacheManager.getUserInfo().getId());
        // No cached types: fetch them and clear firstLoad, so the response is used directly rather
        // than treated as a refresh of cached data.
        if (houseTypes == null) {
            loadHouseTypes();
            firstLoad = false;
        } else {
            if (houseTypes != null && houseTypes.size() > 0) {
                typeValues = new String[houseTypes.size()];
                typeDescs = new String[houseTypes.size()];
                // Builds two parallel arrays, so the same index gives both the request value and
                // the label shown in the title.
                for (int i = 0; i < houseTypes.size(); i++) {
                    typeValues[i] = houseTypes.get(i).getValue();
                    typeDescs[i] = houseTypes.get(i).getDesc();
                }
            }
            if (typeValues != null && typeValues.length > 0) {
                // With cached types, the previous selection is kept by matching its label, and the
                // cached list for it is shown before the network answers.
                selectType(findCurrentTypeIndex());
                updateTitle();
                loadFromCacheAndFetch();
            }
        }
    }

    private void loadFromCacheAndFetch() {
        updateTitle();
        finishLoading();
        // The cached list is rendered as a first page, so it replaces the adapter's data and
        // decides whether load-more stays active.
        renderList(true, HistoryCacheUtil.getHistoryList(this, CacheManager.getUserInfo() == null ? null : CacheManager.getUserInfo().getId(), typeValue));
        // Types are always fetched again after the cache is shown; the response decides whether
        // only the page is refreshed or the types are rebuilt.
        loadHouseTypes();
    }

    private void loadHouseTypes() {

        // The loading overlay is shown only when no types are known, so cached content stays
        // visible during a background refresh.
        if (houseTypes == null) {
            valtavanFrameLayout.showLoading();
        }
        HashMap<String, String> map = new HashMap<>();
        // Operation id 1 routes the response to the type-list branches of onSuccess and onFailure.
        presenter.getHistoryAllTypes(map, 1);

    }

    /**
     * Needs typeValues and typeDescs to be filled and typeIndex to be in range. It ends by
     * recreating the adapter, which drops the current rows and resets both swipe modes.
     */
    private void selectType(int typeIndex) {
        this.typeIndex = typeIndex;
        typeValue = this.typeValues[typeIndex];
        this.typeDesc = this.typeDescs[typeIndex];
        tvTypeTitle.setText(this.typeDesc);
        initAdapter();
    }

    private void initAdapter() {
        // A fresh adapter means no row is in a confirm state, so both mode flags are cleared with
        // it.
        deleteMode = false;
        remarkMode = false;
        historyAdapter = new HistoryAdapter(new ArrayList<>());
        historyAdapter.setOnLoadMoreListener(this, rvResult);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectSkipUtil.skipToDetail(QFHistoryActivity.this, false, (BaseCollectModel) adapter.getItem(position));
            }
        });
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_remark:
                        if (CacheManager.getUserInfo() == null) {
                            Intent intent = new Intent(QFHistoryActivity.this, LoginActivity.class);
                            startActivity(intent);
                        }
                        // Only remarkMode decides whether this tap confirms the follow; unlike
                        // delete, it does not check that the row matches selectedPosition.
                        if (remarkMode) {
                            historyAdapter.closeSwipeMenuAt(position);
                            collectItem(position);
                        } else {
                            // The first tap relabels this row's button with the confirm text and
                            // collapses its delete button, so only the follow action remains.
                            selectedPosition = position;
                            Button btnRemark = (Button) historyAdapter.getViewByPosition(selectedPosition, R.id.btn_remark);
                            btnRemark.setText(textCollectConfirm);
                            remarkMode = true;
                            hideDeleteButton(position);
                        }
                        break;
                    case R.id.btn_delete:
                        // A delete is sent only on a second tap on the same row. A first tap, or a
                        // tap on another row, just relabels that row's delete button and collapses
                        // its remark button.
                        if (deleteMode && selectedPosition == position) {
                            historyAdapter.closeSwipeMenuAt(position);
                            deleteHistory(historyAdapter.getItem(position).getId());
                        } else {
                            selectedPosition = position;
                            Button btnDelete = (Button) historyAdapter.getViewByPosition(selectedPosition, R.id.btn_delete);
                            btnDelete.setText(textDeleteConfirm);
                            deleteMode = true;
                            hideRemarkButton(position);
                        }
                        break;
                    default:
                        break;
                }

            }

            private void hideDeleteButton(final int position) {
                final View deleteView = historyAdapter.getViewByPosition(position, R.id.btn_delete);
                // Shrinks the button from its current pixel width to 0 over 50 ms, then makes it
                // GONE so that the other button takes the space.
                ValueAnimator deleteButtonHide = ValueAnimator.ofInt(deleteView.getWidth(), 0);
                deleteButtonHide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (Integer) animation.getAnimatedValue();
                        Logger.e(value + ":value");
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) deleteView.getLayoutParams();
                        // The weight must be 0, or LinearLayout would share space by weight and
                        // ignore the animated width.
                        lp.weight = 0;
                        lp.width = value;
                        deleteView.setLayoutParams(lp);
                    }
                });
                deleteButtonHide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The weight is also zeroed before the first frame, so the layout does not
                        // jump back to weighted sizing.
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) deleteView.getLayoutParams();
                        lp.weight = 0;
                        deleteView.setLayoutParams(lp);
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        deleteView.setVisibility(View.GONE);
                    }
                });
                deleteButtonHide.setDuration(50);
                deleteButtonHide.start();
            }

            private void hideRemarkButton(final int position) {
                final View remarkView = historyAdapter.getViewByPosition(position, R.id.btn_remark);
                // Does the same as hideDeleteButton, for the remark button.
                ValueAnimator deleteButtonHide = ValueAnimator.ofInt(remarkView.getWidth(), 0);
                deleteButtonHide.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (Integer) animation.getAnimatedValue();
                        Logger.e(value + ":value");
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) remarkView.getLayoutParams();
                        lp.weight = 0;
                        lp.width = value;
                        remarkView.setLayoutParams(lp);
                    }
                });
                deleteButtonHide.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) remarkView.getLayoutParams();
                        lp.weight = 0;
                        remarkView.setLayoutParams(lp);
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        remarkView.setVisibility(View.GONE);
                    }
                });
                deleteButtonHide.setDuration(50);
                deleteButtonHide.start();
            }
        });
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.setAdapter(historyAdapter);
    }

    private void initSwipeRefresh() {
        if (swipeRefreshLayout == null) return;
        swipeRefreshLayout.configureRefresh();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setEnabled(true);
    }


    private void renderList(boolean isFirst, List dataList) {
        // A null list is treated as an empty page.
        int size = dataList == null ? 0 : dataList.size();
        if (isFirst) {
            // A first page replaces all rows; a later page is appended only when it has rows, so
            // an empty page does not touch the data.
            historyAdapter.disableLoadMoreIfNotFullPage();
            historyAdapter.setNewData(dataList);
        } else {
            if (size > 0) {
                historyAdapter.addData(dataList);
            }
        }
        // With pageSize 20, a page of 20 keeps load-more active, while a page of 7 ends it.
        // Passing isFirst hides the end footer when the first page alone is short.
        if (size < pageSize) {
            historyAdapter.loadMoreEnd(isFirst);
        } else {
            historyAdapter.loadMoreComplete();
        }
    }

    private void requestHistoryPage() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("pageSize", String.valueOf(pageSize));
            params.put("currentPage", String.valueOf(currentPage));
            // The office types are sent as type OFFICE with a SALE or RENT bizType, and
            // OFFICEGARDEN keeps its own type. Any other value is sent unchanged, including null
            // before a type is selected.
            if (CollectTypeEnum.OFFICESALE.toString().equalsIgnoreCase(typeValue)) {
                params.put("type", "OFFICE");
                params.put("bizType", "SALE");
            } else if (CollectTypeEnum.OFFICERENT.toString().equalsIgnoreCase(typeValue)) {
                params.put("type", "OFFICE");
                params.put("bizType", "RENT");
            } else if (CollectTypeEnum.OFFICEGARDEN.toString().equalsIgnoreCase(typeValue)) {
                params.put("type", "OFFICEGARDEN");
            } else {
                params.put("type", typeValue);
            }
            presenter.getHistorysByType(params);
        } catch (Exception e) {
            showNetworkError();
            ExceptionReportUtil.report(QFHistoryActivity.class, e);
        }
    }

    private void resetTitle() {
        tvTypeTitle.setClickable(false);
        tvTypeTitle.setText("浏览历史");
    }

    private void updateTitle() {
        boolean hasMoreType = typeValues != null && typeValues.length > 1;
        // The arrow is shown and the title made clickable only with two or more types, since one
        // type leaves nothing to switch to.
        this.tvTypeTitle.setCompoundDrawables(null, null, hasMoreType ? arrowDown : null, null);
        this.tvTypeTitle.setClickable(hasMoreType);
        this.tvTypeTitle.setText(this.typeDesc);
    }

    private void collectItem(final int position) {
        BaseCollectModel item = (BaseCollectModel) historyAdapter.getItem(position);
        String url = IUrlRes.getAddCollectionUrl(item.getRoomCity());
        // The three overseas types post to a path-based follow URL, while other types use a URL
        // built from the item's city.
        if (CollectTypeEnum.HWNEWHOUSE.toString().equalsIgnoreCase(typeValue) || CollectTypeEnum.HWSALE.toString().equalsIgnoreCase(typeValue) || CollectTypeEnum.HAIWAI.toString().equalsIgnoreCase(typeValue)) {
            url = IUrlRes.getAddCollectionPathUrl();
        }
        Map<String, String> paramMap = new HashMap<>();
        if (!TextUtils.isEmpty(item.getBizType())) {
            paramMap.put("bizType", item.getBizType());
        }
        // Starts from the item's bizType and then overrides it per type. When typeValue is null,
        // nothing is added except that bizType.
        if (typeValue != null) {
            if ("GARDEN".equalsIgnoreCase(typeValue)) {
                // GARDEN stores an explicit null bizType; HashMap accepts null values, so the key
                // is still present.
                paramMap.put("bizType", null);
            }
            if (CollectTypeEnum.OFFICESALE.toString().equalsIgnoreCase(typeValue)) {
                paramMap.put("type", "OFFICE");
                paramMap.put("bizType", "SALE");
                paramMap.put("id", historyAdapter.getItem(position).getRoomId());
            } else if (CollectTypeEnum.OFFICERENT.toString().equalsIgnoreCase(typeValue)) {
                paramMap.put("type", "OFFICE");
                paramMap.put("bizType", "RENT");
                paramMap.put("id", historyAdapter.getItem(position).getRoomId());
            } else if (CollectTypeEnum.HAIWAI.toString().equalsIgnoreCase(typeValue)) {
                // The overseas type sends roomId, roomType and a country derived from the city, in
                // place of id and type.
                paramMap.put("roomId", historyAdapter.getItem(position).getRoomId());
                paramMap.put("roomType", item.getRoomType());
                paramMap.put("country", CollectSkipUtil.getCountry(item.getRoomCity(), 0));
            } else if ("GARDEN".equalsIgnoreCase(typeValue)) {
                paramMap.put("bizType", null);
                paramMap.put("id", historyAdapter.getItem(position).getRoomId());
                paramMap.put("type", typeValue);
            } else {
                paramMap.put("id", historyAdapter.getItem(position).getRoomId());
                paramMap.put("type", typeValue);
            }
        }
        new CollectPresenter(new QFBaseRequestCallBack() {
            @Override
            public void onFailure(int operateId, String statusCode, String msg) {
                NToast.show(QFHistoryActivity.this, msg);
            }

            @Override
            public <T> void onSuccess(int operateId, T data) {
                NToast.show(QFHistoryActivity.this, "关注成功");
                // After a successful follow, page 1 of the current type is requested again.
                QFHistoryActivity.this.refreshData();
            }
        }, this).addCollect(url, paramMap);
    }

    private void deleteHistory(String id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("id", id);
        // "one" is sent as delType, with the same office type mapping as requestHistoryPage,
        // except that HWNEWHOUSE is sent as the enum's name.
        params.put("delType", "one");
        if (CollectTypeEnum.OFFICESALE.toString().equalsIgnoreCase(typeValue)) {
            params.put("type", "OFFICE");
            params.put("bizType", "SALE");
        } else if (CollectTypeEnum.OFFICERENT.toString().equalsIgnoreCase(typeValue)) {
            params.put("type", "OFFICE");
            params.put("bizType", "RENT");
        } else if (CollectTypeEnum.HWNEWHOUSE.toString().equalsIgnoreCase(typeValue)) {
            params.put("type", CollectTypeEnum.HWNEWHOUSE.toString());
        } else {
            params.put("type", typeValue);
        }
        // A successful delete (id 3) reloads the type list rather than only the page, so the type
        // menu is rebuilt from fresh data.
        presenter.deleteHistory(params, 3);
    }

    private void clearTitle() {
        tvTypeTitle.setCompoundDrawables(null, null, null, null);
        tvTypeTitle.setClickable(false);
        tvTypeTitle.setText("浏览历史");
    }

    private void clearOnLogout() {
        try {
            // Reached on status E0002. If a user is still cached, only the types are reloaded;
            // otherwise all rows, types and the selection are cleared.
            if (CacheManager.getUserInfo() != null) {
                loadHouseTypes();
                return;
            }

            if (historyAdapter != null) {
                historyAdapter.getData().clear();
                historyAdapter.notifyDataSetChanged();
            }

            if (houseTypes != null) {
                houseTypes.clear();
            }
            // Clearing the arrays makes updateTitle hide the arrow and stops restoreCachedTypes
            // from selecting a stale type.
            typeDescs = typeValues = null;
            typeDesc = typeValue = null;

            valtavanFrameLayout.showContent();
            tvTypeTitle.setText("浏览历史");
            tvTypeTitle.setCompoundDrawables(null, null, null, null);
        } catch (Exception e) {
            ExceptionReportUtil.report(QFHistoryActivity.class, e);
        }
    }

    private int findCurrentTypeIndex() {
        // Returns the index of the type whose label matches typeDesc, ignoring case, or 0 when
        // none matches. A null typeDesc never matches, so the first type is chosen. Needs
        // typeDescs to be non-null.
        for (int i = 0; i < typeDescs.length; i++) {
            Logger.i("currentType:" + typeDesc + i);
            if (typeDescs[i].equalsIgnoreCase(typeDesc)) {
                return i;
            }
        }
        return 0;
    }

    private void setupTypes() {
        // When houseTypes is empty the arrays are not rebuilt, and the method then goes on with
        // whatever arrays were already set.
        if (houseTypes != null && houseTypes.size() > 0) {
            typeValues = new String[houseTypes.size()];
            typeDescs = new String[houseTypes.size()];
            for (int i = 0; i < houseTypes.size(); i++) {
                typeValues[i] = houseTypes.get(i).getValue();
                typeDescs[i] = houseTypes.get(i).getDesc();
            }
        }
        if (typeValues == null || typeValues.length == 0) {
            return;
        }
        // Keeps the current label if it still exists in the new list, then requests page 1 for the
        // selected type.
        selectType(findCurrentTypeIndex());
        updateTitle();
        refreshData();
    }

    @Override
    protected void setupWindow() {
        StatusBarUtil.setColor(this, R.color.white_f9f9f9);
    }

    @OnClick({R.id.iv_back, R.id.tv_type_title})
    public void personInfoClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                this.finish();
                break;
            case R.id.tv_type_title:
                // The arrow is chosen after the toggle, so it reflects whether the picker is now
                // shown or hidden.
                collectTypeView.toggle(houseTypes);
                this.tvTypeTitle.setCompoundDrawables(null, null, collectTypeView.isHidden() ? arrowDown : arrowUp, null);
                break;
            default:
                break;
        }
    }

    /**
     * Runs from the error page's retry. If no types are known they are fetched first; otherwise
     * the rows are dropped and the page at the current index is requested again.
     */
    protected void reloadData() {
        valtavanFrameLayout.showLoading();
        if (houseTypes == null) {
            loadHouseTypes();
            return;
        }
        if (historyAdapter != null) {
            historyAdapter.getData().clear();
        }
        requestHistoryPage();
    }

    protected void initViews() {
        collectTypeView.setListener(this);
        // setCompoundDrawables draws nothing without bounds. arrowUp is given arrowDown's size, so
        // swapping them never changes the title's width.
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        arrowUp.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
    }

    /**
     * 布局控件的点击（例如qfangFrameLayout控件中的[重新加载]按钮）监听
     */
    protected void initProgressListener() {
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
                @Override
                public void onEmpty() {
                    super.onEmpty();
                    Logger.d("valtavanFrameLayout   onEmpty.....................");
                }

                @Override
                public void onNetError() {
                    super.onNetError();
                    Logger.d("valtavanFrameLayout   onNetError.......");
                    reloadData();
                }

                @Override
                public void onEmptyButtonClick(int position) {
                    super.onEmptyButtonClick(position);
                    Intent intent = new Intent();
                    // Button 0 opens the second-hand list filtered to SALE and any other index
                    // opens the new-house list, matching the two labels given in showEmptyState.
                    if (position == 0) {
                        intent.setClass(QFHistoryActivity.this, QFHouseRecyclerViewListActivity.class);
                        intent.putExtra("bizType", "SALE");
                    } else {
                        intent.setClass(QFHistoryActivity.this, QFNewhouseListActivity.class);
                    }
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * 停止刷新和加载更多
     */
    protected void finishLoading() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        if (valtavanFrameLayout != null) valtavanFrameLayout.showContent();
        // historyAdapter is created in onCreate, so it is expected to be non-null here.
        historyAdapter.loadMoreComplete();
    }

    /**
     * 显示加载数据为空的页面
     */
    protected void showEmptyState() {
        if (historyAdapter != null) {
            historyAdapter.getData().clear();
        }
        // With no history there is nothing to pick, so the title loses its click and reads the
        // default text.
        resetTitle();
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showContent();
            valtavanFrameLayout.showEmpty("去看二手房", "去看新房", "您还没有浏览过任何房源", R.mipmap.icon_empty);
        }
    }

    /**
     * 显示网络错误页面
     */
    protected void showNetworkError() {
        clearTitle();
        showErrorMessage("网络开了小差");
    }

    /**
     * 显示错误页面
     */
    protected void showErrorMessage(String statuCode) {
        finishLoading();
        if (valtavanFrameLayout != null) valtavanFrameLayout.showError(statuCode);
    }

    @Override
    public <T> void onSuccess(int operateId, T data) {
        Logger.d("success:   operateId = [" + operateId + "], data = [" + data + "]");
        switch (operateId) {
            case 1:
                // The first type response after a cached start discards the cached selection and
                // types. houseTypes then being null sends it to the rebuild branch, which saves
                // the new types and selects by a null label, so index 0 is chosen.
                if (firstLoad) {
                    typeValue = null;
                    typeDesc = null;
                    houseTypes = null;
                    firstLoad = false;
                    swipeRefreshLayout.setRefreshing(true);
                }
                ArrayList<BaseHouseTypeBean> house = (ArrayList<BaseHouseTypeBean>) data;
                if (houseTypes == null) {
                    houseTypes = house;
                    if (saveCache)
                        HistoryCacheUtil.saveHouseTypes(userInfo == null ? null : userInfo.getId(), house, this);
                    setupTypes();
                } else {
                    // On later responses, an identical list (same size and equal items in the same
                    // order) only refreshes page 1; any change rebuilds the arrays and the
                    // selection.
                    boolean same = isSameHouseTypes(house);
                    houseTypes = house;
                    if (same) {
                        refreshData();
                    } else {
                        setupTypes();
                    }
                }
                break;
            case 2:
                updateTitle();
                finishLoading();
                CommonResponseModel response = (CommonResponseModel) data;
                // The server's page number decides isFirst, so a page-1 response replaces the list
                // even if it answers a load-more.
                pageCount = response.getPageCount();
                currentPage = response.getCurrentPage();
                renderList(currentPage == 1, response.getList());
                break;
            case 3:
                loadHouseTypes();
                break;
            default:
                break;
        }
    }

    public boolean isSameHouseTypes(ArrayList<BaseHouseTypeBean> ns) {
        // The lists are compared in order with BaseHouseTypeBean.equals, so the same types in a
        // different order count as different.
        if (ns == null || houseTypes == null) return false;
        else if (ns.size() != houseTypes.size()) return false;
        else {
            for (int i = 0; i < houseTypes.size(); i++) {
                if (!houseTypes.get(i).equals(ns.get(i))) return false;
            }
        }
        return true;
    }

    @Override
    public void onFailure(int operateId, String statusCode, String msg) {
        if (!firstLoad) {
            tvTypeTitle.setClickable(false);

        }
        // E0002 is handled before the operation id, for every operation, by clearing or reloading
        // the screen's data.
        if ("E0002".equalsIgnoreCase(statusCode)) {
            clearOnLogout();
            finishLoading();
            return;
        }
        switch (operateId) {
            case 1:
                // While a cached start is still pending, a failed type request leaves the cached
                // list on screen instead of the error page.
                if (!firstLoad) {
                    showNetworkError();
                }
                break;
            case 2:
                // If rows are already shown, a failed page only stops the spinner and shows a
                // toast; with no rows the error page is shown.
                if (historyAdapter.getData().size() > 0) {
                    swipeRefreshLayout.setRefreshing(false);
                    NToast.show(this, "浏览历史请求失败，请刷新重试");
                } else {
                    showNetworkError();
                }
                break;
            case 3:
                NToast.show(this, msg);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStart(int operateId) {
        if (!firstLoad) {
            resetTitle();
        }
        switch (operateId) {
            case 1:
                // For the type operation, the cached types and history for this user are cleared
                // before the empty state is shown.
                HistoryCacheUtil.clearCache(this, userInfo == null ? null : userInfo.getId());
                showEmptyState();
                break;
            case 2:
                // On page 1 this means the empty page; on a later page only load-more is ended,
                // and the rows already shown are kept.
                if (currentPage == 1) {
                    showEmptyState();
                } else {
                    historyAdapter.loadMoreEnd();
                }
                break;
            case 3:
                showEmptyState();
                break;
            default:
                break;
        }
    }

    @Override
    public void refreshData() {
        currentPage = 1;
        requestHistoryPage();
    }

    @Override
    public void onTypeSelected(int typeIndex) {
        // Reselecting the current type does nothing. While firstLoad is true, the cached list for
        // the new type is shown and the types are fetched again; otherwise page 1 is requested.
        if (this.typeIndex != typeIndex) {
            selectType(typeIndex);
            valtavanFrameLayout.showLoading();
            if (!firstLoad) {
                refreshData();
            } else {
                loadFromCacheAndFetch();
            }
        }
    }

    @Override
    public void onTypeViewDismiss() {
        tvTypeTitle.setCompoundDrawables(null, null, arrowDown, null);
    }
}
