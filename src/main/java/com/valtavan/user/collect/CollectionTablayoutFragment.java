/*
 * Shows a user's collected listings, or their browsing history, as one tab per listing type, with
 * a manage mode for selecting and deleting entries. The mode comes from the fragment arguments.
 * initView wires the pager, the indicator and the buttons, then requests the type list from a
 * presenter, after a login check in the collect modes. The presenter callbacks turn the answer
 * into the beans and fragments lists and then into pages, falling back to four fixed types
 * (collect) or an empty page (history). The manage, select-all and delete buttons act on whichever
 * list tab is current, and a collection event clears both lists and reloads.
 */
package com.valtavan.user.collect;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.event.CollectionEvent;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.model.collection.CollectPresenter;
import com.valtavan.baselibrary.model.collection.HistoryPresenter;
import com.valtavan.baselibrary.model.home.BaseHouseTypeBean;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.QFRequestCallBack;
import com.valtavan.baselibrary.widget.viewpager2.ViewPager2Helper;
import com.valtavan.user.collect.adapter.CollctTabFragmentAdapter;
import com.valtavan.user.collect.adapter.CollectCommonNavigatorAdapter;
import com.valtavan.user.collect.databinding.CollectFragmentMainCollectionTablayoutBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@Route(path = "/collect/office/collectiontablayoutfragment")
public class CollectionTablayoutFragment extends BaseFragment implements QFRequestCallBack {

    /**
     * Argument key that newInstance writes the mode under and initView reads it back from.
     */
    public static final String FRAGMENT_TYPE_KEY = "fragment_type";
    /**
     * Request code sent with the login navigation; onActivityResult reloads only when it sees this
     * code.
     */
    private static final int REQUEST_LOGIN = 0x0d;
    private CollectFragmentMainCollectionTablayoutBinding binding;
    /**
     * True while the list is in manage mode; only updateManageUi writes it, as the inverse of its
     * manageMode argument.
     */
    private boolean manageMentMode = false;
    private boolean allSelected = false;
    private CommonNavigator commonNavigator;
    /**
     * Tab descriptions, filled by initHouseTypes or loadHouseTypes and cleared on a collection
     * event; this list object is also what the navigator adapter receives in initView.
     */
    private ArrayList<BaseHouseTypeBean> beans = new ArrayList<>();
    /**
     * Pages in tab order; buildFragments appends to this list and returns it, so the field and the
     * list handed to the adapter are the same object.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private CollctTabFragmentAdapter fragmentAdapter;
    /**
     * Stays COLLECT_LIST unless the arguments carry a non-null mode.
     */
    private CollectHistoryFragmentType collectHistoryFragmentType = CollectHistoryFragmentType.COLLECT_LIST;
    private CollectPresenter collectPresenter;
    private HistoryPresenter historyPresenter;
    private FragmentActivity activity;
    /**
     * Last position reported by the indicator's page callback, exposed through getCurrentIndex.
     */
    private int currentIndex = 0;
    private boolean isFromIMChat;

    /**
     * Only the mode goes into the arguments; initView reads it back, so the mode survives when the
     * fragment is recreated from its arguments.
     */
    public static Fragment newInstance(CollectHistoryFragmentType fragmentType) {
        Fragment fragment = new CollectionTablayoutFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable(FRAGMENT_TYPE_KEY, fragmentType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean isEventBusEnabled() {
        return true;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CollectFragmentMainCollectionTablayoutBinding.inflate(inflater);
        return binding.getRoot();
    }

    @Override
    public void initView(Activity activity) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing or null argument keeps the field's default.
            CollectHistoryFragmentType collectHistoryFragmentType = (CollectHistoryFragmentType) bundle.getSerializable(FRAGMENT_TYPE_KEY);
            if (collectHistoryFragmentType != null)
                this.collectHistoryFragmentType = collectHistoryFragmentType;
        }

        // Kept for building the page adapter later; an activity launched from a chat passes a flag
        // that adds a redirect parameter to the collect request.
        this.activity = getActivity();
        if (this.activity != null) {
            Intent intent = this.activity.getIntent();
            this.isFromIMChat = intent.getBooleanExtra("activity_from_im_chat", false);
        }
        // Keeps up to two pages on each side alive, so neighbouring list tabs keep their adapters.
        binding.viewPager.setOffscreenPageLimit(2);
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        // At this point beans is still empty; the tabs are filled later, once initTabs or
        // loadHouseTypes has run.
        CommonNavigator navigator = createNavigator(beans);
        binding.magicIndicator.setNavigator(navigator);
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager, position -> {
            this.currentIndex = position;
            Logger.d("initViewsInFragment:   currentIndex = [" + currentIndex + "]");
            // Fragments stay empty until the type list arrives, so early callbacks must not index
            // it. Only a list tab that has entries shows the manage button.
            if (!fragments.isEmpty() && position < fragments.size()) {
                Fragment fragment = fragments.get(position);
                if (fragment instanceof OfficeCollectWebviewFragment) {
                    binding.tvManage.setVisibility(View.GONE);
                } else if (fragment instanceof ListCollectFragment) {
                    BaseQuickAdapter adapter = ((ListCollectFragment) fragment).getAdapter();
                    if (adapter != null && !adapter.getData().isEmpty()) {
                        binding.tvManage.setVisibility(View.VISIBLE);
                    } else {
                        binding.tvManage.setVisibility(View.GONE);
                    }
                } else {
                    binding.tvManage.setVisibility(View.GONE);
                }

            }
        });
        binding.tvManage.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public void onClick(View v) {
                int currentItem = binding.viewPager.getCurrentItem();
                // Guards against a click before any page exists.
                if (fragments.isEmpty() || currentItem >= fragments.size()) {
                    return;
                }
                Fragment fragment = fragments.get(currentItem);
                boolean isListTab = fragment instanceof ListCollectFragment;
                if (isListTab) {
                    ListCollectFragment collectFragment = (ListCollectFragment) fragment;
                    BaseQuickAdapter adapter = collectFragment.getAdapter();
                    // Returning here means an empty list tab never enters manage mode.
                    if (adapter == null || adapter.getData().isEmpty()) {
                        ToastUtils.c("您还没有关注房源.");
                        return;
                    }
                }
                // Example: in normal mode, updateManageUi(VISIBLE, false) shows the bottom bar,
                // locks paging and tabs and sets manageMentMode to true; a second click passes
                // (GONE, true) and returns the flag to false.
                if (!manageMentMode) {
                    updateManageUi(navigator, View.VISIBLE, false);
                    binding.selectAllView.setSelected(false);
                } else {
                    updateManageUi(navigator, View.GONE, true);
                }
                // This reads the flag updateManageUi has just changed, so select-all starts
                // cleared each time manage mode is entered.
                if (manageMentMode) {
                    allSelected = false;
                }
                if (isListTab) {
                    ListCollectFragment collectFragment = (ListCollectFragment) fragment;
                    // The list tab is told the new state only after the flag is updated.
                    collectFragment.switchManageMode(manageMentMode);
                }
            }
        });
        binding.tvDelete.setEnabled(true);
        binding.tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentItem = binding.viewPager.getCurrentItem();
                Logger.d("发起取消关注 currentItem :   =[" + currentItem + "]  manageMentMode = " + manageMentMode);
                // Acts on whichever tab is current; only list tabs have a cancel action.
                Fragment fragment = fragments.get(currentItem);
                if (fragment instanceof ListCollectFragment) {
                    ListCollectFragment collectFragment = (ListCollectFragment) fragment;
                    collectFragment.cancelCollect();
                }
            }
        });

        binding.selectAllView.setOnClickListener(v -> {
            int currentItem = binding.viewPager.getCurrentItem();
            Logger.d("currentItem :   =[" + currentItem + "]  manageMentMode = " + manageMentMode);
            Fragment fragment = fragments.get(currentItem);
            if (fragment instanceof ListCollectFragment) {
                ListCollectFragment collectFragment = (ListCollectFragment) fragment;
                // Flips between selecting all and none, then mirrors the new state on the button
                // and enables delete only when all are selected.
                if (!allSelected) {
                    collectFragment.setSelectAll(true);
                } else {
                    collectFragment.setSelectAll(false);
                }
                allSelected = !allSelected;
                binding.selectAllView.setSelected(allSelected);
                binding.tvDelete.setEnabled(allSelected);
            }
        });


        // History mode hides the login and empty layouts and loads without checking for a user;
        // both collect modes go through the login check. Only the non-COLLECT_LIST, non-HISTORY
        // branch leaves the back button as the layout has it.
        if (CollectHistoryFragmentType.HISTORY == this.collectHistoryFragmentType) {
            binding.layoutLogin.getRoot().setVisibility(View.GONE);
            binding.layoutEmpty.getRoot().setVisibility(View.GONE);
            binding.tvTitle.setText("浏览历史");
            binding.tvDelete.setText("删除");
            binding.backView.setVisibility(View.VISIBLE);
            binding.backView.setOnClickListener(v -> getActivity().finish());
            historyPresenter = new HistoryPresenter(this, this);
            loadCollectData();
        } else if (CollectHistoryFragmentType.COLLECT_LIST == this.collectHistoryFragmentType) {
            binding.backView.setVisibility(View.VISIBLE);
            binding.backView.setOnClickListener(v -> getActivity().finish());
            collectPresenter = new CollectPresenter(this, this);
            checkLoginAndLoad();

        } else {
            collectPresenter = new CollectPresenter(this, this);
            checkLoginAndLoad();
        }

    }

    /**
     * The history request passes code 1, which onSuccess checks. The collect request adds the
     * redirect parameter only when the host was opened from a chat.
     */
    private void loadCollectData() {
        if (CollectHistoryFragmentType.HISTORY == this.collectHistoryFragmentType) {
            HashMap<String, String> params = new HashMap<String, String>();
            historyPresenter.getHistoryAllTypes(params, 1);
        } else {
            HashMap<String, String> params = new HashMap<String, String>();
            if (isFromIMChat) {
                params.put("redirectFrom", "1");
            }
            collectPresenter.getCollectAllTypes(params);
        }
    }

    /**
     * Fallback tab set used when the collect request yields nothing. The four fixed types are
     * appended to beans, and pages are built from them.
     */
    private void initTabs() {
        initHouseTypes();
        fragmentAdapter = new CollctTabFragmentAdapter(activity, fragments);
        fragments = buildFragments(fragments, beans);
        fragmentAdapter.setFragments(fragments);
        binding.viewPager.setAdapter(fragmentAdapter);
        commonNavigator.a();
    }


    public CollectFragmentMainCollectionTablayoutBinding getBinding() {
        return binding;
    }

    public boolean isManageMentMode() {
        return manageMentMode;
    }

    public void setAllSelected(boolean allSelected) {
        binding.selectAllView.setSelected(allSelected);
        this.allSelected = allSelected;
    }

    public void setDeleteEnabled(boolean enabled) {
        binding.tvDelete.setEnabled(enabled);
    }

    /**
     * Lets other code enter or leave manage mode with the navigator kept from createNavigator.
     */
    public void setManageMode(int deleteVisible, boolean manageMode) {
        updateManageUi(commonNavigator, deleteVisible, manageMode);
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    // manageMode == true restores the normal state: tabs and paging enabled, management mode off
    private void updateManageUi(CommonNavigator navigator, int deleteVisible, boolean manageMode) {
        // The label names the action the next click will take.
        binding.tvManage.setText(manageMode ? "管理" : "完成");
        binding.bottomLayout.setVisibility(deleteVisible);
        // Paging and tab clicks are off while managing, so the selection stays on one tab.
        binding.viewPager.setUserInputEnabled(manageMode);
        setTabsEnabled(navigator, manageMode);
        this.manageMentMode = !manageMode;
    }

    /**
     * Skips null beans but still counts them in i. Example: [SALE, SYZL, RENT] gives a list page
     * with index 0, a web page loaded from the SYZL bean's URL, and a list page with index 2.
     */
    private ArrayList<Fragment> buildFragments(ArrayList<Fragment> fragments, ArrayList<BaseHouseTypeBean> beans) {
        BaseHouseTypeBean bean;
        CollectTypeEnum typeEnum;
        for (int i = 0; i < beans.size(); i++) {
            bean = beans.get(i);
            if (bean != null) {
                typeEnum = bean.getTypeEnum();
                if (CollectTypeEnum.SYZL == typeEnum) {
                    fragments.add(OfficeCollectWebviewFragment.newInstance(bean.getUrl(), typeEnum));
                } else {
                    fragments.add(ListCollectFragment.newInstance(typeEnum, collectHistoryFragmentType, i));
                }
            }
        }
        return fragments;
    }

    /**
     * The order of these calls is the tab order.
     */
    private void initHouseTypes() {
        beans.add(new BaseHouseTypeBean().setCollectTypeEnum(CollectTypeEnum.SALE).setBeanDesc(CollectTypeEnum.SALE.getNameZh()));
        beans.add(new BaseHouseTypeBean().setCollectTypeEnum(CollectTypeEnum.NEWHOUSE).setBeanDesc(CollectTypeEnum.NEWHOUSE.getNameZh()));
        beans.add(new BaseHouseTypeBean().setCollectTypeEnum(CollectTypeEnum.RENT).setBeanDesc(CollectTypeEnum.RENT.getNameZh()));
        beans.add(new BaseHouseTypeBean().setCollectTypeEnum(CollectTypeEnum.GARDEN).setBeanDesc(CollectTypeEnum.GARDEN.getNameZh()));
    }

    @Override
    public void onSuccess(int requestCode, Object data) {
        // The data object is cast to a bean list without checking its type.
        ArrayList<BaseHouseTypeBean> houseTypeBeans = (ArrayList<BaseHouseTypeBean>) data;
        if (CollectHistoryFragmentType.HISTORY == this.collectHistoryFragmentType) {
            // History: any other code, or an empty list, shows the empty page.
            if (1 == requestCode) {
                if (houseTypeBeans == null || houseTypeBeans.isEmpty()) {
                    showEmptyCollect();
                    return;
                }
                loadHouseTypes(houseTypeBeans);
            } else {
                showEmptyCollect();
            }
        } else {
            // Collect: any other code, or an empty list, falls back to the four fixed tabs.
            if (1 == requestCode) {
                if (houseTypeBeans == null || houseTypeBeans.isEmpty()) {
                    initTabs();
                    return;
                }
                loadHouseTypes(houseTypeBeans);
            } else {
                initTabs();
            }
        }
    }

    /**
     * Beans that are null or have no type are dropped, and APARTMENT never becomes a tab. The rest
     * are appended to beans in server order before the pages are rebuilt.
     */
    private void loadHouseTypes(ArrayList<BaseHouseTypeBean> houseTypeBeans) {
        BaseHouseTypeBean bean;
        CollectTypeEnum typeEnum;
        for (int i = 0; i < houseTypeBeans.size(); i++) {
            bean = houseTypeBeans.get(i);
            if (bean != null) {
                typeEnum = bean.getTypeEnum();
                if (typeEnum == null || CollectTypeEnum.APARTMENT == typeEnum) {
                    continue;
                }
                beans.add(bean);
            }
        }
        fragmentAdapter = new CollctTabFragmentAdapter(activity, fragments);
        fragments = buildFragments(fragments, beans);
        fragmentAdapter.setFragments(fragments);
        binding.viewPager.setAdapter(fragmentAdapter);
        commonNavigator.a();
        // A history shown empty before (a reload after a collection event) now has tabs to show.
        binding.layoutEmpty.getRoot().setVisibility(View.GONE);
    }

    /**
     * The empty page offers two routes, to the sale list and to the new-house list.
     */
    private void showEmptyCollect() {
        binding.tvManage.setVisibility(View.GONE);
        binding.layoutEmpty.getRoot().setVisibility(View.VISIBLE);
        binding.layoutEmpty.tvGoSale.setOnClickListener(view -> ARouter.getInstance().build("/sale/list").navigation());
        binding.layoutEmpty.tvGoNewhouse.setOnClickListener(view -> ARouter.getInstance().build("/newhouse_module/list").navigation());
    }

    /**
     * With no cached user the manage button is hidden and the login prompt is shown, and the
     * result comes back through onActivityResult with REQUEST_LOGIN.
     */
    private void checkLoginAndLoad() {
        if (CacheManager.getUser() != null) {
            binding.layoutLogin.getRoot().setVisibility(View.GONE);
            loadCollectData();
        } else {
            binding.tvManage.setVisibility(View.GONE);
            binding.layoutLogin.getRoot().setVisibility(View.VISIBLE);
            binding.layoutLogin.btnLogin.setOnClickListener(view -> ARouter.getInstance().build("/user/login").navigation(getActivity(), REQUEST_LOGIN));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_LOGIN) {
            if (CacheManager.getUser() != null) {
                binding.tvManage.setVisibility(View.VISIBLE);
                binding.layoutLogin.getRoot().setVisibility(View.GONE);
                loadCollectData();
            }
        }
    }

    /**
     * The presenters report an empty type list here (not a request start): history shows the
     * empty page and the collect list shows the default tabs.
     */
    @Override
    public void onStart(int requestCode) {
        // Takes the same fallback as an empty result.
        if (CollectHistoryFragmentType.HISTORY == this.collectHistoryFragmentType) {
            showEmptyCollect();
        } else {
            initTabs();
        }
    }

    @Override
    public void onFailure(int requestCode, String code, String throwable) {
        // A failed request gives the same fallback as an empty result.
        if (CollectHistoryFragmentType.HISTORY == this.collectHistoryFragmentType) {
            showEmptyCollect();
        } else {
            initTabs();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CollectionEvent event) {
        if (event != null && event.getCollected()) {
            fragments.clear();
            beans.clear();
            loadCollectData();
            Logger.d("详情页关注成功.刷新页面。。。。fragment 或者viewpager  缓存问题无法实现刷新..");
        }
    }

    private CommonNavigator createNavigator(List<BaseHouseTypeBean> list) {
        // Stores the navigator in the field that initTabs, loadHouseTypes and setManageMode use
        // later.
        commonNavigator = new CommonNavigator(context);
        commonNavigator.setSkimOver(true);
        CollectCommonNavigatorAdapter navigatorAdapter = new CollectCommonNavigatorAdapter(context, list, binding.viewPager);
        commonNavigator.setAdapter(navigatorAdapter);
        return commonNavigator;
    }

    /**
     * Enables or disables every tab view in the title container; does nothing if the container is
     * absent.
     */
    private void setTabsEnabled(CommonNavigator navigator, boolean enabled) {
        LinearLayout titleContainer = navigator.getTitleContainer();
        if (titleContainer == null) {
            return;
        }

        int count = titleContainer.getChildCount();
        for (int i = 0; i < count; i++) {
            View tabView = titleContainer.getChildAt(i);
            if (tabView != null) {
                tabView.setEnabled(enabled);
            }
        }
    }


    private void emptyHook() {
    }
}
