/*
 * Shows the detail page of one completed deal, reached through the route /deal/detail. initData
 * stores the garden_id extra in sourceType, reads an optional bizType, and asks the presenter for
 * the deal detail from a URL built from houseId and bizType2. reloadData repeats that request.
 * showData takes the result, empties the content and bottom containers, and rebuilds them in
 * order: images, basic info, broker, price history, garden, same-garden deals, same-garden
 * listings and the bottom action bar. Broker calls go through the generated permission dispatcher
 * for CALL_PHONE, and collection results update isCollected and the bottom bar.
 */
package com.valtavan.androidclient.activities.dealhistory;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ToastUtils;
import com.valtavan.androidclient.activities.base.BaseDetailActivity;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.detailwidget.DetailBottomOperateView;
import com.valtavan.androidclient.activities.secondHandHouse.detailwidget.RecommendAgentView;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.broker.BrokerType;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.DealHistoryofSameGardenView;
import com.valtavan.androidclient.widgets.layout.housedetail.DealTopDetailView;
import com.valtavan.androidclient.widgets.layout.housedetail.GardenOfHouseView;
import com.valtavan.androidclient.widgets.layout.housedetail.ImagePagerView;
import com.valtavan.androidclient.widgets.layout.housedetail.PriceChangeOfDealView;
import com.valtavan.androidclient.widgets.layout.housedetail.SaleOrRentHouseofSameGardenView;

import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 成交房源详情页
 */
@RuntimePermissions
@Route(path = "/deal/detail")
public class QFDealHistoryDetailActivity extends BaseDetailActivity implements BaseDetailActivity.OnSecondItemAndAllClickListener {
    /**
     * Replaced by each showData call. onDetailDataLoaded reads it to fill the header.
     */
    DealHistoryDetailBean dealDetail;
    /**
     * Taken from dealDetail in showData before onDetailDataLoaded runs. onSecondhandAllClick reads
     * it.
     */
    GardenDetailBean garden;
    /**
     * Holds "SALE" unless the intent carries a bizType extra. It goes into the request URL and
     * chooses between sale and rent units, counts and listings.
     */
    private String bizType2 = "SALE";
    /**
     * Kept so that the bottom bar, rebuilt on every showData, starts in the current followed
     * state.
     */
    private boolean isCollected = false;
    private DetailBottomOperateView bottomOperateView;

    private String buildDealDetailUrl() {
        // The base deal-detail URL comes from the app's URL resources. UrlUtils.appendParams then
        // adds id and bizType to it.
        String appendParams = getXPTAPP().urlRes.getDealDetailUrl();
        HashMap params = new HashMap();
        params.put("id", houseId);
        params.put("bizType", bizType2);
        return UrlUtils.appendParams(appendParams, params);
    }

    @Override
    public <K> void onCollectResult(K data, int type) {
        // Type codes handled by this callback: 1 is add, 2 is check and 3 is delete. Any other
        // value does nothing.
        int COLLECTION_TYPE_ADD = 1;
        int COLLECTION_TYPE_JUDGE = 2;
        int COLLECTION_TYPE_DELETE = 3;
        QFJSONResult QFJSONResult = (com.valtavan.baselibrary.model.base.QFJSONResult) data;
        if (COLLECTION_TYPE_ADD == type) {
            // After an add or a check, the followed state is simply whether the server reported
            // success.
            isCollected = QFJSONResult.isSucceed();
            if (bottomOperateView != null) {
                bottomOperateView.setCollectState(QFJSONResult.isSucceed(), getRoomType());
            }
            //添加关注
            if (QFJSONResult.isSucceed()) {
                NToast.showToast(mContext, getString(R.string.add_collection_success));
                showCollectTipsOnce(this, getRoomType());
            } else {
                NToast.showToast(mContext, getString(R.string.add_collection_failed));
            }
        } else if (COLLECTION_TYPE_JUDGE == type) {
            isCollected = QFJSONResult.isSucceed();
            if (bottomOperateView != null) {
                bottomOperateView.setCollectState(QFJSONResult.isSucceed(), getRoomType());
            }
            //判断是否是关注房源
        } else if (COLLECTION_TYPE_DELETE == type) {
            //删除关注房源
            if (bottomOperateView != null) {
                // A successful delete shows the bar as not followed. A failed delete leaves it
                // showing followed.
                bottomOperateView.setCollectState(!QFJSONResult.isSucceed(), getRoomType());
            }
            // isCollected is toggled on every delete response, whether or not the server reported
            // success.
            isCollected = !isCollected;
            NToast.showToast(mContext, QFJSONResult.isSucceed() ?
                    getString(R.string.delete_collection_success) : "取消关注失败");
        }
    }

    @Override
    protected void initData() {
        super.initData();

        sourceType = getIntent().getStringExtra("garden_id");
        if (getIntent().hasExtra("bizType")) {
            bizType2 = getIntent().getStringExtra("bizType");
        }

        // The header's share and follow icons are hidden on this page. Following is offered from
        // the bottom bar instead.
        ivShare.setVisibility(View.GONE);
        ivAttention.setVisibility(View.GONE);
        // The URL is built only after bizType2 has been read from the intent, so the request
        // carries the passed business type.
        presenter.loadDealDetail(referer, buildDealDetailUrl());
    }

    @Override
    protected String getPageTitle() {
        return "成交详情页";
    }

    @Override
    protected String getAnalyticsPage() {
        return "成交详情页";
    }

    @Override
    protected String getRoomType() {
        return "GARDEN";
    }

    @Override
    protected String getSmsBody() {
        return "我想了解下我那套房子的交易情况。来自[安居App]";
    }

    @Override
    protected int getSkeletonLayoutId() {
        return R.layout.layout_skeleton_deal_detail;
    }

    @Override
    protected void onDetailDataLoaded() {
        if (dealDetail != null) {
            // The garden name falls back to an empty string. Without a garden, the name view is
            // left as it was.
            if (garden != null) {
                tvGardenName.setText(TextHelper.valueOrDefault(garden.getName(), ""));
            }

            // Any bizType2 other than "SALE" uses the monthly rent unit 元/月.
            String unit = bizType2.equals("SALE") ? "万" : "元/月";
            tvTopPrice.setVisibility(View.VISIBLE);
            String price = FormatUtil.formatValue(dealDetail.getPrice(), "0", unit);
            String area = FormatUtil.formatValue(dealDetail.getArea(), null, "㎡");
            // Price, apartment text and area are joined with two spaces between each part.
            tvTopPrice.setText(price + "  " + dealDetail.getApartmentStr() + "  " + area);
        }
    }

    @Override
    public void onSecondhandAllClick(String bizType) {
        Intent intent = new Intent(this, QFHouseRecyclerViewListActivity.class);
        intent.putExtra("bizType", bizType);
        // Expects garden to have been set by showData. The garden name is sent both as the search
        // keyword and as the garden name.
        intent.putExtra("keyWord", garden.getName());
        intent.putExtra("gardenName", garden.getName());
        intent.putExtra("gardenId", garden.getId());
        intent.putExtra("className", QFGardenDetailActivity.class
                .getName());
        startActivity(intent);
    }

    @Override
    protected void reloadData() {
        presenter.loadDealDetail(referer, buildDealDetailUrl());
    }

    //拨打经纪人电话前检查权限
    @Override
    protected void callBroker(String broker) {
        // The generated dispatcher calls callToAgent directly when CALL_PHONE is already granted.
        // Otherwise it requests the permission and later routes to callToAgent or to one of the
        // denied handlers.
        QFDealHistoryDetailActivityPermissionsDispatcher.callToAgentWithCheck(QFDealHistoryDetailActivity.this, broker);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result to the dispatcher lets it finish a call that was waiting on the
        // permission prompt.
        QFDealHistoryDetailActivityPermissionsDispatcher.onCallToAgentPermissionResult(QFDealHistoryDetailActivity.this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void callToAgent(String phone) {
        CallPhoneManager.callPhone(this, phone);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        NToast.showToast(mContext, "拒绝后无法打电话");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        // After the user has chosen never to be asked again, the only way to grant the permission
        // is the app settings screen. This dialog links there.
        new AlertDialog.Builder(this).setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                PermissionUtils.openAppSettings(getApplicationContext());
            }
        }).setCancelable(true).setMessage("未取得打电话权限,请去应用权限设置中打开权限。").show();
    }

    @Override
    public void onSecondhandItemClick(SecondhandDetailBean bean, String where) {
        // The current activity's class name is passed so the opened detail page knows where it was
        // launched from.
        StartActivityUtils.startSecondHandHouseDetail(this, bean.getId(), where, getComponentName().getClassName(), false);
    }

    @Override
    public <T> void showData(T result) {
        // The skeleton and refresh spinner are cleared before the result is checked, so they stop
        // even when the response has no detail.
        hideSkeleton();
        if (swipeRefreshView != null) {
            swipeRefreshView.setRefreshing(false);
        }
        dealDetail = ((QFJSONResult<DealHistoryDetailBean>) result).getResult();
        // houseInfo is the base class's copy of the detail. A null result or a missing container
        // returns here, before anything is removed, so earlier sections stay on screen.
        houseInfo = dealDetail;
        if (houseInfo == null || container == null) {
            return;
        }
        // Both containers are emptied before rebuilding, so a later showData replaces the sections
        // instead of adding duplicates.
        llBottomView.removeAllViews();
        container.removeAllViews();

        garden = dealDetail.getGarden();
        // Runs after garden is assigned, because it reads the garden name.
        onDetailDataLoaded();
        imagePagerView = new ImagePagerView(this, qfScrollView);
        imagePagerView.fillView(dealDetail.getRoomPictures(), container);

        //基本信息
        DealTopDetailView dealTopDetailView = new DealTopDetailView(this);
        dealTopDetailView.setData(dealDetail, container, bizType2);

        //推荐经纪人
        BrokerBean broker = dealDetail.getBroker();
        if (broker != null) {
            RecommendAgentView recommendview = new RecommendAgentView(this);
            // A garden-type broker is titled as the estate expert. Every other type is titled as
            // the deal broker.
            if(BrokerType.GARDEN == broker.getBrokerType()) {
                recommendview.setTitle("小区专家");
            }else{
                recommendview.setTitle("成交经纪人");
            }
            recommendview.addBroker(container,broker);
            recommendview.setOnQchatClickListener(this);
        }

        //历史成交记录
        if (dealDetail.getTransactionList() != null && dealDetail.getTransactionList().size() > 1) {
            PriceChangeOfDealView dealHistoryOfValtaVanView = new PriceChangeOfDealView(this);
            dealHistoryOfValtaVanView.setData("历史成交记录", dealDetail.getTransactionList(), container);
        }

        //小区信息
        GardenOfHouseView gardenOfHouseView = new GardenOfHouseView(this);
        // Always added, even when the deal has no garden; GardenOfHouseView then receives null.
        gardenOfHouseView.setGardenDetail("房源所在小区", dealDetail.getGarden(), container);

        //同小区成交记录
        if (garden != null && garden.getGardenTransactionRoomList() != null && !garden.getGardenTransactionRoomList().isEmpty()) {
            DealHistoryofSameGardenView dealHistoryofSameGardenView = new DealHistoryofSameGardenView(this);
            dealHistoryofSameGardenView.addDealListViewBySameGarden(bizType2, "同小区成交", garden.getId(), garden.getGardenTransactionRoomList(), garden.getGardenTransactionCount(), container, garden.getName());
        }

        //同小区在售房源
        final SaleOrRentHouseofSameGardenView communitySaleOrRentHouseofSameGardenView = new SaleOrRentHouseofSameGardenView(this, this);
        int roomTotal = 0;
        List<SecondhandDetailBean> roomList = null;
        String title = null;
        // The listings section is skipped when there is no garden. Sale counts and lists are
        // picked first, and rent ones replace them when bizType2 is "RENT".
        if (garden != null) {
            roomTotal = garden.getSaleRoomCount();
            roomList = garden.getQuickSeeSaleList();
            title = "同小区在售房源";
            if ("RENT".equals(bizType2)) {
                roomTotal = garden.getRentRoomCount();
                roomList = garden.getQuickSeeRentList();
                title = "同小区在租房源";
            }
            communitySaleOrRentHouseofSameGardenView.addHouseList(title, roomList, container, bizType2, getComponentName().getClassName(), roomTotal);
        }

        //底部
        bottomOperateView = new DetailBottomOperateView(this);
        bottomOperateView.setBtnAppointmentVisbile(true);
        bottomOperateView.setContactText("打电话");
        bottomOperateView.bindOperate(container, llBottomView);
        bottomOperateView.setCollectState(isCollected, getRoomType());
        bottomOperateView.setOnBottomClickListener(new DetailBottomOperateView.onBottomOperateClicklistener() {
            @Override
            public void onContactClick() {
                // broker is the one from this response. When it is missing, the call and
                // appointment buttons show a toast instead.
                if (broker != null) {
                    onCallClick(broker);
                } else {
                    ToastUtils.a("未找到该经纪人的联系方式");
                }
            }

            @Override
            public void onAppointmentClick() {
                if (broker != null) {
                    checkLoginAndAppoint();
                } else {
                    ToastUtils.a("经纪人信息不全");
                }
            }

            @Override
            public void onCollectionClick() {
                // Passes the bar's collect button so the base class can handle following or
                // unfollowing the deal.
                onCollectClick(bottomOperateView.getBtnCollcetion());
            }
        });
    }
}
