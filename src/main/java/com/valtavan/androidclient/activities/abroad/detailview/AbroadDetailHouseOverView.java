/*
 * Builds the overview grid of an overseas listing detail page. getView inflates and stores
 * rootView, and dealWithData then sets the heading. fillOverviewItems turns room and garden fields
 * into labelled spans, each falling back to the no-data string resource. showOverviewGrid places
 * them in a disabled GridView through a QuickAdapter. Any exception during binding, such as a null
 * room, garden or area, is printed and reported as false.
 */
package com.valtavan.androidclient.activities.abroad.detailview;

import android.app.Activity;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.pojo.abroad.AbroadDetailResult;
import com.valtavan.androidclient.pojo.abroad.GardenOfAbroadDetailBean;
import com.valtavan.androidclient.pojo.abroad.RoomBean;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailViewInterface;

import java.util.ArrayList;
import java.util.Collections;

/**
 * des: 海外房源详情页的房源信息概览模块
 */
public class AbroadDetailHouseOverView extends DetailViewInterface<AbroadDetailResult> {

    private View rootView;
    private Activity activity;

    public AbroadDetailHouseOverView(Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected View getView(LinearLayout parent) {
        rootView = mInflate.inflate(R.layout.cell_detail_abroad_overview, parent, false);
        return rootView;
    }

    /**
     * 绑定房源概括数据
     */
    @Override
    protected boolean dealWithData(AbroadDetailResult resultData) {
        if (resultData == null) {
            return false;
        }
        try {
            bindOverview(resultData);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    private void bindOverview(AbroadDetailResult resultData) {
        ((TextView) rootView.findViewById(R.id.tv_subTitle)).getPaint().setFakeBoldText(true);
        ((TextView) rootView.findViewById(R.id.tv_subTitle)).setText("房源信息");
        // The shared header's arrow is hidden, since the grid below takes no taps.
        rootView.findViewById(R.id.iv_right_arrow).setVisibility(View.GONE);

        ArrayList<Spannable> spans = new ArrayList<>();
        fillOverviewItems(resultData, spans);

        showOverviewGrid(spans);
    }

    /**
     * Adds ten label/value spans in display order. The room supplies layout, usable area, floor
     * and parking values, and the garden supplies the remaining six.
     */
    private void fillOverviewItems(AbroadDetailResult resultData, ArrayList<Spannable> spans) {
        RoomBean room = resultData.getRoom();
        // The no-data text is read once from resources and used as the fallback for every field.
        final String noDataText = activity.getString(R.string.qliao_havenodata);
        final GardenOfAbroadDetailBean garden = room.getGarden();

        spans.add(TextHelper.buildPriceSpanWithFallback(activity, "房    型: ",
                TextHelper.formatWithSuffixOrDefault(String.valueOf(room.getBedRoomCount()), noDataText, "卧")));  // 户型
        spans.add(TextHelper.buildPriceSpanWithFallback(activity, "使用面积: ",
                TextHelper.formatWithSuffixOrDefault(BigDecialUtils.toFixedString(0, room.getUsingArea()), noDataText, "㎡")));     // 使用面积
        spans.add(TextHelper.buildPriceSpanWithFallback(activity, "房屋层数: ",
                TextHelper.valueOrDefault(room.getFloorCountInfo(), noDataText)));  // 楼层信息
        spans.add(TextHelper.buildPriceSpanWithFallback(activity, "车位信息: ", TextHelper.formatWithSuffixOrDefault(room.getParkingInfo(), noDataText, "车位")));

        spans.add(TextHelper.buildPriceSpanWithFallback(activity, "物业类型: ", TextHelper.valueOrDefault(garden.getPropertyTypeDesc(), noDataText)));
        spans.add(TextHelper.buildPriceSpanWithFallback(activity, "装修状况: ", TextHelper.valueOrDefault(garden.getDecorationDesc(), noDataText)));
        spans.add(TextHelper.buildPriceSpanWithFallback(activity, "建成年份: ",
                TextHelper.formatWithSuffixOrDefault(garden.getBuiltYear(), noDataText, "年")));

        final String time = garden.getListedDate();
        // The raw listing date string is reformatted with the YYYY_MM_CN style before the fallback
        // check, so the fallback applies to the formatted value.
        String listedDate = DateUtil.formatDate(time, DateUtil.DateStyle.YYYY_MM_CN.getValue());
        spans.add(TextHelper.buildPriceSpanWithFallback(activity, "上市日期: ", TextHelper.valueOrDefault(listedDate, noDataText)));

        spans.add(TextHelper.buildPriceSpanWithFallback(activity, "产权说明: ", TextHelper.valueOrDefault(garden.getPermisInstruc(), noDataText)));
        // Region text joins the area name and its city name with a middle dot; a null area or city
        // throws here, and the section reports false.
        spans.add(TextHelper.buildPriceSpanWithFallback(activity, "所在区域: ", TextHelper.valueOrDefault(garden.getArea().getName() + "·" + garden.getArea().getCity().getName(), noDataText)));
    }

    private void showOverviewGrid(ArrayList<Spannable> spans) {

        // An odd count gets a one-space cell appended, making the count even; the ten items built
        // above need no padding.
        if (spans.size() % 2 != 0) {
            spans.add(new SpannableString(" "));
        }
        // Removes every null entry from the list before it reaches the adapter.
        spans.removeAll(Collections.singleton(null));

        GridView gv_rentfang = (GridView) rootView.findViewById(R.id.gv_rentfang);
        // The grid is disabled, so its cells are display-only.
        gv_rentfang.setEnabled(false);
        QuickAdapter<Spannable> spansAdapter = createOverviewAdapter(spans);
        gv_rentfang.setAdapter(spansAdapter);
    }

    @NonNull
    private QuickAdapter<Spannable> createOverviewAdapter(ArrayList<Spannable> spans) {
        // The adapter is built on the same list that showOverviewGrid prepared, and it binds each
        // prebuilt span into the item layout's text view.
        return new QuickAdapter<Spannable>(activity, R.layout.item_detail_rent_grid, spans) {
            @Override
            protected void convert(BaseAdapterHelper helper, Spannable item) {
                helper.setTextSpannable(R.id.textview, item);
            }
        };
    }

}
