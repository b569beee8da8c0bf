/*
 * Shows one overseas property detail page. initData reads the country short name, house id,
 * referer and country name from the intent. If the short name or house id is empty it shows an
 * error page; otherwise it asks the presenter for the detail, and the result arrives in
 * showDetail. showDetail rebuilds the content container: picture pager, title, overview, files,
 * recommendations and a bottom bar for phone and collection. The add, query and cancel collection
 * URLs share the city, room type and house id, and onCollectionResult keeps isCollected and the
 * bottom bar in step. Phone calls pass a confirm dialog, then the permissions dispatcher, before
 * callPhone dials.
 */
package com.valtavan.user.abroad;

import android.Manifest;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.event.CollectionEvent;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.baselibrary.model.abroad.AbroadDetailResult;
import com.valtavan.baselibrary.model.abroad.RoomBean;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;
import com.android.qfangpalm.umengshare.ShareDialog;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.baselibrary.utils.base.UrlUtils;
import com.valtavan.androidclient.activities.secondHandHouse.detailwidget.DetailBottomOperateView;
import com.valtavan.baselibrary.widget.ImagePagerView;
import com.valtavan.user.abroad.widget.AbroadDetailFiles;
import com.valtavan.user.abroad.widget.AbroadDetailHouseOverView;
import com.valtavan.user.abroad.widget.AbroadDetailRecommend;
import com.valtavan.user.abroad.widget.AbroadDetailTopTitleView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The overseas list page navigates here with countryShortName, countryNamezh, loupanId and bizType
 * extras.
 */
@Route(path = "/abroad1/detail")
@RuntimePermissions
public class QFAbroadDetailActivity extends BaseDetailActivity {

    /**
     * ARouter injection sets this, and initData reads the same extra again; showDetail passes it
     * to the recommendation widget.
     */
    @Autowired(name = "countryNamezh")
    String countryName;

    /**
     * Stays null until the first showDetail call; getShareUrl and shareHouse check for null before
     * using it.
     */
    private AbroadDetailResult detailResult;
    private DetailBottomOperateView bottomView;
    /**
     * Share link used when there is no detail yet, no room, or an empty wap share URL.
     */
    protected static final String DEFAULT_URL = "http://m.realestate.example/haiwai/";
    /**
     * Kept outside the bottom bar because showDetail builds a new bar on every load and restores
     * the state from this field.
     */
    private boolean isCollected = false;

    @Override
    protected String buildAddCollectUrl() {
        // The add-collection URL for the current city, room type
        // and house id.
        return UrlUtils.appendParams(IUrlRes.getAddCollectionPathUrl(),
                RequestParamsHelper.getCollectionParams(overseasCity, getRoomType(), houseId));
    }

    @Override
    protected String getRoomType() {
        // Matching ignores case, so a bizType of "sale" gives "HWSALE". A null bizType, or any
        // other value, gives "HWNEWHOUSE".
        if ("SALE".equalsIgnoreCase(bizType) || "HWSALE".equalsIgnoreCase(bizType)) {
            return "HWSALE";
        } else {
            return "HWNEWHOUSE";
        }
    }

    /**
     * Uses the same parameters as the add and query URLs, so all three target the same city, room
     * type and house.
     */
    @Override
    protected String buildCancelCollectUrl() {
        return UrlUtils.appendParams(IUrlRes.getDeleteCollectionPathUrl(),
                RequestParamsHelper.getCollectionParams(overseasCity, getRoomType(), houseId));
    }

    @Override
    protected String buildHasCollectionUrl() {
        // The "is it collected" query URL, not the house detail
        // URL.
        return UrlUtils.appendParams(IUrlRes.getHasCollectionPathUrl(),
                RequestParamsHelper.getCollectionParams(overseasCity, getRoomType(), houseId));
    }

    /**
     * Turns off the chat entry; the bottom bar's onChatClick handler below does nothing either.
     */
    @Override
    protected boolean shouldShowQchat() {
        return false;
    }

    @Override
    protected boolean shouldShowLoading() {
        return false;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T> void showDetail(T modelResult) {
        // The refresh spinner stops first, so even a null result or a missing container ends the
        // pull-to-refresh state.
        if (swipeRefreshView != null) {
            swipeRefreshView.setRefreshing(false);
        }
        // The cast assumes the presenter delivers an AbroadDetailResult; any other type throws
        // ClassCastException.
        detailResult = (AbroadDetailResult) modelResult;
        if (detailResult == null) {
            return;
        }
        if (container == null) {
            return;
        }
        // Clearing both containers makes a repeat call, such as after refreshData, replace the
        // widgets instead of stacking a second copy.
        container.removeAllViews();
        llBottomView.removeAllViews();
        // Runs after detailResult is assigned, because onHouseDataLoaded reads the room from that
        // field.
        onHouseDataLoaded();
        imagePagerView = new ImagePagerView(this, qfScrollView);
        imagePagerView.showAbroadPictures(detailResult, container);
        AbroadDetailTopTitleView titleView = new AbroadDetailTopTitleView(this);
        titleView.showTitle(detailResult, container);
        new AbroadDetailHouseOverView(this).showOverview(detailResult, container);
        new AbroadDetailFiles(this).showFiles(detailResult, container);
        //推荐
        new AbroadDetailRecommend(this, overseasCity, countryName).showRecommend(detailResult, container);

        // The bar is rebuilt on each load and takes its collection state from isCollected, so a
        // refresh keeps the collected icon correct.
        bottomView = new DetailBottomOperateView(this);
        bottomView.setContactText("电话咨询");
        bottomView.addToLayout(container, llBottomView);
        bottomView.setCollectionState(isCollected, getRoomType());
        // A contact tap goes to callAgent and a collection tap goes to the inherited
        // onCollectClick with the bar's collection button.
        bottomView.setOnBottomClickListener(new DetailBottomOperateView.onBottomOperateClicklistener() {
            @Override
            public void onContactClick() {
                callAgent(detailResult);
            }

            @Override
            public void onChatClick() {
            }

            @Override
            public void onCollectionClick() {
                onCollectClick(bottomView.getBtnCollcetion());
            }
        });
    }

    /**
     * Sends the phone contact analytics event before the dialog, so it is recorded even if the
     * user cancels. The dialog text joins both numbers, e.g. "400100" and "88" give "拨打400100转88".
     * Only the main number is passed on to be dialed.
     */
    private void callAgent(AbroadDetailResult detailBean) {
        if (detailBean == null) {
            return;
        }
        String mobile = detailBean.getTelePhone();
        String virtual = detailBean.getExtensionTelePhone();
        AnalyticsUtil.sendContactPhoneEvent(activity, "海外", null, null);
        CallPhoneManager.showCallDialog(QFAbroadDetailActivity.this, "拨打" + mobile + "转" + virtual, mobile,
                new CallPhoneManager.CallPhoneListener() {
                    @Override
                    public void onCallConfirmed(String phoneNum) {
                        // The confirmed number goes through onPhoneCalled, which checks CALL_PHONE
                        // before dialing.
                        onPhoneCalled(phoneNum);
                    }
                });
    }

    @Override
    protected String getShareUrl() {
        // Falls back to DEFAULT_URL in each of three cases: detailResult is null, the room is
        // null, or its wap share URL is empty.
        return detailResult != null && detailResult.getRoom() != null && !TextUtils.isEmpty(detailResult.getRoom().getWapShareURL()) ?
                detailResult.getRoom().getWapShareURL() : DEFAULT_URL;
    }

    @Override
    protected void initData() {
        super.initData();

        referer = getIntent().getStringExtra("referer");
        overseasCity = getIntent().getStringExtra("countryShortName");
        houseId = getIntent().getStringExtra("loupanId");
        countryName = getIntent().getStringExtra("countryNamezh");

        // The check below runs after parseIntentData, so it sees whatever values that call leaves
        // in overseasCity and houseId.
        parseIntentData();
        // Both values are required; if either is null or empty, only the error page shows and no
        // request is sent.
        if (TextUtils.isEmpty(overseasCity) || TextUtils.isEmpty(houseId)) {
            showErrorPage("参数错误,请重新进入.");
            return;
        }
        presenter.requestDetail(referer, overseasCity, houseId);
    }

    /**
     * Fills the top bar's name and a "price  area" line from the room. Any exception is reported
     * rather than thrown, so bad room data cannot abort showDetail.
     */
    @Override
    protected void onHouseDataLoaded() {
        try {
            // The attention icon is hidden on this page.
            ivAttention.setVisibility(View.GONE);
            RoomBean roomBean = detailResult.getRoom();
            if (roomBean != null) {
                ((TextView) findViewById(R.id.tv_garden_name)).setText(TextHelper.nullToEmpty(roomBean.getTitle()));
                // The RMB price gets a "¥" prefix and a "万" suffix.
                String renMinBi = TextHelper.formatWithAffixes(roomBean.getPriceRenMinBi(), "万", "¥");
                // The area comes from toFixedString with 0 and gets a "㎡" suffix; the two parts
                // are then joined with two spaces.
                String usingArea = TextHelper.formatWithSuffix(BigDecialUtils.toFixedString(0, roomBean.getUsingArea()), "㎡");
                ((TextView) findViewById(R.id.tv_top_price)).setText(renMinBi + "  " + usingArea);
            }
        } catch (Exception e) {
            ExceptionReportUtil.report(QFAbroadDetailActivity.class, e);
        }
    }

    @Override
    protected void onPhoneCalled(String phoneNum) {
        // Dials at once if CALL_PHONE is already held; otherwise the dispatcher asks for it and
        // keeps the number until the result comes back.
        QFAbroadDetailActivityPermissionsDispatcher.callPhoneWithPermissionCheck(QFAbroadDetailActivity.this, phoneNum);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        QFAbroadDetailActivityPermissionsDispatcher.onCallPhonePermissionResult(QFAbroadDetailActivity.this, requestCode, grantResults);
    }

    /**
     * 获取权限后拨打电话
     *
     * @param phone
     */
    @NeedsPermission(Manifest.permission.CALL_PHONE)
    protected void callPhone(String phone) {
        // The dispatcher runs this once CALL_PHONE is granted; it dials the number.
        CallPhoneManager.callPhone(QFAbroadDetailActivity.this, phone);
    }

    @OnPermissionDenied(Manifest.permission.CALL_PHONE)
    void onCallPhoneDenied() {
        // Shown when the user refuses CALL_PHONE but can still be asked again later.
        NToast.showToast(activity, "拒绝后无法打电话");
    }

    @OnNeverAskAgain(Manifest.permission.CALL_PHONE)
    void onCallPhoneNeverAskAgain() {
        // Shown when the system will no longer prompt for CALL_PHONE. The only action button opens
        // the app settings, and the dialog can also be dismissed.
        new AlertDialog.Builder(this)
                .setPositiveButton("去设置", (dialog, which) -> {
                    dialog.cancel();
                    PermissionUtils.openAppSettings(this.getApplicationContext());
                })
                .setCancelable(true)
                .setMessage("未取得打电话权限,请去应用权限设置中打开权限。")
                .show();
    }

    @Override
    protected void refreshData() {
        // Repeats the initData request with the stored referer, city and house id; the answer
        // rebuilds the page through showDetail.
        presenter.requestDetail(referer, overseasCity, houseId);
    }

    @Override
    protected void shareHouse() {
        // Sharing does nothing until a detail with a room has loaded.
        if (detailResult == null || detailResult.getRoom() == null) {
            return;
        }
        RoomBean roomBean = detailResult.getRoom();
        if (roomBean == null) {
            return;
        }
        String title = TextHelper.nullToEmpty(roomBean.getTitle());
        String shareDesc = roomBean.getShareDesc();
        String shareUrl = getShareUrl();
        List<ShareTypeEnum> types = roomBean.getShareTypes();
        // The dialog gets the room's picture, title (null becomes empty), description and share
        // types, plus the share URL, bizType and inherited houseInfo.
        new ShareDialog.Builder(this, getPageSource())
                .setImageUrl(roomBean.getIndexPictureUrl())
                .setTitle(title)
                .setDescription(shareDesc)
                .setUrl(shareUrl)
                .setShareTypes(types)
                .setExtraParam(bizType)
                .setHouseInfo(houseInfo)
                .createDialog()
                .show();
    }


    /**
     * The requestType values 1, 2 and 3 stand for add, query and cancel; any other value changes
     * nothing. For add and query, the success flag becomes the new collected state.
     */
    @Override
    public <K> void onCollectionResult(K modelResult, final int requestType) {
        // Assumes a non-null QFJSONResult; a null model would throw at the isSucceed calls below.
        QFJSONResult model = (QFJSONResult) modelResult;
        if (1 == requestType) {
            // 添加收藏
            isCollected = model.isSucceed();
            if (bottomView != null) {
                bottomView.setCollectionState(model.isSucceed(), getRoomType());
            }
            if (model.isSucceed()) {
                NToast.showToast(activity, getString(R.string.add_collection_success));
                EventBus.getDefault().post(new CollectionEvent(true));
                // Runs only after a successful add.
                showCollectionTipsOnce(this, getRoomType());
            } else {
                NToast.showToast(activity, getString(R.string.add_collection_failed));
            }
        } else if (2 == requestType) {
            // 查询是否已收藏
            isCollected = model.isSucceed();
            if (bottomView != null) {
                bottomView.setCollectionState(model.isSucceed(), getRoomType());
            }
        } else if (3 == requestType) {
            // 取消收藏
            if (bottomView != null) {
                // On cancel the bar shows "collected" only if cancelling failed. For example, when
                // isCollected is true and the cancel succeeds, the bar shows not collected and
                // isCollected flips to false.
                bottomView.setCollectionState(!model.isSucceed(), getRoomType());
            }
            isCollected = !isCollected;
            // This event is posted after a cancel whether or not it succeeded.
            EventBus.getDefault().post(new CollectionEvent(true));
            NToast.showToast(activity, model.isSucceed() ? getString(R.string.delete_collection_success) : "取消关注失败");
        }
    }

    @Override
    protected String getAnalyticsPageName() {
        // Both the analytics page name and the share page source use the same label.
        return "海外地产详情页";
    }

    @Override
    protected String getPageSource() {
        return "海外地产详情页";
    }
}
