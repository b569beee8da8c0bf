/*
 * Hosts one list fragment per title in a ViewPager2 that cannot be swiped. The titles come from
 * the intent or from four defaults. The activity keeps the search keyword and hands it to the
 * current fragment on search taps and on each page change after the first. Back presses close that
 * fragment's filter before leaving. For location, onCreate only locates when no city is cached and
 * permission is already held. The nearby filter shows a rationale dialog, and its outcome goes
 * through CombineListActivityPermissionsDispatcher to startLocation, the app settings page, or the
 * fragment's area picker.
 */
package com.valtavan.androidclient.activities.combine;

import activity.DealHistoryListFragment;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.combine.fagment.NewHouseListFragment;
import com.valtavan.androidclient.activities.combine.fagment.SaleHouseListFragment;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.combine.CommonFragmentStateAdapter;
import com.valtavan.baselibrary.combine.fragment.BaseCombineFragment;
import com.valtavan.baselibrary.combine.impl.CombineFragmentCommontMethodImpl;
import com.valtavan.baselibrary.combine.impl.CombineListActivityImpl;
import com.valtavan.baselibrary.databinding.ActivityCombineListBinding;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.combine.CombineTitleBeanEnum;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.map.MapUtil;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.magicindicator.BaseCommonNavigatorAdapter;
import com.valtavan.baselibrary.widget.viewpager2.ViewPager2Helper;
import com.valtavan.user.garden.fragment.GardenListFragment;
import com.valtavan.user.map.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 功能：综合列表页面   内部管理 二手房,新房,小区,成交历史 4个Fragment
 * ->
 * {@link SaleHouseListFragment}
 * {@link NewHouseListFragment}
 * {@link GardenListFragment}
 * {@link DealHistoryListFragment}
 */

@RuntimePermissions
@Route(path = "/house/combine/list")
public class CombineListActivity extends BaseActivity implements View.OnClickListener, CombineListActivityImpl, BDLocationHelper.LocationedOperateListener {
    private ActivityCombineListBinding binding;
    /**
     * Taken from the keyWord extra and replaced by the search page result in onActivityResult,
     * even when that result is empty. It is passed to fragments on search and on page change.
     */
    private String keyword;//综合搜索关键字
    /**
     * Tab order. Index i is both the ViewPager2 position and the index of the fragment built for
     * it in makeFragmentList.
     */
    private List<CombineTitleBeanEnum> titleBeans = new ArrayList<>(); //标题集合
    /**
     * Filled once in onCreate by makeFragmentList and read by getCurrentFragment using the pager
     * position.
     */
    private ArrayList<BaseCombineFragment> fragments = new ArrayList<>(); //4大Fragment 二手房,新房,小区,成交历史
    /**
     * Replaced in onCreate when the bizType extra is non-empty.
     */
    private String bizType = "SALE";//业务类型

    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBar(this);
    }


    /**
     * ====================== 定位需要申请的权限处理 ==========================
     */

    /**
     * 没有缓存城市信息,并且已授权定位权限时,开始定位
     */
    private void locateIfNeeded() {
        // Unlike filterViewNearby, this never asks for permission or shows a dialog. With no
        // cached city and no permission, nothing happens.
        CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.getObject(CacheManager.Keys.CITY_INFO);
        if (null == cityInfoBean) {
            //已授权
            if (PackageManager.PERMISSION_GRANTED == ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                new BDLocationHelper().startLocation(getApplicationContext(), this);
            }
        } else {
            Logger.d("onCreate:   cityInfoBean = [" + cityInfoBean.toString() + "]");
        }
    }

    /**
     * 允许定位权限后开始百度定位
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void startLocation() {
        // Called by the dispatcher when the permission is already held or has just been granted.
        Logger.d(" 允许定位权限.显示附近功能......");
        new BDLocationHelper().startLocation(getApplicationContext(), this);
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        // The system will not show its prompt again, so the app settings page is opened instead.
        Logger.d("onNeverAskAgain:   ..");
        PermissionUtils.openAppSettings(getApplicationContext());
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationDenied() {
        // On denial, the current fragment's manual area selection is used instead.
        Logger.d("权限申请被拒绝.....显示区域");
        chooseArea();
    }

    /**
     * 未授权定位权限时,显示权限说明对话框
     *
     * @param permission 需要定位的功能名称
     */
    protected void showRationaleDialog(String permission) {
        Logger.d("showRationaleDialog:   s = [" + permission + "]");
        // The argument fills the placeholder in the dialog text; filterViewNearby passes a fixed
        // feature name.
        String message = String.format(getString(R.string.dialog_permission_content), permission);
        Dialog dialog = new CustomerDialog.Builder(this)
                .setTitle(getString(R.string.dialog_ttitle_open_location))
                .setMessage(message)
                .setPositiveButton("去开启", (dialogInterface, which) -> {
                    requestLocationPermission();
                    dialogInterface.dismiss();
                })
                .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933))
                .setNegativeButton("选择区域", (dialogInterface, which) -> {
                    chooseArea();
                    dialogInterface.dismiss();
                })
                .create();
        // Cancelling with back also leads to area selection, while taps outside the dialog cannot
        // dismiss it.
        dialog.setOnCancelListener(dialogInterface -> chooseArea());
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    //申请定位权限
    private void requestLocationPermission() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
        // If the permission is already held, startLocation runs at once. Otherwise the system
        // request is made and its answer comes back through onRequestPermissionsResult.
        CombineListActivityPermissionsDispatcher.requestLocationPermission(this); //自动生产的,需要先Make Module
    }


    /**
     * 保存定位结果
     *
     * @param location
     */
    @Override
    public void onLocationResult(BDLocation location) {
        BDLocationHelper.saveLocation(this, location);
    }

    //筛除 附近点击
    @Override
    public void filterViewNearby() {
        Logger.d("filterViewNearby:  筛选附近点击...");
        int permssion = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
        // -1 is PackageManager.PERMISSION_DENIED, so only a denied permission opens the rationale
        // dialog.
        if (-1 == permssion) {
            Logger.d("没有权限的情况...弹出说明框");
            showRationaleDialog("楼盘");
        } else {
            //已授权但还没有城市信息,则重新定位
            CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.getObject(CacheManager.Keys.CITY_INFO);
            // With a cached city, nothing happens here.
            if (null == cityInfoBean) {
                new BDLocationHelper().startLocation(getApplicationContext(), this);
            }
        }

    }

    /**
     * 分发 onActivityResult 到每个Fragment,并处理搜索页返回的关键字
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment attached to the support manager gets the result, not only those in the
        // fragments field, which this local list hides.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
            Logger.d(" 分发...onActivityResult:   requestCode = [" + requestCode + "], resultCode = [" + resultCode + "]");
        }
        // A result without the qf_search extra leaves both keyword and hint unchanged.
        if (null != data) {
            SearchDetail qf_search = (SearchDetail) data.getSerializableExtra("qf_search");
            if (null != qf_search) {
                keyword = qf_search.getKeyword();
                if (!TextUtils.isEmpty(keyword)) {
                    binding.searchItemInclude.searchHintText.setText(keyword);
                } else {
                    // For an empty keyword the hint depends on the tab: NEWHOUSE gets the home
                    // search hint, and any other tab, or a null title, gets the garden name or
                    // address hint.
                    CombineTitleBeanEnum currentTitle = getCurrentTitle();
                    if (CombineTitleBeanEnum.NEWHOUSE == currentTitle) {
                        binding.searchItemInclude.searchHintText.setText(getString(R.string.home_search_hint_text));
                    } else {
                        binding.searchItemInclude.searchHintText.setText(getString(R.string.please_input_garden_name_or_address));
                    }
                }
            }
        }
    }


    /*点击返回  -> 关闭筛选视图*/
    @Override
    public void onBackPressed() {
        BaseCombineFragment currentFragment = getCurrentFragment();
        // The first back press closes an open filter; only a press with no filter showing leaves
        // the screen.
        if (null != currentFragment && currentFragment.isFilterShowing()) {
            Logger.d("onBackPressed:   关闭筛选视图.");
            currentFragment.closeFilter();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * 点击
     * 返回
     * Q聊
     * 消息
     * 地图
     * 搜索
     *
     * @param v
     */
    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            finish();
        } else if (viewId == R.id.iv_qchat_enter) {
            ARouter.getInstance().build("/qchatmodule/informations").navigation();
        } else if (viewId == R.id.iv_new_message) {
            Logger.d("Q聊.......");
        } else if (viewId == R.id.iv_map) {
            BaseCombineFragment currentFragment = getCurrentFragment();
            // The map opens in NEWHOUSE mode only from the new-house tab; every other tab opens
            // SALE.
            if (currentFragment instanceof NewHouseListFragment) {
                MapUtil.openMap(null, "NEWHOUSE", "SALE");
            } else {
                MapUtil.openMap(null, "SALE", "SALE");
            }
        } else if (viewId == R.id.loupan_search_include) {
            searchCurrent();
        }
    }

    //当前页对应的标题
    private CombineTitleBeanEnum getCurrentTitle() {
        // Assumes the pager position lies inside titleBeans, and returns null only when there are
        // no titles.
        int currentItem = binding.viewPager.getCurrentItem();
        if (!titleBeans.isEmpty()) {
            return titleBeans.get(currentItem);
        }
        return null;
    }

    //关键字搜索
    private void searchCurrent() {
        CombineFragmentCommontMethodImpl currentFragment = getCurrentFragment();
        // keyword is still null here if the keyWord extra was absent and no search result has
        // arrived.
        if (null != currentFragment) {
            currentFragment.searchKeyword(keyword);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCombineListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // 获取搜索关键词参数
        keyword = getIntent().getStringExtra("keyWord");
        String tempStr = getIntent().getStringExtra("bizType");
        if (!TextUtils.isEmpty(tempStr)) {
            bizType = tempStr;
        }
        //监听
        binding.ivBack.setOnClickListener(this);
        binding.ivQchatEnter.setOnClickListener(this);
        binding.ivMap.setOnClickListener(this);
        binding.searchItemInclude.getRoot().setOnClickListener(this);
        // Titles must exist before the navigator and fragment list below are built, since both
        // read titleBeans. The pager settings that follow turn off swiping, so tabs change only
        // through the indicator, and keep up to four pages alive on each side of the current one.
        initTitles();
        //ViewPager2不能滑动
        binding.viewPager.setUserInputEnabled(false);
        //指定预加载Fragment数量
        binding.viewPager.setOffscreenPageLimit(4);
        // 横向滑动
        binding.viewPager.setOrientation(ViewPager2.ORIENTATION_HORIZONTAL);
        //初始化  顶部导航
        CommonNavigator commonNavigator = createNavigator(titleBeans);
        binding.magicIndicator.setNavigator(commonNavigator);
        // The callback gets its fragment through getCurrentFragment, which reads the pager's
        // current item rather than the position argument.
        ViewPager2Helper.bind(binding.magicIndicator, binding.viewPager, new ViewPager2Helper.onPageSelectedImpl() {

            @Override
            public void onPageSelected(int position) {
                BaseCombineFragment fragment = getCurrentFragment();
                if (null != fragment) {
                    Logger.d("onPageSelected:   pos = [" + position + "]" + fragment.getClass().getName() + " keyWord = " + keyword);
                    //首次选中时跳过,之后切换页面时传入关键字并刷新
                    if (!skipNextPageSelect) {
                        fragment.setKeyword(keyword);
                        fragment.refreshData();
                    } else {
                        skipNextPageSelect = false;
                    }
                }
            }
        });

        // 给ViewPager 设置适配器
        CommonFragmentStateAdapter<BaseCombineFragment> adapter = new CommonFragmentStateAdapter(this, makeFragmentList(fragments, titleBeans));
        //只有一个标题时隐藏顶部导航
        if (titleBeans.size() <= 1) {
            // With a single title, for example a framgent_name extra holding only GARDEN, the tab
            // bar is hidden and only that fragment shows.
            binding.magicIndicator.setVisibility(View.GONE);
        }
        binding.viewPager.setAdapter(adapter);
        commonNavigator.a();
        // Runs after the pager and fragments are set up. It either locates silently or does
        // nothing, and never prompts.
        locateIfNeeded();
    }


    /**
     * Field initializers run when the activity is constructed, so this is already true when
     * onCreate installs the page callback, even though it is declared below onCreate.
     */
    private boolean skipNextPageSelect = true;

    @Override
    protected String getAnalyticsPageName() {
        return "综合列表页";
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher routes the result to startLocation, onLocationDenied or
        // onLocationNeverAskAgain.
        CombineListActivityPermissionsDispatcher.handleRequestPermissionResult(this, requestCode, grantResults);
        Logger.d("onRequestPermissionsResult:   requestCode = [" + requestCode + "], permissions = [" + permissions.toString() + "], grantResults = " + Arrays.toString(grantResults));
    }

    //选择区域
    private void chooseArea() {
        //调用当前CombineFragment 的selectArea();
        CombineFragmentCommontMethodImpl currentFragment = getCurrentFragment();
        // If there is no fragment for the current position, nothing happens.
        if (null != currentFragment) {
            currentFragment.selectArea();
        }
    }

    @Override
    public BaseCombineFragment getCurrentFragment() {
        int currentItem = binding.viewPager.getCurrentItem();
        // Guards positions that have no fragment, which happens when makeFragmentList added fewer
        // fragments than titles; null is returned then.
        if (currentItem < fragments.size()) {
            return fragments.get(currentItem);
        }
        return null;
    }

    /**
     * 初始化导航栏
     *
     * @param titleBeans
     * @return
     */
    private CommonNavigator createNavigator(final List<CombineTitleBeanEnum> titleBeans) {
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setSkimOver(true);
        navigator.setAdjustMode(true);
        navigator.setAdapter(new BaseCommonNavigatorAdapter<CombineTitleBeanEnum>(titleBeans, binding.viewPager) {
            @Override
            public String getTitle(int index) {

                // Each tab shows its enum's description; a null entry yields a null title.
                CombineTitleBeanEnum combineTitleBeanEnum = dataList.get(index);
                if (null != combineTitleBeanEnum) {
                    return combineTitleBeanEnum.getDesc();
                }
                return null;
            }
        });
        return navigator;
    }

    //初始化Fragment集合
    private List<BaseCombineFragment> makeFragmentList(List<BaseCombineFragment> fragments, List<CombineTitleBeanEnum> titleBeans) {
        // Each fragment gets its title index. A title other than these four cases adds no
        // fragment.
        for (int position = 0; position < titleBeans.size(); position++) {
            CombineTitleBeanEnum combineTitleBeanEnum = titleBeans.get(position);
            switch (combineTitleBeanEnum) {
                case SALE:
                    Logger.d("makeFragmentList:   " + combineTitleBeanEnum.getDesc());
                    fragments.add(SaleHouseListFragment.newInstance(position));
                    break;
                case NEWHOUSE:
                    fragments.add(NewHouseListFragment.newInstance(position));
                    break;
                case GARDEN:
                    fragments.add(GardenListFragment.newInstance(position));
                    break;
                case DEALHISTORY:
                    fragments.add(DealHistoryListFragment.newInstance(position));
                    break;
                default:
                    break;
            }
        }
        // Returns the same list it was given, now filled in title order.
        return fragments;
    }


    /**
     * 管理需要显示的Fragment
     * 初始化标题列表
     */
    private void initTitles() {
        Intent intent = getIntent();
        if (intent != null) {
            // A non-empty extra list is used as given, in its order. A null or empty list falls
            // back to sale, new house, garden and deal history.
            ArrayList<CombineTitleBeanEnum> enums = (ArrayList<CombineTitleBeanEnum>) intent.getSerializableExtra("framgent_name");
            if (null != enums && !enums.isEmpty()) {
                titleBeans.addAll(enums);
            } else {
                titleBeans.add(CombineTitleBeanEnum.SALE);
                titleBeans.add(CombineTitleBeanEnum.NEWHOUSE);
                titleBeans.add(CombineTitleBeanEnum.GARDEN);
                titleBeans.add(CombineTitleBeanEnum.DEALHISTORY);
            }

        } else {
            // The same four defaults are used when there is no intent.
            titleBeans.add(CombineTitleBeanEnum.SALE);
            titleBeans.add(CombineTitleBeanEnum.NEWHOUSE);
            titleBeans.add(CombineTitleBeanEnum.GARDEN);
            titleBeans.add(CombineTitleBeanEnum.DEALHISTORY);
        }
    }
}
