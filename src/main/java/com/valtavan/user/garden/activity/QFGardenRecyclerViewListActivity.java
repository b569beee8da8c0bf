/*
 * Shows the garden list screen: a search bar (or a school or metro title) above a
 * GardenListFragment, plus location handling for the "nearby" filter. onCreate binds the layout,
 * reads the keyword, wires the clicks, then adds the fragment under the tag that
 * getCombineFragment later looks up. Title clicks, region selection and search are forwarded to
 * that fragment whenever it can be found. Location starts only when the permission is already
 * granted and no city info is cached, or after the rationale dialog's request path. Denial falls
 * back to region selection, and "never ask again" opens the app settings.
 */
package com.valtavan.user.garden.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.location.BDLocation;
import com.orhanobut.logger.Logger;
import com.valtavan.baselibrary.BaseActivity;
import com.valtavan.baselibrary.combine.fragment.BaseCombineFragment;
import com.valtavan.baselibrary.combine.impl.CombineFragmentCommontMethodImpl;
import com.valtavan.baselibrary.combine.impl.CombineListActivityImpl;
import com.valtavan.baselibrary.databinding.ActivityGardenListBinding;
import com.valtavan.baselibrary.event.ShowUnReadMsgCountEvent;
import com.valtavan.baselibrary.model.city.CityInfoBean;
import com.valtavan.baselibrary.model.search.SearchDetail;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.baidulocation.BDLocationHelper;
import com.valtavan.baselibrary.utils.base.MySharedPreferences;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.map.MapUtil;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.user.garden.R;
import com.valtavan.user.garden.fragment.GardenListFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 小区列表页
 */
@Route(path = "/garden/list")
@RuntimePermissions
public class QFGardenRecyclerViewListActivity extends BaseActivity
        implements View.OnClickListener, CombineListActivityImpl ,
        BDLocationHelper.LocationedOperateListener{
    /**
     * Created in onCreate before any other method here touches views, so every view access below
     * depends on that order.
     */
    private ActivityGardenListBinding binding;

    /**
     * Starts as the "keyWord" intent extra and is replaced by the keyword of a returned search
     * result; handed to startSearch when the search bar is clicked.
     */
    private String keyword;

    @Override
    protected void setupWindow() {
        StatusBarUtil.setStatusBar(this);

    }

    private void addGardenListFragment() {
        BaseCombineFragment baseCombineFragment = GardenListFragment.newInstance(0);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The tag must match the lookup in getCombineFragment. commit() is asynchronous, so the
        // fragment may not be findable until the transaction runs, which is why callers null-check
        // it.
        transaction.replace(R.id.fragment_container, baseCombineFragment, GardenListFragment.class.getSimpleName()).commit();
    }

    /**
     * 未缓存城市信息且已有定位权限时开始定位
     */
    private void requestLocationIfNeeded(){
        // A cached city means a location was already resolved, so nothing is started. Without one,
        // location starts only if permission is already held; no permission request is made from
        // here.
        CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.getCache(CacheManager.Keys.CITY_INFO);
        if (cityInfoBean == null) {
            boolean isGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
            if (isGranted) {//是否已获取权限
                // Passing this as listener routes the result to onLocationResult.
                new BDLocationHelper().startLocation(getApplicationContext(), this);
            }
        } else {
            Logger.d("onCreate:   cityInfoBean = [" + cityInfoBean.toString() + "]");
        }

    }

    /**
     * 显示区域选择
     */
    private void showRegionSelection() {
        // Null when the fragment is not yet attached, in which case the region filter is silently
        // skipped.
        CombineFragmentCommontMethodImpl combineFragmentCommontMethod = getCombineFragment();
        if (combineFragmentCommontMethod != null) {
            combineFragmentCommontMethod.showRegionFilter();
        }
    }

    /**
     * 请求定位权限
     */
    private void requestLocationPermission() {
        Logger.d("dialogRequestPermission: 检查权限并且,请求权限......");
        // The dispatcher calls startLocation at once if the permission is held; otherwise it asks
        // the system, and the answer arrives through onRequestPermissionsResult.
        QFGardenRecyclerViewListActivityPermissionsDispatcher.checkAndRequestLocation(QFGardenRecyclerViewListActivity.this);
    }

    private void readKeywordFromIntent() {
        Intent intent = getIntent();
        // Null when the extra is absent; setKeywordText then shows the placeholder hint.
        keyword = intent.getStringExtra("keyWord");
        setKeywordText(keyword);
    }

    private void initViews() {
        binding.ivBack.setOnClickListener(this);
        binding.ivQchatEnter.setOnClickListener(this);
        binding.ivMap.setOnClickListener(this);
        binding.loupanSearchInclude.getRoot().setOnClickListener(this);
        // Its click listener stays registered, but the button starts hidden.
        binding.ivMap.setVisibility(View.GONE);//地图隐藏
    }

    private void updateUnreadCount(int conutStr) {
        // A count of 0 or less hides the new-message dot; the raw count is also persisted under
        // KEY_TOTAL_UNREAD_COUNT.
        binding.ivNewMessage.setVisibility(conutStr > 0 ? View.VISIBLE : View.GONE);
        MySharedPreferences.saveInt(activity, "KEY_TOTAL_UNREAD_COUNT", conutStr);
    }

    private void setKeywordText(String keyword) {
        // Both null and "" count as empty and show the input hint instead.
        if (!TextUtils.isEmpty(keyword)) {
            binding.loupanSearchInclude.searchHintText.setText(keyword);
        } else {
            binding.loupanSearchInclude.searchHintText.setText(getString(R.string.please_input_garden_name_or_address));
        }
    }

    /**
     * 显示学校或者地铁的名称作为标题
     */
    private void showSchoolOrMetroTitle(String title) {
        // School and metro mode replaces the search bar and the "more" layout with a plain title;
        // a null title shows as empty text.
        binding.loupanSearchInclude.getRoot().setVisibility(View.GONE);
        binding.layoutMore.setVisibility(View.GONE);
        binding.tvHouselistTitle.setVisibility(View.VISIBLE);
        binding.tvHouselistTitle.setText(TextHelper.nullToEmpty(title));
    }

    /**
     * Package-private so the dispatcher in this package can call it, either after a direct
     * permission check or after a granted request.
     */
    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void startLocation() {
        Logger.d(" 允许定位权限.显示附近功能......");
        new BDLocationHelper().startLocation(getApplicationContext(), this);
    }

    protected void initTitleAndList() {
        Intent intent = getIntent();
        String className = intent.getStringExtra("className");
        // For example, className "/metro/detail" takes the title from METRO_STATION_NAME, while
        // "/school/detail" takes it from schoolName. Any other value keeps the search bar, and the
        // fragment and location check run in every case.
        if ("/school/detail".equals(className) || "/metro/detail".equals(className)) {
            String titleText = "/metro/detail".equals(className) ? intent.getStringExtra("METRO_STATION_NAME") : intent.getStringExtra("schoolName");
            showSchoolOrMetroTitle(titleText);
        }
        addGardenListFragment();
        requestLocationIfNeeded();
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    public void onLocationNeverAskAgain() {
        Logger.d("onNeverAskAgain:   ..");
        // Reached when the user denied with "don't ask again"; the system dialog will no longer
        // appear, so the only way forward is the settings screen.
        PermissionUtils.openAppSettings(getApplicationContext());
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocationPermissionDenied() {
        Logger.d("权限申请被拒绝.....显示区域");
        // Region selection is the fallback for users without location.
        showRegionSelection();
    }

    protected void showRationaleDialog(String type) {
        Logger.d("showRationaleDialog:   s = [" + type + "]");
        String dialogPermissionContent = getString(com.valtavan.baselibrary.R.string.dialog_permission_content);
        // The type text is inserted into the first format slot of the permission message;
        // filterViewNearby passes "楼盘".
        dialogPermissionContent = String.format(dialogPermissionContent, type);
        Dialog alertDialog = new CustomerDialog.Builder(QFGardenRecyclerViewListActivity.this)
                .setTitle(getString(com.valtavan.baselibrary.R.string.dialog_ttitle_open_location))
                .setMessage(dialogPermissionContent)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        requestLocationPermission();
                        dialog.dismiss();
                    }
                })
                .setPositiveTextColor(getResources().getColor(com.valtavan.baselibrary.R.color.orange_ff9933))
                .setNegativeButton("选择区域", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showRegionSelection();
                        dialog.dismiss();
                    }
                }).create();
        // Cancel (for example, Back) acts like the negative button, and outside taps are disabled,
        // so each way out either requests permission or shows region selection.
        alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                showRegionSelection();
            }
        });
        alertDialog.setCanceledOnTouchOutside(false);
        alertDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are forwarded to every attached fragment so the list fragment sees results for
        // screens it started; the activity then separately checks for a "qf_search" SearchDetail
        // to refresh its own keyword.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        for (Fragment fragment : fragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
            Logger.d(" 分发...onActivityResult:   requestCode = [" + requestCode + "], resultCode = [" + resultCode + "]");
        }
        if (data != null) {
            SearchDetail searchDetail = (SearchDetail) data.getSerializableExtra("qf_search");
            if (searchDetail != null) {
                keyword = searchDetail.getKeyword();
                setKeywordText(keyword);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The fragment is notified of every click on the registered views before the per-view
        // handling below.
        CombineFragmentCommontMethodImpl combineFragmentCommontMethod = getCombineFragment();
        if (combineFragmentCommontMethod != null) {
            combineFragmentCommontMethod.onTitleViewClick();
        }
        int id = v.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_qchat_enter) {
            //跳转至qchat消息列表页面
            ARouter.getInstance().build("/qchatmodule/informations").navigation();
        } else if (id == R.id.iv_map) {
            // 打开地图模式
            MapUtil.startMap(null, "SALE", "SALE");
        } else if (id == R.id.loupan_search_include) {
            // Passes the current keyword so the search screen can start from it; the new keyword
            // returns via onActivityResult.
            if (combineFragmentCommontMethod != null) {
                combineFragmentCommontMethod.startSearch(keyword);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityGardenListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        readKeywordFromIntent();
        initViews();
        initTitleAndList();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The dispatcher maps the result to startLocation, onLocationPermissionDenied or
        // onLocationNeverAskAgain.
        QFGardenRecyclerViewListActivityPermissionsDispatcher.handleLocationPermissionResult(QFGardenRecyclerViewListActivity.this, requestCode, grantResults);
        // Logs the first grant result, or an empty string when the array is empty.
        Logger.d("onRequestPermissionsResult:   requestCode = [" + requestCode + "], permissions = [" + permissions.toString() + "], grantResults = [" + (grantResults.length > 0 ? String.valueOf(grantResults[0]) : "") + "]");
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void receiveUnReadMessage(ShowUnReadMsgCountEvent event) {
        // Delivered on the main thread, so the view update is allowed; null events are ignored.
        if (event != null) updateUnreadCount(event.getUnreadCount());
    }

    /**
     * 获取当前Fragment
     */
    @Override
    public BaseCombineFragment getCombineFragment() {
        // Returns null when no fragment carries the tag set in addGardenListFragment.
        return (BaseCombineFragment) getSupportFragmentManager().findFragmentByTag(GardenListFragment.class.getSimpleName());
    }


    @Override
    public void onLocationResult(BDLocation location) {
        // Only persists the location; nothing else on this screen reacts here.
        BDLocationHelper.saveLocation(this, location);
    }

    /**
     * 筛选中的附近点击监听
     */
    @Override
    public void filterViewNearby() {
        Logger.d("filterViewNearby:  筛选附近点击...");
        boolean isGranted = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        // With permission, location is restarted only if no city is cached; without it, the
        // rationale dialog lets the user request permission or pick a region.
        if (isGranted) {
            CityInfoBean cityInfoBean = (CityInfoBean) CacheManager.getCache(CacheManager.Keys.CITY_INFO);
            if (cityInfoBean == null) {
                new BDLocationHelper().startLocation(getApplicationContext(), this);
            }
        } else {
            Logger.d("没有权限的情况...弹出说明框");
            showRationaleDialog("楼盘");
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        return "小区列表页";
    }
}
