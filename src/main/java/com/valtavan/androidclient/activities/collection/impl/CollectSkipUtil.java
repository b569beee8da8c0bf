/*
 * Turns a tapped collection item into navigation. skipToDetail reads the BaseCollectModel at the
 * given adapter position and stops with a toast for items that are off the shelf. It then matches
 * the item's room type case-insensitively against CollectTypeEnum names to pick a detail screen.
 * When called from home, some types instead return the item to the caller through setResult and
 * finish. skipToHouseList opens a list route through ARouter for a collection type, and
 * getSplitPart cuts the dash-separated city string used by the overseas branch.
 */
package com.valtavan.androidclient.activities.collection.impl;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.valtavan.androidclient.activities.abroad.QFAbroadDetailActivity;
import com.valtavan.androidclient.activities.apartment.QFApartmentDetailActivity;
import com.valtavan.androidclient.activities.collection.CollectTypeEnum;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeLoupanDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.user.school.activity.QFSchoolDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.utils.ExceptionReportUtil;

public class CollectSkipUtil {

	/**
	 * Returns isDelete unchanged so the caller can stop in one step; the toast is shown only when
	 * the item is off the shelf.
	 */
	public static boolean handleOffShelf(Activity activity,boolean isDelete) {
		if (isDelete) {
			NToast.showToast(activity, "该房源已下架");
		}
		return isDelete;
	}



	public static void skipToDetail(Activity activity, BaseQuickAdapter adapter, int position, boolean isFromHome) {
		// Any exception in the lookup or the navigation, including a wrong item type at the cast,
		// is reported rather than thrown.
		try {
			final BaseCollectModel model = (BaseCollectModel) adapter.getItem(position);
			if (model == null) {
				return;
			}
			boolean isDelete = model.isDelete();
			if (handleOffShelf(activity, isDelete)) {
				return;
			}
			// This first test calls equalsIgnoreCase on the room type itself, so a null room type
			// throws here and ends in the catch; the later tests put the enum name first and
			// simply fail to match null.
			if (model.getRoomType().equalsIgnoreCase(CollectTypeEnum.NEWHOUSE.toString())) { //新房
				if (isFromHome) {
					Intent intent = new Intent();
					// From home the item goes back as a result instead of opening a screen; the
					// type codes are 3 for new houses, 1 for sale, 2 for rent, and 5 or 4 for
					// office items.
					intent.putExtra("type", 3);
					intent.putExtra("qfCollect", model);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				} else {
					Intent intent = new Intent(activity, QFNewHouseDetailActivity.class);
					intent.putExtra("temp_data_source", model.getRoomCity());
					intent.putExtra("loupanId", model.getEntityId());
					intent.putExtra("referer", "favorite_list");
					activity.startActivity(intent);
				}
			} else if (CollectTypeEnum.GARDEN.toString().equalsIgnoreCase(model.getRoomType())) { //小区
				Intent intent = new Intent(activity, QFGardenDetailActivity.class);
				intent.putExtra("temp_data_source", model.getRoomCity());
				intent.putExtra("loupanId", model.getEntityId());
				intent.putExtra("referer", "favorite_list");
				activity.startActivity(intent);
			} else if (CollectTypeEnum.OFFICEGARDEN.toString().equalsIgnoreCase(model.getRoomType())) { //写字楼
				Intent intent = new Intent(activity,
						OfficeLoupanDetailActivity.class);
				// Office gardens are keyed by garden id, not by entity id as in the other
				// branches.
				intent.putExtra("loupanId", model.getGardenId());
				intent.putExtra("temp_data_source", model.getRoomCity());
				intent.putExtra("referer", "favorite_list");
				activity.startActivity(intent);
			} else if (CollectTypeEnum.SCHOOL.toString().equalsIgnoreCase(model.getRoomType())) { //学校
				Intent intent = new Intent(activity, QFSchoolDetailActivity.class);
				intent.putExtra("temp_data_source", model.getRoomCity());
				intent.putExtra("loupanId", model.getEntityId());
				intent.putExtra("referer", "favorite_list");
				activity.startActivity(intent);
			} else if (CollectTypeEnum.HWNEWHOUSE.toString().equalsIgnoreCase(model.getRoomType()) || CollectTypeEnum.HWSALE.toString().equalsIgnoreCase(model.getRoomType())) { //海外
				Intent intent = new Intent(activity, QFAbroadDetailActivity.class);
				// The two dash-separated parts of roomCity become the country extras, so a city
				// with no dash gives an empty countryNamezh; the entity id is sent as a String
				// here, unlike the other branches.
				intent.putExtra("countryShortName", getSplitPart(model.getRoomCity(), 0));
				intent.putExtra("countryNamezh", getSplitPart(model.getRoomCity(), 1));
				intent.putExtra("loupanId", String.valueOf(model.getEntityId()));
				intent.putExtra("referer", "favorite_list");
				intent.putExtra("bizType", model.getRoomType());
				activity.startActivity(intent);

			} else if (CollectTypeEnum.OFFICERENT
					.toString()
					.equalsIgnoreCase(model.getRoomType())
					|| CollectTypeEnum.OFFICESALE
					.toString()
					.equalsIgnoreCase(model.getRoomType())
					|| CollectTypeEnum.OFFICE.toString().equalsIgnoreCase(
					model.getRoomType())) {
				if (isFromHome) {
					Intent intent = new Intent();
					// The comparison is exact: only a bizTypeStr of "SALE" gives 5, while "sale",
					// null or any other value gives 4.
					intent.putExtra("type", "SALE".equals(model.getBizTypeStr()) ? 5 : 4);
					intent.putExtra("qfCollect", model);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				} else {
					Intent intent = new Intent(activity,
							QFOfficeBuildingDetailActivity.class);
					intent.putExtra("temp_data_source", model.getRoomCity());
					intent.putExtra("loupanId", model.getEntityId());
					intent.putExtra("bizType", model.getBizTypeStr());
					intent.putExtra("referer", "favorite_list");
					activity.startActivity(intent);
				}
			} else if (CollectTypeEnum.APARTMENT.toString().equalsIgnoreCase(model.getRoomType())) {
				Intent intent = new Intent(activity, QFApartmentDetailActivity.class);
				// Apartments use the room id and send no referer.
				intent.putExtra("loupanId", model.getRoomId());
				intent.putExtra("temp_data_source", model.getRoomCity());
				activity.startActivity(intent);
			} else if (CollectTypeEnum.SALE.toString().equalsIgnoreCase(model.getRoomType())) { //二手房
				if (isFromHome) {
					Intent intent = new Intent();
					intent.putExtra("type", 1);
					intent.putExtra("qfCollect", model);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				} else {
					Intent intent = new Intent(activity, QFHouseDetailActivity.class);
					intent.putExtra("bizType", model.getBizTypeStr());
					intent.putExtra("temp_data_source", model.getRoomCity());
					intent.putExtra("loupanId", model.getEntityId());
					intent.putExtra("referer", "favorite_list");
					activity.startActivity(intent);
				}
			} else if (CollectTypeEnum.RENT.toString().equalsIgnoreCase(model.getRoomType())) { //租房
				if (isFromHome) {
					Intent intent = new Intent();
					intent.putExtra("type", 2);
					intent.putExtra("qfCollect", model);
					activity.setResult(Activity.RESULT_OK, intent);
					activity.finish();
				} else {
					// Rent shares the sale detail screen and bizType tells the two apart; a room
					// type matching no branch, such as SYZL, falls through and nothing opens.
					Intent intent = new Intent(activity, QFHouseDetailActivity.class);
					intent.putExtra("bizType", model.getBizTypeStr());
					intent.putExtra("temp_data_source", model.getRoomCity());
					intent.putExtra("loupanId", model.getEntityId());
					intent.putExtra("referer", "favorite_list");
					activity.startActivity(intent);
				}
			}
		} catch (Exception e) {
			// Errors go to ExceptionReportUtil with this class as the source, so a failed tap
			// opens nothing and does not crash.
			ExceptionReportUtil.report(CollectSkipUtil.class, e);
		}
	}



	/**
	 * 空列表的"去看看"按钮: 打开这种收藏类型的房源列表, 写字楼在售/在租带上对应的 bizType;
	 * 没有单独列表的类型打开二手房列表。
	 */
	public static void skipToHouseList(String collectType) {
		// The checks run in this order; for example "officerent" opens the office list with RENT,
		// "officesale" or "officegarden" with SALE, and "apartment" or null falls to the sale list
		// with SALE.
		if (CollectTypeEnum.RENT.toString().equalsIgnoreCase(collectType)) {
			ARouter.getInstance().build("/sale/list").withString("bizType", "RENT").navigation();
		} else if (CollectTypeEnum.NEWHOUSE.toString().equalsIgnoreCase(collectType)) {
			ARouter.getInstance().build("/newhouse_module/list").navigation();
		} else if (CollectTypeEnum.GARDEN.toString().equalsIgnoreCase(collectType)) {
			ARouter.getInstance().build("/garden/list").navigation();
		} else if (CollectTypeEnum.SCHOOL.toString().equalsIgnoreCase(collectType)) {
			ARouter.getInstance().build("/school/list").navigation();
		} else if (CollectTypeEnum.OFFICERENT.toString().equalsIgnoreCase(collectType)) {
			ARouter.getInstance().build("/office/list").withString("bizType", "RENT").navigation();
		} else if (CollectTypeEnum.OFFICESALE.toString().equalsIgnoreCase(collectType)
				|| CollectTypeEnum.OFFICE.toString().equalsIgnoreCase(collectType)
				|| CollectTypeEnum.OFFICEGARDEN.toString().equalsIgnoreCase(collectType)) {
			ARouter.getInstance().build("/office/list").withString("bizType", "SALE").navigation();
		} else {
			ARouter.getInstance().build("/sale/list").withString("bizType", "SALE").navigation();
		}
	}

	public static String getSplitPart(String str, int index) {
		if (!TextUtils.isEmpty(str)) {
			// split takes a regex, but a lone dash is literal there; trailing empty parts are
			// dropped, so "A-" gives one part and index 1 returns "".
			String[] tmps = str.split("-");
			if (tmps != null && tmps.length > index) {
				return tmps[index];
			}
		}
		// Empty or null input and an index past the last part both give an empty string, never
		// null.
		return "";
	}

}
