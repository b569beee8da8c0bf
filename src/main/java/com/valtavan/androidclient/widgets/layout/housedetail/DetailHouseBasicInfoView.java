/*
 * Fills the basic-info section of a house detail page. getView inflates the cell layout and keeps
 * it in view, and dealWithData then fills that view through setHouseBaciInfo. It returns false if
 * anything throws. For QFHouseDetailActivity, "SALE" listings get down-payment, tax, decoration
 * and type cells plus an icon grid of layout, area, floor and orientation. Any other bizType gets
 * six rent cells plus an eight-item facility grid. The text cells share one GridView, while the
 * house number and entrust time go to their own labels.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.app.Activity;
import android.graphics.Paint;
import androidx.annotation.NonNull;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxCaculatorUitls;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxMainFragment;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseDetailActivity;
import com.valtavan.androidclient.pojo.SecondHandHouseDetailEntity;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.qfangmobile.viewex.FlowRadioGroup;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class DetailHouseBasicInfoView extends DetailViewInterface<SecondHandHouseDetailEntity> {
    private final String           simpleName;
    private final String           bizType;
    private       TextView         tv_entrust_number;
    private       TextView         tv_entrust_date;
    /**
     * Held as an Activity because inflation in setSellingPoints and the MyBaseActivity cast in
     * getHouseTax both need it.
     */
    private       Activity         context;
    /**
     * Set by getView and read by every fill method, so getView must run before dealWithData.
     */
    private       View             view;

    public DetailHouseBasicInfoView(Activity context, String simpleName, String bizType) {
        super(context);
        this.context = context;
        this.simpleName = simpleName;
        this.bizType = bizType;
    }

    @Override
    protected View getView(LinearLayout baseView) {
        // Passing false inflates with the parent's layout params but leaves attaching to the
        // caller.
        view = mInflate.inflate(R.layout.cell_detail_house_basic_info, baseView, false);
        return view;
    }

    @Override
    protected boolean dealWithData(SecondHandHouseDetailEntity secondDetailEntity) {
        // Stays false when a parse, cast or null lookup throws inside setHouseBaciInfo. The
        // exception is printed and not rethrown.
        boolean dealdata = false;
        try {
            setHouseBaciInfo(secondDetailEntity);
            dealdata = true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dealdata;
    }

    private void setHouseBaciInfo(SecondHandHouseDetailEntity houseDetailEntity) {
        view.findViewById(R.id.iv_right_arrow).setVisibility(View.GONE);
        tv_entrust_number = (TextView) view.findViewById(R.id.tv_entrust_number);
        tv_entrust_date = (TextView) view.findViewById(R.id.tv_entrust_date);
        ArrayList<Spannable> spannables = new ArrayList<>();
        // Only the QFHouseDetailActivity caller gets text cells and icon grids. For any other
        // simpleName the list stays empty, yet the number and date labels are still filled.
        if (QFHouseDetailActivity.class.getSimpleName().equals(simpleName)) {
            if ("SALE".equals(bizType)) {
                addSaleData(houseDetailEntity, spannables);
                setSaleImageText(houseDetailEntity);
            } else {
                addRentData(houseDetailEntity, spannables);
                setRentFacilites(houseDetailEntity);
            }
        }
        setGridViewData(spannables, houseDetailEntity);
    }

    private void setGridViewData(ArrayList<Spannable> spannables, SecondHandHouseDetailEntity houseDetailEntity) {
        // Pads an odd count with a blank cell to make it even. Sale adds 4 and rent adds 6, so
        // neither list gets padded as built here.
        if (spannables.size() % 2 != 0) {
            spannables.add(new SpannableString(" "));
        }
        // Drops any null entries, which runs after the even-count padding.
        spannables.removeAll(Collections.singleton(null));
        GridView gridView = (GridView) view.findViewById(R.id.gv_rentfang);
        // Disabling the grid stops its cells from reacting to touch, since they only show text.
        gridView.setEnabled(false);
        QuickAdapter adapter = getAdapter(spannables);
        gridView.setAdapter(adapter);
        // Each label is changed only when its value is non-empty. Otherwise it keeps the
        // visibility it was inflated with.
        if (houseDetailEntity != null && !TextUtils.isEmpty(houseDetailEntity.getNumber())) {
            tv_entrust_number.setVisibility(View.VISIBLE);
            tv_entrust_number.setText(TextHelper.buildPriceSpanWithFallback(context, "房源编号: ", houseDetailEntity.getNumber()));
        }
        if (houseDetailEntity != null && !TextUtils.isEmpty(houseDetailEntity.getEntrustTime())) {
            tv_entrust_date.setVisibility(View.VISIBLE);
            tv_entrust_date.setText(TextHelper.buildPriceSpanWithFallback(context, "委托时效: ", houseDetailEntity.getEntrustTime()));
        }
    }

    private void addRentData(SecondHandHouseDetailEntity detailEntity, ArrayList<Spannable> spannables) {
        spannables.add(TextHelper.buildPriceSpanWithFallback(context, "房型: ", detailEntity.getFangTing()));
        // The area is formatted with no decimals before getAreaInt applies the "暂无数据" fallback.
        String bigDecimal = BigDecialUtils.parseToFixedString(0, detailEntity.getArea());
        spannables.add(TextHelper.buildPriceSpanWithFallback(context, "建筑面积: ", TextHelper.getAreaInt(bigDecimal, "暂无数据")));
        spannables.add(TextHelper.buildPriceSpanWithFallback(context, "楼层: ", detailEntity.getFloorStr()));
        spannables.add(TextHelper.buildPriceSpanWithFallback(context, "朝向: ", detailEntity.direction));
        spannables.add(TextHelper.buildPriceSpanWithFallback(context, "装修: ", detailEntity.decoration));
        spannables.add(TextHelper.buildPriceSpanWithFallback(context, "类型: ", detailEntity.roomType));
    }

    private void addSaleData(SecondHandHouseDetailEntity detailEntity, ArrayList<Spannable> spannables) {
        // The down payment is 30% of the price. The tax below is the sum of three calculated
        // taxes.
        String downPayment = getDownPayment(detailEntity.price);
        spannables.add(TextHelper.buildPriceSpanWithFallback(context, "首付: ", TextHelper.formatOrDefault(TextHelper.formatPriceForIntWithWang(downPayment), "暂无数据", "", "约")));
        String houseTax = getHouseTax(detailEntity.price, detailEntity.getLabelDesc(),detailEntity.getArea());
        NumberFormat numberFormat = NumberFormat.getInstance(Locale.CHINESE);
        // An empty tax string means no price, and it is passed on unchanged so formatOrDefault
        // shows its fallback.
        if (!TextUtils.isEmpty(houseTax)) {
            // houseTax comes from String.valueOf(int), so parsing back is exact. The Chinese
            // locale adds digit grouping, e.g. 123456 becomes "123,456".
            houseTax = numberFormat.format(Integer.parseInt(houseTax));
        }
        spannables.add(TextHelper.buildPriceSpanWithFallback(context, "税费: ", TextHelper.formatOrDefault(houseTax, "暂无数据", "元", "约")));
        spannables.add(TextHelper.buildPriceSpanWithFallback(context, "装修: ", detailEntity.decoration));
        spannables.add(TextHelper.buildPriceSpanWithFallback(context, "类型: ", detailEntity.roomType));
    }

    private String getDownPayment(String price) {
        String downPayment = "";
        if (!TextUtils.isEmpty(price)) {
            // Multiplies by 0.3f, which widens to about 0.30000001, then rounds half up. For
            // "250": 250 × 0.30000001 ≈ 75.0000030, which gives "75". A non-numeric price throws
            // NumberFormatException.
            int intValue = BigDecimal.valueOf(Double.parseDouble(price) * 0.3f).setScale(0, RoundingMode.HALF_UP).intValue();
            downPayment = String.valueOf(intValue);
        }
        return downPayment;
    }

    private String getHouseTax(String price, String labelDesc, String area) {
        String houseTax = "";
        if (!TextUtils.isEmpty(price)) {
            // The price is rounded half up to a whole number before any tax is computed, e.g.
            // "199.5" becomes 200.
            int intValue = BigDecimal.valueOf(Double.parseDouble(price)).setScale(0, RoundingMode.HALF_UP).intValue();
            // The context must be a MyBaseActivity, or the cast throws and dealWithData returns
            // false.
            String currentCity = ((MyBaseActivity) context).getXPTAPP().getLocCity();
            int areaInt = getArea(area);
            int year = 5;
            // The holding period defaults to 5 years and drops to 2 only when the label text
            // contains "满两年".
            if (!TextUtils.isEmpty(labelDesc) && labelDesc.contains("满两年")) {
                year = 2;
            }
            int valueAddTax = TaxCaculatorUitls.calculateValueAddedTax(intValue, year, TaxMainFragment.HOUSE_ORDINARY, currentCity, 0);
            // Deed tax and income tax are both computed on the price minus the value-added tax,
            // while the value-added tax itself uses the full price.
            int tradeTax = TaxCaculatorUitls.calculateDeedTax((intValue - valueAddTax), areaInt, TaxMainFragment.BUY_FIRST, currentCity);
            int personaIncomeTax = TaxCaculatorUitls.calculatePersonalIncomeTax((intValue - valueAddTax), year, true);
            // The three amounts are summed as ints, and the result is returned as a string.
            houseTax = String.valueOf(tradeTax + valueAddTax + personaIncomeTax);
        }
        return houseTax;
    }

    /**
     * Rounds the area up to a whole number, so the deed tax rate sees an area above 90; empty input gives 0, e.g. "90.3" gives 91.
     */
    private int getArea(String area) {
        int areaInt =0;
        if (!TextUtils.isEmpty(area)) {
            // CEILING rounds any fraction up, so "90.0" stays 90 while "90.01" becomes 91.
            areaInt=BigDecimal.valueOf(Double.parseDouble(area)).setScale(0,RoundingMode.CEILING).intValue();
        }
        return areaInt;
    }


    @Deprecated
    public void setSellingPoints(String labelDesc) {
        // This method only adds children and never clears the group, so each call appends more
        // labels.
        FlowRadioGroup flowGroup = (FlowRadioGroup) view.findViewById(R.id.flowGroup);
        if (!TextUtils.isEmpty(labelDesc)) {
            flowGroup.setVisibility(View.VISIBLE);
            // The regex "[|]" matches a literal pipe, so "a|b|c|d" splits into four labels.
            String[] label = labelDesc.split("[|]");
            if (label != null) {
                List<String> strings = Arrays.asList(label);
                // Only the first three labels are shown, e.g. "a|b|c|d" shows a, b and c.
                if (strings.size() > 3) {
                    strings = strings.subList(0, 3);
                }
                for (String string : strings) {
                    View inflate = context.getLayoutInflater().inflate(R.layout.qf_flow_item_ld, null);
                    TextView tvItem = (TextView) inflate.findViewById(R.id.item);
                    tvItem.setText(string);
                    flowGroup.addView(inflate);
                }
            }
        } else {
            flowGroup.setVisibility(View.GONE);
        }
    }

    @NonNull
    private QuickAdapter<Spannable> getAdapter(ArrayList<Spannable> spannables) {
        return new QuickAdapter<Spannable>(context, R.layout.item_detail_rent_grid, spannables) {
            @Override
            protected void convert(BaseAdapterHelper helper, Spannable item) {
                // Each cell shows its prebuilt span in the item layout's single TextView.
                helper.setTextSpannable(R.id.textview, item);
            }
        };
    }

    private void setSaleImageText(SecondHandHouseDetailEntity entity) {
        GridView gridView = (GridView) view.findViewById(R.id.gv_bacicinfo_sale);
        List<String> facilites = new ArrayList<String>();
        // The list order must match imageRes, because each icon is chosen by the cell's position.
        facilites.add(TextHelper.valueOrDefault(entity.getFangTing(), "暂无数据"));
        // Unlike the rent path, the raw area goes straight to getAreaInt without first being
        // formatted to whole units.
        facilites.add(TextHelper.getAreaInt(entity.getArea(), "暂无数据"));
        facilites.add(TextHelper.valueOrDefault(entity.getFloorStr(), "暂无数据"));
        facilites.add(TextHelper.valueOrDefault(entity.direction, "暂无数据"));
        final int[] imageRes = {R.drawable.qf_icon_house_format, R.drawable.qf_icon_house_area, R.drawable.qf_icon_house_floor, R.drawable.qf_icon_house_towards};
        gridView.setVisibility(View.VISIBLE);
        gridView.setEnabled(false);
        QuickAdapter adapter = new QuickAdapter<String>(context, R.layout.item_gridview_detail_basicinfo_rent, facilites) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView iv_facility = (ImageView) helper.getView(R.id.iv_icon_detail_facility);
                iv_facility.setImageDrawable(context.getResources().getDrawable(imageRes[helper.getPosition()]));
                TextView tv_facility_name = (TextView) helper.getView(R.id.tv_facility_name);
                tv_facility_name.setText(item);
                // Every sale icon and label is shown selected, because these four values are
                // always displayed.
                iv_facility.setSelected(true);
                tv_facility_name.setSelected(true);
            }
        };
        gridView.setAdapter(adapter);
    }

    private void setRentFacilites(SecondHandHouseDetailEntity entity) {
        GridView gridView = (GridView) view.findViewById(R.id.gv_bacicinfo_rent);
        // A fixed set of eight facilities is always shown. The entity's text only decides which
        // ones are marked present.
        List<String> facilites = new ArrayList<>();
        facilites.add("床");
        facilites.add("电视");
        facilites.add("洗衣机");
        facilites.add("空调");
        facilites.add("热水器");
        facilites.add("冰箱");
        facilites.add("电梯");
        facilites.add("车位");
        gridView.setVisibility(View.VISIBLE);
        // Captured in a final local so the anonymous adapter can read it on each convert.
        final String facilitesText = entity.facilites;
        gridView.setEnabled(false);
        QuickAdapter adapter = new QuickAdapter<String>(context, R.layout.item_gridview_detail_basicinfo_rent, facilites) {
            @Override
            protected void convert(BaseAdapterHelper helper, String item) {
                ImageView iv_facility = (ImageView) helper.getView(R.id.iv_icon_detail_facility);
                // The icon is chosen by the facility's name, so renaming an entry above without
                // changing its branch here leaves its icon unset.
                if ("床".equals(item)) {
                    iv_facility.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_detail_baseinfo_bed));
                } else if ("电视".equals(item)) {
                    iv_facility.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_detail_baseinfo_television));
                } else if ("电梯".equals(item)) {
                    iv_facility.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_detail_baseinfo_elevator));
                } else if ("热水器".equals(item)) {
                    iv_facility.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_detail_baseinfo_heater));
                } else if ("车位".equals(item)) {
                    iv_facility.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_detail_baseinfo_parking));
                } else if ("冰箱".equals(item)) {
                    iv_facility.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_detail_baseinfo_refrigerator));
                } else if ("洗衣机".equals(item)) {
                    iv_facility.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_detail_baseinfo_washing));
                } else if ("空调".equals(item)) {
                    iv_facility.setImageDrawable(context.getResources().getDrawable(R.drawable.selector_detail_baseinfo_airconditioner));
                }

                TextView tv_facility_name = (TextView) helper.getView(R.id.tv_facility_name);
                tv_facility_name.setText(item);
                if (!TextUtils.isEmpty(facilitesText)) {
                    // Matching is by substring, e.g. facilites "床,冰箱" marks the bed and fridge
                    // present and strikes through the other six.
                    if (facilitesText.contains(item)) {
                        iv_facility.setSelected(true);
                        tv_facility_name.setSelected(true);
                        // Setting the flags to 0 clears the strikethrough that a recycled cell may
                        // carry, and clears anti-aliasing as well.
                        tv_facility_name.getPaint().setFlags(0);
                    } else {
                        tv_facility_name.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                    }
                } else {
                    // When there is no facility text, every item is struck through.
                    tv_facility_name.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
            }
        };
        gridView.setAdapter(adapter);
    }
}
