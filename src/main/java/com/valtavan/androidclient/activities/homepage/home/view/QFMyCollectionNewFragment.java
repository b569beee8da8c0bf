/*
 * Shows a four-tab collection screen for second-hand sale, rent, new house and office listings. It
 * lets the user clear every collection of the visible tab through a confirm dialog and a
 * background HTTP request. It also reloads the visible tab when a broadcast arrives whose action
 * is the simple name of QFMyCollectionNewActivity. initViewsInFragment runs the setup in a fixed
 * order: view lookup, listeners, pager setup, then receiver registration. The titles array, the
 * fragments array and the type switch in requestDelete are all indexed by the same ViewPager
 * position, so their orders must stay aligned.
 */
package com.valtavan.androidclient.activities.homepage.home.view;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.valtavan.androidclient.activities.base.BaseFragment;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.androidclient.activities.collection.QFMyCollectionNewActivity;
import com.valtavan.androidclient.activities.mine.mycollect.activity.fragment.CollectionBaseFragment;
import com.valtavan.androidclient.activities.mine.mycollect.activity.fragment.CollectionNewsFragment;
import com.valtavan.androidclient.activities.mine.mycollect.activity.fragment.CollectionSecAndRentFragment;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.widgets.slidingtab.SlidingTabLayout;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.qfangmobile.im.util.ToastUtil;
import com.valtavan.qfangmobile.util.DialogHelper;
import com.valtavan.qfangmobile.util.HttpHelper;
import com.valtavan.qfangmobilecore.R;

/**
 * 我的收藏
 */
public class QFMyCollectionNewFragment extends BaseFragment {

    /**
     * Its current item index picks the tab title in the confirm prompt, the collection type sent
     * to the server and the fragment that is cleared or refreshed.
     */
    private ViewPager viewPager;
    private SlidingTabLayout slidingTabLayout;
    /**
     * Broadcast action used both by the receiver's IntentFilter and by the equality check in
     * onReceive.
     */
    private final String ACTION_NAME = QFMyCollectionNewActivity.class.getSimpleName();
    /**
     * Host activity, assigned in onCreateFragmentView. Every view lookup, the receiver
     * registration and the delete URL's city and app data go through it.
     */
    private MyBaseActivity mActivity;
    /**
     * Arguments key holding the simple name of the activity that opened this fragment.
     * findViewById compares it to decide whether to show the back button.
     */
    protected static final String FROM_ACTIVITY = "from_activity";
    private ImageView delBtn;
    private View backBtn;

    @Override
    public View onCreateFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the host to be a MyBaseActivity; any other host throws
        // ClassCastException here.
        mActivity = (MyBaseActivity) getActivity();
        return inflater.inflate(R.layout.activity_qfmy_collection_new, null);
    }

    /**
     * Pass QFMyCollectionNewActivity's simple name to get a visible back button. Any other value,
     * or null, keeps it hidden.
     */
    public static QFMyCollectionNewFragment newInstance(String fromAcitivty) {
        QFMyCollectionNewFragment fragment = new QFMyCollectionNewFragment();
        Bundle bundle = new Bundle();
        bundle.putString(FROM_ACTIVITY, fromAcitivty);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initViewsInFragment(Activity baseActivity) {
        // Views must be found before listeners and the adapter use them. The receiver is
        // registered last, once viewPager already has its adapter.
        findViewById();
        setListener();
        init();
        registerBoradcastReceiver();
    }

    protected void findViewById() {
        // Lookups go through the activity rather than the fragment's own root, so they rely on
        // this layout already being part of the activity's view hierarchy.
        viewPager = (ViewPager) mActivity.findViewById(R.id.viewpager);
        slidingTabLayout = (SlidingTabLayout) mActivity.findViewById(R.id.tabHost);
        delBtn = (ImageView) mActivity.findViewById(R.id.delBtn);
        backBtn = mActivity.findViewById(R.id.backBtn);
        // Hidden by default; only the match on FROM_ACTIVITY below makes it visible.
        backBtn.setVisibility(View.GONE);
        // 由收藏页面打开时，显示返回按钮
        if (getArguments() != null && getArguments() != null) {
            String fromActivity = getArguments().getString(FROM_ACTIVITY);
            if (QFMyCollectionNewActivity.class.getSimpleName().equals(fromActivity)) {
                backBtn.setVisibility(View.VISIBLE);
            }
        }
    }

    protected void setListener() {
        delBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 第一步：弹对话框,提示清空哪一类的
                // 第二步：删除所有数据
                DialogHelper.showConfirm(mActivity, "提示",
                        "确定要清空" + titles[viewPager.getCurrentItem()] + "收藏记录吗?",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                // Only the positive button triggers the server delete; the
                                // negative button just dismisses.
                                requestDelete();
                            }
                        }, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialogInterface, int i) {
                                dialogInterface.dismiss();
                            }
                        });

            }
        });

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity rather than popping the fragment.
                mActivity.finish();
            }
        });
    }

    private void init() {
        // The adapter hands out the prebuilt instances from the fragments array instead of
        // creating new ones per position.
        viewPager.setAdapter(new ViewPagerAdapter(getFragmentManager(), titles));
        // 标题文字默认颜色
        slidingTabLayout.setTileTextDefaultColor(getResources().getColor(R.color.black));
        // 标题文字被选中的颜色
        slidingTabLayout.setTileTextSelectedColor(getResources().getColor(R.color.orange_ff9933));
        slidingTabLayout.setWidthLocked(true);

        slidingTabLayout.setViewPager(viewPager);

        // 修改底部线条颜色
        slidingTabLayout.setCustomTabColorizer(new SlidingTabLayout.TabColorizer() {
            @Override
            public int getIndicatorColor(int position) {
                return getResources().getColor(R.color.orange_ff9933);
            }
        });

    }


    /**
     * 删除请求
     */
    private void requestDelete() {

        // A missing cached user sends the user to login and finishes the host activity, so no
        // request is made.
        UserInfo userInfo = (UserInfo) CacheManager.readObject(CacheManager.Keys.USERINFO);
        if (userInfo == null) {
            // 没有登录，跳转到登录页面
            Intent loginActivity = new Intent(mActivity, LoginActivity.class);
            startActivity(loginActivity);
            mActivity.finish();
            return;
        }
        // The four cases cover every page the pager can show, because getCount is titles.length,
        // which is 4. For example, position 3 maps to OFFICE.
        int currentItem = viewPager.getCurrentItem();
        CollectionBaseFragment.TypeEnum type = null;
        switch (currentItem) {
            case 0:
                type = CollectionBaseFragment.TypeEnum.ROOM_SALE;
                break;
            case 1:
                type = CollectionBaseFragment.TypeEnum.ROOM_RENT;
                break;
            case 2:
                type = CollectionBaseFragment.TypeEnum.NEWHOUSE;
                break;
            case 3:
                type = CollectionBaseFragment.TypeEnum.OFFICE;
                break;
        }

        // The URL combines the current city's data source, the user id and the type's enum name.
        // It reaches the task as params[0].
        String httUrl = mActivity.getXPTAPP().urlRes.deleteAllCollection(mActivity
                .getXPTAPP().getQfCity().getDataSource(), userInfo.getId(), type.toString());
        // The network call and JSON parsing run in doInBackground off the main thread. Toasts and
        // fragment updates run in onPostExecute on the main thread.
        new AsyncTask<String, Void, QFJSONResult>() {

            @Override
            protected QFJSONResult doInBackground(String... params) {
                String response = HttpHelper.getData(mActivity, params[0]);
                QFJSONResult result = null;
                // A null or empty response returns null, which onPostExecute also reports with its
                // parse-error toast.
                if (TextUtils.isEmpty(response)) {
                    ToastUtil.showMessage(R.string.network_connect_error);
                    return null;
                } else {
                    // 解析jsonData
                    Gson gson = new Gson();
                    try {
                        // Malformed JSON is caught and turned into a null result, taking the same
                        // path as an empty response.
                        result = gson.fromJson(response, new TypeToken<QFJSONResult>() {
                        }.getType());
                    } catch (JsonParseException e) {
                        result = null;
                    }
                }
                return result;
            }

            @Override
            protected void onPostExecute(QFJSONResult result) {
                if (result != null) {
                    if (result.getStatus().equals("C0000")) {// 删除成功
                        ViewPagerAdapter adapter = (ViewPagerAdapter) viewPager.getAdapter();
                        if (adapter != null) {
                            // currentItem was captured before the request, so the tab cleared is
                            // the one the user confirmed even if they swiped meanwhile. getItem
                            // returns the same instance held in fragments.
                            CollectionBaseFragment fragment = (CollectionBaseFragment)
                                    adapter.getItem(currentItem);
                            fragment.clearFresh();
                        }

                    } else {
                        // 显示报错信息message内容
                        String message = result.getMessage();
                        if (!TextUtils.isEmpty(message)) {
                            ToastUtil.showMessage(message);
                        } else {
                            ToastUtil.showMessage("删除失败");
                        }
                    }
                } else {
                    ToastUtil.showMessage("解析错误");
                }
            }
        }.execute(httUrl);

    }

    /**
     * Order must match titles and the position-to-type switch in requestDelete: sale, rent, new
     * house, office.
     */
    Fragment[] fragments = new Fragment[]{
            new CollectionSecAndRentFragment(mActivity, CollectionBaseFragment.TypeEnum.ROOM_SALE), // 二手房
            new CollectionSecAndRentFragment(mActivity, CollectionBaseFragment.TypeEnum.ROOM_RENT), // 租房
            new CollectionNewsFragment(mActivity), // 新房
            new CollectionSecAndRentFragment(mActivity, CollectionBaseFragment.TypeEnum.OFFICE) // 写字楼
    };

    /**
     * Tab labels; the array length sets the pager's page count.
     */
    private String[] titles = new String[]{"二手房", "租房", "新房", "写字楼"};

    class ViewPagerAdapter extends FragmentPagerAdapter {

        /**
         * Refers to the same array as the outer titles, since init passes that array in.
         */
        private String[] titles;

        public ViewPagerAdapter(FragmentManager fm, String[] tabTitles) {
            super(fm);
            this.titles = tabTitles;
        }

        @Override
        public Fragment getItem(int position) {

            // Returns the shared prebuilt instance for the position rather than a new fragment.
            return fragments[position];
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles[position];
        }

        @Override
        public int getCount() {
            // The page count comes from titles, so fragments must have at least as many entries or
            // getItem would index past its end.
            return titles.length;
        }

    }

    /**
     * 刷新页面
     */
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if(action.equals(ACTION_NAME)){
                if (fragments != null && viewPager != null) {
                    int currentItem = viewPager.getCurrentItem();
                    ((CollectionBaseFragment)fragments[currentItem]).request(6, 1);

                }
            }
        }
    };

    /**
     * 注册广播接收器
     */
    public void registerBoradcastReceiver() {

        // Registration is on the host activity and is paired with the unregister call in
        // onDestroyView.
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(ACTION_NAME);
        mActivity.registerReceiver(mBroadcastReceiver, myIntentFilter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Each view creation registers the receiver once and each view destruction unregisters it
        // once, keeping the two calls balanced.
        if (mBroadcastReceiver != null) {
            mActivity.unregisterReceiver(mBroadcastReceiver);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 统计
        UmengUtil.onSendScreenName(mContext, getString(R.string.google_statistics_collection));
    }
}
