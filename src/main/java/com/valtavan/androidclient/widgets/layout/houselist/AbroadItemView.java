/*
 * Fills one list row for an overseas listing from either a saved-collection record or a listing
 * bean. It writes title, image, bedroom-and-area text, price, property description and address
 * into the views that the base class inflates and binds. Both setData overloads use the private
 * helpers here and the inherited setImage and setTitle. Only the collection path also sets the
 * remark and wraps the whole fill in exception reporting.
 */
package com.valtavan.androidclient.widgets.layout.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.pojo.abroad.AbroadListBean;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.utils.TextHelper;

public class AbroadItemView extends BaseHouseListItemView {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_property)//物业权属
    TextView tvProperty;
    @BindView(R.id.tv_area_and_style)
    TextView tvAreaAndStyle;

    public AbroadItemView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_of_abroad_item_view;
    }

    /**
     * 房源地址
     *
     * @param baseCollectModel
     */
    private void setAbroadCollectAddress(BaseCollectModel baseCollectModel) {
        String roomCity = baseCollectModel.getRoomCity();
        if (!TextUtils.isEmpty(roomCity)) {
            String[] cityArray = roomCity.split("-");
            if (cityArray != null && cityArray.length > 1) {
                String city = cityArray[1];
                tvAddress.setText(baseCollectModel.getRoomArea() + "•" + city);
            } else {
                tvAddress.setText(baseCollectModel.getRoomArea());
            }
        } else {
            tvAddress.setText(baseCollectModel.getRoomArea());
        }
    }

    /**
     * 卧室-面积
     *
     * @param roomAcreage
     * @param bedroom
     */
    private void setStyleAndArea(String roomAcreage, int bedroom) {
        String area = TextHelper.formatWithSuffixOrDefault(BigDecialUtils.parseToFixedString(0, roomAcreage), "", "平米");
        String room = TextHelper.appendIfNotEmpty(String.valueOf(bedroom), "卧");
        if (!TextUtils.isEmpty(room) && !TextUtils.isEmpty(area)) {
            tvAreaAndStyle.setText(room + "-" + area);
        } else {
            tvAreaAndStyle.setText(room + area);
        }
    }

    @Override
    public void setData(BaseCollectModel baseCollectModel) {
        // Any exception from the model or the helpers is reported rather than thrown, so views
        // later in this method keep whatever they showed before.
        try {
            setImage(baseCollectModel.getIndexPicture());
            setTitle(baseCollectModel.isDelete(), baseCollectModel.getTitle());
            setStyleAndArea(baseCollectModel.getRoomAcreage(), baseCollectModel.getBedRoom());
            tvPrice.setText(TextHelper.buildHwSalePriceSpan(mContext, String.valueOf(baseCollectModel.getPrice())));
            // Two trailing spaces separate the permit text from the property type that follows it
            // in the same view.
            String permisInstruc = TextHelper.formatWithSuffixOrDefault(baseCollectModel.getPermisInstruc(), "", "  ");
            //物业权属
            String property = TextHelper.nullToEmpty(baseCollectModel.getPropertyType());
            tvProperty.setText(permisInstruc + property);

            setAbroadCollectAddress(baseCollectModel);
            setRemarkData(baseCollectModel.getRemark());
        } catch (Exception e) {
            ExceptionReportUtil.report(AbroadItemView.class, e);
        }
    }

    public AbroadItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbroadItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 设置数据
     *
     * @param abroadInfo
     */
    public void setData(AbroadListBean abroadInfo) {
        setTitle(false, abroadInfo.getTitle());
        setImage(abroadInfo.getIndexPictureUrl());
        setStyleAndArea(String.valueOf(abroadInfo.getUsingArea()), abroadInfo.getBedRoomCount());
        tvPrice.setText(TextHelper.buildHwSalePriceSpan(mContext, String.valueOf(abroadInfo.getPriceRenMinBi())));
        // The garden may be null, so the permit and property text fall back to empty strings
        // instead of dereferencing it.
        String permisInstruc = TextHelper.formatWithSuffixOrDefault(abroadInfo.getGarden() != null ? abroadInfo.getGarden().getPermisInstruc() : "", "", "  ");
        //物业权属
        String property = TextHelper.nullToEmpty(abroadInfo.getGarden() != null ? abroadInfo.getGarden().getPropertyTypeZh() : "");
        tvProperty.setText(permisInstruc + property);
        //市、区
        if (abroadInfo.getGarden() != null && abroadInfo.getGarden().getArea() != null
                && abroadInfo.getGarden().getArea().getCity() != null) {
            tvAddress.setText(abroadInfo.getGarden().getArea().getName() + "•"
                    + abroadInfo.getGarden().getArea().getCity().getName());
        } else {
            tvAddress.setText(abroadInfo.getRegion() + "•" + abroadInfo.getCity());
        }
    }
}
