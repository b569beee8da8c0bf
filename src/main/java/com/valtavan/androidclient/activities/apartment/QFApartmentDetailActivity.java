/*
 * Shows a rental apartment's detail page. initData sets up pull-to-refresh, shows a loading view,
 * creates the presenter and asks it for the detail of houseId in roomCity. The presenter reports
 * back through onDetailLoaded, onDetailError or onDetailNotFound, and each of these stops the
 * refresh spinner. onDetailLoaded rebuilds the container, appending section views in a fixed
 * top-to-bottom order. Tapping the manager's phone opens a call dialog. The dialog then goes
 * through the permissions dispatcher, which calls callPhone once CALL_PHONE is held, or falls back
 * to the denied and never-ask-again handlers. The last loaded detail is kept for the appointment
 * screen.
 */
package com.valtavan.androidclient.activities.apartment;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.apartment.impl.OnShowApartmentDetailListener;
import com.valtavan.androidclient.activities.apartment.presenter.ApartmentDetailPresenter;
import com.valtavan.androidclient.activities.appoint.AppointSubmitActivity;
import com.valtavan.androidclient.activities.base.BaseDetailActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.androidclient.pojo.base.house.ApartmentDetailBean;
import com.valtavan.androidclient.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.layout.apartment.ApartmentDetailFacilitiesView;
import com.valtavan.androidclient.widgets.layout.apartment.ApartmentDetailManagerView;
import com.valtavan.androidclient.widgets.layout.apartment.ApartmentDetailPayTypeView;
import com.valtavan.androidclient.widgets.layout.apartment.ApartmentDetailRoommatesInfoView;
import com.valtavan.androidclient.widgets.layout.apartment.ApartmentDetailTopHouseInfoView;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailHouseGardenInfoView;
import com.valtavan.androidclient.widgets.layout.housedetail.ImagePagerView;
import com.valtavan.androidclient.widgets.layout.housedetail.PeripheralServiceView;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 品牌公寓详情页
 *
 */
@Deprecated
@RuntimePermissions
public class QFApartmentDetailActivity extends BaseDetailActivity implements OnShowApartmentDetailListener {


    /**
     * Set only when onDetailLoaded receives a non-null detail, so it stays null until the first
     * successful load, and openAppointSubmit then sends a null extra.
     */
    private ApartmentDetailBean apartmentDetail;
    /**
     * Created in initData; loadDetail sends no request while this is still null.
     */
    private ApartmentDetailPresenter presenter2;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_qf_apartmentdetail_activity;
    }

    /**
     * The presenter must be created and attached before loadDetail runs, because loadDetail skips
     * the request while presenter2 is null.
     */
    @Override
    protected void initData() {
        super.initData();
        initSwipeRefresh();
        bizType = "RENT";
        Drawable drawable = getResources().getDrawable(R.mipmap.qf_icon_apartment_detail_call_agent);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        // The loading view stays until a callback replaces it: cancelAll on success, the error
        // view on failure, or the empty view when nothing is found.
        valtavanFrameLayout.showLoadingView();
        presenter2 = new ApartmentDetailPresenter(this);
        presenter2.attachView(this);
        loadDetail(roomCity);
    }

    /**
     * Pull-to-refresh repeats the same steps as reloadData: reload the detail for roomCity, then
     * run onResume.
     */
    private void initSwipeRefresh() {
        swipeRefreshView.setDefaultConfig();
        swipeRefreshView.setOnRefreshListener(() -> {
            loadDetail(roomCity);
            onResume();
        });
        // 起始刷新状态 开关
        swipeRefreshView.setEnabled(true);
    }

    /**
     * Filled by the generated view binding and set back to null by its unbind, which is why every
     * callback checks it for null.
     */
    @BindView(R.id.swipeRefreshView)
    SwipeRefreshView swipeRefreshView;

    @Override
    protected boolean shouldLoadRoomInfo() {
        return true;
    }

    @Override
    protected String getSmsBody() {
        return null;
    }

    @Override
    protected void onDetailDataLoaded() {

    }

    /**
     * The skeleton, overlays and spinner are cleared even when detail or container is null; in
     * that case no sections are built.
     */
    @Override
    public void onDetailLoaded(ApartmentDetailBean detail) {
        hideSkeleton();
        valtavanFrameLayout.cancelAll();
        if (swipeRefreshView != null) {
            swipeRefreshView.setRefreshing(false);
        }
        if (detail != null && container != null) {
            // The detail is stored both as the base class's houseInfo and as apartmentDetail, so
            // later base-class actions and the appointment screen see the same data.
            this.houseInfo = detail;
            // Clearing first keeps a refresh from stacking a second copy of every section below
            // the first.
            container.removeAllViews();
            this.apartmentDetail = detail;
            // The share icon shows only for a non-empty share URL; null and "" both hide it.
            ivShare.setVisibility(TextUtils.isEmpty(detail.getWapShareURL()) ? View.GONE : View.VISIBLE);
            TextView tvGardenName = (TextView) findViewById(R.id.tv_garden_name);
            TextView tvPrice = (TextView) findViewById(R.id.tv_top_price);
            // With no garden the name is set to an empty string instead of keeping the old text.
            tvGardenName.setText(detail.getGarden() != null ? detail.getGarden().getName() : "");
            //顶部价格栏： 房源价格（元/月） 户型 房间名
            StringBuilder priceBuilder = new StringBuilder();
            // Each part is added only if non-empty, so price "3000", layout "2室1厅" and room "A"
            // give "3000元/月 2室1厅 A", while a missing price gives "2室1厅 A".
            if (!TextUtils.isEmpty(detail.getPrice())) {
                priceBuilder.append(detail.getPrice()).append("元/月 ");
            }
            if (!TextUtils.isEmpty(detail.getApartmentStr())) {
                priceBuilder.append(detail.getApartmentStr()).append(" ");
            }
            if (!TextUtils.isEmpty(detail.getRoomName())) {
                priceBuilder.append(detail.getRoomName());
            }
            tvPrice.setText(priceBuilder);
            // A new pager is built on every load, because the container was just emptied.
            imagePagerView = new ImagePagerView(this, qfScrollView, QFApartmentDetailActivity.class.getSimpleName());
            List<PicturesBean> pictureList = detail.getRoomPictures();
            if (pictureList != null && !pictureList.isEmpty()) {
                // Each picture's type label is copied from its own name before the pager is
                // filled.
                for (PicturesBean picture : pictureList) {
                    picture.setPictureTypeName(picture.getName());
                }
                imagePagerView.fillView(pictureList, container);
            } else {
                imagePagerView.fillView(pictureList, container);
            }

            /** 公寓顶部详情展示数据*/
            new ApartmentDetailTopHouseInfoView(context).setTopDetailData(container, detail);
            /** 公寓管理人信息数据，点击可拨打电话*/
            new ApartmentDetailManagerView(context).setManagerData(container, detail, phone -> CallPhoneManager.showCallDialog(this,
                    "拨打" + phone, phone, agentPhone -> QFApartmentDetailActivityPermissionsDispatcher.callPhoneWithCheck(QFApartmentDetailActivity.this, agentPhone)));
            /** 公寓配套设施数据*/
            if (detail.getFacilitys() != null && !detail.getFacilitys().isEmpty()) {
                // The facilities section is added only when the list is non-null and has items;
                // otherwise it is left out entirely.
                new ApartmentDetailFacilitiesView(context).addFacilitiesData(container, detail.getFacilitys());
            }
            /** 公寓付款方式数据*/
            new ApartmentDetailPayTypeView(context).addPayTypeData(container, detail);
            /** 公寓室友信息数据*/
            new ApartmentDetailRoommatesInfoView(context).addRoommatesData(container, detail);
            /** 公寓租房帮部分*/
            LayoutInflater layoutInflater = LayoutInflater.from(context);
            // Inflated with a null parent, so the layout's root layout_* attributes are not
            // applied and the container's default layout params are used.
            View view = layoutInflater.inflate(R.layout.layout_apartment_detail_zufangbang, null);
            container.addView(view);


            /** 地图展示 - 周边生活设施*/
            if (detail.getGarden() != null && !TextUtils.isEmpty(detail.getGarden().getLatitude()) && !TextUtils.isEmpty(detail.getGarden().getLongitude())) {
                // The map section needs a garden with both latitude and longitude non-empty; if
                // either is missing the section is skipped.
                new PeripheralServiceView(getApplicationContext()).addMapData(detail.getGarden(), container);
            }
            /** 楼盘信息*/
            DetailHouseGardenInfoView gardenInfoView = new DetailHouseGardenInfoView(this, QFApartmentDetailActivity.class.getSimpleName());
            // Called without the garden null check that guards the map section.
            gardenInfoView.fillApartmentLoupanInfo(detail.getGarden(), container);
            /** 底部说明文字*/
            TextView sourceTextView = new TextView(context);
            sourceTextView.setText("本房源信息由合作方租房邦提供");
            sourceTextView.setTextColor(ContextCompat.getColor(this, R.color.grey_999999));
            sourceTextView.setBackgroundResource(R.color.grey_f5f5f5);
            sourceTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            // The single-argument setTextSize takes scaled pixels, so this follows the user's font
            // scale.
            sourceTextView.setTextSize(12);
            sourceTextView.setPadding(0, ConvertUtils.a(5.0F), 0, 0);
            sourceTextView.setHeight(ConvertUtils.a(40.0F));
            // Added last so the source note always ends the page.
            container.addView(sourceTextView);
        }
    }

    /**
     * The dispatcher calls this only once the permission is held; calling it directly skips that
     * check.
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void callPhone(String tel) {
        CallPhoneManager.callPhone(this, tel);
    }


    /**
     * Failure swaps the loading view for the error view; any views already in the container are
     * left in place.
     */
    @Override
    public void onDetailError() {
        valtavanFrameLayout.showErrorView();
        if (swipeRefreshView != null) {
            swipeRefreshView.setRefreshing(false);
        }
    }

    /**
     * houseId comes from the base class, and the city is passed in by each caller, which is always
     * roomCity here.
     */
    public void loadDetail(String city) {
        if (presenter2 != null) {
            presenter2.loadApartmentDetail(houseId, city);
        }
    }

    /**
     * A detail that is not found shows the empty view instead of the error view.
     */
    @Override
    public void onDetailNotFound() {
        valtavanFrameLayout.showEmptyView();
        if (swipeRefreshView != null) {
            swipeRefreshView.setRefreshing(false);
        }
    }

    @Override
    protected void callBroker(String mobile) {

    }

    /**
     * Same steps as pull-to-refresh, run when the base class asks for a retry.
     */
    @Override
    protected void reloadData() {
        loadDetail(roomCity);
        onResume();
    }

    /**
     * The screen name, the loaded detail and "APARTMENT" are passed so the appointment screen can
     * tell where the request came from.
     */
    @Override
    protected void openAppointSubmit() {
        Intent intent = new Intent(this, AppointSubmitActivity.class);
        intent.putExtra("clazzName", QFApartmentDetailActivity.class.getSimpleName());
        intent.putExtra("apartmentDetail", apartmentDetail);
        intent.putExtra("room_type", getRoomType());
        startActivity(intent);
    }

    /**
     * Without this forwarding the dispatcher never hears the result, and a pending call is never
     * placed.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        QFApartmentDetailActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Called when CALL_PHONE is denied. It only shows a toast.
     */
    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        NToast.showToast(context, "拒绝后无法打电话");
    }

    /**
     * Offers a shortcut to the app settings, since the system no longer shows the request dialog.
     */
    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        new AlertDialog.Builder(this).setPositiveButton("去设置", (dialog, which) -> {
            dialog.cancel();
            PermissionUtils.openAppSettings(getApplicationContext());
        }).setCancelable(true).setMessage("未取得打电话权限,请去应用权限设置中打开权限。").show();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected String getPageTitle() {
        return "品牌公寓详情页";
    }

    @Override
    protected String getAnalyticsPage() {
        return "品牌公寓详情页";
    }

    /**
     * Also sent as the room_type extra in openAppointSubmit.
     */
    @Override
    protected String getRoomType() {
        return "APARTMENT";
    }
}
