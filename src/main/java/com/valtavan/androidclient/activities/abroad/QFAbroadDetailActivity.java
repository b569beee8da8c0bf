/*
 * Shows one overseas property listing and lets the user share it, call about it and collect it.
 * initData reads the site code, house id, referer and country name from the launching intent, then
 * asks the presenter to load the detail. showData stores the result and rebuilds the page from a
 * header image pager, four section views and a bottom bar. The stored result feeds the share URL,
 * the share dialog and the call dialog. isCollected keeps the collect state across rebuilds, and
 * phone calls pass through the permissions dispatcher class before callPhone runs.
 */
package com.valtavan.androidclient.activities.abroad;

import com.alibaba.android.arouter.facade.annotation.Route;
import android.Manifest;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.android.qfangpalm.R;
import com.android.qfangpalm.umengshare.ShareDialog;
import com.valtavan.androidclient.activities.abroad.detailview.AbroadDetailFiles;
import com.valtavan.androidclient.activities.abroad.detailview.AbroadDetailHouseOverView;
import com.valtavan.androidclient.activities.abroad.detailview.AbroadDetailRecommend;
import com.valtavan.androidclient.activities.abroad.detailview.AbroadDetailTopTitleView;
import com.valtavan.androidclient.activities.base.BaseDetailActivity;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.secondHandHouse.detailwidget.DetailBottomOperateView;
import com.valtavan.androidclient.analytics.AnalyticsUtil;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.http.RequestParamsHelper;
import com.valtavan.androidclient.pojo.abroad.AbroadDetailResult;
import com.valtavan.androidclient.pojo.abroad.RoomBean;
import com.valtavan.baselibrary.model.base.QFJSONResult;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.base.CallPhoneManager;
import com.valtavan.baselibrary.utils.base.IUrlRes;
import com.valtavan.baselibrary.utils.base.PermissionUtils;
import com.valtavan.androidclient.utils.base.UrlUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.ImagePagerView;
import com.valtavan.baselibrary.model.base.ShareTypeEnum;

import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * 海外详情页
 */
@Route(path = "/abroad1/detail")
@RuntimePermissions
public class QFAbroadDetailActivity extends BaseDetailActivity {

	/**
	 * Last known collect state, set by onCollectResult and reapplied to each newly built bottom
	 * bar in showData, so a reload keeps the button's selection.
	 */
	private boolean isCollected = false;

	/**
	 * Fallback share link, used by getShareUrl whenever the loaded room has no share URL of its
	 * own.
	 */
	protected static final String BASE_URL = "http://m.overseas-homes.example/haiwai/";

	/**
	 * Set only in showData and null until the first result arrives, so getShareUrl and
	 * showShareDialog check it before use.
	 */
	private AbroadDetailResult abroadDetailResult;
	private String refererUrl;
	private String countryNameZh;
	//底部的收藏
	private DetailBottomOperateView bottomOperateView;

	@Override
	protected String buildAttentionUrl() {
		// Attention, cancel-attention and view-history URLs all append the same site, room type
		// and house id parameters, so they name the same listing and differ only in their base
		// endpoint.
		return UrlUtils.appendParams(IUrlRes.addAttentionUrl(), RequestParamsHelper.getAbroadParams(abroadSite,getRoomType(),houseId));
	}

	@Override
	protected String getRoomType() {
		// Only a bizType of SALE or HWSALE, in any letter case, yields HWSALE; anything else, null
		// included, yields HWNEWHOUSE. For example "sale" gives HWSALE, while null makes both
		// equalsIgnoreCase calls false and so gives HWNEWHOUSE.
		if(!"SALE".equalsIgnoreCase(bizType) && !"HWSALE".equalsIgnoreCase(bizType)){
			return "HWNEWHOUSE";
		}else {
			return "HWSALE";
		}
	}

	@Override
	protected String buildCancelAttentionUrl() {
		return UrlUtils.appendParams(IUrlRes.cancelAttentionUrl(), RequestParamsHelper.getAbroadParams(abroadSite, getRoomType(), houseId));
	}

	@Override
	protected String buildViewHistoryUrl() {
		return UrlUtils.appendParams(IUrlRes.viewHistoryUrl(), RequestParamsHelper.getAbroadParams(abroadSite, getRoomType(), houseId));
	}

	@Override
	protected String getShareUrl() {
		// Starts from the fallback and replaces it only when a room is loaded and its share URL is
		// non-empty; an empty string counts as missing.
		String url = BASE_URL;
		if (abroadDetailResult != null) {
			RoomBean room = abroadDetailResult.getRoom();
			if (room != null && !TextUtils.isEmpty(room.getWapShareURL())) {
				url = room.getWapShareURL();
			}
		}
		return url;
	}

	@Override
	protected String getPageName() {
		return "海外地产详情页";
	}

	@Override
	protected String getAnalyticsPage() {
		return "海外地产详情页";
	}

	@Override
	protected boolean isUnreadBadgeVisible() {
		return false;
	}

	@Override
	protected boolean shouldShowSkeleton() {
		return false;
	}

	@Override
	protected void initData() {
		super.initData();
		refererUrl = getIntent().getStringExtra("referer");
		abroadSite = getIntent().getStringExtra("countryShortName");
		houseId = getIntent().getStringExtra("loupanId");
		countryNameZh = getIntent().getStringExtra("countryNamezh");
		parseDeepLinkUri();
		// This check runs after parseDeepLinkUri, so it judges the two fields as they stand after
		// that call. If either is empty, an error is shown and no request is sent.
		if(TextUtils.isEmpty(abroadSite)||TextUtils.isEmpty(houseId)){
			showError("参数错误,请重新进入.");
			return;
		}
		presenter.loadAbroadDetail(refererUrl,abroadSite,houseId);
	}

	@Override
	protected void onDetailDataLoaded() {

		// The attention icon is hidden before the try body reads the room, so it stays hidden even
		// if filling the header throws. Any exception is reported instead of crashing the page.
		try {
			ivAttention.setVisibility(View.GONE);
			RoomBean room = abroadDetailResult.getRoom();
			if (room != null) {
				((TextView)findViewById(R.id.tv_garden_name)).setText(TextHelper.nullToEmpty(room.getTitle()));
				// The price gets a prefix and a suffix, and the usable area is formatted to zero
				// decimal places before the square-metre suffix is added. The two parts are then
				// joined with two spaces into the top line.
				String pirce = TextHelper.formatWithAffixes(room.getPriceRenMinBi(), "万", "¥");
				String using = TextHelper.formatWithSuffix(BigDecialUtils.toFixedString(0, room.getUsingArea()), "㎡");
				((TextView)findViewById(R.id.tv_top_price)).setText(pirce + "  " + using);


			}
		} catch (Exception e) {
			ExceptionReportUtil.report(QFAbroadDetailActivity.class, e);
		}

	}

	@Override
	protected void reloadData() {
		// Repeats the initial request with the values stored by initData, so a reload shows the
		// same listing.
		presenter.loadAbroadDetail(refererUrl,abroadSite,houseId);
	}

	@Override
	protected void callBroker(String phone) {
		// Routing through the dispatcher makes sure CALL_PHONE is held, or requested first, before
		// callPhone places the call.
		QFAbroadDetailActivityPermissionsDispatcher.callPhoneWithCheck(this, phone);
	}

	@Override
	protected void showShareDialog() {
		// Nothing is shown until a room has been loaded.
		if(abroadDetailResult==null||abroadDetailResult.getRoom()==null)
			return ;
		RoomBean room = abroadDetailResult.getRoom();
		if(room!=null){
			String houseTitle = TextHelper.nullToEmpty(room.getTitle());
			String texCiterCount = room.getShareDesc();
			String shareUrl = getShareUrl();
			List<ShareTypeEnum> shareTypeList = room.getShareTypes();
			// The dialog takes its title, description, image and share types from the room and its
			// link from getShareUrl. bizType is passed as the extra parameter.
			new ShareDialog.Builder(this,getAnalyticsPage())
					.setImageUrl(room.getIndexPictureUrl())
					.setTitle(houseTitle)
					.setDescription(texCiterCount)
					.setUrl(shareUrl)
					.setShareTypes(shareTypeList)
					.setExtraParam(bizType)
					.setHouseInfo(houseInfo)
					.createDialog()
					.show();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The dispatcher turns the result into a call, a denial toast or the settings dialog; this
		// forwarding is what resumes a call that was waiting for permission.
		QFAbroadDetailActivityPermissionsDispatcher.onCallPhonePermissionResult(this, requestCode, grantResults);
	}

	/**
	 * The dispatcher runs this once CALL_PHONE is held, and it places the call.
	 */
	@NeedsPermission(Manifest.permission.CALL_PHONE)
	protected void callPhone(final String callPhone) {
		CallPhoneManager.callPhone(this, callPhone);
	}

	@OnPermissionDenied(Manifest.permission.CALL_PHONE)
	void onCallPhoneDenied() {
		NToast.showToast(mContext, "拒绝后无法打电话");
	}

	@OnNeverAskAgain(Manifest.permission.CALL_PHONE)
	void showPermissionSettingsDialog() {
		new AlertDialog.Builder(this).setPositiveButton("去设置",
				new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.cancel();
						PermissionUtils.openAppSettings(getApplicationContext());
					}
				}).setCancelable(true).setMessage("未取得打电话权限,请去应用权限设置中打开权限。").show();
	}

	@Override
	public <K> void onCollectResult(K t, int loadType) {
		// loadType 1 is an add, 2 is a check of whether the listing is already collected, and 3 is
		// a cancel. For 1 and 2 the collected state equals the request's success.
		QFJSONResult jsonResult = (QFJSONResult) t;
		if (1 == loadType) { // 加关注
			isCollected = jsonResult.isSucceed();
			if (bottomOperateView != null) {
				bottomOperateView.setCollectState(jsonResult.isSucceed(),getRoomType()); //设置收藏按钮的选中状态
			}
			if (jsonResult.isSucceed()) {
				NToast.showToast(mContext, getString(R.string.add_collection_success));
				// The one-time tip follows only a successful add, never a check or a cancel.
				showCollectTipsOnce(QFAbroadDetailActivity.this, getRoomType());
			} else {
				NToast.showToast(mContext, getString(R.string.add_collection_failed));
			}

		} else if (2 == loadType) { //排查是否关注过
			isCollected = jsonResult.isSucceed();
			if (bottomOperateView != null) {
				bottomOperateView.setCollectState(jsonResult.isSucceed(),getRoomType());
			}
		} else if (3 == loadType) { //取消收藏
			if (bottomOperateView != null) {
				// After a cancel the button shows collected only if the cancel failed.
				bottomOperateView.setCollectState(!jsonResult.isSucceed(),getRoomType());
			}
			isCollected = !isCollected;
			NToast.showToast(mContext, jsonResult.isSucceed() ? getString(R.string.delete_collection_success) : "取消关注失败");
		}
	}


	/**
	 * Does nothing without data. Otherwise it logs the contact event and offers a dialog that
	 * names the main number and the extension; choosing to call goes through callBroker, so the
	 * permission check still applies.
	 */
	private void showCallDialog(final AbroadDetailResult detailData) {
		if (detailData == null) {
			return;
		}
		final String phone = detailData.getTelePhone();
		final String salePhone = detailData.getExtensionTelePhone();
		//电话部分 埋点
		AnalyticsUtil.logContactPhone(mContext, "海外", null, null);

		CallPhoneManager.showCallDialog(this, "拨打" + phone + "转" + salePhone, phone, new CallPhoneManager.CallPhoneListener() {
			@Override
			public void onCallPhone(String phone) {
				callBroker(phone);
			}
		});
	}

	@Override
	public <T> void showData(T t) {

		// The spinner is stopped before the null checks, so it stops even when the result is
		// unusable.
		if(swipeRefreshView != null){
			swipeRefreshView.setRefreshing(false);
		}

		abroadDetailResult = (AbroadDetailResult) t;

		// abroadDetailResult has already been overwritten at this point; with a null result or no
		// container the old views stay on screen.
		if(abroadDetailResult == null || container == null)
			return ;
		// Both containers are cleared first, so repeated loads, such as a reload, rebuild the page
		// instead of stacking duplicate sections.
		container.removeAllViews();
		llBottomView.removeAllViews();
		// Must run after abroadDetailResult is assigned, because it reads the room from that
		// field.
		onDetailDataLoaded();

		imagePagerView = new ImagePagerView(this, qfScrollView);
		//设置头部
		imagePagerView.fillAbroadView(abroadDetailResult,container);
		// Sections are appended to the container in this order, which is their order on screen.
		new AbroadDetailTopTitleView(this).fillView(abroadDetailResult,container);
		new AbroadDetailHouseOverView(this).fillView(abroadDetailResult,container);
		new AbroadDetailFiles(this).fillView(abroadDetailResult,container);
		new AbroadDetailRecommend(this,abroadSite,countryNameZh).fillView(abroadDetailResult,container);

		//底部操作栏
		bottomOperateView = new DetailBottomOperateView(this);
		bottomOperateView.setContactText("电话咨询");
		bottomOperateView.bindOperate(container, llBottomView); //加在底部
		// A new bar is built on every load, and isCollected restores the collect state the
		// previous bar showed.
		bottomOperateView.setCollectState(isCollected,getRoomType());
		bottomOperateView.setOnBottomClickListener(new DetailBottomOperateView.onBottomOperateClicklistener() {
			@Override
			public void onContactClick() {
				showCallDialog(abroadDetailResult);
			}

			@Override
			public void onCollectionClick() {
				onCollectClick(bottomOperateView.getBtnCollcetion());
			}

			@Override
			public void onAppointmentClick() {

			}
		});
	}
}
