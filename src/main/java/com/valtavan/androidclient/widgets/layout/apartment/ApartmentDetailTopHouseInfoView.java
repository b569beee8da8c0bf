/*
 * Fills the header block of an apartment detail screen from an ApartmentDetailBean, then adds
 * itself to a caller-supplied LinearLayout. setTopDetailData writes the title, price, area,
 * direction, room type, floor and payment text into views bound by ButterKnife in initView. It
 * shows "暂无数据" where price or area is missing and hides the label row when there are no labels.
 * The bound fields must be set by initView before setTopDetailData is called.
 */
package com.valtavan.androidclient.widgets.layout.apartment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.base.house.ApartmentDetailBean;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

public class ApartmentDetailTopHouseInfoView extends BaseView {

    @BindView(R.id.tv_title_name)
    TextView tv_title_name;
    @BindView(R.id.view4)
    View view4;
    @BindView(R.id.tv_rent_title)
    TextView tvRentTitle;
    @BindView(R.id.tv_rent_price)
    TextView tvRentPrice;
    @BindView(R.id.tv_area_title)
    TextView tvAreaTitle;
    /**
     * Bound to R.id.tv_address but used to show the apartment area.
     */
    @BindView(R.id.tv_address)
    TextView tvArea;
    @BindView(R.id.tv_direction_title)
    TextView tvDirectionTitle;
    @BindView(R.id.tv_direction)
    TextView tvDirection;
    @BindView(R.id.tv_house_type_title)
    TextView tvHouseTypeTitle;
    @BindView(R.id.tv_house_type)
    TextView tvHouseType;
    @BindView(R.id.tv_floor_title)
    TextView tvFloorTitle;
    @BindView(R.id.tv_floor)
    TextView tvFloor;
    @BindView(R.id.tv_pay_title)
    TextView tvPayTitle;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.llayout_label)
    LinearLayout llayoutLabel;

    public ApartmentDetailTopHouseInfoView(Context context) {
        super(context);

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * A null bean leaves the view unfilled and detached from parent.
     */
    public void setTopDetailData(LinearLayout parent, ApartmentDetailBean apartmentDetailBean) {
        if (apartmentDetailBean == null) {
            return;
        }
        // A label string that is non-empty is turned into label views by FeaturesUtils; an empty
        // one hides the whole label row.
        if (!TextUtils.isEmpty(apartmentDetailBean.getLables())) {
            FeaturesUtils.addLabels(mContext, llayoutLabel, apartmentDetailBean.getLables());
        } else {
            llayoutLabel.setVisibility(GONE);
        }

        tv_title_name.setText(apartmentDetailBean.getTitle());
        // A price of "3000" becomes "3000元/月", and an empty price shows "暂无数据".
        tvRentPrice.setText(TextUtils.isEmpty(apartmentDetailBean.getPrice()) ? "暂无数据" : apartmentDetailBean.getPrice() + "元/月");
        StringBuilder builder = new StringBuilder();
        // Both an empty area and the literal "0" count as missing. An area such as "89" is shown
        // as "约" + formatted number + "㎡".
        if (!TextUtils.isEmpty(apartmentDetailBean.getArea())&&!"0".equalsIgnoreCase(apartmentDetailBean.getArea())){
            tvArea.setText(builder.append("约").append(FormatUtil.formatNumber(apartmentDetailBean.getArea(),null)).append("㎡"));
        }else {
            tvArea.setText("暂无数据");
        }

        tvDirection.setText(apartmentDetailBean.getDirectionName());

        tvHouseType.setText(apartmentDetailBean.getApartmentStr());
        tvFloor.setText(apartmentDetailBean.getFloorStr());
        tvPayType.setText(apartmentDetailBean.getPayAndPawn());


        // Added to the parent only after every field has been filled.
        parent.addView(this);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_apartment_detail_houseinfo;
    }
}
