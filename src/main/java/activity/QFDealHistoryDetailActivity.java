/*
 * Shows the detail page of one past property deal. initData applies the bizType extra, builds a
 * request URL from houseId and bizType2, and asks the presenter to load it; refreshData repeats
 * the same request. showData takes the result, stores it in dealDetail, houseInfo and garden, and
 * fills the top price line through onHouseDataLoaded. It then empties the containers and rebuilds
 * them, binding each section only when its data is present: pictures, top info, garden,
 * same-garden deals, same-garden listings, similar houses and the broker bar. Calling the broker
 * goes through the companion permissions dispatcher, which reaches callToAgent only with
 * CALL_PHONE granted and otherwise calls one of the two denial handlers.
 */
package activity;

import android.Manifest;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.DealHistoryDetailBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.model.broker.BrokerBean;
import com.valtavan.baselibrary.model.secondHandHouse.RoomEvaluate;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.baselibrary.widget.ImagePagerView;
import com.valtavan.baselibrary.widget.broker.DetailBottomBrokerView;
import com.valtavan.user.deal.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

import widget.DealHistoryGardenOfHouseView;
import widget.DealHistorySameGardenDealView;
import widget.DealHistorySameGardenSaleAndRentHouseView;
import widget.DealHistorySimilarHouseView;
import widget.DealHistoryTopInfoView;

/**
 * The page is opened through the /deal/detail route. The RuntimePermissions annotation pairs this
 * class with QFDealHistoryDetailActivityPermissionsDispatcher, which drives the methods annotated
 * for CALL_PHONE.
 */
@Route(path = "/deal/detail")
@RuntimePermissions
public class QFDealHistoryDetailActivity extends BaseDetailActivity implements BaseDetailActivity.OnSecondItemAndAllClickListener {
    
    private DealHistoryDetailBean dealDetail;
    
    /**
     * The default SALE is replaced in initData when the intent carries a bizType extra. The value
     * is sent with every detail request, chooses the price unit in onHouseDataLoaded, and is
     * passed to the top-info, same-garden and similar-house sections.
     */
    private String bizType2 = "SALE";
    /**
     * Set from dealDetail in showData. onHouseDataLoaded reads the garden name from it, and
     * onSecondhandAllClick reads its name and id.
     */
    private GardenDetailBean garden;
    
    /**
     * The URL is rebuilt on every load, so it reflects the current houseId and bizType2. For
     * example, houseId 42 with the default type sends id=42 and bizType=SALE as parameters through
     * UrlUtils.appendParams.
     */
    private String buildDetailUrl() {
        String url = IUrlRes.getDealDetailUrl();
        HashMap<String, String> params = new HashMap<>();
        params.put("id", houseId);
        params.put("bizType", bizType2);
        url = UrlUtils.appendParams(url, params);
        return url;
    }
    
    @Override
    protected int getSkeletonLayoutId() {
        return R.layout.layout_skeleton_deal_detail;
    }
    
    /**
     * This method runs when CALL_PHONE is denied; it only shows a toast.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        NToast.show(activity, "拒绝后无法打电话");
    }
    
    /**
     * Runs when CALL_PHONE was denied with "don't ask again", so only the system settings screen
     * can grant it. The button cancels the dialog first, then opens this app's settings; the
     * dialog can also be dismissed without action.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void showPermissionSettingsDialog() {
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(getApplicationContext());
                    }
                }).setCancelable(true).setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();
    }
    
    @Override
    public void onSecondhandItemClick(SecondhandDetailBean secondhandBean, String bizType) {
        ARouter.getInstance().build("/house/detail")
                .withString("loupanId", secondhandBean.getId())
                .withString("bizType", bizType)
                .withString("referer", "transaction_detail")
                .withBoolean("origin", false)
                .navigation();
    }
    
    @Override
    public <T> void showData(T result) {
        // The skeleton and the refresh spinner are cleared before the null check, so a response
        // without data still ends the loading state.
        hideSkeleton();
        if (null != swipeRefreshView) {
            swipeRefreshView.setRefreshing(false);
        }
        dealDetail = (DealHistoryDetailBean) ((QFJSONResult) result).getResult();
        // houseInfo, the base-class field, is assigned before the null check, so a response
        // without data also clears it.
        houseInfo = dealDetail;
        if (null == dealDetail || null == container) {
            return;
        }
        // Both containers are emptied so that a refresh rebuilds every section instead of adding a
        // second copy below the first.
        llBottomView.removeAllViews();
        container.removeAllViews();
        // garden must be assigned before onHouseDataLoaded, which reads it for the garden name.
        garden = dealDetail.getGarden();
        onHouseDataLoaded();
        
        imagePagerView = new ImagePagerView(this, qfScrollView);
        imagePagerView.bindPictures(dealDetail.getRoomPictures(), container);
        
        if (dealDetail.getMoreDetails() != null && !dealDetail.getMoreDetails().isEmpty()) {
            DealHistoryTopInfoView topInfoView = new DealHistoryTopInfoView(this);
            topInfoView.bindTopInfo(dealDetail, container, bizType2);
        }
        
        if (dealDetail.getGarden() != null) {
            DealHistoryGardenOfHouseView gardenView = new DealHistoryGardenOfHouseView(this);
            gardenView.bindGarden(dealDetail.getGarden(), container);
        }
        
        // The same-garden deal section needs at least one of the two layout-room lists, while the
        // sale-and-rent section below needs only the garden. That section is given this activity,
        // which implements onSecondhandItemClick and onSecondhandAllClick.
        if (garden != null && (garden.getEqualLayoutRoom() != null || garden.getOtherLayoutRoom() != null)) {
            DealHistorySameGardenDealView sameGardenDealView = new DealHistorySameGardenDealView(this);
            sameGardenDealView.bind(bizType2, dealDetail.getBroker(), garden, container);
        }
        
        if (garden != null) {
            DealHistorySameGardenSaleAndRentHouseView sameGardenSaleAndRentView = new DealHistorySameGardenSaleAndRentHouseView(this, this);
            sameGardenSaleAndRentView.bind(garden, container, getComponentName().getClassName());
        }
        
        if (dealDetail.getRecommendHouseList() != null) {
            new DealHistorySimilarHouseView(this)
                    .showSimilarHouses(bizType2, container, dealDetail.getRecommendHouseList());
        }
        
        BrokerBean broker = dealDetail.getBroker();
        if (broker != null) {
            DetailBottomBrokerView detailBottomBrokerView = new DetailBottomBrokerView(this);
            detailBottomBrokerView.setOnQchatClickListener(this);
            
            // Builds the broker's credential rows from three optional fields, leaving out any
            // field that is empty, so the list holds zero to three entries. For example, a broker
            // with only a credit code yields a single row.
            List<RoomEvaluate> brokerAuth = new ArrayList<>();
            if (!TextUtils.isEmpty(broker.getRegionCompany())) {
                RoomEvaluate roomEvaluateGs = new RoomEvaluate();
                roomEvaluateGs.setTitle("公司名称");
                roomEvaluateGs.setContent(broker.getRegionCompany());
                brokerAuth.add(roomEvaluateGs);
            }
            
            if (!TextUtils.isEmpty(broker.getCreditCode())) {
                RoomEvaluate roomEvaluateXy = new RoomEvaluate();
                roomEvaluateXy.setTitle("信用代码");
                roomEvaluateXy.setContent(broker.getCreditCode());
                brokerAuth.add(roomEvaluateXy);
            }
            
            if (!TextUtils.isEmpty(broker.getStarServiceBrand())) {
                RoomEvaluate roomEvaluateCy = new RoomEvaluate();
                roomEvaluateCy.setTitle("从业资格认证");
                roomEvaluateCy.setContent(broker.getStarServiceBrand());
                brokerAuth.add(roomEvaluateCy);
            }
            // The list is stored on the broker bean itself, replacing any earlier one, before the
            // bottom view is bound with that broker.
            broker.setBrokerAuth(brokerAuth);
            detailBottomBrokerView.bindBroker(container, llBottomView, broker);
            
        }
    }
    
    @Override
    public void onSecondhandAllClick(String bizType) {
        ARouter.getInstance().build("/sale/list")
                .withString("bizType", bizType)
                .withString("keyWord", garden.getName())
                .withString("gardenName", garden.getName())
                .withString("gardenId", garden.getId())
                .withString("className", "/garden/detail")
                .navigation();
    }
    
    @Override
    protected void initData() {
        // super.initData runs before the URL is built, and the bizType extra is read before the
        // first request, so that request already carries the chosen type. The share and follow
        // icons are hidden on this page.
        super.initData();
        requestExtra = getIntent().getStringExtra("garden_id");
        if (getIntent().hasExtra("bizType")) {
            bizType2 = getIntent().getStringExtra("bizType");
        }
        ivShare.setVisibility(View.GONE);
        ivAttention.setVisibility(View.GONE);
        presenter.loadDetail(referer, buildDetailUrl());
    }
    
    @Override
    protected void onHouseDataLoaded() {
        // Returns without changes until showData has stored a detail.
        if (dealDetail == null) {
            return;
        }
        if (garden != null) {
            tvGardenName.setText(TextHelper.valueOrDefault(garden.getName(), ""));
        }
        // SALE selects the unit "万", and any other bizType2 selects "元/月". The top line joins
        // price, layout text and area, separated by two spaces each.
        String unit = bizType2.equals("SALE") ? "万" : "元/月";
        tvTopPrice.setVisibility(View.VISIBLE);
        String totalPrice = FormatUtil.formatWithUnit(dealDetail.getPrice(), "0", unit);
        String area = FormatUtil.formatWithUnit(dealDetail.getArea(), null, "㎡");
        tvTopPrice.setText(totalPrice + "  " + dealDetail.getApartmentStr() + "  " + area);
    }
    
    @Override
    protected void onPhoneCalled(String phoneNumber) {
        // The call goes through the dispatcher instead of calling callToAgent directly, so it
        // happens only with CALL_PHONE held, possibly after the system prompt returns.
        QFDealHistoryDetailActivityPermissionsDispatcher.callPhoneWithCheck(this, phoneNumber);
    }
    
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher either place the pending call or route the
        // denial to one of the two handlers above.
        QFDealHistoryDetailActivityPermissionsDispatcher.handlePermissionResult(QFDealHistoryDetailActivity.this, requestCode, grantResults);
    }
    
    @NeedsPermission({Manifest.permission.CALL_PHONE})
    protected void callToAgent(String phoneNumber) {
        CallPhoneManager.callPhone(this, phoneNumber);
    }
    
    @Override
    protected void refreshData() {
        presenter.loadDetail(referer, buildDetailUrl());
    }
    
    @Override
    public <K> void onItemAt(K dataModel, int position) {
    
    }
    
    @Override
    protected String getAnalyticsPageName() {
        return "成交详情页";
    }

    @Override
    protected String getPageSource() {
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
}
