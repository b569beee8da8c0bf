/*
 * Shows one tab of a property page. initView reads a HomeMenuEnum and a serialized list from the
 * fragment arguments, then fills the RecyclerView with a SALE, RENT, deal-history or office
 * adapter. It falls back to an error text view when the arguments, type or list are missing or
 * empty. Item taps open detail screens through ARouter or an Intent, carrying loupanId and
 * bizType. Deal details may require login; the tapped deal is kept so onActivityResult can reopen
 * it after a successful login. An attached AutoHeightViewPager gets this page's root view for its
 * position.
 */
package com.valtavan.androidclient.activities.property.widget;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.mine.login.activity.LoginActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.property.PropertyDetailActivity;
import com.valtavan.androidclient.activities.broker.activity.Adapter.AgentDetailOfficeRecycleviewAdapter;
import com.valtavan.androidclient.activities.dealhistory.QFDealHistoryRecycleViewAdapter;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.widget.house.SecondHouseDetailAdapter1;
import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.baselibrary.fragment.BaseFragment;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.mine.login.UserInfo;
import com.valtavan.baselibrary.model.qfenum.HomeMenuEnum;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.viewpager.AutoHeightViewPager;
import com.valtavan.user.garden.activity.QFGardenDetailActivity;
import com.valtavan.user.map.R;

import java.util.ArrayList;

/**
 * 页面按类型填充数据
 * 1 房源列表（二手房 出租）
 * 2 交易列表
 */

public class PropertyDetailFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Position of this page in the host pager. initView replaces it with the FRAGMENT_ID_KEY
     * argument whenever arguments exist, so a value from setFragmentId does not survive that.
     */
    private int fragmentId = 0;
    //用于 解决 ViewPager+ListView 高度问题
    private AutoHeightViewPager viewPager;
    /**
     * Bound in createView and set back to null by unbind in onDestroyView.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * LIST_DATA_KEY must hold an ArrayList whose element type matches the type under
     * HOUSE_TYPE_KEY, because the casts in initView are unchecked. That is SecondhandDetailBean
     * for SALE and RENT, DealHistoryDetailBean for TRANSACTION, and GardenDetailBean for OFFICE.
     */
    public static final String HOUSE_TYPE_KEY = "HOUSETYPE_ENUM";
    public static final String VIEW_PAGER_KEY = "VIEW_PAGER";
    public static final String FRAGMENT_ID_KEY = "fragemtn_id";
    public static final String LIST_DATA_KEY = "list_data";
    public static final String BROKER_ID_KEY = "broker_id";

    /**
     * Request code for the login screen; onActivityResult matches it to resume the pending deal
     * detail.
     */
    protected static final int REQUEST_LOGIN = 1;
    /**
     * 如果类型为 成交，需要区分是 二手房成交 和出租的成交
     */
    private String bizType;
    /**
     * Stays null until initView reads arguments. The click handlers, the empty-state text and the
     * login resume all compare against it.
     */
    private HomeMenuEnum menuType;
    /**
     * Optional; it is passed on to the house detail only when non-empty.
     */
    private String brokerId;
    private View rootView;
    Unbinder unbinder;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the layout root's layout_ params are not resolved against
        // a container.
        rootView = inflater.inflate(com.android.qfangpalm.R.layout.fragment_listview, null);
        // Binds recyclerView and tvErrorText from the inflated root; the returned Unbinder is
        // released in onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @TargetApi(Build.VERSION_CODES.CUPCAKE)
    @Override
    public void initView(Activity activity) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // Nested scrolling is off so the list takes no part in a parent's nested scroll. Fixed
        // size tells RecyclerView that adapter changes do not resize the list itself.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        Bundle bundle = getArguments();
        if (null != bundle) {
            menuType = (HomeMenuEnum) bundle.getSerializable(HOUSE_TYPE_KEY);
            brokerId = bundle.getString(BROKER_ID_KEY);
            // getInt yields 0 when the key is absent, so a page without FRAGMENT_ID_KEY registers
            // as position 0.
            fragmentId = bundle.getInt(FRAGMENT_ID_KEY);
            // Registration happens only if setViewPager was called before this point.
            if (null != viewPager) {
                viewPager.setViewForPosition(rootView, fragmentId);
            }
            if (null != menuType) {
                // 填充 recyclerview 或listview etc
                switch (menuType) {
                    // SALE and RENT both take SecondhandDetailBean lists and the same adapter
                    // class; they differ only in the type string passed to it.
                    case SALE:
                        // 二手房
                        ArrayList<SecondhandDetailBean> list = (ArrayList<SecondhandDetailBean>) bundle.getSerializable(LIST_DATA_KEY);
                        setupSecondHandList(list, new SecondHouseDetailAdapter1(list, "SALE"
                                , PropertyDetailActivity.class.getName()));
                        break;
                    case RENT:
                        // 出租
                        ArrayList<SecondhandDetailBean> listRent = (ArrayList<SecondhandDetailBean>) bundle.getSerializable(LIST_DATA_KEY);
                        setupSecondHandList(listRent, new SecondHouseDetailAdapter1(listRent, "RENT"
                                , PropertyDetailActivity.class.getName()));
                        break;
                    case TRANSACTION:
                        // 按业务类型 区分二维数据
                        bizType = bundle.getString("bizType");
                        ArrayList<DealHistoryDetailBean> listDeal = (ArrayList<DealHistoryDetailBean>) bundle.getSerializable(LIST_DATA_KEY);
                        setupDealHistoryList(listDeal, new QFDealHistoryRecycleViewAdapter(listDeal));
                        break;
                    case OFFICE:
                        // For offices, bizType goes to the adapter and later into the office
                        // detail Intent.
                        bizType = bundle.getString("bizType");
                        ArrayList<GardenDetailBean> officeBuildingDetailBeanArrayList = (ArrayList<GardenDetailBean>) bundle.getSerializable(LIST_DATA_KEY);
                        setupOfficeList(officeBuildingDetailBeanArrayList, new AgentDetailOfficeRecycleviewAdapter(officeBuildingDetailBeanArrayList, bizType));
                        break;
                    // Any other type shows the error view. showEmptyState sets text only for SALE,
                    // RENT and TRANSACTION, so the layout's own text stays in place here.
                    default:
                        showEmptyState();
                        break;
                }
            } else {
                showEmptyState();
            }
        } else {
            // With no arguments menuType is still null, so showEmptyState only swaps visibility.
            showEmptyState();
        }
    }

    @BindView(R.id.tv_error_text)
    TextView tvErrorText;

    /**
     * 根据不同的状态 显示 空状态
     */
    private void showEmptyState() {
        // Hides the list and shows the error view before choosing a text. A null type returns
        // right after the swap, and types outside the switch leave the text unchanged.
        recyclerView.setVisibility(View.GONE);
        tvErrorText.setVisibility(View.VISIBLE);
        if (menuType == null) {
            return;
        }
        switch (menuType) {
            case SALE:
                tvErrorText.setText("暂无在售房源");
                break;
            case RENT:
                tvErrorText.setText("暂无在租房源");
                break;
            case TRANSACTION:
                tvErrorText.setText("暂无成交数据");
                break;
        }
    }

    /**
     * A null or empty deal list shows the empty state and leaves the RecyclerView with no adapter.
     * Otherwise the adapter gets the bizType that initView stored just before this call.
     */
    private void setupDealHistoryList(ArrayList<DealHistoryDetailBean> listDeal, QFDealHistoryRecycleViewAdapter propertyDealHistoryAdapter) {
        if (listDeal == null || listDeal.isEmpty()) {
            showEmptyState();
            return;
        }
        propertyDealHistoryAdapter.setBizType(bizType);
        propertyDealHistoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped deal is stored in selectedDeal so onActivityResult can reopen it
                // after the login round trip.
                selectedDeal = (DealHistoryDetailBean) adapter.getItem(position);
                openDealDetail(selectedDeal);
            }
        });
        recyclerView.setAdapter(propertyDealHistoryAdapter);
    }

    /**
     * The last tapped deal. Before any tap it is null, and the login resume then does nothing
     * because openDealDetail returns on null.
     */
    private DealHistoryDetailBean selectedDeal;

    /**
     * If the deal is marked login-only and the cache holds no user, a dialog offers the login
     * screen. Otherwise, on the TRANSACTION tab only, it routes to /deal/detail with the deal id
     * as loupanId, bizType, and garden_id when a garden is present.
     */
    private void openDealDetail(DealHistoryDetailBean dealHistoryDetailBean) {
        if (null == dealHistoryDetailBean) return;
        //需要登录控制
        //是否需要登录查看详情
        if (dealHistoryDetailBean.isLoginAccess() && getUserInfo() == null) {
            //需要登陆
            CustomerDialog.Builder builder = new CustomerDialog.Builder(context);
            builder.setMessage("登录后才能查看30天内的成交详情");
            builder.setPositiveButton("去登录"
                    , new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // gotoLogin starts LoginActivity for a result, which brings control
                            // back to onActivityResult.
                            gotoLogin();
                        }
                    })
                    .setPositiveTextColor(getResources().getColor(R.color.orange_ff9933));
            builder.setNegativeButton("取消",
                    new android.content.DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    });
            builder.create().show();
        } else {
            // 跳转成交详情
            if (HomeMenuEnum.TRANSACTION.equals(menuType)) {
                Postcard postcard = ARouter.getInstance().build("/deal/detail");
                // A deal without a garden is sent without the garden_id key.
                if (null != dealHistoryDetailBean.getGarden()) {
                    postcard.withString("garden_id", dealHistoryDetailBean.getGarden().getId());
                }
                postcard.withString("loupanId", dealHistoryDetailBean.getId());
                postcard.withString("bizType", bizType);
                postcard.navigation();
            }
        }
    }

    /**
     * Takes effect only if called before initView, because initView is where the root view is
     * handed to the pager.
     */
    public void setViewPager(AutoHeightViewPager viewPager) {
        this.viewPager = viewPager;
    }


    /**
     * Overwritten by initView whenever the fragment has arguments.
     */
    public void setFragmentId(int fragmentId) {
        this.fragmentId = fragmentId;
    }

    public AutoHeightViewPager getViewPager() {
        return viewPager;
    }

    public int getFragmentId() {
        return fragmentId;
    }

    /**
     * Reports the RecyclerView's laid-out height, which is 0 before its first layout pass.
     */
    public int getListHeight() {
        int height = recyclerView.getHeight();
        Logger.d("getHeight:   " + height);
        return height;
    }

    /**
     * Required by AdapterView.OnItemClickListener. RecyclerView taps are handled by the adapter
     * listeners set in the setup methods.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }


    /**
     * // 二手房 or 出租 RecyclerView
     *
     * @param list
     * @param adapter
     */
    private void setupSecondHandList(ArrayList<SecondhandDetailBean> list, final SecondHouseDetailAdapter1 adapter) {
        // Same empty handling as the deal list: a null or empty list shows the empty state and
        // sets no adapter.
        if (list == null || list.isEmpty()) {
            showEmptyState();
            return;
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterr, View view, int position) {
                SecondhandDetailBean secondhandDetailBean = (SecondhandDetailBean) adapterr.getItem(position);
                if (secondhandDetailBean == null) {
                    return;
                }

                // SALE and RENT both open the /house/detail route. It carries the item id as
                // loupanId, the matching bizType, broker_id only when one was given, and origin
                // set to false.
                if (HomeMenuEnum.SALE.equals(menuType)) {
                    Postcard postcard = ARouter.getInstance().build("/house/detail");
                    postcard.withString("loupanId", secondhandDetailBean.getId());
                    postcard.withString("bizType", "SALE");
                    if (!TextUtils.isEmpty(brokerId)) {
                        postcard.withString("broker_id", brokerId);
                    }
                    postcard.withBoolean("origin", false);
                    postcard.navigation();
                } else if (HomeMenuEnum.RENT.equals(menuType)) {
                    Postcard postcard = ARouter.getInstance().build("/house/detail");
                    postcard.withString("loupanId", secondhandDetailBean.getId());
                    postcard.withString("bizType", "RENT");
                    if (!TextUtils.isEmpty(brokerId)) {
                        postcard.withString("broker_id", brokerId);
                    }
                    postcard.withBoolean("origin", false);
                    postcard.navigation();
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    private void setupOfficeList(ArrayList<GardenDetailBean> list, AgentDetailOfficeRecycleviewAdapter adapter) {
        // Office taps open QFOfficeBuildingDetailActivity directly with an Intent, not an ARouter
        // route. The Intent carries bizType and the bean's id as loupanId.
        if (list == null || list.isEmpty()) {
            showEmptyState();
            return;
        }
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapterr, View view, int position) {
                GardenDetailBean secondhandDetailBean = (GardenDetailBean) adapterr.getItem(position);
                if (secondhandDetailBean == null) {
                    return;
                }

                if (HomeMenuEnum.OFFICE.equals(menuType)) {
                    Intent intent = new Intent(context, QFOfficeBuildingDetailActivity.class);
                    intent.putExtra("bizType", bizType);
                    intent.putExtra("loupanId", secondhandDetailBean.getId());
                    startActivity(intent);
                }
            }
        });

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, recyclerView and tvErrorText are null until the view is created again.
        // Calling unbind a second time on the same binding throws.
        unbinder.unbind();
    }

    /**
     * The boolean "origin" shares its key with the analytics origin string, so it is put only when
     * true (the detail reads a missing one as false).
     */
    private void openHouseDetail(Context context, String id, String bizType, String from, boolean origin, String brokerId) {
        Intent intent = new Intent(context, QFHouseDetailActivity.class);
        intent.putExtra("loupanId", id);
        intent.putExtra("bizType", bizType);
        //埋点：带上原有埋点参数
        if (QFGardenDetailActivity.class.getName().equalsIgnoreCase(from)) {
            intent.putExtra("referer", "garden_detail");
            intent.putExtra("origin", AnalyticOriginEnum.GARDEN_DETAIL.getValue());
        }
        if (!TextUtils.isEmpty(brokerId)) {
            intent.putExtra("broker_id", brokerId);
        }
        // This is put after the garden-detail origin string, so when both apply the boolean is
        // what remains under that key.
        if (origin) {
            intent.putExtra("origin", true);
        }
        // Started from the given context rather than the fragment, so no result returns to this
        // fragment.
        context.startActivity(intent);
    }

    /**
     * openDealDetail treats a null user from the cache as not logged in.
     */
    public UserInfo getUserInfo() {
        return CacheManager.getUserInfo();
    }

    /**
     * 跳到登陆页
     */
    public void gotoLogin() {
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("from", BaseDetailActivity.class.getSimpleName());
        // Started from the fragment with REQUEST_LOGIN, so the result is delivered to this
        // fragment's onActivityResult.
        startActivityForResult(intent, REQUEST_LOGIN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful login resumes anything. On the TRANSACTION tab it reopens
        // selectedDeal, which now passes the login check if the cache holds the new user.
        if (Activity.RESULT_OK == resultCode) {
            //登录成功后
            if (REQUEST_LOGIN == requestCode) {
                if (menuType != null) {
                    switch (menuType) {
                        case TRANSACTION:
                            openDealDetail(selectedDeal);
                            break;
                    }
                }
            }
        }
    }
}
