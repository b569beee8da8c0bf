/*
 * Shows the logged-in user's saved listings, split by listing types that the server supplies, with
 * pull-to-refresh, paging, a two-tap delete for single items and a two-tap delete-all row. Each
 * resume calls refreshLoginState. When a user is cached it loads the type list, and setupTypes
 * then picks a type, builds a fresh adapter and calls onRefresh, which loads page 1. The presenter
 * reports back through onStart, onSuccess and onFailure with an int code: codes 1 and 3 carry a
 * type list and code 2 carries a page of collections. Paging and delete state live in shared
 * fields (currentPage, pageCount, deleteMode, pendingDeletePosition, firstDeletedPosition).
 * initView must run first, because it creates the presenter and the adapter that the other methods
 * use.
 */
package com.valtavan.androidclient.activities.collection;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindDrawable;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.collection.adapter.CollectAdapter;
import com.valtavan.androidclient.activities.home.view.MainActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.event.CanceDeleteCollect;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.pojo.collection.CollectOperateBean;
import com.valtavan.baselibrary.model.collection.CollectPresenter;
import com.valtavan.baselibrary.model.collection.CollectResponseModel;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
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
 * 收藏
 */
public class QFCollectionFragment extends BaseFragment implements
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener, QFRequestCallBack, CollectTypeView.CollectTypeListener {
    /**
     * Replaced by a new empty instance each time setupAdapter runs, which happens on each type
     * selection, so rows and swipe menus from the previous type are dropped.
     */
    protected CollectAdapter adapter;
    @BindView(R.id.btn_login)
    Button btnLogin;
    private MyBaseActivity activity;
    private CollectPresenter presenter;
    Unbinder unbinder;
    @BindView(R.id.qfangframelayout)
    ValtavanFrameLayout valtavanFrameLayout;
    @BindView(R.id.rv_result)
    RecyclerView rvResult;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshView swipeRefreshLayout;

    /**
     * Total page count from the last page response; onLoadMoreRequested stops loading once
     * currentPage passes it.
     */
    int pageCount;
    /**
     * Sent as the pageSize request parameter; showCollects also uses it to decide whether the last
     * page has been reached.
     */
    int pageSize = 20;
    /**
     * One-based page index. onRefresh resets it to 1, onLoadMoreRequested increments it before
     * requesting, and each code 2 success overwrites it with the page number the server returns.
     */
    int currentPage = 1;

    @BindView(R.id.iv_back)
    View ivBack;
    @BindView(R.id.tv_type_title)
    TextView tvTypeTitle;
    @BindDrawable(R.mipmap.qf_icon_arrow_down_of_collect)
    Drawable arrowDown;
    @BindDrawable(R.mipmap.qf_icon_arrow_up_of_collect)
    Drawable arrowUp;

    /**
     * Set when a row's delete button has been tapped once and now shows the confirm label; only a
     * second tap on pendingDeletePosition actually deletes.
     */
    boolean deleteMode;
    @BindString(R.string.text_delete_all_collect)
    String textDeleteAll;
    @BindString(R.string.text_confirm_delete_all_collect)
    String textConfirmDeleteAll;
    @BindView(R.id.collect_type_View)
    CollectTypeView collectTypeView;
    /**
     * 记录上一个待删除操作的item position
     */
    int pendingDeletePosition = -1;

    /**
     * 被删除的第一个关注下标
     */
    int firstDeletedPosition = -1;

    /**
     * Placeholder list shown over rvResult from setupAdapter until showCollects hides it when real
     * data arrives.
     */
    private SkeletonScreen skeletonScreen;

    /**
     * 当前收藏类型
     */
    private String currentType = null;

    /**
     * 当前收藏类型名字
     */
    private String currentTypeTitle = null;

    /**
     * 房源类型集合
     */
    private List<BaseHouseTypeBean> houseTypes;
    /**
     * 类型值
     */
    private String[] typeValues;
    /**
     * 类型描述
     */
    private String[] typeDescs;

    @BindView(R.id.tv_not_login_title)
    TextView tvNotLoginTitle;
    @BindView(R.id.iv_not_login)
    ImageView ivNotLogin;
    @BindView(com.android.qfangpalm.R.id.not_login)
    View notLogin;
    /**
     * Read from the host activity's intent in initView. When true, the type request carries
     * redirectFrom=1, row swipe is disabled, the back view is shown and insertOperateItem adds no
     * delete-all row.
     */
    private boolean fromImChat;

    @BindView(R.id.fl_top)
    View flTop;

    /**
     * The type list comes back asynchronously in onSuccess with code 1 or 3, not from this method.
     */
    private void loadCollectTypes() {
        final HashMap<String, String> hashMap = new HashMap<>();
        if (fromImChat) {
            hashMap.put("redirectFrom", "1");
        }
        presenter.getCollectAllTypes(hashMap);
    }

    /**
     * Matches on the description rather than the value, ignoring case, so a selection survives a
     * reload of the type list. For example, with typeDescs ["二手房","新房"] and currentTypeTitle "新房"
     * it returns 1. A null or vanished title falls back to 0.
     */
    private int findCurrentTypeIndex() {
        for (int i = 0; i < typeDescs.length; i++) {
            Logger.i("currentType:"+currentTypeTitle+i);
            if (typeDescs[i].equalsIgnoreCase(currentTypeTitle)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Rebuilds the parallel value and description arrays from houseTypes. If houseTypes is null or
     * empty the arrays keep their previous contents, and when no arrays exist nothing is selected
     * or loaded.
     */
    private void setupTypes() {
        if (houseTypes != null && houseTypes.size() > 0) {
            typeValues = new String[houseTypes.size()];
            typeDescs = new String[houseTypes.size()];
            for (int i = 0; i < houseTypes.size(); i++) {
                typeValues[i] = houseTypes.get(i).getValue();
                typeDescs[i] = houseTypes.get(i).getDesc();
            }
        }
        if(typeValues!=null&&typeValues.length>0){
            final int pos = findCurrentTypeIndex();
            // selectType replaces the adapter, and the title and the refresh follow it, so the new
            // list is loaded into the new adapter.
            selectType(pos);
            updateTypeTitle();
            onRefresh();
        }

    }

    private int selectedTypeIndex = -1;

    /**
     * Index must be within typeValues. Because setupAdapter runs here, switching type also clears
     * the delete mode and any pending delete-all state of the old list.
     */
    private void selectType(final int index) {
        selectedTypeIndex = index;
        currentType = typeValues[index];
        currentTypeTitle = typeDescs[index];
        tvTypeTitle.setText(currentTypeTitle);
        setupAdapter();
    }

    /**
     * deleteMode is cleared here because the new adapter has no row in a confirm state. The
     * skeleton is bound with this adapter, so it must be rebuilt together with it.
     */
    private void setupAdapter() {
        deleteMode = false;
        adapter = new CollectAdapter(new ArrayList<>());
        final boolean swipeDisabled = fromImChat;
        adapter.setSwipeDisabled(swipeDisabled);
        adapter.setOnLoadMoreListener(this, rvResult);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // When a deleted listing is tapped, the row at firstDeletedPosition (where
                // insertOperateItem placed the delete-all row) is rebound before navigating to the
                // detail screen.
                if (adapter.getItem(i) instanceof BaseCollectModel) {
                    if (((BaseCollectModel) adapter.getItem(i)).isDelete()) {
                        if (firstDeletedPosition >= 0) {
                            QFCollectionFragment.this.adapter.notifyItemChanged(firstDeletedPosition);
                        }
                    }
                    CollectSkipUtil.skipToDetail(activity, adapter, i, fromImChat);
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.btn_delete:
                        // Single-item delete takes two taps. The first tap turns the button into a
                        // confirm label and sets deleteMode; only a second tap on that same row
                        // deletes, and a tap on another row arms that row instead. A CanceDelete
                        // event or a new adapter from setupAdapter clears deleteMode.
                        if (deleteMode && pendingDeletePosition == position) {
                            deleteMode = false;
                            //操作按钮是删除单个关注
                            QFCollectionFragment.this.adapter.closeMenuAtPosition(position);
                            // Cast assumes the row at this position is a BaseCollectModel; its
                            // single id goes into the same request that delete-all uses.
                            deleteCollects(((BaseCollectModel) QFCollectionFragment.this.adapter.getItem(position)).getId());
                        } else {
                            // 点击删除显示为点击确定删除
                            pendingDeletePosition = position;
                            final Button viewByPosition = (Button) QFCollectionFragment.this.adapter.getViewByPosition(position, R.id.btn_delete);
                            viewByPosition.setText(getString(R.string.text_confirm_delete_collect_no_line));
                            // 下次点击直接删除
                            deleteMode = true;
                            //隐藏备注框
                            hideRemarkButton(position);
                        }
                        break;
                    // Passes the tapped model to the remark screen and closes that row's swipe
                    // menu so it is not left open on return.
                    case R.id.btn_remark:
                        final Intent intent = new Intent(context, QFRemarkOfCollectActivity.class);
                        intent.putExtra("object", (BaseCollectModel) QFCollectionFragment.this.adapter.getItem(position));
                        context.startActivity(intent);
                        QFCollectionFragment.this.adapter.closeMenuAtPosition(position);
                        break;
                    // The delete-all row's armed state is kept in the button's text rather than a
                    // field. Matching the confirm text means this is the second tap, so the look
                    // is restored and the ids carried by the CollectOperateBean are deleted.
                    case R.id.tv_delete:
                        final TextView deleteAllButton = (TextView) view;
                        //全部删除给界面恢复成初始状态
                        if (textConfirmDeleteAll.equals(deleteAllButton.getText())) {
                            deleteAllButton.setText(textDeleteAll);
                            deleteAllButton.setBackgroundResource(R.drawable.shape_collection_delete_operate);
                            deleteAllButton.setTextColor(ContextCompat.getColor(context, R.color.grey_666666));
                            deleteCollects(((CollectOperateBean) QFCollectionFragment.this.adapter.getItem(position)).getIds());
                        } else {
                            deleteAllButton.setText(textConfirmDeleteAll);
                            deleteAllButton.setBackgroundResource(com.android.qfangpalm.R.drawable.shape_collection_delete_operate_confirm);
                            deleteAllButton.setTextColor(ContextCompat.getColor(context, R.color.white));
                        }
                        break;
                }
            }

            /**
             * 以动画收起备注按钮
             */
            private void hideRemarkButton(int position) {
                final View viewByPosition = QFCollectionFragment.this.adapter.getViewByPosition(position, R.id.btn_remark);
                ValueAnimator objectAnimator = ValueAnimator.ofInt(viewByPosition.getWidth(), 0);
                objectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animator) {
                        final int value = (Integer) animator.getAnimatedValue();
                        Logger.e(value + ":value");
                        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewByPosition.getLayoutParams();
                        // Weight must be 0, otherwise LinearLayout would share out spare space by
                        // weight and the animated width would have no effect.
                        layoutParams.weight=0;
                        layoutParams.width = value;
                        viewByPosition.setLayoutParams(layoutParams);
                    }
                });
                objectAnimator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        viewByPosition.setVisibility(View.GONE);
                    }

                    @Override
                    public void onAnimationStart(Animator animator) {
                        // Weight is zeroed before the first frame as well, so the button does not
                        // jump when the animation starts.
                        final LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) viewByPosition.getLayoutParams();
                        layoutParams.weight=0;
                        viewByPosition.setLayoutParams(layoutParams);
                        super.onAnimationStart(animator);
                    }
                });
                objectAnimator.setDuration(50);
                objectAnimator.start();
            }
        });
        rvResult.setLayoutManager(new LinearLayoutManager(context));
        // Shows ten non-shimmering placeholder rows from item_skeleton_house_list while the first
        // page loads.
        skeletonScreen = Skeleton.bind(rvResult)
                .adapter(adapter)
                .shimmer(false)
                .angle(20)
                .frozen(false)
                .duration(1000)
                .count(10)
                .load(R.layout.item_skeleton_house_list)
                .color(R.color.gray_efefef)
                .show();
    }

    /**
     * Does nothing if the view is not bound. Otherwise it makes this fragment's onRefresh the
     * pull-to-refresh handler.
     */
    private void setupSwipeRefresh() {
        if (swipeRefreshLayout == null)
            return;
        swipeRefreshLayout.configureRefresh();
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setEnabled(true);
    }

    /**
     * Builds the page request for currentType. On page 1 firstDeletedPosition is cleared so
     * insertOperateItem searches the new list again. Any exception thrown while building or
     * sending the request shows the network error state and a toast.
     */
    private void loadCollects() {
        try {
            if (currentPage == 1) {
                firstDeletedPosition = -1;
            }
            final Map<String, String> params = new HashMap<>();
            params.put("pageSize", String.valueOf(pageSize));
            params.put("currentPage", String.valueOf(currentPage));
            IUrlRes.getQueryCollectionsUrl();
            // Office types are split into a type/bizType pair. For example, a currentType equal,
            // ignoring case, to the OFFICESALE enum string is sent as type=OFFICE and
            // bizType=SALE. Any other value goes through unchanged.
            if (CollectTypeEnum.OFFICESALE.toString().equalsIgnoreCase(currentType)) {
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

            // The result arrives in onSuccess with code 2, or in onFailure.
            presenter.getCollectsByType(params);
        } catch (Exception ex) {
            showNetError();
            NToast.showException(context, ex);
        }
    }

    //重置收藏类型标题
    private void resetTypeTitle() {
        tvTypeTitle.setClickable(false);
        tvTypeTitle.setText("我的关注");

    }

    /**
     * The picker is only reachable when there is more than one type. With a single type the title
     * shows no arrow and ignores taps.
     */
    private void updateTypeTitle() {
        boolean clickable = typeValues != null && typeValues.length > 1;
        tvTypeTitle.setCompoundDrawables(null, null, clickable ? arrowDown : null, null);
        tvTypeTitle.setClickable(clickable);
        tvTypeTitle.setText(currentTypeTitle);
    }

    private void clearTypeTitle() {
        tvTypeTitle.setCompoundDrawables(null, null, null, null);
        tvTypeTitle.setClickable(false);
        tvTypeTitle.setText("我的关注");
    }

    /**
     * The cached user decides the state. When no user is cached, the list, the type arrays and the
     * current type are all cleared, so after the next login findCurrentTypeIndex finds no title
     * and selects index 0.
     */
    private void refreshLoginState() {
        try {
            final UserInfo info = CacheManager.getUserInfo();

            // The not-logged-in panel is hidden whenever a user is cached and shown otherwise.
            notLogin.setVisibility(info == null ? View.VISIBLE : View.GONE);
            if (info != null) {
                // 如果是登录状态，加载收藏类型
                loadCollectTypes();
            } else {
                //非登录状态
                //清空adapter
                if (adapter != null) {
                    adapter.getData().clear();
                    adapter.notifyDataSetChanged();
                }
                //清空type集合
                if (houseTypes != null) {
                    houseTypes.clear();
                }
                typeDescs = null;
                typeValues = null;
                //清空当前类型
                currentType = null;
                currentTypeTitle = null;

                //重置框架布局
                valtavanFrameLayout.showContent();
                tvTypeTitle.setText("我的关注");
                tvTypeTitle.setCompoundDrawables(null, null, null, null);
                //显示未登录状态的view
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
        } catch (Exception ex) {
            NToast.toastException(context, ex);
        }
    }

    /**
     * Bounds must be set because setCompoundDrawables uses them as given. arrowUp takes
     * arrowDown's size so the title does not shift when the arrow flips.
     */
    protected void initViews() {
        if (activity instanceof QFMyCollectionNewActivity || fromImChat) {
            ivBack.setVisibility(View.VISIBLE);
        }
        collectTypeView.setListener(this);
        arrowDown.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
        arrowUp.setBounds(0, 0, arrowDown.getMinimumWidth(), arrowDown.getMinimumHeight());
    }

    /**
     * Does nothing if the frame layout is not bound. An error-view tap reloads through reloadData.
     * The two empty-state buttons map by position: 0 opens the second-hand sale list and any other
     * position opens the new-house list, matching the order of the labels passed in
     * showEmptyState.
     */
    protected void setupProgressLayout() {
        if (valtavanFrameLayout == null) {
            return;
        }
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
                reloadData();
            }

            @Override
            public void onSearchEmptyViewClick(int position) {
                super.onSearchEmptyViewClick(position);
                final Intent intent = new Intent();
                if (position == 0) {
                    intent.setClass(context, QFHouseRecyclerViewListActivity.class);
                    intent.putExtra("bizType", "SALE");
                } else {
                    intent.setClass(context, QFNewhouseListActivity.class);
                }
                context.startActivity(intent);
            }
        });
    }

    /**
     * adapter must already exist; initView's setupAdapter guarantees this before any request
     * callback.
     */
    protected void finishLoading() {
        if (swipeRefreshLayout != null) {
            swipeRefreshLayout.setRefreshing(false);
        }
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showContent();
        }
        adapter.loadMoreComplete();
    }

    /**
     * Clears the rows and shows an empty state whose two buttons are handled in
     * onSearchEmptyViewClick; onStart also uses this as the placeholder before a first-page load.
     */
    protected void showEmptyState() {
        if (adapter != null) {
            adapter.getData().clear();
        }
        resetTypeTitle();
        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showContent();
            valtavanFrameLayout.showEmpty("去看二手房", "去看新房", "您还没有关注过任何房源", R.mipmap.icon_empty);
        }
    }

    /**
     * Drops the type arrow and click so the picker cannot be opened while in the error state.
     */
    protected void showNetError() {
        clearTypeTitle();
        showError("网络开了小差");
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * 监听用户退出登录
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CanceDeleteCollect canceDeleteCollect) {
        // CanceDelete only disarms deleteMode; a button already showing the confirm label keeps
        // its text until its row is rebound.
        if (canceDeleteCollect.getStatus() == CanceDeleteCollect.CollectStatu.CanceDelete) {
            //取消删除确认
            deleteMode = false;
        } else if (canceDeleteCollect.getStatus() == CanceDeleteCollect.CollectStatu.TabChanged) {//底部tab状态变化
            // A bottom tab switch hides an open type picker and closes any open swipe menu.
            if (!collectTypeView.isHidden()) {
                collectTypeView.hide();
            }
            if (adapter != null) {
                adapter.closeSmoothMenu();
            }
        } else if (canceDeleteCollect.getStatus() == CanceDeleteCollect.CollectStatu.OneKeyLoginSuccess) {//一键登录成功
            refreshLoginState();
        } else {
            //清除收藏的房源信息
            Logger.e("退出登录了，清除关注信息");
            refreshLoginState();
            if (!collectTypeView.isHidden()) {
                collectTypeView.hide();
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Pre-increment: with currentPage 2 and pageCount 3, page 3 is loaded. On the next call 4
        // > 3, so loading ends. currentPage stays at 4 until onRefresh or a response resets it.
        if (++currentPage <= pageCount) {
            loadCollects();
        } else {
            adapter.loadMoreEnd();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsUtil.sendPageViewEvent(context, getString(R.string.google_statistics_collection));
        // Rechecking on each resume reloads the types whenever the user comes back, which also
        // picks up a login made on another screen.
        refreshLoginState();
    }


    @OnClick({R.id.iv_back, R.id.tv_type_title})
    public void personInfoClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                // Back only finishes a QFMyCollectionNewActivity host; in any other host this tap
                // does nothing.
                if (activity instanceof QFMyCollectionNewActivity) {
                    activity.finish();
                }
                break;

            case R.id.tv_type_title:
                collectTypeView.show(houseTypes);
                // The arrow follows the picker's visibility after show, pointing up when it is
                // open; onHide turns it back down.
                tvTypeTitle.setCompoundDrawables(null, null, collectTypeView.isHidden() ? arrowDown : arrowUp, null);
                break;
        }
    }

    /**
     * The flag is stored in the arguments under the key "from".
     */
    public static QFCollectionFragment newInstance(String flag) {

        final QFCollectionFragment fragment = new QFCollectionFragment();
        final Bundle args = new Bundle();
        args.putString("from", flag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sends one id or the delete-all id string as ids. Office sale and rent map to type/bizType as
     * in loadCollects, HWNEWHOUSE is sent as its enum string, and any other type, OFFICEGARDEN
     * included, is sent as currentType unchanged.
     */
    private void deleteCollects(final String id) {
        final String url = IUrlRes.getMultipleDeleteUrl();
        final HashMap<String, String> params = new HashMap<>();
        params.put("ids", id);
        if (CollectTypeEnum.OFFICESALE.toString().equalsIgnoreCase(currentType)) {
            params.put("type", "OFFICE");
            params.put("bizType", "SALE");
        } else if (CollectTypeEnum.OFFICERENT.toString().equalsIgnoreCase(currentType)) {
            params.put("type", "OFFICE");
            params.put("bizType", "RENT");
        } else if (CollectTypeEnum.HWNEWHOUSE.toString().equalsIgnoreCase(currentType)) {
            params.put("type", CollectTypeEnum.HWNEWHOUSE.toString());
        } else {
            params.put("type", currentType);
        }
        presenter.deleteCollect(url, params);
    }

    @Override
    public void onSuccess(final int type, final Object data) {

        // Code 1 with no previous list runs a full setupTypes. Otherwise, codes 1 and 3 compare
        // first: an unchanged list only refreshes the current type, while a changed list
        // re-selects through setupTypes.
        switch (type) {
            case 1:
                // 查询房源类型成功
                final ArrayList<BaseHouseTypeBean> types = (ArrayList<BaseHouseTypeBean>) data;
                if (houseTypes == null) {
                    houseTypes = types;
                    setupTypes();
                } else {
                    // The comparison must run before houseTypes is replaced, because isSameTypes
                    // reads the old list.
                    final boolean sameTypes = isSameTypes(types);
                    houseTypes = types;
                    if (sameTypes) {
                        onRefresh();
                    } else {
                        setupTypes();
                    }
                }
                break;

            case 2:
                // 加载收藏列表成功
                updateTypeTitle();
                finishLoading();
                final CollectResponseModel collections = (CollectResponseModel) data;
                // Page numbers come from the response, so later onLoadMoreRequested checks use the
                // server's values.
                pageCount = collections.getPageCount();
                currentPage = collections.getCurrentPage();
                // Only page 1 replaces the adapter data; later pages are appended.
                boolean animateChange = currentPage == 1;
                showCollects
                        (animateChange, insertOperateItem
                                (collections.getList(), collections.getDeletedIds()));
                break;

            case 3:
                // 查询房源类型成功
                final ArrayList<BaseHouseTypeBean> itemlist = (ArrayList<BaseHouseTypeBean>) data;
                boolean isSameTypes = isSameTypes(itemlist);
                houseTypes = itemlist;
                if (isSameTypes) {
                    onRefresh();
                } else {
                    setupTypes();
                }
                break;
        }

    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadCollects();
    }

    /**
     * Any failure makes the title unclickable. Error E0002 is handled as a lost login by
     * rechecking the cached user. Codes 1 and 2 show the network error view, while code 3 only
     * shows the server message and leaves the list as it is.
     */
    @Override
    public void onFailure(final int type, final String errorNo, final String strMsg) {
        tvTypeTitle.setClickable(false);
        if ("E0002".equalsIgnoreCase(errorNo)) {
            refreshLoginState();
            finishLoading();
            return;
        } else {
            switch (type) {
                case 1:
                    showNetError();
                    break;
                case 2:
                    showNetError();
                    break;
                case 3:
                    NToast.showToast(context, strMsg);
                    break;

            }
        }

    }

    protected void showError(final String message) {
        finishLoading();

        if (valtavanFrameLayout != null) {
            valtavanFrameLayout.showError(message);
        }
    }

    /**
     * Before a request starts, a type load or a first-page load shows the empty state as a
     * placeholder; later pages only stop the spinners. The generic title shown here is replaced by
     * updateTypeTitle on a code 2 success.
     */
    @Override
    public void onStart(final int type) {
        resetTypeTitle();
        switch (type) {
            case 1:
            case 3:
                showEmptyState();
                break;
            case 2:
                if (currentPage == 1) {
                    showEmptyState();
                } else {
                    finishLoading();
                }
                break;
        }
    }

    @Override
    public boolean handleBackPressed() {
        // In MainActivity, back sends the task to the background instead of leaving the screen.
        if (activity instanceof MainActivity) {
            activity.moveTaskToBack(true);
            return true;
        } else {
            return super.handleBackPressed();
        }
    }

    /**
     * If types were never loaded, the reload starts from the type list; otherwise it clears the
     * rows and reloads page 1 of the current type.
     */
    protected void reloadData() {
        if (houseTypes == null) {
            loadCollectTypes();
        } else {
            if (null != adapter) {
                adapter.getData().clear();
            }
            currentPage = 1;
            loadCollects();
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, and ButterKnife binding happens here, so the
        // bound fields exist before initView runs.
        final View view = inflater.inflate(com.android.qfangpalm.R.layout.collect_fragment_main_collection_tablayout, null);
        activity = (MyBaseActivity) getActivity();
        AnalyticsUtil.sendPageViewEvent(baseActivity, getString(R.string.google_statistics_collection));
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Re-selecting the current index is ignored, so it does not rebuild the adapter or reload.
     */
    @Override
    public void onItemSelected(final int position) {
        if (selectedTypeIndex != position) {
            selectType(position);
            onRefresh();
        }
    }


    @Override
    public void initView(Activity activity) {
        // Must be read before initViews and setupAdapter, which both depend on fromImChat. The
        // presenter must exist before any load is requested.
        fromImChat = getActivity().getIntent().getBooleanExtra("activity_from_im_chat", false);
        presenter = new CollectPresenter(this, this);
        initViews();
        setupSwipeRefresh();
        setupProgressLayout();
        setupAdapter();
    }

    @Override
    public void onHide() {
        // Called when the type picker closes; it points the title arrow back down.
        tvTypeTitle.setCompoundDrawables(null, null, arrowDown, null);
    }


    /**
     * Replaces the data when arr is true (page 1); otherwise it appends, and only when the page
     * has rows. A page containing the delete-all row is one longer, so it counts as full at
     * pageSize + 1. For example, with pageSize 20, 20 listings plus the operate row gives 21,
     * which is not the end, while 15 plus 1 gives 16, which is the end.
     */
    private void showCollects(boolean arr, List<MultiItemEntity> datas) {
        if (skeletonScreen != null) {
            skeletonScreen.hide();
        }
        final int currentCount = datas == null ? 0 : datas.size();

        if (arr) {
            adapter.disableLoadMoreIfNotFullPage();
            adapter.setNewData(datas);
        } else if (currentCount > 0) {
            adapter.addData(datas);
        }
        final boolean isEnd;
        boolean isDeleted = false;
        if (datas != null) {
            for (MultiItemEntity item : datas) {
                isDeleted |= item instanceof CollectOperateBean;
            }
        }
        if (isDeleted) {
            isEnd = currentCount < pageSize + 1;
        } else {
            isEnd = currentCount < pageSize;
        }
        if (isEnd) {
            adapter.loadMoreEnd(arr);
        } else {
            adapter.loadMoreComplete();
        }
    }

    /**
     * Returns true only for two non-null lists of equal size whose elements are equal pairwise in
     * the same order; reordering counts as a change.
     */
    public boolean isSameTypes(final ArrayList<BaseHouseTypeBean> types) {
        if (types == null || houseTypes == null) {
            return false;
        }
        if (types.size() != houseTypes.size()) {
            return false;
        }
        for (int i = 0; i < houseTypes.size(); i++) {
            final BaseHouseTypeBean oldType = houseTypes.get(i);
            final BaseHouseTypeBean newType = types.get(i);
            if (!oldType.equals(newType)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Runs only while no operate row is recorded; loadCollects resets that on page 1. Items of
     * view type 0 are skipped, and the first listing flagged as deleted sets firstDeletedPosition.
     * A CollectOperateBean holding deleteIds is inserted at that index, shifting the listing down:
     * [A, B(deleted), C] becomes [A, op, B, C]. In IM chat mode the position is still recorded,
     * but no row is inserted.
     */
    private List<MultiItemEntity> insertOperateItem(List<MultiItemEntity> forkHouseEntities, List<String> deleteIds) {
        if (firstDeletedPosition < 0) {
            for (int i = 0; i < forkHouseEntities.size(); i++) {
                if (forkHouseEntities.get(i).getItemType() == 0) {
                    continue;
                }
                if (((BaseCollectModel) forkHouseEntities.get(i)).isDelete()) {
                    firstDeletedPosition = i;
                    break;
                }
            }
            if (firstDeletedPosition >= 0 && !fromImChat) {
                forkHouseEntities.add(firstDeletedPosition, new CollectOperateBean(deleteIds));
            }
        }
        return forkHouseEntities;
    }

}
