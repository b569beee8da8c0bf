/*
 * Detail screen for one school, built on a shared detail-page base class and opened through a
 * router path. initData and refreshData ask the presenter to load the school, and the result
 * arrives in showData, which stores it, hands it to the base class and rebuilds the page section
 * by section. Share data, SMS text, the top bar and the garden and listing links read the stored
 * detail, so they depend on showData having accepted a result. Calls to an agent go through a
 * permission dispatcher that places the call only when CALL_PHONE is granted.
 */
package com.valtavan.user.school.activity;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SchoolDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.pojo.schoolDistrictHousing.SchoolListItem;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.widget.ImagePagerView;
import com.valtavan.baselibrary.widget.RecommendAgentView;
import com.valtavan.baselibrary.widget.broker.DetailBottomBrokerView;
import com.valtavan.baselibrary.widget.garden.GardenListOfDetailHouseView;
import com.valtavan.baselibrary.widget.house.SaleOrRentHouseofSameGardenView;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailCounterpartSchoolView;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailSchoolView;
import com.valtavan.user.school.widget.SchoolIntroduceView;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

@Route(path = "/school/detail")
@RuntimePermissions
public class QFSchoolDetailActivity extends BaseDetailActivity
        implements BaseDetailActivity.OnSecondItemAndAllClickListener, BaseDetailActivity.OnGardenItemAndAllClickListener {

    /**
     * Last school accepted by showData and null until then; getIndexPictureUrl, getShareTitle and
     * the click handlers dereference it without a check.
     */
    private SchoolDetailBean schoolDetail;

    @OnPermissionDenied(android.Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        // A plain denial only shows a short toast, and no call is placed.
        NToast.showToast(activity, "\u62d2\u7edd\u540e\u65e0\u6cd5\u6253\u7535\u8bdd");
    }

    @OnNeverAskAgain(android.Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {

        // After "never ask again" the system no longer prompts, so this dialog offers a button
        // that opens the app's settings page, where the permission can be granted by hand.
        new AlertDialog.Builder(this)
                .setPositiveButton("\u53bb\u8bbe\u7f6e", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(getApplicationContext());
                    }
                })
                .setCancelable(true)
                .setMessage("\u672a\u53d6\u5f97\u6253\u7535\u8bdd\u6743\u9650,\u8bf7\u53bb\u5e94\u7528\u6743\u9650\u8bbe\u7f6e\u4e2d\u6253\u5f00\u6743\u9650\u3002")
                .show();
    }

    @Override
    protected String getIndexPictureUrl() {
        return schoolDetail.getIndexPictureUrl();
    }

    @Override
    protected java.lang.String getShareTitle() {
        return schoolDetail.getAlias();
    }

    @Override
    public <T> void showData(T result) {

        // The skeleton is hidden even when the result is rejected below.
        hideSkeleton();
        // Unchecked cast: the presenter must deliver a QFJSONResult of SchoolDetailBean, and any
        // other type fails here with ClassCastException.
        QFJSONResult<SchoolDetailBean> qfjsonResult = (QFJSONResult<SchoolDetailBean>) result;
        SchoolDetailBean detail = qfjsonResult.getResult();

        // A null result or a container that is already gone leaves the current views and the
        // school they show unchanged.
        if (detail == null || container == null) {
            return;
        }
        schoolDetail = detail;

        // Both the body and the bottom bar are emptied, so a reload replaces sections instead of
        // appending duplicates.
        container.removeAllViews();
        llBottomView.removeAllViews();

        // houseInfo is the base class's reference to the same object; it is set before
        // super.showData so the base class works on this school.
        houseInfo = schoolDetail;
        super.showData(houseInfo);

        valtavanFrameLayout.showContentView();
        //房源图片轮播
        imagePagerView = new ImagePagerView(this, qfScrollView);
        // Each section is appended to container, so the order of the calls from here on is the
        // order on screen.
        imagePagerView.showPictures(schoolDetail.getPictures(), container);

        //学校详情
        new DetailSchoolView(this).fillView(schoolDetail, container);

        //学校简介
        if (null != schoolDetail.getIntroduceWithTitle()) {
            new SchoolIntroduceView(this).bindData(schoolDetail, container);
        }

        //推荐经纪人
        RecommendAgentView recommendAgentView = new RecommendAgentView(this);
        recommendAgentView.addAgents(container, houseInfo.getBrokerList());
        recommendAgentView.setOnQchatClickListener(this);

        //对口学校
        List<SchoolListItem> targetSchools = schoolDetail.getTargetSchool();
        // The target-school and nearby-garden sections are skipped when their list is null or
        // empty; the recommended-agent, on-sale and bottom-broker sections are added whatever
        // their data.
        if (targetSchools != null && targetSchools.size() > 0) {
            DetailCounterpartSchoolView counterpartSchoolView = new DetailCounterpartSchoolView(this);
            counterpartSchoolView.fillCounterpartSchoolView(targetSchools, this.container);
        }

        //附近楼盘
        if (schoolDetail.getGardenList() != null && schoolDetail.getGardenList().size() > 0) {
            GardenListOfDetailHouseView gardenListView = new GardenListOfDetailHouseView(this, this);
            gardenListView.bindGardens("\u9644\u8fd1\u5c0f\u533a", schoolDetail.getGardenList(), container);
        }

        //在售房源
        SaleOrRentHouseofSameGardenView saleOrRentHomeView = new SaleOrRentHouseofSameGardenView(this, this);
        // Passes this activity's class name along with the on-sale list and the total sale count.
        saleOrRentHomeView.show("\u5728\u552e\u623f\u6e90", schoolDetail.getQuickSeeSaleList(), container, "SALE", getComponentName().getClassName(), schoolDetail.getSaleRoomCount());

        //底部推荐经纪人
        DetailBottomBrokerView detailBottomBrokerView = new DetailBottomBrokerView(this);
        detailBottomBrokerView.setOnQchatClickListener(this);
        detailBottomBrokerView.bindBroker(container, this.llBottomView, houseInfo.getBroker());
    }

    @Override
    protected String getSmsBody() {
        // The message is built from the house name, fixed wording and the base class's
        // smsBodySuffix.
        return "\u6211\u60f3\u54a8\u8be2" + houseInfo.getName() + "\u9644\u8fd1\u697c\u76d8 " + this.smsBodySuffix;
    }

    @Override
    public void onSecondhandAllClick(String fromWhere) {
        // The alias is preferred as the display name, and a null or empty alias falls back to the
        // formal name; the top bar and the all-gardens link use the same rule.
        String schoolName = TextUtils.isEmpty(schoolDetail.getAlias()) ? schoolDetail.getName() : schoolDetail.getAlias();

        // The sale list is filtered by the school's internal id and marked with this screen's
        // route path.
        ARouter.getInstance().build("/sale/list").withString("schoolId", schoolDetail.getInternalID()).
                withString("schoolName", schoolName).withString("bizType", "SALE").withString("className", "/school/detail").navigation();


    }

    @Override
    protected void initData() {
        super.initData();
        // The first load uses the same presenter call as refreshData, after the base setup in
        // super.initData.
        presenter.loadSchool(this, referer, houseId, listItemIndex);
    }

    @Override
    protected void onHouseDataLoaded() {
        // The ivAttention icon is shown whether or not a school is stored; the price and name
        // change only once one is.
        ivAttention.setVisibility(View.VISIBLE);
        //顶部
        if (schoolDetail != null) {
            tvTopPrice.setVisibility(View.GONE);
            tvGardenName.setText(TextUtils.isEmpty(schoolDetail.getAlias()) ? schoolDetail.getName() : schoolDetail.getAlias());
        }
    }

    @Override
    protected void onPhoneCalled(java.lang.String phone) {
        // Routed through the generated dispatcher so that callToAgent runs only once CALL_PHONE is
        // granted; a denial triggers onCallPhoneDenied, and "never ask again" triggers
        // onCallPhoneNeverAskAgain.
        QFSchoolDetailActivityPermissionsDispatcher.callToAgentWithPermissionCheck(this, phone);
    }

    @NeedsPermission(android.Manifest.permission.CALL_PHONE)
    protected void callToAgent(String phone) {
        CallPhoneManager.callPhone(this, phone);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can run callToAgent or one of the two denial
        // handlers.
        QFSchoolDetailActivityPermissionsDispatcher.onCallPhonePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void refreshData() {
        this.presenter.loadSchool(this, referer, houseId, listItemIndex);
    }

    @Override
    public void onSecondhandItemClick(SecondhandDetailBean secondItem, String bizType) {

        ARouter.getInstance().build("/house/detail").withString("loupanId", secondItem.getId()).withString("bizType", bizType).withBoolean("origin", false).navigation();

    }

    @Override
    public void onGardenItemClick(GardenDetailBean gardenItem) {
        ARouter.getInstance().build("/garden/detail").withString("referer", "garden_detail").withString("loupanId", gardenItem.getId()).navigation();

    }

    @Override
    public void onAllClick(TextView viewAll) {

        // The "view all" link appears only when there are more than three nearby gardens; a count
        // of 5 shows it with that count in its text, while 3 leaves the view untouched.
        if (schoolDetail.getGardenCount() > 3) {
            viewAll.setText(TextHelper.formatOrDefault(String.valueOf(schoolDetail.getGardenCount()), "", "\u4e2a\u9644\u8fd1\u5c0f\u533a", "\u67e5\u770b\u5168\u90e8"));
            viewAll.setVisibility(View.VISIBLE);

            viewAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    String schoolName = TextUtils.isEmpty(schoolDetail.getAlias()) ? schoolDetail.getName() : schoolDetail.getAlias();
                    ARouter.getInstance().build("/garden/list").withString("schoolId", schoolDetail.getInternalID()).
                            withString("schoolName", schoolName).withString("className", "/school/detail").navigation();

                }
            });

        }
    }

    @Override
    protected String getRoomType() {
        return "SCHOOL";
    }

    @Override
    protected String getAnalyticsPageName() {
        return "\u5b66\u6821\u8be6\u60c5\u9875";
    }

    @Override
    protected String getPageSource() {
        return "\u5b66\u6821\u8be6\u60c5\u9875";
    }


}
