/*
 * Renders one overseas property from a BaseCollectModel into a list row. The row shows an image, a
 * title styled by the removed flag, a bedroom-and-area line, a sale price, permit text plus
 * property type, and a region-and-city line. initView binds the annotated fields with ButterKnife,
 * so it must have run before initData. A failure inside initData only prints a stack trace. Views
 * set before the failing step keep their new values, and later views keep whatever they showed
 * before.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

public class ItemOfAbroadView extends BaseItemView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_roomstatus)
    View tvRoomstatus;//下架
    @BindView(R.id.tv_housetype)
    TextView tvHouseType;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_property_company)
    TextView tvPropertyCompany;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.iv_newhouse_image)
    ImageView iv_newhouse_image;

    public ItemOfAbroadView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_all_house_list_qf;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void initData(BaseCollectModel item) {
        try {
            GlideImageManager.loadImageWithSize(mContext, item.getIndexPicture(), iv_newhouse_image, "480x360");
            setTitle(mContext, tvTitle, tvRoomstatus, item.isDelete(), item.getTitle());
            int count = item.getBedRoom();
            // The area text is appended directly after the bedroom text built from the count.
            // getArea returns "" for a missing area, leaving only the bedroom part.
            String area = getArea(item.getRoomAcreage(), count);
            tvHouseType.setTextColor(mContext.getResources().getColor(R.color.black_33333));
            tvHouseType.setText(TextHelper.formatWithSuffixOrDefault(String.valueOf(count), "", "卧") + area);
            tvPrice.setText(TextHelper.buildHwSalePriceSpan(mContext, item.getPrice()));
            tvPrice.setVisibility(View.VISIBLE);
            String instruction = TextHelper.formatWithSuffixOrDefault(item.getPermisInstruc(), "", "  ");
            String property = TextHelper.nullToEmpty(item.getPropertyType());
            tvAddress.setVisibility(View.VISIBLE);
            tvAddress.setText(instruction + property);
            // Runs last, so an exception in any earlier step leaves the region-and-city line unset
            // for this item.
            setAbroadCollectAddress(item);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns "" when the area is empty or exactly "0". Otherwise it formats the area with no
     * decimals requested and appends "平米". When the room count is non-zero, "-" is also passed to
     * TextHelper.formatOrDefault to set the area apart from the bedroom text.
     */
    private String getArea(String area, int roomCount) {
        if (TextUtils.isEmpty(area) || "0".equalsIgnoreCase(area)) {
            return "";
        }

        if (roomCount == 0) {
            return TextHelper.formatWithSuffixOrDefault(BigDecialUtils.parseToFixedString(0, area), "", "平米");
        } else {
            return TextHelper.formatOrDefault(BigDecialUtils.parseToFixedString(0, area), "", "平米", "-");
        }
    }

    private void setAbroadCollectAddress(BaseCollectModel item) {
        String temp = item.getRoomCity();
        tvPropertyCompany.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(temp)) {
            tvPropertyCompany.setText(item.getRoomArea());
            return;
        }
        // Uses the second dash-separated part as the city name, so "A-B" shows the room area
        // followed by "•B". A city string with no dash shows the room area alone, just as an empty
        // city does.
        String[] str = temp.split("-");
        if (str != null && str.length > 1) {
            String cityName = str[1];
            tvPropertyCompany.setText(item.getRoomArea() + "•" + cityName);
        } else {
            tvPropertyCompany.setText(item.getRoomArea());
        }
    }

    /**
     * Removed items get grey text and a strike-through. Other items get dark text with the paint
     * flags cleared and anti-aliasing re-enabled. Because a TextView's paint keeps its flags
     * between binds, the clear is needed to drop an earlier strike-through.
     */
    private static void setTitle(Context context, TextView tvTitle, View tvRoomstatus, boolean isDelete, String title) {
        tvTitle.setText(TextHelper.nullToEmpty(title));
        if (isDelete) {
            tvTitle.setTextColor(context.getResources().getColor(R.color.grey_888888));
            tvTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);//    设置删除中间横线
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.black_33333));
            tvTitle.getPaint().setFlags(0);//    设置不删除中间横线
            tvTitle.getPaint().setAntiAlias(true);//    抗锯齿
        }
        if (tvRoomstatus != null) {
            tvRoomstatus.setVisibility(isDelete ? View.VISIBLE : View.GONE);
        }
    }
}
