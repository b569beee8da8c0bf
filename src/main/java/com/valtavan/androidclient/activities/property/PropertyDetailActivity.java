/*
 * Shows one house asset's details and offers edit, rent, sell and contact-broker actions. The
 * presenter loads the detail from a URL built from the loupanId extra and the cached data source.
 * onCreate starts the first load, and the presenter answers through onDetailLoaded or
 * onDetailError. The loaded bean is kept in propertyDetail, and the modify dialog and broker list
 * do nothing until a load has stored it. A successful return with request code 28 closes the
 * modify dialog, marks this screen's result OK and reloads.
 */
package com.valtavan.androidclient.activities.property;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.entrust.view.activity.ReleaseHouseActivity;
import com.valtavan.androidclient.activities.property.presenter.PropertyDetailListener;
import com.valtavan.androidclient.activities.property.presenter.PropertyDetailPresenter;
import com.valtavan.androidclient.activities.property.widget.PropertyEvaluateView;
import com.valtavan.androidclient.activities.property.widget.PropertyInfoView;
import com.valtavan.androidclient.activities.property.widget.PropertyModifyDialog;
import com.valtavan.androidclient.activities.property.widget.PropertyNearByView;
import com.valtavan.baselibrary.model.property.PropertyDetailBean;
import com.valtavan.baselibrary.utils.CacheManager;
import com.valtavan.baselibrary.utils.StatusBarUtil;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.broker.activity.BrokerDialogActivity;
import com.valtavan.user.map.R;

/**
 * 房屋资产详情
 */
@Route(path = "/personal/property/detail")
public class PropertyDetailActivity extends MyBaseActivity implements PropertyDetailListener {

    @BindView(R.id.common_toolbar)
    CommonToolBar commonToolbar;
    @BindView(R.id.qfangframelayout)
    ValtavanFrameLayout valtavanFrameLayout;
    @BindView(com.android.qfangpalm.R.id.ll_container)
    LinearLayout linearLayout;
    @BindView(com.android.qfangpalm.R.id.tv_rent)
    TextView tvRent;
    @BindView(com.android.qfangpalm.R.id.tv_sale)
    TextView tvSale;
    @BindView(com.android.qfangpalm.R.id.tv_contact_agent)
    TextView tvContactAgent;

    private PropertyDetailPresenter presenter;
    private String loupanId;
    private PropertyModifyDialog modifyDialog;
    /**
     * Null until onDetailLoaded runs, and also whenever the presenter delivers a null bean.
     */
    private PropertyDetailBean propertyDetail;

    @Override
    protected void initStatusBar() {
        StatusBarUtil.setLightStatusBar(this);
    }

    /**
     * Skips dismissing while the activity is finishing, and tolerates a dialog that was never
     * created.
     */
    private void dismissModifyDialog() {
        if (!isFinishing()) {
            if (modifyDialog != null && modifyDialog.isShowing()) {
                modifyDialog.dismiss();
            }
        }
    }

    /**
     * Opens the broker picker only when at least one broker exists, sliding it up from the bottom.
     */
    private void openBrokerList() {
        if (propertyDetail != null && propertyDetail.getBrokerList() != null && !propertyDetail.getBrokerList().isEmpty()) {
            Intent intent = new Intent(this, BrokerDialogActivity.class);
            intent.putExtra("brokers", propertyDetail.getBrokerList());
            startActivity(intent);
            overridePendingTransition(R.anim.anim_detail_bottom_in_200ms, R.anim.anim_no);
        }
    }

    /**
     * Builds a new dialog from the current detail on every call, so the dialog reflects the latest
     * load.
     */
    private void showModifyDialog() {
        if (propertyDetail != null) {
            modifyDialog = new PropertyModifyDialog(this, propertyDetail);
            if (!isFinishing()) {
                if (!modifyDialog.isShowing()) {
                    modifyDialog.show();
                }
            }
        }
    }


    /**
     * 出售或出租
     *
     * @param bizType
     */
    private void openReleaseHouse(String bizType) {
        // Passes this class name as the origin, the loaded detail, a fixed action mode and the
        // RENT or SALE bizType chosen in btnSubmit.
        Intent intent = new Intent(this, ReleaseHouseActivity.class);
        intent.putExtra("from", getComponentName().getClassName());
        intent.putExtra("property_info", propertyDetail);
        intent.putExtra("action_mode", "property_sale_or_rent");
        intent.putExtra("bizType", bizType);
        startActivity(intent);
    }

    /**
     * ButterKnife binds this to the three bottom buttons, and it dispatches by view id.
     */
    @OnClick({com.android.qfangpalm.R.id.tv_contact_agent, com.android.qfangpalm.R.id.tv_rent, com.android.qfangpalm.R.id.tv_sale})
    void btnSubmit(View view) {
        int id = view.getId();
        if (id == com.android.qfangpalm.R.id.tv_rent) {
            openReleaseHouse("RENT");
        } else if (id == com.android.qfangpalm.R.id.tv_sale) {
            openReleaseHouse("SALE");
        } else if (id == com.android.qfangpalm.R.id.tv_contact_agent) {
            // Briefly disables the tapped view so a quick double tap cannot open the broker list
            // twice.
            DoubleClickUtils.disableViewBriefly(this, view);
            openBrokerList();
        }
    }

    public String getDetailUrl() {
        // The cached data source is read again on every load.
        return IUrlRes.getPropertyDetailUrl(loupanId, CacheManager.getDataSource());
    }

    @Override
    public void onDetailError(String errmsg) {
        valtavanFrameLayout.showErrorView(errmsg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            Logger.d(" 修改 房屋资产详情  成功    .requestCode " + requestCode);
            // Only request code 28 is handled. setResult tells this screen's own caller that the
            // asset changed, and the detail is then fetched again.
            if (requestCode == 28) {
                //关闭修改弹窗
                Logger.d(" 委托页面 返回.......关闭当前页面    ");
                dismissModifyDialog();

                setResult(Activity.RESULT_OK);
                //重新请求数据
                valtavanFrameLayout.showLoadingView();
                presenter.loadDetail(getDetailUrl());
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.android.qfangpalm.R.layout.activity_property_detail);
        ButterKnife.bind(this);

        loupanId = getIntent().getStringExtra("loupanId");
        commonToolbar.setTitleText("房屋资产详情");
        commonToolbar.setOnBackClickListener(new CommonToolBar.OnBackClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }
        });
        commonToolbar.setOnRightImgaeClickListener(new CommonToolBar.OnRightTextClickListener() {
            @Override
            public void onRightTextClick() {
                showModifyDialog();
            }
        });
        // Without a loupanId no request is made and no presenter is created.
        if (TextUtils.isEmpty(loupanId)) {
            valtavanFrameLayout.showEmptyView("请求参数不全.");
            return;
        }
        presenter = new PropertyDetailPresenter(this);
        valtavanFrameLayout.showLoadingView();
        presenter.loadDetail(getDetailUrl());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }


    @Override
    public void onDetailLoaded(PropertyDetailBean detailBean) {
        this.propertyDetail = detailBean;
        // Content is revealed after a one-second delay even when the bean is null, in which case
        // the container stays empty.
        valtavanFrameLayout.postDelayed(() -> valtavanFrameLayout.showContentView(), 1000);
        // Clears the earlier sections so a reload does not stack a second copy.
        linearLayout.removeAllViews();
        if (detailBean != null) {
            //标题区域
            PropertyInfoView propertyInfoView = new PropertyInfoView(this);
            propertyInfoView.bindDetail(linearLayout, detailBean);

            //评估区域
            PropertyEvaluateView evaluteView = new PropertyEvaluateView(this);
            evaluteView.showEvaluate(linearLayout, detailBean);

            //周边楼盘
            PropertyNearByView nearByView = new PropertyNearByView(this);
            nearByView.bindData(linearLayout, detailBean);

            if (detailBean.isHideEntrustBut()) {//隐藏委托出租、委托出售按钮
                tvRent.setVisibility(View.GONE);
                tvSale.setVisibility(View.GONE);
            } else {
                tvRent.setVisibility(View.VISIBLE);
                tvSale.setVisibility(View.VISIBLE);
            }

            //没有经纪人时【联系经纪人】不可点
            if (null == detailBean.getBrokerList()
                    || detailBean.getBrokerList().isEmpty()) {
                tvContactAgent.setEnabled(false);
            }
        }
    }

    @Override
    protected String getPageTitle() {
        return "房屋资产详情";
    }
}
