/*
 * Screen that shows the details of one residential garden. initData first reads the garden id from
 * the launching intent, either from a link aimed at this activity or through the inherited link
 * parser, then asks the inherited presenter to load the detail URL built from that id; reloadData
 * repeats the request with the id already held. showData takes the parsed result, clears the page
 * and rebuilds it section by section into the inherited container and bottom bar. Broker calls go
 * through a runtime permission check, and item clicks open house details, filtered house lists or
 * other gardens.
 */
package com.valtavan.androidclient.activities.garden.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.base.BaseDetailActivity;
import com.valtavan.androidclient.activities.garden.view.QFGardenDetailApartmentListView;
import com.valtavan.androidclient.activities.garden.view.QFGardenDetailHouseTypeListView;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseRecyclerViewListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.detailwidget.DetailBottomBrokerView;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.pojo.qfenum.SearchTypeEnum;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailChartLineView;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailHistoryView;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailHotSale;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailSchoolDistrictView;
import com.valtavan.androidclient.widgets.layout.housedetail.GardenListOfDetailHouseView;
import com.valtavan.androidclient.widgets.layout.housedetail.PeripheralServiceView;
import com.valtavan.androidclient.widgets.layout.housedetail.garden.GardenDetailTopView;
import com.valtavan.androidclient.widgets.layout.housedetail.garden.GardenInfoView;
import com.valtavan.androidclient.widgets.layout.housedetail.garden.SaleAndRentHouseView;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The runtime permission annotations let the PermissionsDispatcher library provide
 * QFGardenDetailActivityPermissionsDispatcher, which wraps callPhone in a permission check.
 */
@RuntimePermissions
public class QFGardenDetailActivity extends BaseDetailActivity implements BaseDetailActivity.OnSecondItemAndAllClickListener, BaseDetailActivity.OnGardenItemAndAllClickListener {

    /**
     * Set from each response in showData and read later by the share title and the all-listings
     * click.
     */
    private GardenDetailBean gardenDetail;

    private GardenDetailTopView gardenTopView;

    @Override
    protected void initData() {
        // The id must be read before buildGardenUrl, since the URL is built from houseId.
        super.initData();
        readIntentData();
        presenter.loadGardenDetail(referer, buildGardenUrl(), "", listIndex);
    }

    private void readIntentData() {
        try {
            Intent intent = getIntent();
            String uriString = intent.getDataString();
            if (!TextUtils.isEmpty(uriString)) {
                Uri uri = Uri.parse(uriString);
                if (uri == null) {
                    return;
                }
                // The URI authority names the target screen; when it matches this activity,
                // case-insensitively, the id and data source come from the query parameters id and
                // datasource, and switchCity handles the data source.
                String className = uri.getAuthority();
                Logger.d("className = " + className);
                if (!TextUtils.isEmpty(className) && className.equalsIgnoreCase("qfgardendetailactivity")) {
                    String dataSource = uri.getQueryParameter("datasource");
                    houseId = uri.getQueryParameter("id");
                    switchCity(dataSource);
                } else {
                    // Any other authority is handed to the inherited parseDeepLinkUri.
                    parseDeepLinkUri();
                }
            }
        } catch (Exception e) {
            // Any failure while reading the intent is reported and swallowed, so the load still
            // runs with whatever houseId is set.
            ExceptionReportUtil.report(QFGardenDetailActivity.class, e, "必要导出组件启动时异常");
        }
    }

    private String buildGardenUrl() {
        return IUrlRes.getGardenDetailUrl(houseId);
    }

    @Override
    protected void onDetailDataLoaded() {
        TextView tvTitle = (TextView) findViewById(R.id.tv_garden_name);
        TextView tvTotaltopPrice = (TextView) findViewById(R.id.tv_top_price);
        if (gardenDetail != null) {
            // Garden pages hide the top price view and show the garden name, passing an empty
            // string as the fallback.
            tvTotaltopPrice.setVisibility(View.GONE);
            tvTitle.setText(TextHelper.valueOrDefault(gardenDetail.getName(), ""));
        }
    }

    @Override
    protected String getShareTitle() {
        return gardenDetail.getName();
    }

    @Override
    protected String getSmsBody() {
        // Uses houseInfo, which showData points at the current garden, with the inherited
        // shareTextSuffix appended.
        return "我想咨询" + houseInfo.getName() + "的房源 " + shareTextSuffix;
    }

    @NeedsPermission({Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG})
    void callPhone(String number) {
        // Only reached through the dispatcher once both call permissions are granted.
        CallPhoneManager.callPhone(this, number);
    }

    @Override
    protected void callBroker(String phoneNo) {
        // callPhoneWithCheck calls callPhone directly when the permissions are held, and otherwise
        // requests them.
        QFGardenDetailActivityPermissionsDispatcher.callPhoneWithCheck(this, phoneNo);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets the dispatcher finish a pending call or route to the denied
        // and never-ask handlers below.
        QFGardenDetailActivityPermissionsDispatcher.onCallPhonePermissionResult(this, requestCode, grantResults);
    }

    @OnPermissionDenied({Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG})
    void onCallPhoneDenied() {
        NToast.showToast(mContext, "拒绝后无法打电话");
    }

    @OnNeverAskAgain({Manifest.permission.CALL_PHONE, Manifest.permission.READ_CALL_LOG})
    void onCallPhoneNeverAskAgain() {
        // When permission is permanently denied, the dialog's only button closes it and opens this
        // app's settings screen, where the permissions can be granted.
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", (dialog1, which) -> {
                    dialog1.cancel();
                    PermissionUtils.openAppSettings(getApplicationContext());
                })
                .setCancelable(true).setMessage("未取得打电话权限,请去应用权限设置中打开权限。").show();
    }


    @Override
    public void onGardenViewClick(TextView tv) {
    }

    @Override
    protected String getPageTitle() {
        return "小区详情页";
    }

    @Override
    protected String getAnalyticsPage() {
        return "小区详情页";
    }


    @Override
    public <T> void showData(T response) {
        // The skeleton is hidden before the result is checked, so it also goes away when the
        // result is null.
        hideSkeleton();
        // The response is taken as a QFJSONResult whose result is a GardenDetailBean; a null
        // result leaves the current page untouched.
        gardenDetail = (GardenDetailBean) ((QFJSONResult) response).getResult();
        if (gardenDetail != null) {
            // Without a container there is nowhere to build the sections, so the method stops.
            if (container == null) {
                return;
            }
            // Both areas are cleared first so that a reload does not stack a second copy of every
            // section.
            container.removeAllViews();
            llBottomView.removeAllViews();
            // houseInfo is set before super.showData runs, so inherited code reading it sees this
            // garden; getSmsBody reads it as well.
            houseInfo = gardenDetail;
            gardenDetail.getBroker();
            super.showData(gardenDetail);
            // Once past the checks above, the top view, garden info, house types, sale and rent
            // listings, nearby gardens and broker bar are always built; the other sections depend
            // on their data being present.
            gardenTopView = new GardenDetailTopView(this);
            gardenTopView.fillGardenView(gardenDetail, container);
            //小区简介
            new GardenInfoView(this, QFGardenDetailActivity.class.getSimpleName()).fillGardenDetailView(gardenDetail, container);
            //小区亮点
            if (!TextUtils.isEmpty(gardenDetail.getGardenLightSpot())) {
                new DetailHotSale(this).addGardenData(gardenDetail, container);
            }
            //户型列表
            int total = gardenDetail.getGardenLayoutTotal();
            new QFGardenDetailHouseTypeListView(this).showHouseTypes(gardenDetail.getGardenLayoutList(), gardenDetail.getId(), gardenDetail.getName(), total, container);
            //学区
            if (gardenDetail.getMiddleSchools() != null || gardenDetail.getPrimarySchools() != null) {
                // Built when either school list is present, so the other list may be null.
                new DetailSchoolDistrictView(this).processData(container, gardenDetail.getPrimarySchools(), gardenDetail.getMiddleSchools());
            }
            //在售和出租房源
            new SaleAndRentHouseView(this, this).addHouseList(container, gardenDetail.getQuickSeeSaleList(),
                    gardenDetail.getQuickSeeRentList(), gardenDetail.getSaleRoomCount(), gardenDetail.getRentRoomCount(), null, getComponentName().getClassName());
            //地理位置
            if (!TextUtils.isEmpty(gardenDetail.getLatitude()) && !TextUtils.isEmpty(gardenDetail.getLongitude())) {
                // Needs both coordinates, and is given the application context, unlike the other
                // sections.
                new PeripheralServiceView(getApplicationContext()).addMapData(gardenDetail, container, null);
            }
            //历史成交
            if (gardenDetail.getTransaction() != null || gardenDetail.getRentTransaction() != null) {
                // Shown when either sale or rent history exists, tagged with the garden search
                // type.
                new DetailHistoryView(this).addTransactionData(SearchTypeEnum.GARDEN, gardenDetail.getId(), "小区历史成交", gardenDetail.getName(),
                        gardenDetail.getTransaction(),
                        gardenDetail.getRentTransaction(), container);
            }
            //价格走势
            if (gardenDetail.getPriceTrends() != null && gardenDetail.getPriceTrends().size() > 0) {
                // The chart is kept in the inherited chartLineView field, while the other section
                // views are not stored.
                chartLineView = new DetailChartLineView(this);
                chartLineView.addGardenDetailData(gardenDetail, gardenDetail.getCityName(), container);
            }

            if (gardenDetail.getApartmentList() != null && !gardenDetail.getApartmentList().isEmpty()) {
                new QFGardenDetailApartmentListView(this).showApartments(container, gardenDetail.getApartmentList(), gardenDetail.getApartmentCount(), gardenDetail.getName(), gardenDetail.getId());
            }
            //周边小区
            new GardenListOfDetailHouseView(this, this).addGardenListView("周边小区", gardenDetail.getNearGardenList(), container);
            //经纪人
            DetailBottomBrokerView brokerView = new DetailBottomBrokerView(this);
            brokerView.setOnQchatClickListener(this);
            // The broker view fills both the page and the bottom bar, and this activity handles
            // its chat clicks.
            brokerView.bindBroker(container, llBottomView, gardenDetail.getBroker());
        }

    }

    @Override
    public void onSecondhandItemClick(SecondhandDetailBean bean, String selectTab) {
        // Opens the tapped listing with the chosen tab and this class name as the source.
        StartActivityUtils.startSecondHandHouseDetail(this, bean.getId(), selectTab, getComponentName().getClassName(), false);
    }

    @Override
    public void onSecondhandAllClick(String tabName) {
        // Opens the filtered house list for the tab; the garden name goes in as both keyword and
        // garden name, together with the garden id and this class name.
        Intent intent = new Intent(this, QFHouseRecyclerViewListActivity.class);
        intent.putExtra("bizType", tabName);
        intent.putExtra("keyWord", gardenDetail.getName());
        intent.putExtra("gardenName", gardenDetail.getName());
        intent.putExtra("gardenId", gardenDetail.getId());
        intent.putExtra("className", QFGardenDetailActivity.class.getName());
        startActivity(intent);
    }

    @Override
    public void onGardenDetailClick(GardenDetailBean bean) {
        // Opens another garden with the source tag garden_detail.
        StartActivityUtils.openGardenDetail(this, bean.getId(), "garden_detail");
    }

    @Override
    protected String getRoomType() {
        return "GARDEN";
    }

    @Override
    protected int getSkeletonLayoutId() {
        return R.layout.layout_skeleton_garden_detail;
    }

    @Override
    protected void reloadData() {
        // Repeats the load from initData without re-reading the intent, so the houseId from the
        // first read is reused.
        presenter.loadGardenDetail(referer, buildGardenUrl(), "", listIndex);
    }
}
