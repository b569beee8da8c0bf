/*
 * Shows the detail page for one office listing. refreshData asks the presenter for the listing,
 * and showData stores the result in houseInfo, clears the page and adds section views to container
 * in display order. The bottom bar depends on the listing's room source. SYZL listings get their
 * own page labels, a booking form and a consult bar that dials the listing's own number, while
 * other listings get the broker bar. bizType comes from the intent or a deep link, and in this
 * class any value other than SALE is treated as rent. Phone calls here go through the permissions
 * dispatcher, which needs onRequestPermissionsResult to forward results to it.
 */
package com.valtavan.androidclient.activities.officeBuilding.activity;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.appoint.AppointSubmitActivity;
import com.valtavan.androidclient.activities.appoint.LookRecordView;
import com.valtavan.androidclient.activities.officeBuilding.widget.OfficeGardneInfoView;
import com.valtavan.androidclient.activities.officeBuilding.widget.OfficeDetailTopInfoView;
import com.valtavan.androidclient.activities.officeBuilding.widget.SimilarOfficeListView;
import com.valtavan.androidclient.widgets.layout.housedetail.HouseDetailCommentView;
import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.house.BaseHouseInfoBean;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.qchat.QChatFromType;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.activities.secondHandHouse.detailwidget.DetailBottomOperateView;
import com.valtavan.baselibrary.widget.ImagePagerView;
import com.valtavan.baselibrary.widget.RecommendAgentView;
import com.valtavan.baselibrary.widget.broker.DetailBottomBrokerView;
import com.valtavan.androidclient.widgets.layout.housedetail.PeripheralServiceView;
import com.valtavan.user.map.R;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 写字楼详情页
 */
@RuntimePermissions

@Route(path = "/office/detail")
public class QFOfficeBuildingDetailActivity extends BaseDetailActivity {

    /**
     * Room source value that switches the page into its separate booking, labelling and bottom-bar
     * mode.
     */
    private static final String SYZL_ROOM_TYPE = "SYZL";

    /**
     * Set from the loaded listing near the end of showData and null until then, so
     * navigateToAppoint uses the base flow before data arrives.
     */
    private String roomSourceEnum;

    @Override
    protected String getAnalyticsPageName() {
        return null;
    }

    @Override
    protected boolean shouldFetchRoomStatus() {
        return true;
    }

    @Override
    protected String getRoomType() {
        return "OFFICE";
    }

    @Override
    protected boolean shouldShowAppoint() {
        return true;
    }

    @Override
    protected void navigateToAppoint() {
        // Only SYZL listings open the dedicated booking form, which receives this class's simple
        // name, the loaded houseInfo and the room type.
        if (SYZL_ROOM_TYPE.equals(roomSourceEnum)) {
            if (!TextUtils.isEmpty(getRoomType())) {
                //预约统计
                AnalyticsUtil.sendAppointEvent(QFOfficeBuildingDetailActivity.this.activity, SYZL_ROOM_TYPE, null);
            }
            startActivity(new Intent(this, AppointSubmitActivity.class)
                    .putExtra("clazzName", QFOfficeBuildingDetailActivity.class.getSimpleName())
                    .putExtra("object", houseInfo).putExtra("room_type", SYZL_ROOM_TYPE));
        } else {
            super.navigateToAppoint();
        }
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        // Called by the dispatcher when the user declines CALL_PHONE but can still be asked again;
        // the call is dropped.
        NToast.showShort(activity, "拒绝后无法打电话");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        // Reached after a denial with don't-ask-again, when the system prompt no longer appears;
        // the positive button closes the dialog and opens this app's settings so the permission
        // can be turned on there.
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.cancel();
                        PermissionUtils.openAppSettings(getApplicationContext());
                    }
                })
                .setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();
    }

    @Override
    protected String getPageSource() {
        // Returns null until the listing is loaded, otherwise one of four labels: SYZL sale, SYZL
        // rent, plain sale or plain rent, with a null bizType counting as rent. It reads the room
        // source from houseInfo rather than from the roomSourceEnum field, so it already gives the
        // right label when showData calls it before that field is set.
        if (houseInfo != null) {
            if (SYZL_ROOM_TYPE.equals(((GardenDetailBean) houseInfo).getRoomSourceEnum())) {
                String pageSource;
                if ("SALE".equals(bizType)) {
                    pageSource = "写字楼商办售详情页";
                } else {
                    pageSource = "写字楼商办租详情页";
                }
                return pageSource;
            }
            String pageSource;
            if ("SALE".equals(bizType)) {
                pageSource = "写字楼售详情页";
            } else {
                pageSource = "写字楼租详情页";
            }
            return pageSource;
        }
        return null;
    }

    @Override
    protected QChatFromType getQchatFromType() {
        if ("SALE".equals(bizType)) {
            return QChatFromType.OFFICESALE;
        }
        return QChatFromType.OFFICERENT;
    }

    @Override
    public <T> void showData(T data) {
        // The skeleton is hidden first, so it goes away even when the result is null and nothing
        // else is drawn. data must be a QFJSONResult wrapping a GardenDetailBean, or the cast
        // fails.
        hideSkeleton();
        houseInfo = ((QFJSONResult<GardenDetailBean>) data).getResult();
        if (houseInfo != null) {
            if (container != null) {

                // Both layouts are cleared so that a refresh does not add a second copy of every
                // section below the first.
                container.removeAllViews();
                llBottomView.removeAllViews();

                // Base setup runs before any section is added, and each block below appends to
                // container, so the order of the blocks is the order on screen.
                super.showData(houseInfo);
                //页面统计
                AnalyticsUtil.sendPageViewEvent(this, getPageSource());

                //轮播
                imagePagerView = new ImagePagerView(this, qfScrollView);
                imagePagerView.showPictures(houseInfo.getRoomPictures(), container);

                OfficeDetailTopInfoView detailTopInfoView = new OfficeDetailTopInfoView(this, bizType);
                detailTopInfoView.bindInfo(container, houseInfo);

                //房客点评
                if (houseInfo.getRealRoomEvaluateList() != null && houseInfo.getRealRoomEvaluateList().size() > 0) {
                    // Reviews, viewing records and recommendation lists are added only when their
                    // lists have items, so empty data leaves no blank section.
                    new HouseDetailCommentView(this).addData(houseInfo.getRealRoomEvaluateList(), container);
                }

                // 推荐经纪人
                RecommendAgentView recommendAgentView = new RecommendAgentView(this);
                recommendAgentView.addAgents(container, houseInfo.getBrokerList());
                recommendAgentView.setOnQchatClickListener(this);

                // 楼盘信息
                new OfficeGardneInfoView(this, QFOfficeBuildingDetailActivity.class.getSimpleName()).showGardenInfo((GardenDetailBean) houseInfo, container);

                // 带看记录
                if (houseInfo.getLeadPersons() != null && houseInfo.getLeadPersons().size() > 0) {
                    // LookRecordView reports taps on a phone number through this listener, and an
                    // empty number is ignored.
                    new LookRecordView(activity).bindHouseInfo(houseInfo, bizType, container, new LookRecordView.CallPhoneListener() {
                        @Override
                        public void onCallPhone(String phone) {
                            if (!TextUtils.isEmpty(phone)) {
                                // Calls go through the dispatcher, which checks or requests
                                // CALL_PHONE before callPhone places the call.
                                QFOfficeBuildingDetailActivityPermissionsDispatcher.callPhone
                                        (QFOfficeBuildingDetailActivity.this, phone);
                            }
                        }
                    });
                }

                //周边服务
                if (houseInfo.getGarden() != null && !TextUtils.isEmpty(houseInfo.getGarden().getLatitude())
                        && !TextUtils.isEmpty(houseInfo.getGarden().getLongitude())) {
                    // The map section needs both coordinates, so a garden missing either one gets
                    // no peripheral-service block.
                    new PeripheralServiceView(getApplicationContext()).addMapData(houseInfo.getGarden(), container, QFOfficeBuildingDetailActivity.class.getSimpleName());
                }

                // Kept so that later booking taps, through navigateToAppoint, know whether this is
                // a SYZL listing.
                roomSourceEnum = ((GardenDetailBean) houseInfo).getRoomSourceEnum();

                // 周边房源推荐
                List<GardenDetailBean> similarOfficeList = ((GardenDetailBean) houseInfo).getNearOfficeList();
                if (similarOfficeList != null && !similarOfficeList.isEmpty()) {
                    SimilarOfficeListView mSimilarOfficeListView = new SimilarOfficeListView(this, bizType,
                            "周边房源推荐");
                    mSimilarOfficeListView.setOrigin(AnalyticOriginEnum.DETAIL_RECOMMEND.getValue());
                    mSimilarOfficeListView.show(similarOfficeList, container);
                }

                // 相似房源推荐
                List<GardenDetailBean> similarList = ((GardenDetailBean) houseInfo).getSimilarOfficeRoom();
                if (similarList != null && !similarList.isEmpty()) {
                    SimilarOfficeListView mSimilarOfficeListView = new SimilarOfficeListView(this, bizType, "相似房源");
                    mSimilarOfficeListView.setOrigin(AnalyticOriginEnum.DETAIL_RECOMMEND.getValue());
                    mSimilarOfficeListView.show(similarList, container);
                }

                // For SYZL listings the shared booking button is hidden, and the custom bar is
                // built only when the listing allows bookings; otherwise the bottom layout cleared
                // above stays empty.
                if (SYZL_ROOM_TYPE.equals(roomSourceEnum)) {
                    // 隐藏底部按钮
                    llAppoint.setVisibility(View.GONE);

                    // 如果可以预约,则显示预约底部
                    if (houseInfo.isAppointmentButtonShowStatus()) {
                        DetailBottomOperateView appointView = new DetailBottomOperateView(this);
                        appointView.setBtnAppointmentVisbile(true);
                        appointView.setBtnAppointmentText("预约看房");
                        appointView.setCollectVisible(false);
                        appointView.setContactText("免费咨询");
                        appointView.bindOperate(container, llBottomView);
                        appointView.setOnBottomClickListener(new DetailBottomOperateView.onBottomOperateClicklistener() {
                            @Override
                            public void onContactClick() {
                                if (houseInfo == null)
                                    return;
                                GardenDetailBean mHouseInfo = (GardenDetailBean) houseInfo;
                                String turn = mHouseInfo.getTurn();
                                String tel = mHouseInfo.getTel();
                                if (!TextUtils.isEmpty(tel) && !TextUtils.isEmpty(turn)) {
                                    // The extension is appended only when both parts exist, so tel
                                    // 0755-1234 with turn 88 becomes 0755-1234转88. An extension
                                    // without a main number leaves tel empty and shows the toast
                                    // below.
                                    tel += "转" + turn;
                                }
                                if (TextUtils.isEmpty(tel)) {
                                    NToast.showShort(QFOfficeBuildingDetailActivity.this, "电话为空,不能拔出电话");
                                    return;
                                }
                                // Nothing happens until the user confirms the number in the
                                // dialog; only then is the contact event logged and the call sent
                                // through the dispatcher for the CALL_PHONE check.
                                CallPhoneManager.showCallConfirmDialog(QFOfficeBuildingDetailActivity.this, "拨打" + tel, tel, new CallPhoneManager.CallPhoneListener() {
                                    @Override
                                    public void onCallConfirmed(String phoneNumber) {
                                        AnalyticsUtil.sendContactPhoneEvent(QFOfficeBuildingDetailActivity.this, "商办写字楼详情页", null, null);
                                        QFOfficeBuildingDetailActivityPermissionsDispatcher.callPhone(QFOfficeBuildingDetailActivity.this,
                                                phoneNumber);
                                    }
                                });
                            }

                            @Override
                            public void onAppointmentClick() {
                                // The appointment click runs the login and phone checks, then
                                // opens the booking.
                                checkLoginAndAppoint();
                            }

                            @Override
                            public void onCollectionClick() {

                            }
                        });
                    }
                } else {
                    // 绑定经纪人信息，支持qchat
                    DetailBottomBrokerView bottomBrokerView = new DetailBottomBrokerView(this);
                    bottomBrokerView.setOnQchatClickListener(this);
                    bottomBrokerView.bindBroker(container, llBottomView, houseInfo.getBroker());
                }
            }
        }
    }

    @Override
    protected String getShareUrl() {
        // 默认返回深圳站首页地址
        return houseInfo != null && !TextUtils.isEmpty(houseInfo.getWapShareURL()) ? houseInfo.getWapShareURL()
                : "http://m.house.example/shenzhen";
    }

    @Override
    protected String getSmsBody() {
        // Builds the message from the garden name, room layout, area in ㎡, the price and
        // smsBodySuffix. Sale prices are shown in 万 and other prices per month, with placeholder
        // text for missing values. houseInfo and its garden are used without null checks, so both
        // must be set.
        return "我想咨询写字楼:" + TextHelper.nullToEmpty(houseInfo.getGarden().getName()) + houseInfo.getFangTing()
                + " " + FormatUtil.formatWithUnit(houseInfo.getArea(), "暂无数据", "㎡") + " " + ("SALE".equals(bizType) ?
                TextHelper.formatPriceForIntWithWang(houseInfo.getPrice(), "- -", "万", "") :
                TextHelper.formatWithSuffixOrDefault(TextHelper.formatPriceForInt(houseInfo.getPrice(), ""), "- -", "元/月")) + smsBodySuffix;
    }

    @Override
    protected void initData() {
        // The order matters: super runs first, then the deep link may overwrite bizType and
        // houseId, and only then does refreshData send those values.
        super.initData();
        parseIntentData3();
        refreshData();
    }

    /**
     * 通过url打开写字楼详情页面
     */
    private void parseIntentData3() {
        try {
            String dataString = getIntent().getDataString();
            if (!TextUtils.isEmpty(dataString)) {
                Uri uri = Uri.parse(dataString);
                if (uri != null) {
                    Logger.d(" intent getDataString  uri " + uri.toString());
                    // The URI authority names the target page. Only an authority equal, ignoring
                    // case, to this class's lower-cased name is parsed here, and anything else
                    // goes to the shared parser.
                    String classsName = uri.getAuthority();
                    Logger.d("className = " + classsName);
                    if (!TextUtils.isEmpty(classsName) && classsName.equalsIgnoreCase("qfofficebuildingdetailactivity")) {
                        // getQueryParameter returns null for a missing key, so a link without
                        // biztype or id clears the earlier value. Upper-casing lets biztype=sale
                        // match the SALE checks used across the page.
                        String tempDataSource = uri.getQueryParameter("datasource");
                        bizType = uri.getQueryParameter("biztype");
                        houseId = uri.getQueryParameter("id");
                        if (!TextUtils.isEmpty(bizType)) {
                            bizType = bizType.toUpperCase();
                        }
                        switchCity(tempDataSource);
                        Logger.d("tempDataSource " + tempDataSource + " id " + houseId + " bizType " + bizType);
                    } else {
                        // 通用解析
                        parseUriData();
                    }
                }
            }
        } catch (Exception e) {
            // A parsing failure is reported and not rethrown, so loading goes on with whatever
            // values were set before the exception.
            ExceptionReportUtil.report(QFOfficeBuildingDetailActivity.class, e, "必要导出组件启动时异常");
        }
    }

    @Override
    protected void onHouseDataLoaded() {
        // Once data arrives, fills the title with the garden name and the top line with the price
        // and the area, joined by two spaces; sale prices are shown in 万 and rent prices per
        // month.
        if (houseInfo != null) {
            GardenDetailBean houseInfo = (GardenDetailBean) this.houseInfo;
            // 设置标题
            BaseHouseInfoBean gardenBean = houseInfo.getGarden();
            if (gardenBean != null) {
                tvGardenName.setText(TextHelper.valueOrDefault(gardenBean.getName(), ""));
            }
            String area = (FormatUtil.formatWithUnit(houseInfo.getArea(), "", "㎡"));
            tvTopPrice.setVisibility(View.VISIBLE);
            if ("SALE".equals(bizType)) {
                String price = TextHelper.formatPriceForIntWithWang(houseInfo.getPrice(), "", "万", "");
                tvTopPrice.setText(price + "  " + area);
            } else {
                String price = FormatUtil.formatWithUnit(houseInfo.getPrice(), "", "元/月");
                tvTopPrice.setText(price + "  " + area);
            }
        }
    }

    @Override
    protected void onPhoneCalled(String cellPhone) {
        // Phone requests from the base class also go through the dispatcher, so the permission
        // check applies to them too.
        QFOfficeBuildingDetailActivityPermissionsDispatcher.callPhone(this, cellPhone);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Without this forwarding the dispatcher never learns the outcome, and a waiting call is
        // never placed.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        QFOfficeBuildingDetailActivityPermissionsDispatcher.handlePermissionResult(this, requestCode, grantResults);
    }

    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void callPhone(String phoneNumber) {
        // In this class it runs only from the dispatcher, once CALL_PHONE is held or has just been
        // granted.
        CallPhoneManager.callPhone(this, phoneNumber);
    }

    @Override
    protected void onHouseBeanReady() {
        // Draws a smaller layout on a grey background: pictures, top info and garden info.
        // showData clears container before rebuilding, so these views are replaced when the full
        // data is shown.
        hideSkeleton();
        qfScrollView.setBackgroundResource(R.color.grey_f5f5f5);
        //轮播
        imagePagerView = new ImagePagerView(this, qfScrollView);
        imagePagerView.showPictures(houseInfo.getRoomPictures(), container);

        OfficeDetailTopInfoView detailTopInfoView = new OfficeDetailTopInfoView(this, bizType);
        detailTopInfoView.bindInfo(container, houseInfo);

        // 楼盘信息
        new OfficeGardneInfoView(this, QFOfficeBuildingDetailActivity.class.getSimpleName()).showGardenInfo((GardenDetailBean) houseInfo, container);
    }

    @Override
    protected void refreshData() {
        // Request parameters are origin, houseId and bizType. top is sent only for a list position
        // of zero or more, so index 3 sends "3" and -1 sends nothing.
        int mlistItemIndex = listItemIndex;
        extras.put("origin", origin);
        extras.put("id", houseId);
        extras.put("bizType", bizType);
        if (mlistItemIndex >= 0) {
            extras.put("top", String.valueOf(mlistItemIndex));
        }
        if (extras != null) {
            extras.putAll(extras);
        }
        presenter.loadOffice(referer, bizType, extras);
    }
}
