/*
 * Shows the signed-in user's followed listings as a paged, swipe-to-refresh list that can be
 * filtered by house type, and shows a login prompt when no user is cached. onResume checks the
 * cached user and asks the presenter for the type list. The type reply goes through applyTypes,
 * which picks the current type, rebuilds the adapter and calls onRefresh. onRefresh then calls
 * loadPage, which builds request parameters for that type. Replies come back through onSuccess,
 * onFailure and empty, keyed by a numeric id, and showPageData either replaces or appends rows.
 * currentType, currentPage and houseTypes are shared by these steps, so a type must be selected
 * before any page is requested.
 */
package com.valtavan.androidclient.activities.mine.browsehistory;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDrawable;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.androidclient.activities.collection.QFMyCollectionNewActivity;
import com.valtavan.androidclient.activities.collection.QFRemarkOfCollectActivity;
import com.valtavan.androidclient.activities.collection.adapter.CollectAdapter;
import com.valtavan.androidclient.activities.collection.impl.CollectPresenter;
import com.valtavan.androidclient.activities.collection.impl.CollectSkipUtil;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.baselibrary.event.CanceDeleteCollect;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.CommonResponseModel;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.baselibrary.widget.collect.CollectTypeView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.androidclient.activities.base.SimpleProgressClickListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own refresh, load-more, request-callback and type-picker listener, so the
 * presenter and the widgets call straight back into the methods below.
 */
public class HistoryFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, QFRequestCallBack, CollectTypeView.CollectTypeListener {
    @BindDrawable(R.mipmap.qf_icon_arrow_down_of_collect)
    Drawable arrowDown;
    @BindDrawable(R.mipmap.qf_icon_arrow_up_of_collect)
    Drawable arrowUp;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.collect_type_View)
    CollectTypeView collectTypeView;
    Unbinder unbinder;
    int pageCount;
    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.iv_not_login)
    ImageView ivNotLogin;
    /**
     * True after one tap on a row's delete button, while that row waits for a confirming second
     * tap; deletePosition names the row.
     */
    boolean deleteMode;
    protected CollectAdapter adapter;
    private MyBaseActivity activity;
    private List<BaseHouseTypeBean> houseTypes;
    @BindView(R.id.not_login)
    View notLogin;
    private boolean fromImChat;
    @BindView(R.id.qfangframelayout)
    ValtavanFrameLayout valtavanFrameLayout;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    /**
     * typeValues and typeDescs are parallel arrays built from houseTypes in applyTypes, so index i
     * in both refers to the same type.
     */
    private String[] typeValues;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshView swipeRefreshLayout;
    private String[] typeDescs;
    @BindView(R.id.tv_not_login_title)
    TextView tvNotLoginTitle;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    private CollectPresenter presenter;
    /**
     * A reply with fewer rows than this is treated as the last page.
     */
    int pageSize = 20;
    /**
     * Counts from 1, except for overseas new-house collections, which count from 0; each list
     * reply overwrites it with the server's currentPage.
     */
    int currentPage = 1;
    int deletePosition = -1;
    /**
     * Stays null until the type list arrives, and is set back to null on logout.
     */
    private String currentType = null;
    private String currentTypeDesc = null;
    /**
     * -1 means no type has been selected yet, so the first onItemSelected call always switches
     * type.
     */
    private int currentTypeIndex = -1;

    /**
     * The null check covers calls made while the views are not bound.
     */
    private void initSwipeRefresh() {
        if (swipeRefreshLayout == null) return;
        swipeRefreshLayout.setDefaultConfig();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * A tap on the error overlay retries through reload; the two search-empty buttons open listing
     * screens.
     */
    protected void setupFrameLayoutListener() {
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.setKProgressClickListener(new SimpleProgressClickListener() {

                @Override
                public void onErrorViewClick() {
                    super.onErrorViewClick();
                    Logger.d("valtavanFrameLayout   onNetError.......");
                    reload();
                }

                @Override
                public void onEmptyViewClick() {
                    super.onEmptyViewClick();
                    Logger.d("valtavanFrameLayout   onEmpty.....................");

                }

                @Override
                public void onSearchEmptyViewClick(int type) {
                    super.onSearchEmptyViewClick(type);
                    Intent intent = new Intent();
                    // Button type 0 opens the second-hand list with bizType SALE; every other type
                    // opens the new-house list.
                    if (type == 0) {
                        intent.setClass(context, QFHouseListActivity.class);
                        intent.putExtra("bizType", "SALE");
                    } else {
                        intent.setClass(context, QFNewhouseListActivity.class);
                    }
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onRefresh() {
        // Restart paging from the first page (0 for overseas new house, 1 otherwise). The response
        // handler then treats the reply as a first page and replaces the list instead of appending to it.
        currentPage = CollectTypeEnum.HWNEWHOUSE.toString().equalsIgnoreCase(currentType) ? 0 : 1;
        loadPage();
    }

    /**
     * The adapter is not null-checked here, so this must run only after setupAdapter.
     */
    protected void finishLoading() {
        if (swipeRefreshLayout != null)
            swipeRefreshLayout.setRefreshing(false);
        if (valtavanFrameLayout != null)
            valtavanFrameLayout.cancelAll();
        adapter.loadMoreComplete();
    }

    protected void showNetworkError() {
        clearTypeTitle();
        showErrorView("网络开了小差");
    }

    /**
     * Loading is finished first so that the refresh spinner and the load-more footer do not stay
     * active behind the error text.
     */
    protected void showErrorView(String errorInfo) {
        finishLoading();

        if (valtavanFrameLayout != null)
            valtavanFrameLayout.showErrorViewText(errorInfo);
    }

    /**
     * The backing list is cleared without a notify call; the empty overlay covers the list
     * instead.
     */
    protected void showEmptyView() {
        if (adapter != null)
            adapter.getData().clear();
        resetTitleText();
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.cancelAll();
            valtavanFrameLayout.showDoubleOperateEmpty("去看二手房", "去看新房", "您还没有关注过任何房源", R.drawable.qf_not_data);
        }
    }

    /**
     * If types never arrived, the whole flow restarts from the category fetch; otherwise the rows
     * are dropped and the first page of the current type is reloaded.
     */
    protected void reload() {
        valtavanFrameLayout.showLoadingView();
        if (houseTypes == null) {
            fetchHouseTypes();
        } else {
            if (adapter != null)
                adapter.getData().clear();
            onRefresh();
        }
    }

    /**
     * Inflates the layout with no parent, sends a page-view event and binds the annotated fields
     * and drawables through ButterKnife.
     */
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                                Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_my_collection_new, null);
        activity = (MyBaseActivity) getActivity();
        AnalyticsUtil.sendPageViewEvent(baseActivity, getString(R.string.google_statistics_collection));
        unbinder = ButterKnife.bind(this, root);
        return root;
    }

    /**
     * fromImChat is read first because setupViews and setupAdapter both use it; the presenter is
     * created before anything can issue a request.
     */
    @Override
    public void initView(Activity activity) {
        fromImChat = getActivity().getIntent().getBooleanExtra("activity_from_im_chat", false);
        presenter = new CollectPresenter(this, HistoryFragment.this);
        setupViews();
        initSwipeRefresh();
        setupFrameLayoutListener();
        setupAdapter();
    }

    /**
     * Because the login state is rechecked on every resume, returning from LoginActivity signed in
     * starts the type fetch.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtil.sendPageViewEvent(context, getString(R.string.google_statistics_collection));
        updateLoginState();
    }

    /**
     * The back icon is shown only when the host is the collection activity or the screen was
     * opened from IM chat.
     */
    protected void setupViews() {
        if (activity instanceof QFMyCollectionNewActivity || fromImChat)
            ivBack.setVisibility(View.VISIBLE);

        collectTypeView.setListener(this);

        // setCompoundDrawables draws nothing without bounds. Both arrows take arrowDown's size, so
        // swapping one for the other leaves the title text where it is.
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        arrowUp.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
    }

    /**
     * When signed in, this hides the prompt and fetches types. When signed out, it wipes rows,
     * types, the selection and the title, and shows a login button. Any exception from reading the
     * cache is shown as a toast.
     */
    private void updateLoginState() {
        try {
            UserInfo userInfo = (UserInfo) CacheManager.getObject(CacheManager.Keys.USER_INFO);
            notLogin.setVisibility(userInfo == null ? View.VISIBLE : View.GONE);
            if (userInfo != null) fetchHouseTypes();
            else {
                if (adapter != null) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                if (houseTypes != null)
                    houseTypes.clear();
                typeDescs = null;
                typeValues = null;
                currentType = null;
                currentTypeDesc = null;

                valtavanFrameLayout.cancelAll();
                tvTypeTitle.setText("我的关注");
                tvTypeTitle.setCompoundDrawables(null, null, null, null);

                ivNotLogin.setImageResource(R.mipmap.icon_my_attention_not_login);
                tvNotLoginTitle.setText("登录后可以查看您关注过的房源动态");
                btnLogin.setVisibility(View.VISIBLE);
                btnLogin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, LoginActivity.class);
                        startActivity(intent);
                    }
                });
            }
        } catch (Exception e) {
            NToast.showError(context, e);
        }
    }

    /**
     * For the title, the picker is shown first and the arrow is then chosen from the picker's
     * visibility after show. The back icon finishes the activity only inside the collection
     * activity.
     */
    @OnClick({R.id.iv_back, R.id.tv_type_title})
    public void personInfoClick(View view) {
        switch (view.getId()) {
            case R.id.tv_type_title: {
                collectTypeView.show(houseTypes);
                tvTypeTitle.setCompoundDrawables(null, null, collectTypeView.isHidden() ? arrowDown : arrowUp, null);
            }
            break;
            case R.id.iv_back: {
                if (activity instanceof QFMyCollectionNewActivity)
                    activity.finish();
            }
            break;
        }
    }

    /**
     * A new adapter is built on every call (selectType calls this too), so earlier rows, delete
     * arming and the load-more hookup are all replaced. Swipe menus are disabled when the screen
     * comes from IM chat.
     */
    private void setupAdapter() {
        deleteMode = false;
        adapter = new CollectAdapter(new ArrayList());
        adapter.setSwipeDisabled(fromImChat);
        adapter.setOnLoadMoreListener(this, rvResult);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectSkipUtil.skipToDetail(activity, adapter, position, fromImChat);
            }
        });

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    case R.id.btn_delete:
                        // Only a second tap on the armed row deletes it; a tap on another row
                        // arms that row instead.
                        if (deleteMode && deletePosition == position) {
                            deleteMode = false;
                            HistoryFragment.this.adapter.closeMenuAtPosition(position);
                            deleteCollects(((BaseCollectModel) HistoryFragment.this.adapter.getItem(position)).getId());
                        } else {
                            deletePosition = position;
                            ((Button) HistoryFragment.this.adapter.getViewByPosition(position, R.id.btn_delete)).setText(getString(R.string.text_confirm_delete_collect_no_line));
                            deleteMode = true;
                            hideRemarkButton(position);
                        }

                        break;
                    case R.id.btn_remark:
                        Intent intent = new Intent(context, QFRemarkOfCollectActivity.class);
                        intent.putExtra("object", (Serializable) HistoryFragment.this.adapter.getItem(position));
                        context.startActivity(intent);
                        HistoryFragment.this.adapter.closeMenuAtPosition(position);
                        break;
                }
            }

            // Shrinks the remark button's width from its current value to 0 over 50 ms, then sets
            // it to GONE so the armed delete button fills the row. Weight is set to 0 at the start
            // so the animated width takes effect.
            private void hideRemarkButton(final int position) {
                final View remarkView = HistoryFragment.this.adapter.getViewByPosition(position, R.id.btn_remark);
                ValueAnimator valueAnimator = ValueAnimator.ofInt(remarkView.getWidth(), 0);
                valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        int value = (int) animation.getAnimatedValue();
                        Logger.e(value + ":value");
                        ((LinearLayout.LayoutParams) remarkView.getLayoutParams()).weight = 0;
                        ((LinearLayout.LayoutParams) remarkView.getLayoutParams()).width = value;
                        remarkView.setLayoutParams(remarkView.getLayoutParams());
                    }
                });
                valueAnimator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animation) {
                        ((LinearLayout.LayoutParams) remarkView.getLayoutParams()).weight = 0;
                        remarkView.setLayoutParams(remarkView.getLayoutParams());
                        super.onAnimationStart(animation);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        remarkView.setVisibility(View.GONE);
                    }
                });
                valueAnimator.setDuration(50);
                valueAnimator.start();
            }
        });
        rvResult.setLayoutManager(new LinearLayoutManager(context));
        rvResult.setAdapter(adapter);
    }

    /**
     * An empty type list leaves typeValues as it was. The previous selection is kept by matching
     * descriptions: if the old desc now sits at index 2, index 2 is selected, and if it is absent,
     * index 0 is selected.
     */
    private void applyTypes() {
        if (houseTypes != null && houseTypes.size() > 0) {
            typeValues = new String[houseTypes.size()];
            typeDescs = new String[houseTypes.size()];
            for (int i = 0; i < houseTypes.size(); i++) {
                typeValues[i] = houseTypes.get(i).getValue();
                typeDescs[i] = houseTypes.get(i).getDesc();
            }
        }
        if (typeValues != null && typeValues.length > 0) {
            selectType(findCurrentTypeIndex());
            updateTypeTitle();
            onRefresh();
        }
    }

    /**
     * The arrow and the click target appear only with two or more types, since a single type
     * leaves nothing to pick.
     */
    private void updateTypeTitle() {
        boolean hasCompound = (typeValues != null && typeValues.length > 1);
        tvTypeTitle.setCompoundDrawables(null, null, hasCompound ? arrowDown : null, null);

        tvTypeTitle.setClickable(hasCompound);
        tvTypeTitle.setText(currentTypeDesc);
    }

    private void clearTypeTitle() {
        tvTypeTitle.setCompoundDrawables(null, null, null, null);
        tvTypeTitle.setClickable(false);
        tvTypeTitle.setText("我的关注");
    }

    /**
     * index must be within typeValues; the adapter is rebuilt so that rows of the old type do not
     * stay on screen.
     */
    private void selectType(int index) {
        currentTypeIndex = index;
        currentType = typeValues[index];
        currentTypeDesc = typeDescs[index];
        tvTypeTitle.setText(currentTypeDesc);
        setupAdapter();
    }

    /**
     * Overseas new house uses its own URL and sends no type. Office sale and rent send type OFFICE
     * with the matching bizType, and office garden sends OFFICEGARDEN. Any other type is sent
     * as-is. An exception shows the network error view.
     */
    private void loadPage() {
        try {
            Map<String, String> params = new HashMap();
            params.put("pageSize", String.valueOf(pageSize));
            params.put("currentPage", String.valueOf(currentPage));
            String url = IUrlRes.getCollectListUrl();

            if (CollectTypeEnum.HWNEWHOUSE.toString().equalsIgnoreCase(currentType)) {
                url = IUrlRes.getHwNewhouseCollectListUrl();
            } else if (CollectTypeEnum.OFFICESALE.toString().equalsIgnoreCase(currentType)) {
                params.put("type", "OFFICE");
                params.put("bizType", "SALE");
            } else if (CollectTypeEnum.OFFICERENT.toString().equalsIgnoreCase(currentType)) {
                params.put("type", "OFFICE");
                params.put("bizType", "RENT");
            } else if (CollectTypeEnum.OFFICEGARDEN.toString().equalsIgnoreCase(currentType)) {
                params.put("type", "OFFICEGARDEN");
            } else {
                params.put("type", currentType);
            }

            presenter.loadCollectionsByUrl(url, params);
        } catch (Exception e) {
            showNetworkError();
            NToast.showError(context, e);
        }
    }

    /**
     * Example with pageSize 20: a first page of 20 replaces the rows and keeps load-more on, and a
     * later page of 7 is appended and ends loading with the footer shown. A first page of 5 calls
     * loadMoreEnd(true), which hides the end footer.
     */
    private void showPageData(boolean isFirstPage, List data) {
        int len = (data == null) ? 0 : data.size();
        if (isFirstPage) {
            adapter.disableLoadMoreIfNotFullPage();
            adapter.setNewData(data);
        } else {
            if (len > 0) adapter.addData(data);
        }
        if (len < pageSize) {
            adapter.loadMoreEnd(isFirstPage);
        } else {
            adapter.loadMoreComplete();
        }
    }


    /**
     * The loading overlay appears only on the first fetch, so refetching types does not blank the
     * rows already shown. The redirectFrom flag is sent only for IM chat.
     */
    private void fetchHouseTypes() {
        if (houseTypes == null) {
            valtavanFrameLayout.showLoadingView();
        }
        HashMap<String, String> parms = new HashMap<>();
        if (fromImChat) {
            parms.put("redirectFrom", "1");
        }
        presenter.loadCategories(parms);
    }

    /**
     * Inside MainActivity, back sends the whole task to the background instead of leaving this
     * screen.
     */
    @Override
    public boolean handleBackPressed() {
        if (activity instanceof MainActivity) {
            activity.moveTaskToBack(true);
            return true;
        }
        return super.handleBackPressed();
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CanceDeleteCollect canceDeleteCollect) {
        // Any status other than the two checked here is treated as a login change.
        if (canceDeleteCollect.getStatus() == CanceDeleteCollect.CollectStatu.CanceDelete) { // 删除的话，退出退回原状态
            deleteMode = false;
        } else if (canceDeleteCollect.getStatus() == CanceDeleteCollect.CollectStatu.TabChanged) { // tab改变后重置删除状态
            if (!collectTypeView.isHidden())
                collectTypeView.hide();
            if (adapter != null)
                adapter.closeSmoothMenu();
        } else {// 改变登录状态后删除所有关注状态
            Logger.e("退出登录了，清除关注信息");
            updateLoginState();
            if (!collectTypeView.isHidden())
                collectTypeView.hide();
        }
    }

    /**
     * Uses the same mapping as loadPage, except that office garden falls to the default branch and
     * sends currentType. Overseas new house uses its own delete URL with type HWNEWHOUSE.
     */
    private void deleteCollects(String ids) {
        String url = IUrlRes.getDeleteCollectUrl();
        HashMap params = new HashMap();
        params.put("ids", ids);

        if (CollectTypeEnum.OFFICESALE.toString().equalsIgnoreCase(currentType)) {
            params.put("type", "OFFICE");
            params.put("bizType", "SALE");
        } else if (CollectTypeEnum.OFFICERENT.toString().equalsIgnoreCase(currentType)) {
            params.put("type", "OFFICE");
            params.put("bizType", "RENT");
        } else if (CollectTypeEnum.HWNEWHOUSE.toString().equalsIgnoreCase(currentType)) {
            params.put("type", CollectTypeEnum.HWNEWHOUSE.toString());
            url = IUrlRes.getDeleteHwNewhouseCollectUrl();
        } else {
            params.put("type", currentType);
        }

        presenter.cancelFollowByUrl(url, params);
    }

    /**
     * Compares element by element in order with equals. A null on either side counts as different,
     * so the first list to arrive is always applied in full.
     */
    public boolean isSameTypes(ArrayList<BaseHouseTypeBean> types) {
        if (types == null || houseTypes == null) return false;
        if (types.size() != houseTypes.size()) return false;
        for (int i = 0; i < houseTypes.size(); i++) {
            if (!houseTypes.get(i).equals(types.get(i))) return false;
        }
        return true;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected boolean isEventBusEnabled() {
        // onEvent below listens for the collect events the rows and the login screens post
        return true;
    }

    public boolean needsLazyLoad() {
        return true;
    }

    /**
     * The page number is advanced before the request, and the reply then overwrites it with the
     * server's value.
     */
    @Override
    public void onLoadMoreRequested() {
        currentPage++;
        loadPage();
    }

    @Override
    public void onSuccess(int id, Object result) {
        switch (id) {
            // The first type list is applied in full. A later identical list only reloads the
            // current type, while a changed list is reapplied, which also rebuilds the adapter.
            case 1: {
                ArrayList<BaseHouseTypeBean> types = (ArrayList<BaseHouseTypeBean>) result;
                if (houseTypes == null) {
                    houseTypes = types;
                    applyTypes();
                } else {
                    boolean isSame = isSameTypes(types);
                    houseTypes = types;
                    if (isSame) onRefresh();
                    else applyTypes();
                }
            }
            break;
            // The first-page test uses the currentPage the server returned, not the one that was
            // requested.
            case 2: {
                updateTypeTitle();
                finishLoading();
                CommonResponseModel data = (CommonResponseModel) result;
                pageCount = data.getPageCount();
                currentPage = data.getCurrentPage();
                // overseas new-house collections count pages from 0, the others from 1
                boolean isFirstPage = CollectTypeEnum.HWNEWHOUSE.toString().equalsIgnoreCase(currentType) ? (currentPage == 0) : (currentPage == 1);
                showPageData(isFirstPage, data.getList());
            }
            break;
            case 3: {
                ArrayList<BaseHouseTypeBean> types = (ArrayList<BaseHouseTypeBean>) result;
                boolean isSame = isSameTypes(types);
                houseTypes = types;
                if (isSame) onRefresh();
                else applyTypes();
            }
            break;
        }
    }

    /**
     * Clicks on the title are turned off first so that the picker cannot open over stale types.
     * Error code E0002 reruns the login check instead of showing the error view.
     */
    @Override
    public void onFailure(int id, String errorCode, String message) {
        tvTypeTitle.setClickable(false);
        if ("E0002".equalsIgnoreCase(errorCode)) {
            updateLoginState();
            finishLoading();
        } else
            switch (id) {
                case 1:
                    showNetworkError();
                    break;
                case 2:
                    showNetworkError();
                    break;
                case 3: {
                    NToast.showToast(context, message);
                }
                break;
            }
    }

    /**
     * Every id leads to the same empty view.
     */
    @Override
    public void empty(int id) {
        resetTitleText();
        switch (id) {
            case 1:
                showEmptyView();
                break;
            case 2:
                showEmptyView();
                break;
            case 3:
                showEmptyView();
                break;
        }
    }

    private void resetTitleText() {
        tvTypeTitle.setClickable(false);
        tvTypeTitle.setText("我的关注");
    }

    /**
     * itemId is used as an index into typeValues; picking the type already shown does nothing.
     */
    @Override
    public void onItemSelected(int itemId) {
        if (currentTypeIndex != itemId) {
            selectType(itemId);
            valtavanFrameLayout.showLoadingView();
            onRefresh();
        }
    }

    @Override
    public void onHide() {
        tvTypeTitle.setCompoundDrawables(null, null, arrowDown, null);
    }

    /**
     * Matches on description, ignoring case. If currentTypeDesc is null, equalsIgnoreCase returns
     * false for every entry and the method returns 0.
     */
    private int findCurrentTypeIndex() {
        for (int i = 0; i < typeDescs.length; i++) {
            Logger.i("currentType:" + currentTypeDesc + i);
            if (typeDescs[i].equalsIgnoreCase(currentTypeDesc))
                return i;
        }

        return 0;
    }


}
