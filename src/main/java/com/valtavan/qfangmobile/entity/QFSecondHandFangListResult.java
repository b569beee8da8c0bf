/*
 * Response wrapper for a page of second-hand listings: a list of OldHouseListEntity, plus an
 * optional matched garden and an image label. SearchGarden maps its own id and picture URL onto
 * the QFLouPan accessors and formats its region and room counts for display.
 */
package com.valtavan.qfangmobile.entity;

import com.valtavan.baselibrary.model.base.QFLouPan;

import com.valtavan.baselibrary.model.base.QFJSONResult;

import android.text.TextUtils;

import java.util.List;

public class QFSecondHandFangListResult
		extends
			QFJSONResult<QFSecondHandFangListResult.Result> {

	public static class Result extends CommonResult {

		private List<OldHouseListEntity> list;

		public List<OldHouseListEntity> getList() {
			return list;
		}

		public void setList(List<OldHouseListEntity> list) {
			this.list = list;

		}

		public SearchGarden searchGarden;
		public String imgLabel;

	}

	public static class SearchGarden extends QFLouPan {
		public String id;
		public String name;
		public String indexPictureUrl;
		public String regionParentName;
		public String regionName;
		/**
		 * 竣工时间
		 */
		public String completionDate;

		public OldFangListGarden gardenPrice;// 租售价格

		public int rentRoomCount;// 租房数量
		public int saleRoomCount;// 售房数量

		@Override
		public String getOnlyId() {
			return id;
		}

		@Override
		public String getIndexPic() {
			return indexPictureUrl;
		}

		/**
		 * Joins the parent region and the region with a space, so A and B give "A B". With only
		 * regionName the result starts with a space, and with neither value it returns 暂无数据.
		 */
		public String getFormatRegion() {
			StringBuilder sb = new StringBuilder();
			if (!TextUtils.isEmpty(regionParentName)) {
				sb.append(regionParentName);
			}

			if (!TextUtils.isEmpty(regionName)) {
				sb.append(" " + regionName);
			}

			return TextUtils.isEmpty(sb.toString()) ? "暂无数据" : sb.toString();
		}

		/**
		 * Returns 租3套 for a count of 3 and an empty string for zero or negative counts. The sale
		 * variant follows the same rule with 售.
		 */
		public String getFormatRentRoomCount() {
			return rentRoomCount > 0 ? ("租" + rentRoomCount + "套") : "";
		}

		public String getFormatSaleRoomCount() {
			return saleRoomCount > 0 ? ("售" + saleRoomCount + "套") : "";
		}

	}

}
