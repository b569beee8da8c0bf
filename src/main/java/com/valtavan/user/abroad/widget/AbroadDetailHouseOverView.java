/*
 * Fills the property-info section of an overseas listing detail page. isDetailValid sets a bold
 * subtitle on the view kept by createDetailView. It then builds one labelled Spannable per fact,
 * read from the room, its garden, and the garden's area and city, and shows them in a GridView.
 * Each cell of that grid only sets its span on a TextView. Every value passes through a TextHelper
 * helper that gets the qliao_havenodata string as fallback. Any exception, for example from a null
 * garden, makes the section report itself invalid.
 */
package com.valtavan.user.abroad.widget;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.valtavan.baselibrary.model.abroad.AbroadDetailResult;
import com.valtavan.baselibrary.model.abroad.GardenOfAbroadDetailBean;
import com.valtavan.baselibrary.model.abroad.RoomBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.user.abroad.R;

import java.util.ArrayList;
import java.util.Collections;

public class AbroadDetailHouseOverView extends DetailViewInterface<AbroadDetailResult> {

	private View rootView;

	public AbroadDetailHouseOverView(Activity activity) {
		super(activity);
	}

	private void bindHouseOverview(AbroadDetailResult detail) {
		((TextView) rootView.findViewById(R.id.tv_subTitle)).getPaint().setFakeBoldText(true);
		((TextView) rootView.findViewById(R.id.tv_subTitle)).setText("房源信息");


		// Entries are collected first so the list can be padded and stripped of nulls before the
		// adapter sees it.
		ArrayList<Spannable> houseInfo = new ArrayList<>();

		fillHouseInfo(detail, houseInfo);
		showHouseInfoGrid(houseInfo);
	}

	@Override
	protected View createDetailView(LinearLayout ll) {
		rootView = inflater.inflate(R.layout.abroad_model_detail_overview, ll, false);
		return rootView;
	}

	@Override
	protected boolean isDetailValid(AbroadDetailResult detail) {
		if (detail == null) {
			return false;
		}

		try {
			bindHouseOverview(detail);
			return true;
		}
		catch (Exception ex) {
			ex.printStackTrace();
			return false;
		}
	}

	private void fillHouseInfo(AbroadDetailResult data, ArrayList<Spannable> houseInfo) {
		RoomBean room = data.getRoom();
		// This fallback text is shared by every entry below.
		String defaultText = activity.getString(R.string.qliao_havenodata);

		// Room and garden are used without null checks. A null throws, and the catch in
		// isDetailValid then returns false.
		GardenOfAbroadDetailBean garden = room.getGarden();
		// Ten entries are added in a fixed order, and the grid shows them in that same order.
		houseInfo.add(TextHelper.buildPriceSpanWithFallback(activity, "房    型: ", TextHelper.formatWithSuffixOrDefault(String.valueOf(room.getBedRoomCount()), defaultText, "卧")));  //房型
		houseInfo.add(TextHelper.buildPriceSpanWithFallback(activity, "使用面积: ", TextHelper.formatWithSuffixOrDefault(BigDecialUtils.toFixedString(0, room.getUsingArea()), defaultText, "㎡")));//使用面积
		houseInfo.add(TextHelper.buildPriceSpanWithFallback(activity, "房屋层数: ", TextHelper.valueOrDefault(room.getFloorCountInfo(), defaultText)));//房屋层数
		houseInfo.add(TextHelper.buildPriceSpanWithFallback(activity, "车位信息: ", TextHelper.formatWithSuffixOrDefault(room.getParkingInfo(), defaultText, "车位")));//车位信息
		houseInfo.add(TextHelper.buildPriceSpanWithFallback(activity, "物业类型: ", TextHelper.valueOrDefault(garden.getPropertyTypeDesc(), defaultText)));// 物业类型
		houseInfo.add(TextHelper.buildPriceSpanWithFallback(activity, "装修状况: ", TextHelper.valueOrDefault(garden.getDecorationDesc(), defaultText)));//装修状况
		houseInfo.add(TextHelper.buildPriceSpanWithFallback(activity, "建成年份: ", TextHelper.formatWithSuffixOrDefault(garden.getBuiltYear(), defaultText, "年")));//建成年份
		String dateStr = DateUtil.formatDate(garden.getListedDate(), DateUtil.DateStyle.YYYY_MM_CN.getValue());
		houseInfo.add(TextHelper.buildPriceSpanWithFallback(activity, "上市日期: ", TextHelper.valueOrDefault(dateStr, defaultText)));//上市日期
		houseInfo.add(TextHelper.buildPriceSpanWithFallback(activity, "产权说明: ", TextHelper.valueOrDefault(garden.getPermisInstruc(), defaultText)));//产权说明
		// Area and city names are joined with "·" before the fallback helper sees them, so this
		// text is never empty. A null area or city object throws instead.
		houseInfo.add(TextHelper.buildPriceSpanWithFallback(activity, "所在区域: ", TextHelper.valueOrDefault(garden.getArea().getName() + "·" + garden.getArea().getCity().getName(), defaultText)));
	}

	private void showHouseInfoGrid(ArrayList<Spannable> houseInfo) {
		//奇数时添加一个空格，凑成偶数
		if (houseInfo.size() % 2 != 0) {
			houseInfo.add(new SpannableString(" "));
		}
		while (houseInfo.removeAll(Collections.singleton(null))) ;
		GridView gvInfo = (GridView) rootView.findViewById(R.id.gv_rentfang);
		// The grid is disabled, so it does not respond to taps on its cells.
		gvInfo.setEnabled(false);
		QuickAdapter<Spannable> mGvAdapter = createHouseInfoAdapter(houseInfo);
		gvInfo.setAdapter(mGvAdapter);
	}

	@NonNull
	private QuickAdapter<Spannable> createHouseInfoAdapter(ArrayList<Spannable> houseInfo) {
		// The list passed in becomes the adapter's data, one cell per Spannable.
		return new QuickAdapter<Spannable>(activity, R.layout.abroad_gv_item_deatail_model_house_info, houseInfo) {
			@Override
			protected void convert(BaseAdapterHelper helper, Spannable item) {
				helper.setSpannableText(R.id.textview, item);
			}
		};
	}
}
