/*
 * Shows the signed-in user's browsing history, one listing type at a time, with a title that opens
 * a type picker, pull-to-refresh, paged load-more and a swipe menu per row. On each resume,
 * restoreFromCache shows the cached type list and rows at once, then asks HistoryPresenter for the
 * type list (code 1). That result either refreshes the current type or reapplies the types; a
 * refresh fetches pages of rows (code 2), and a delete (code 3) starts the type request again. All
 * callbacks share the selection fields, currentPage and the firstRequest flag, which decides
 * whether cached or freshly fetched types drive the screen.
 */
package com.valtavan.androidclient.activities.mine.browsehistory;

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

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.androidclient.activities.collection.impl.CollectPresenter;
import com.valtavan.androidclient.activities.collection.impl.CollectSkipUtil;
import com.valtavan.baselibrary.model.collection.HistoryPresenter;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.event.CanceDeleteCollect;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.QFBaseRequestCallBack;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.collect.CollectTypeView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.alibaba.android.arouter.facade.annotation.Route;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 浏览历史, also the personal centre's row at /personal/history. */
@Route(path = "/personal/history")
public class QFHistoryActivity extends MyBaseActivity implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, QFRequestCallBack, CollectTypeView.CollectTypeListener {

    int pageCount;
    /**
     * Rows asked for per page; updateList also uses it to decide whether more pages may follow.
     */
    int pageSize = 20;
    /**
     * 1-based page index. onRefresh resets it, load-more increments it, a failed load-more steps
     * it back, and a successful page overwrites it with the server's value.
     */
    int currentPage = 1;
    /**
     * Delete and follow need two taps each: the first tap sets one of these flags and relabels the
     * button, the second acts. The flags belong to the activity, not to a row; setupAdapter and a
     * CanceDelete event clear them.
     */
    boolean deleteArmed;
    boolean remarkArmed;
    int pendingPosition = -1;
    /**
     * Gates writing the fetched type list into HistoryCacheUtil; it is never changed here, so
     * types are always cached.
     */
    boolean cacheEnabled = true;
    /**
     * True while the screen is driven by cached types that have not yet been confirmed by a
     * type-list response. It is cleared by the first code-1 success, or by restoreFromCache when
     * no cached types exist. It changes how titles, failures and type picks behave.
     */
    boolean firstRequest = true;

    /**
     * Parallel arrays built from typeList: the value sent to the server and the label shown, at
     * the same index.
     */
    private String[] typeValues;
    private String[] typeDescs;
    private List<BaseHouseTypeBean> typeList;
    @BindString(R.string.text_history_confirm_delete)
    String textDeleteConfirm;
    @BindString(R.string.text_history_confirm_add_collect)
    String textCollectConfirm;
    @BindDrawable(R.mipmap.qf_icon_arrow_down_of_collect)
    Drawable arrowDown;
    @BindDrawable(R.mipmap.qf_icon_arrow_up_of_collect)
    Drawable arrowUp;
    /**
     * Remembered by label across reloads, so a new type list can reselect the same type even if
     * its position moved.
     */
    private String selectedType = null;
    private String selectedTypeDesc = null;
    private HistoryPresenter historyPresenter;
    /**
     * Starts at -1, so the first onItemSelected call always counts as a change.
     */
    private int selectedIndex = -1;
    @BindView(R.id.qfangframelayout)
    ValtavanFrameLayout valtavanFrameLayout;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshView swipeRefreshLayout;
    protected HistoryAdapter historyAdapter;
    @BindView(R.id.collect_type_View)
    CollectTypeView collectTypeView;

    /**
     * Fetches the type list under request code 1. The full-screen loader appears only when no
     * types are known yet; otherwise the current rows stay visible while the request runs.
     */
    private void requestHistory() {
        if (typeList == null) {
            valtavanFrameLayout.showLoadingView();
        }
        HashMap<String, String> parameters = new HashMap<>();
        // request code 1: history type list
        historyPresenter.getHistoryAllTypes(parameters, 1);
    }

    /**
     * Finds the index whose label equals selectedTypeDesc, ignoring case, and falls back to 0. For
     * example, with labels [新房, 二手房] and selection 二手房 it returns 1; with a null or vanished
     * selection it returns 0, the first type.
     */
    private int findSelectedIndex() {
        for (int i = 0; i < typeDescs.length; i++) {
            Logger.i("currentType:" + selectedTypeDesc + i);
            if (typeDescs[i].equalsIgnoreCase(selectedTypeDesc))
                return i;
        }
        return 0;
    }

    /**
     * Turns a freshly received typeList into the label and value arrays, reselects the remembered
     * type by label and loads its first page. The arrays are rebuilt only when the list is
     * non-empty, and nothing is selected or requested when the arrays end up empty.
     */
    private void applyTypes() {
        if (typeList != null && typeList.size() > 0) {
            typeValues = new String[typeList.size()];
            typeDescs = new String[typeList.size()];
            for (int i = 0; i < typeList.size(); i++) {
                typeValues[i] = typeList.get(i).getValue();
                typeDescs[i] = typeList.get(i).getDesc();
            }
        }

        if (typeValues != null && typeValues.length > 0) {
            selectType(findSelectedIndex());
            updateTitle();
            onRefresh();
        }
    }

    /**
     * Builds a fresh, empty adapter and wires it to the list. selectType calls this too, so each
     * type switch drops the old rows and disarms both confirm flags.
     */
    private void setupAdapter() {
        remarkArmed = false;
        deleteArmed = false;
        historyAdapter = new HistoryAdapter(new ArrayList<BaseCollectModel>());
        historyAdapter.setOnLoadMoreListener(this, rvResult);
        historyAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectSkipUtil.skipToDetail(QFHistoryActivity.this, adapter, position, false);
            }
        });
        // Swipe-menu buttons. A first tap relabels the tapped button with its confirm text and
        // collapses the other button; a second tap closes the menu and performs the action on the
        // row tapped this time.
        historyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {

                switch (view.getId()) {
                    case R.id.btn_delete:
                        if (deleteArmed) {
                            historyAdapter.closeSwipeMenuAt(position);
                            deleteHistory(historyAdapter.getItem(position).getId());
                        } else {
                            pendingPosition = position;
                            ((Button) historyAdapter.getViewByPosition(position, R.id.btn_delete)).setText(textDeleteConfirm);
                            deleteArmed = true;
                            animateRemarkHidden(position);
                        }
                        break;

                    case R.id.btn_remark:
                        // Without user info, login is started before the tap is handled as below.
                        if (CacheManager.getUserInfo() == null) {
                            startLogin();
                        }
                        if (remarkArmed) {
                            historyAdapter.closeSwipeMenuAt(position);
                            followItem(position);
                        } else {
                            pendingPosition = position;
                            ((Button) historyAdapter.getViewByPosition(position, R.id.btn_remark)).setText(textCollectConfirm);
                            remarkArmed = true;
                            animateDeleteHidden(position);
                        }
                        break;
                }
            }

            // Collapses the delete button by shrinking its width from its current size to 0 over
            // 50 ms (for example 200 → 0 px) and then marks it GONE, so the remark button can take
            // the row's space. The cast requires the button's parent to be a LinearLayout.
            private void animateDeleteHidden(int position) {

                final View button = historyAdapter.getViewByPosition(position, R.id.btn_delete);
                ValueAnimator valueAnimator = ValueAnimator.ofInt(button.getWidth(), 0);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        Integer value = (Integer) valueAnimator.getAnimatedValue();
                        Logger.e(value + ":value");
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                        // With weight 0 the LinearLayout uses the explicit width instead of
                        // splitting space by weight, so each animated width shows on screen.
                        layoutParams.weight = 0;
                        layoutParams.width = value;
                        button.setLayoutParams(layoutParams);
                    }
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        button.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                        layoutParams.weight = 0;
                        button.setLayoutParams(layoutParams);

                        super.onAnimationStart(animation);
                    }
                });
                valueAnimator.setDuration(50);
                valueAnimator.start();
            }

            // Same collapse as animateDeleteHidden, applied to the remark button when delete is
            // armed.
            private void animateRemarkHidden(int position) {
                final View button = historyAdapter.getViewByPosition(position, R.id.btn_remark);
                ValueAnimator valueAnimator = ValueAnimator.ofInt(button.getWidth(), 0);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        Integer value = (Integer) valueAnimator.getAnimatedValue();
                        Logger.e(value + ":value");
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                        layoutParams.weight = 0;
                        layoutParams.width = value;
                        button.setLayoutParams(layoutParams);
                    }
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        button.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) button.getLayoutParams();
                        layoutParams.weight = 0;
                        button.setLayoutParams(layoutParams);
                        super.onAnimationStart(animation);
                    }
                });
                valueAnimator.setDuration(50);
                valueAnimator.start();

            }
        });
        // The manager and adapter are set again for every new adapter that selectType creates.
        rvResult.setLayoutManager(new LinearLayoutManager(this));
        rvResult.setAdapter(historyAdapter);
    }

    private void setupSwipeRefresh() {
        if (swipeRefreshLayout == null)
            return;
        swipeRefreshLayout.setDefaultConfig();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Requests page currentPage of the selected type. Any exception while building or sending the
     * request shows the network error view and reports the exception, instead of propagating.
     */
    private void requestPageData() {
        try {

            Map<String, String> parameters = new HashMap<>();
            parameters.put("pageSize", String.valueOf(pageSize));
            parameters.put("currentPage", String.valueOf(currentPage));
            // Office types are stored as their own enum values but sent as the pair type=OFFICE
            // plus bizType SALE or RENT; OFFICEGARDEN is sent as a plain type, and any other value
            // is passed through unchanged.
            if (CollectTypeEnum.OFFICESALE.toString().equalsIgnoreCase(selectedType)) {
                parameters.put("type", "OFFICE");
                parameters.put("bizType", "SALE");
            } else if (CollectTypeEnum.OFFICERENT.toString().equalsIgnoreCase(selectedType)) {
                parameters.put("type", "OFFICE");
                parameters.put("bizType", "RENT");
            } else if (CollectTypeEnum.OFFICEGARDEN.toString().equalsIgnoreCase(selectedType)) {
                parameters.put("type", "OFFICEGARDEN");
            } else {
                parameters.put("type", selectedType);
            }
            // request code 2: history list page
            historyPresenter.getHistorysByType(parameters);
        } catch (Exception e) {
            showNetworkError();
            ExceptionReportUtil.report(QFHistoryActivity.class, e);
        }
    }

    /**
     * Resets the title to the fixed heading and makes it unclickable, but leaves any arrow
     * drawable in place; clearTitle also removes the arrow.
     */
    private void showDefaultTitle() {
        tvTypeTitle.setClickable(false);
        tvTypeTitle.setText("浏览历史");
    }

    /**
     * The arrow appears and the title becomes tappable only when there is more than one type. One
     * type, or none, leaves a plain, unclickable label.
     */
    private void updateTitle() {
        boolean arrowNeeded = !(typeValues == null || typeValues.length <= 1);
        Drawable right = arrowNeeded ? arrowDown : null;

        tvTypeTitle.setCompoundDrawables(null, null, right, null);
        tvTypeTitle.setClickable(arrowNeeded);
        tvTypeTitle.setText(selectedTypeDesc);
    }

    private void clearTitle() {
        tvTypeTitle.setCompoundDrawables(null, null, null, null);
        tvTypeTitle.setClickable(false);
        tvTypeTitle.setText("浏览历史");
    }

    /**
     * Shows the rows cached for this user and the selected type at once, as a first page that
     * replaces the list. It then fetches the type list to check whether that cache is still
     * current.
     */
    private void reloadFromCache() {
        updateTitle();
        stopLoading();
        // The cache is keyed by user id (null when signed out) and type value.
        List<BaseCollectModel> list = HistoryCacheUtil.loadCollectList(this, CacheManager.getUserInfo() == null ? null : CacheManager.getUserInfo().getId(), selectedType);
        updateList(true, list);
        requestHistory();
    }

    /**
     * Runs on every resume. Cached types fill the arrays, select the remembered type and show
     * cached rows, while firstRequest stays true so the next code-1 success replaces them. With no
     * cached types, the list is fetched directly and firstRequest is cleared at once.
     */
    private void restoreFromCache() {
        List<BaseHouseTypeBean> typeList = HistoryCacheUtil.loadHouseTypes(this, CacheManager.getUserInfo() == null ? null : CacheManager.getUserInfo().getId());
        this.typeList = typeList;

        if (typeList == null) {

            requestHistory();
            firstRequest = false;

        } else {
            if (typeList != null && typeList.size() > 0) {
                typeValues = new String[typeList.size()];
                typeDescs = new String[typeList.size()];
                for (int i = 0; i < typeList.size(); i++) {
                    typeValues[i] = typeList.get(i).getValue();
                    typeDescs[i] = typeList.get(i).getDesc();
                }
            }
            // A cached list that is empty selects nothing and sends no request.
            if (typeValues != null && typeValues.length > 0) {
                selectType(findSelectedIndex());
                updateTitle();
                reloadFromCache();
            }
        }
    }

    //关注
    private void followItem(int position) {
        // Follows the listing in the given row. The URL and parameters depend on the selected
        // type; with no selected type only bizType, if present, is sent. Success shows a toast and
        // reloads page 1; failure shows the server's message.
        BaseCollectModel model = historyAdapter.getItem(position);
        String requestUrl = IUrlRes.getFollowUrl(model.getRoomCity());
        //海外新房/二手房
        if (CollectTypeEnum.HWNEWHOUSE.toString().equalsIgnoreCase(selectedType) || CollectTypeEnum.HWSALE.toString().equalsIgnoreCase(selectedType) || CollectTypeEnum.HAIWAI.toString().equalsIgnoreCase(selectedType)) {
            requestUrl = IUrlRes.getOverseasFollowUrl();
        }

        Map<String, String> params = new HashMap<String, String>();
        // The row's own bizType is sent by default; the office branches overwrite it, and GARDEN
        // replaces it with null.
        if (!TextUtils.isEmpty(model.getBizType())) {
            params.put("bizType", model.getBizType());
        }
        if (selectedType != null) {
            if ("GARDEN".equalsIgnoreCase(selectedType)) {
                params.put("bizType", null);
            }
            if (CollectTypeEnum.OFFICESALE.toString().equalsIgnoreCase(selectedType)) {
                params.put("type", "OFFICE");
                params.put("bizType", "SALE");
                params.put("id", historyAdapter.getItem(position).getRoomId());
            } else if (CollectTypeEnum.OFFICERENT.toString().equalsIgnoreCase(selectedType)) {
                params.put("type", "OFFICE");
                params.put("bizType", "RENT");
                params.put("id", historyAdapter.getItem(position).getRoomId());
            } else if (CollectTypeEnum.HAIWAI.toString().equalsIgnoreCase(selectedType)) {
                //海外关注参数
                params.put("roomId", historyAdapter.getItem(position).getRoomId());
                params.put("roomType", model.getRoomType());
                // The country is taken as the first part of the row's roomCity, as CollectSkipUtil
                // splits it.
                params.put("country", CollectSkipUtil.getSplitPart(model.getRoomCity(), 0));
            } else if ("GARDEN".equalsIgnoreCase(selectedType)) {
                params.put("bizType", null);
                params.put("id", historyAdapter.getItem(position).getRoomId());
                params.put("type", selectedType);
            } else {
                params.put("id", historyAdapter.getItem(position).getRoomId());
                params.put("type", selectedType);
            }
        }
        new CollectPresenter(new QFBaseRequestCallBack() {
            @Override
            public void fail(int requestCodeId, String errorCode, String errorMsg) {
                NToast.show(QFHistoryActivity.this, errorMsg);
            }

            @Override
            public <T> void success(int requestCodeId, T data) {
                NToast.show(QFHistoryActivity.this, "关注成功");
                onRefresh();
            }
        }, this).addFollowByUrl(requestUrl, params);
    }


    /**
     * Handles the E0002 error code. A signed-in user simply refetches the types; otherwise the
     * rows, types, arrays and selection are all cleared, overlays are dismissed and the plain
     * title is restored. Any exception is reported, not thrown.
     */
    private void resetState() {
        try {
            if (CacheManager.getUserInfo() != null) {
                requestHistory();
            } else {
                if (historyAdapter != null) {
                    historyAdapter.getData().clear();
                    historyAdapter.notifyDataSetChanged();
                }
                if (typeList != null) {
                    typeList.clear();
                }
                typeDescs = null;
                typeValues = null;
                selectedType = null;
                selectedTypeDesc = null;
                valtavanFrameLayout.cancelAll();
                tvTypeTitle.setText("浏览历史");
                tvTypeTitle.setCompoundDrawables(null, null, null, null);
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(QFHistoryActivity.class, e);
        }
    }

    /**
     * index must be valid for typeValues and typeDescs. The adapter is recreated here, so callers
     * must load rows afterwards.
     */
    private void selectType(int index) {
        this.selectedIndex = index;
        this.selectedType = typeValues[index];
        selectedTypeDesc = typeDescs[index];
        tvTypeTitle.setText(selectedTypeDesc);
        setupAdapter();
    }

    /**
     * Deletes one row by id, with the same office mapping as requestPageData. On success (code 3)
     * the type list is fetched again, which refreshes or reapplies the types, because deleting a
     * row may change which types exist.
     */
    private void deleteHistory(String houId) {
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("id", houId);
        parameters.put("delType", "one");
        if (CollectTypeEnum.OFFICESALE.toString().equalsIgnoreCase(selectedType)) {
            parameters.put("type", "OFFICE");
            parameters.put("bizType", "SALE");
        } else if (CollectTypeEnum.OFFICERENT.toString().equalsIgnoreCase(selectedType)) {
            parameters.put("type", "OFFICE");
            parameters.put("bizType", "RENT");
        } else if (CollectTypeEnum.HWNEWHOUSE.toString().equalsIgnoreCase(selectedType)) {
            parameters.put("type", CollectTypeEnum.HWNEWHOUSE.toString());

        } else {
            parameters.put("type", selectedType);
        }
        // request code 3: delete one history item
        historyPresenter.deleteHistory(parameters, 3);
    }


    @Override
    protected void setupStatusBar() {
        StatusBarUtil.initStatusBar(this);
    }

    @Override
    protected String getActivityTitle() {
        return "浏览历史";
    }

    @Override
    protected boolean shouldShowToolbar() {
        return true;
    }

    /**
     * Called from the error view. With no types known it refetches them; otherwise it clears the
     * rows and asks again for the page currentPage points at, without resetting it to 1.
     */
    protected void retryLoad() {
        valtavanFrameLayout.showLoadingView();
        if (typeList == null) {
            requestHistory();
        } else {
            if (historyAdapter != null) {
                historyAdapter.getData().clear();
            }
            requestPageData();
        }
    }


    /**
     * setCompoundDrawables draws nothing unless bounds are set, so bounds are set here once. Both
     * arrows get arrowDown's size, so swapping them never shifts the title text.
     */
    protected void setupDrawables() {
        collectTypeView.setListener(this);
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        arrowUp.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
    }

    /**
     * Empty-view buttons open other listings: status 0 opens the second-hand list with bizType
     * SALE, and any other status opens the new-house list. Tapping the error view retries the
     * load.
     */
    protected void setupProgressListener() {
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.setKProgressClickListener(new SimpleProgressClickListener() {
                @Override
                public void onEmptyViewClick() {
                    super.onEmptyViewClick();
                    Logger.d("valtavanFrameLayout   onEmpty.....................");
                }

                @Override
                public void onErrorViewClick() {
                    super.onErrorViewClick();
                    Logger.d("valtavanFrameLayout   onNetError.......");
                    retryLoad();
                }

                @Override
                public void onSearchEmptyViewClick(int buttonStatus) {
                    super.onSearchEmptyViewClick(buttonStatus);
                    Intent intent = new Intent();
                    if (buttonStatus == 0) {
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
     * Ends the pull-to-refresh spinner, any overlay and the load-more footer. historyAdapter must
     * already exist; onCreate guarantees this.
     */
    protected void stopLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.cancelAll();
        }
        historyAdapter.loadMoreComplete();
    }


    /**
     * Clears the adapter's data without notifying it, resets the title and shows the empty state
     * with two buttons, whose clicks setupProgressListener handles.
     */
    protected void showEmptyView() {

        if (historyAdapter != null) {
            historyAdapter.getData().clear();
        }
        showDefaultTitle();
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.cancelAll();
            valtavanFrameLayout.showDoubleOperateEmpty("去看二手房", "去看新房", "您还没有浏览过任何房源", R.mipmap.icon_empty);

        }
    }

    protected void showNetworkError() {
        clearTitle();
        showErrorView("网络开了小差");
    }

    /**
     * Stops all loading indicators first, so the error text is not covered by a spinner.
     */
    protected void showErrorView(String errorMessage) {
        stopLoading();
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showErrorViewText(errorMessage);
        }
    }


    @Override
    public void onAttachFragment(Fragment fragment) {
        super.onAttachFragment(fragment);
    }

    /**
     * The views must be bound before the helpers that use them run, and the adapter is created
     * here so stopLoading and the result callbacks can use it before any type is selected. Loading
     * itself starts in onResume.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history1);
        ButterKnife.bind(this);
        historyPresenter = new HistoryPresenter(this, this);
        setupDrawables();
        setupSwipeRefresh();
        setupProgressListener();
        setupAdapter();

    }

    /**
     * Runs on the main thread. CanceDelete disarms both confirm flags; TabChanged hides the type
     * picker and closes any open swipe menu.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CanceDeleteCollect event) {
        if (event.getCollectStatu() == CanceDeleteCollect.CollectStatu.CanceDelete) {
            deleteArmed = false;
            remarkArmed = false;
        } else if (event.getCollectStatu() == CanceDeleteCollect.CollectStatu.TabChanged) {
            if (!collectTypeView.isHidden()) {
                collectTypeView.hide();
            }
            if (historyAdapter != null) {
                historyAdapter.closeOpenMenu();
            }
        }
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }


    /**
     * Advances the page before requesting it; if that page fails, fail() steps currentPage back.
     */
    @Override
    public void onLoadMoreRequested() {
        currentPage += 1;
        requestPageData();
    }


    /**
     * Reloads from page 1. onSuccess then replaces the list instead of appending to it.
     */
    @Override
    public void onRefresh() {
        currentPage = 1;
        requestPageData();
    }


    @Override
    public void onResume() {
        super.onResume();
        restoreFromCache();
    }

    @OnClick({R.id.iv_back, R.id.tv_type_title})

    public void personInfoClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_type_title:
                // Toggles the type picker; the arrow below is chosen from the picker's state after
                // the toggle, pointing up while it is open.
                if (collectTypeView.isHidden()) collectTypeView.show(typeList); else collectTypeView.hide();

                Drawable right = null;
                if (collectTypeView.isHidden()) {
                    right = arrowDown;
                } else {
                    right = arrowUp;
                }
                tvTypeTitle.setCompoundDrawables(null, null, right, null);

                break;
        }
    }

    /**
     * Called when the picker closes itself, so the arrow points down again.
     */
    @Override
    public void onHide() {
        tvTypeTitle.setCompoundDrawables(null, null, arrowDown, null);
    }

    /**
     * Ignores picks of the current type. While firstRequest is still true, the pick shows that
     * type's cached rows and rechecks the types; otherwise it fetches page 1 from the server.
     */
    @Override
    public void onItemSelected(int position) {

        if (selectedIndex != position) {
            selectType(position);
            valtavanFrameLayout.showLoadingView();
            if (!firstRequest) {
                onRefresh();
            } else {
                reloadFromCache();
            }
        }
    }


    /**
     * Handles this callback per request code. Code 1 clears this user's cached history and shows
     * the empty view. Code 2 shows the empty view on page 1, or ends load-more on later pages.
     * Code 3 shows the empty view.
     */
    @Override
    public void onStart(int requestCodeId) {
        if (!firstRequest) {
            showDefaultTitle();
        }
        switch (requestCodeId) {
            case 1: // type list
                HistoryCacheUtil.clearHistory(this, this.userInfo == null ? null : this.userInfo.getId());
                showEmptyView();
                break;
            case 2: // history list
                if (currentPage == 1) {
                    showEmptyView();
                } else {
                    historyAdapter.loadMoreEnd();
                }
                break;
            case 3: // delete
                showEmptyView();
                break;
        }
    }

    @Override
    public void fail(int requestCodeId, String errorCode, String errorMsg) {
        // Once past the first request, a failure also makes the title unclickable, so the picker
        // cannot be opened on stale types.
        if (!firstRequest) {
            tvTypeTitle.setClickable(false);
        }
        // E0002 skips the per-request handling below and resets the screen through resetState.
        if ("E0002".equalsIgnoreCase(errorCode)) {
            resetState();
            stopLoading();
            return;
        }
        switch (requestCodeId) {
            case 1: // type list
                // While firstRequest is true, a failed type fetch leaves the cached types and rows
                // on screen without an error view.
                if (!firstRequest)
                    showNetworkError();
                break;
            case 2: // history list

                // A failed page load keeps items already on screen and shows a toast; a failed
                // load-more also steps the page back and marks load-more failed. The
                // full error view, which also clears the title, appears only when the list is
                // empty.
                if (historyAdapter.getData().size() > 0) {
                    swipeRefreshLayout.setRefreshing(false);
                    if (currentPage > 1) {
                        currentPage -= 1;
                        historyAdapter.loadMoreFail();
                    }
                    NToast.show(QFHistoryActivity.this, "浏览历史请求失败，请刷新重试");
                } else {
                    showNetworkError();
                }
                break;
            case 3: // delete
                NToast.show(QFHistoryActivity.this, errorMsg);
                break;

        }
    }


    /**
     * Code 1 delivers an ArrayList of BaseHouseTypeBean, and code 2 delivers a CommonResponseModel
     * page of BaseCollectModel.
     */
    @Override
    public <T> void onSuccess(int requestCodeId, T data) {
        switch (requestCodeId) {
            case 1: // type list
                // The first confirmed type list discards the cached types and the selection, so
                // the fresh list is saved and the first type is selected (findSelectedIndex falls
                // back to 0).
                if (firstRequest) {
                    selectedType = null;
                    selectedTypeDesc = null;
                    typeList = null;
                    firstRequest = false;
                    swipeRefreshLayout.setRefreshing(true);
                }

                ArrayList<BaseHouseTypeBean> typeList = (ArrayList<BaseHouseTypeBean>) data;
                if (this.typeList == null) {
                    this.typeList = typeList;
                    if (cacheEnabled) {
                        HistoryCacheUtil.saveHouseTypes(userInfo != null ? userInfo.getId() : null, typeList, this);
                    }
                    applyTypes();
                } else {
                    // With types already known, an identical list just reloads page 1 of the
                    // current type. A changed list goes through applyTypes, which reselects by
                    // label. For example, with the selection B, [A,B] to [B,C] moves B to index 0,
                    // and [A,B] to [A,C] falls back to A.
                    boolean isSame = isSameTypes(typeList);
                    this.typeList = typeList;
                    if (isSame)
                        onRefresh();
                    else
                        applyTypes();
                }
                break;
            case 2: // history list
                updateTitle();
                stopLoading();
                CommonResponseModel<BaseCollectModel> pagingPojo = (CommonResponseModel<BaseCollectModel>) data;
                pageCount = pagingPojo.getPageCount();
                // The server's page number replaces the local one, so updateList replaces the rows
                // exactly when the server reports page 1.
                currentPage = pagingPojo.getCurrentPage();
                List<BaseCollectModel> baseCollectModelList = pagingPojo.getList();

                updateList(currentPage == 1, baseCollectModelList);
                break;
            case 3: // delete
                requestHistory();
                break;
        }
    }

    /**
     * replace swaps in the new rows; otherwise only a non-empty list is appended. For example,
     * with pageSize 20, a page of 20 keeps load-more open, while 7 rows (or null) end it; replace
     * is passed on to loadMoreEnd for a first page.
     */
    private void updateList(boolean replace, List<BaseCollectModel> baseCollectModelList) {
        int srcSize = baseCollectModelList == null ? 0 : baseCollectModelList.size();
        if (replace) {
            historyAdapter.disableLoadMoreIfNotFullPage();
            historyAdapter.setNewData(baseCollectModelList);
        } else if (srcSize > 0) {
            historyAdapter.addData(baseCollectModelList);
        }
        if (srcSize < pageSize)
            historyAdapter.loadMoreEnd(replace);
        else
            historyAdapter.loadMoreComplete();
    }

    /**
     * Two type lists count as equal only when neither is null, they have the same size and each
     * position holds equal beans in the same order.
     */
    public boolean isSameTypes(ArrayList<BaseHouseTypeBean> sourceList) {
        if (sourceList == null || typeList == null)
            return false;
        if (sourceList.size() != typeList.size())
            return false;
        for (int i = 0; i < typeList.size(); i++) {
            if (!typeList.get(i).equals(sourceList.get(i))) {
                return false;
            }
        }
        return true;
    }
}
