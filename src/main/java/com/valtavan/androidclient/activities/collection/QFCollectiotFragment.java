/*
 * Shows the user's collected listings as one pager tab per house type and lets the user clear
 * every collected item of the visible type. Setup runs in a fixed order: onCreateFragmentView
 * stores the host activity, then initViewsInFragment looks up the views, wires the listeners,
 * builds the tabs and registers a broadcast receiver. onPageSelected keeps currentPosition and
 * currentHouseType matched to the visible tab. The delete button opens a confirm dialog, which
 * calls swithRequest; that sends one of two delete requests and, when the server reports success,
 * refreshFragmentList reloads the affected tab lists.
 */
package com.valtavan.androidclient.activities.collection;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import com.google.android.material.tabs.TabLayout;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.qfangpalm.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.baselibrary.fragment.SimpleFragmentStatePagerAdapter;
import com.valtavan.androidclient.activities.collection.childfragment.AllCollectFragment;
import com.valtavan.androidclient.activities.collection.childfragment.ColectionBaseFragment;
import com.valtavan.androidclient.activities.collection.childfragment.GardenCollectFragment;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.androidclient.utils.EasyTab;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.qfangmobile.cb.bean.ReturnResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobile.im.util.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 
 * 收藏 fragment
 *
 */
public class QFCollectiotFragment extends BaseFragment implements ViewPager.OnPageChangeListener{
    /*请求参数*/
    public static final String ALL = "ALL";
    /**
     * Tab keys: each is stored as "houseType" in its tab's arguments and sent as the type in the
     * delete request. The arrays in init repeat these same literals.
     */
    public static final String ABROAD = "ABROAD";
    public static final String NEWHOUSE = "NEWHOUSE";
    public static final String ROOM_SALE = "SALE";
    public static final String ROOM_RENT = "RENT";
    public static final String GARDEN = "GARDEN";
    public static final String SCHOOL = "SCHOOL";
    public static final String OFFICE = "OFFICE";
    
    /**
     * Action string for the receiver's intent filter: the simple class name of
     * QFMyCollectionNewActivity.
     */
    private final String ACTION_NAME = QFMyCollectionNewActivity.class.getSimpleName();

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private View delBtn;
    private String[] mTitlsType;
    private SimpleFragmentStatePagerAdapter simpleFragmentPagerAdapter;
    /*保存点击的位置 用于请求接口*/
    private int currentPosition = 0;
    
    private View backBtn;   //后退.

    /**
     * Type of the visible tab, updated only in onPageSelected. The starting value ALL matches tab
     * 0 of the default tab list.
     */
    private String currentHouseType = ALL;
    
    private MyBaseActivity mActivity;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    @Override
    public View onCreateFragmentView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        // The host must be a MyBaseActivity or this cast throws. Views, dialogs and receiver
        // registration all go through mActivity, so it must be set here before initViewsInFragment
        // runs.
        mActivity = (MyBaseActivity) getActivity();
        Logger.d("我的收藏.........fragment oncreate.");
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root view.
        return inflater.inflate(R.layout.activity_qfmy_collection_new, null);
    }
    
    /**
     * Stores the caller's name under "from". findViewById shows the back button only when this
     * value equals QFMyCollectionNewActivity's simple name.
     */
    public static QFCollectiotFragment newInstance(String fromAcitivty){
        QFCollectiotFragment fragment = new QFCollectiotFragment();
        Bundle bundle = new Bundle();
        bundle.putString("from", fromAcitivty);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        
        // Order matters: setListener needs delBtn and backBtn, and init needs viewPager and
        // tabLayout, all of which findViewById assigns.
        findViewById();
        setListener();
        init();
        
        //注册广播.
        registerBoradcastReceiver();
        
        
    }
    //已过期. 
    @Deprecated
    public void rereFreshAllFragments() {
        // Each non-zero index also triggers a refresh of tab 0 unless the host was opened from
        // im_chat. With 8 tabs, tab 0 is refreshed 8 times.
        if (simpleFragmentPagerAdapter != null) {
            int count = simpleFragmentPagerAdapter.getCount();
            for (int i = 0; i < count; i++) {
                refreshFragmentList(i);
            }
        }
    }
    
    protected void findViewById() {
        // Views are looked up through the host activity, not the inflated view, so these ids must
        // already be reachable from the activity's window at this point.
        viewPager = (ViewPager) mActivity.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) mActivity.findViewById(R.id.tabHost);
        delBtn = mActivity.findViewById(R.id.delBtn);
        
        backBtn = mActivity.findViewById(R.id.backBtn);
        //默认不显示. 只给QFMyCollectionNewActivity显示. 
        backBtn.setVisibility(View.GONE);
        
        if(getArguments() != null){
            if(getArguments() != null){
                // This reads the fragment argument set in newInstance. It is null when that
                // argument is absent, and calling equals on the constant class name handles a null
                // value.
                String fromActivity = getArguments().getString("from");
                if(QFMyCollectionNewActivity.class.getSimpleName().equals(fromActivity)){
                    backBtn.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    protected void setListener() {
        delBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // The message names the current page title. Confirming calls swithRequest before
                // the dialog is dismissed; cancelling only dismisses it.
                CustomerDialog.Builder builder = new CustomerDialog.Builder(mActivity);
                final CustomerDialog dialog = builder
                        .setMessage("将会清空" + simpleFragmentPagerAdapter.getPageTitle(viewPager.getCurrentItem()) + "收藏记录")
                        .setPositiveButton("清空", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                swithRequest();
                                dialog.dismiss();

                            }
                        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                dialog.dismiss();
                            }
                        }).setPositiveTextColor(getResources().getColor(R.color.orange_ff9933)).create();

                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

            }
        });
        
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the whole host activity, not just this fragment.
                mActivity.finish();
            }
        });
    }
    
    private void init() {
        //从 im_chat 进入时只显示部分类型.
        String mFrom = getActivity().getIntent().getStringExtra("from");
        if ("im_chat".equals(mFrom)) {  
            // The im_chat list has 4 tabs and no ALL, so position 0 is SALE.
            mTitlsType = new String[]{"SALE", "NEWHOUSE", "RENT", "OFFICE"};
        } else {
            mTitlsType = new String[]{"ALL", "SALE", "NEWHOUSE", "GARDEN", "SCHOOL", "RENT", "OFFICE", "ABROAD"};
        }

        simpleFragmentPagerAdapter = new SimpleFragmentStatePagerAdapter(getChildFragmentManager(), getActivity());
        // Each tab gets its own Bundle carrying its houseType. GARDEN is the only type that uses
        // GardenCollectFragment, and the final else labels any unmatched type as 写字楼.
        for (int i = 0; i < mTitlsType.length; i++) {
            Bundle bundle = new Bundle();
            String titleValue = mTitlsType[i];
            bundle.putString("houseType", titleValue);

            if (NEWHOUSE.equals(titleValue)) {      //新房
                simpleFragmentPagerAdapter.addTab(new EasyTab("新房", null, AllCollectFragment.class, bundle));
            } else if (ABROAD.equals(titleValue)) { //海外
                simpleFragmentPagerAdapter.addTab(new EasyTab("海外", null, AllCollectFragment.class, bundle));
            } else if (GARDEN.equals(titleValue)) { //小区
                simpleFragmentPagerAdapter.addTab(new EasyTab("小区", null, GardenCollectFragment.class, bundle));
            } else if (SCHOOL.equals(titleValue)) { //学校
                simpleFragmentPagerAdapter.addTab(new EasyTab("学校", null, AllCollectFragment.class, bundle));
            } else if (OFFICE.equals(titleValue)) { //写字楼
                simpleFragmentPagerAdapter.addTab(new EasyTab("写字楼", null, AllCollectFragment.class, bundle));
            } else if (ALL.equals(titleValue)) {    //全部
                simpleFragmentPagerAdapter.addTab(new EasyTab("全部", null, AllCollectFragment.class, bundle));
            } else if (ROOM_SALE.equals(titleValue)) {  //二手房
                simpleFragmentPagerAdapter.addTab(new EasyTab("二手房", null, AllCollectFragment.class, bundle));
            } else if (ROOM_RENT.equals(titleValue)) {  //租房
                simpleFragmentPagerAdapter.addTab(new EasyTab("租房", null, AllCollectFragment.class, bundle));
            } else {
                simpleFragmentPagerAdapter.addTab(new EasyTab("写字楼", null, AllCollectFragment.class, bundle));
            }
            
        }
        
        // Keeps two pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(2);
        viewPager.setAdapter(simpleFragmentPagerAdapter);
        
        viewPager.addOnPageChangeListener(this);
        
        // setupWithViewPager runs after the adapter is filled, so the tab strip takes its labels
        // from the adapter's page titles.
        simpleFragmentPagerAdapter.notifyDataSetChanged();
        tabLayout.setupWithViewPager(viewPager);
    }
    
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        currentPosition = position;
        // Tabs were added in mTitlsType order, so the pager position indexes that array directly.
        // For example, position 3 in the default list gives GARDEN.
        currentHouseType = mTitlsType[position];
        // The check is by position, not type, so in im_chat mode the SALE tab at position 0 also
        // hides the button.
        if(currentPosition == 0){ //在全部列表不显示全部删除按钮
            delBtn.setVisibility(View.GONE);
        } else {
            delBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int position) {
        
    }

    private void swithRequest() {
        // With no cached user, the login screen opens and nothing is deleted.
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        if (userInfo == null) {
            Intent loginActivity = new Intent(mActivity, LoginActivity.class);
            startActivity(loginActivity);
        } else {
            // The comparison ignores case. ABROAD uses its own endpoint and parameters; every
            // other type goes to requestDelete.
            if(currentHouseType.equalsIgnoreCase(ABROAD)){
                
                requestDeleteAbroad();
                
            }else{
                requestDelete();
            }
        }
    }

    private void requestDeleteAbroad() {
        // Builds the parameters with the fixed site value "dubai" and no house type.
        Map<String, String> abroadDeleteAllCollectionParam = RequestParamsHelper.getAbroadDeleteAllCollectionParam(
                mContext, "dubai");
        String finalUrl = UrlUtils.appendParams(IUrlRes.getAbroaDeleteAllCollection(), abroadDeleteAllCollectionParam);
        
        Logger.d("海外站  取消收藏  " + finalUrl);
        
        OkHttpUtils.get().url(finalUrl).build().execute(new Callback<ReturnResult<Object>>() {

            @Override
            public ReturnResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                // The body is read once and deserialized into ReturnResult<Object>. A parse
                // exception here is thrown out of parseNetworkResponse.
                String string = response.body().string();
                ReturnResult<Object> result = (ReturnResult) new Gson()
                        .fromJson(string, new TypeToken<ReturnResult<Object>>() {}.getType());
                return result;
            }

            @Override
            public void onResponse(ReturnResult<Object> response, int id) {
                // Success means a non-null result with status "C0000". Any other outcome shows
                // 删除失败 and leaves the lists unchanged.
                if (response != null && "C0000".equals(response.getStatus())) {
                    
                    refreshFragmentList(currentPosition);
                    
                } else {
                    ToastUtil.showMessage("删除失败");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                ToastUtil.showMessage("删除失败");
            }
        });
    }

    private void requestDelete() {
        // Sends the current tab's type, so only that type's collection is cleared.
        Map<String, String> params = RequestParamsHelper.deleteCollectList(currentHouseType);
        String finalUrl = UrlUtils.appendParams(IUrlRes.deleteAllCollection(), params);
        Logger.d("删除收藏列表 finalUrl " + finalUrl);
        OkHttpUtils.get().url(finalUrl).build().execute(new Callback<ReturnResult<Object>>() {

            @Override
            public ReturnResult<Object> parseNetworkResponse(Response response, int id) throws Exception {
                String string = response.body().string();
                ReturnResult<Object> result = (ReturnResult) new Gson()
                        .fromJson(string, new TypeToken<ReturnResult<Object>>() {}.getType());
                return result;
            }

            @Override
            public void onResponse(ReturnResult<Object> response, int id) {
                // Same success check as the abroad request: only status "C0000" refreshes the
                // current tab's list.
                if (response != null && "C0000".equals(response.getStatus())) {
                    
                    refreshFragmentList(currentPosition);
                    
                } else {
                    ToastUtil.showMessage("删除失败");
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Network or parse failures end here with the same toast, and no list is
                // refreshed.
                e.printStackTrace();
                ToastUtil.showMessage("删除失败");
            }
        });
    }
    
    /**
     * 根据index刷新对应fragment列表.
     * 
     * @param currentPosition
     */
    
    private void refreshFragmentList(int currentPosition){
        // Every tab fragment must be a ColectionBaseFragment for this cast to work. Refreshing a
        // non-zero tab also refreshes tab 0 unless the host came from im_chat. For example,
        // clearing tab 3 refreshes 3 and then 0; the recursion stops because index 0 fails the
        // check.
        if (simpleFragmentPagerAdapter != null) {
            ColectionBaseFragment colectionBaseFragment = (ColectionBaseFragment) simpleFragmentPagerAdapter.getItem(currentPosition);
            if (colectionBaseFragment != null) {
                colectionBaseFragment.onRefresh();
                if( currentPosition != 0 
                        && !("im_chat".equals(mActivity.getIntent().getStringExtra("from")))) {   //不是全部列表则刷新全部列表. 
                    //取消收藏, 默认刷新全部列表. 
                    refreshFragmentList(0);
                }
            }
        }
    }
    
    /**
     *     
        注册广播
     */
    public void registerBoradcastReceiver() {
        // Registered on the host activity with ACTION_NAME as the only action, so the same
        // activity must unregister it.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_NAME);
        // 注册广播
        mActivity.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 注销广播
        if (mBroadcastReceiver != null ) {
            mActivity.unregisterReceiver(mBroadcastReceiver);
        }
    }
    
    
    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen to analytics each time the fragment resumes, using the collection
        // screen-name string.
        UmengUtil.onSendScreenName(mContext, getString(R.string.google_statistics_collection));
    }
    
}
