/*
 * Shows a property's price valuation as a two-cell grid above a line chart: total valuation and
 * unit valuation, each with its rate. It adds itself to the given LinearLayout only when all three
 * price series and both valuations are present. Cell 0 charts the total price series in 万元; cell 1
 * charts the unit series against the city series in 元/㎡. selectedPosition remembers the charted
 * cell so a repeat tap is ignored. A tips button opens an explanation dialog, with fast repeat
 * taps filtered out.
 */
package com.valtavan.androidclient.activities.property.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.orhanobut.logger.Logger;
import com.valtavan.androidclient.activities.property.adapter.PropertyEvaluateAdapter;
import com.valtavan.baselibrary.model.PriceTrends;
import com.valtavan.baselibrary.model.property.HousePriceEvaluateBean;
import com.valtavan.baselibrary.model.property.PropertyDetailBean;
import com.valtavan.androidclient.widgets.layout.housedetail.DetailChartLineView;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.baselibrary.widget.dialog.CustomerDialog;
import com.valtavan.baselibrary.widget.filter.util.DoubleClickUtils;

import java.util.ArrayList;

public class PropertyEvaluateView extends BaseView implements AdapterView.OnItemClickListener {
    @BindString(com.valtavan.user.map.R.string.property_detail_evalute_house)
    String lineName;
    @BindView(R.id.iv_warn_tips)
    ImageButton ivWarnTips;
    @BindView(R.id.gv_quick_find)
    GridView gridView;
    @BindView(R.id.linchart)
    DetailChartLineView chartLineView;

    /**
     * Kept from the last showEvaluate call so onItemClick can redraw the chart without the bean.
     */
    private ArrayList<PriceTrends> totalPrices;
    private ArrayList<PriceTrends> cityPrices;
    private ArrayList<PriceTrends> unitPrices;
    private String cityName;
    /**
     * Starts at 0 to match the cell checked and the total series drawn in showEvaluate.
     */
    private int selectedPosition = 0;
    @BindView(com.valtavan.user.map.R.id.tv_title)
    TextView tvTitle;

    /**
     * A missing or empty series, or a zero valuation or unit valuation, returns early without
     * adding the view. The caller's layout then simply lacks this section.
     */
    public void showEvaluate(LinearLayout viewGroup, PropertyDetailBean propertyDetailBean) {

        if (null == propertyDetailBean) {
            return;
        }
        totalPrices = propertyDetailBean.getTotalPrices();
        cityPrices = propertyDetailBean.getCityPrices();
        unitPrices = propertyDetailBean.getUnitPrices();
        if (isPriceListEmpty(totalPrices)) {
            return;
        }
        if (isPriceListEmpty(cityPrices)) {
            return;
        }

        if (isPriceListEmpty(unitPrices)) {
            return;
        }
        if (propertyDetailBean.getValutionPrice() == 0) {
            return;
        }
        if (propertyDetailBean.getValutionUnitPrice() == 0) {
            return;
        }
        ArrayList<HousePriceEvaluateBean> housePriceEvaluateBeen = buildEvaluateList(propertyDetailBean);
        // Used as the label of the comparison line when the unit cell is chosen.
        cityName = propertyDetailBean.getCityName();
        PropertyEvaluateAdapter myListAdapter = new PropertyEvaluateAdapter(mContext, housePriceEvaluateBeen);
        gridView.setOnItemClickListener(this);
        // Single-choice mode lets setItemChecked mark one cell. Cell 0 is checked to match the
        // total-price chart drawn next.
        gridView.setChoiceMode(GridView.CHOICE_MODE_SINGLE);
        gridView.setAdapter(myListAdapter);
        gridView.setItemChecked(0, true);
        chartLineView.addPropertyData(totalPrices, lineName, "万元");
        // Added to the parent only after the grid and chart are filled.
        viewGroup.addView(this);

    }

    private boolean isPriceListEmpty(ArrayList<PriceTrends> list) {
        return null == list || list.isEmpty();
    }

    @NonNull
    protected ArrayList<HousePriceEvaluateBean> buildEvaluateList(PropertyDetailBean propertyDetailBean) {
        ArrayList<HousePriceEvaluateBean> housePriceEvaluateBeen = new ArrayList<HousePriceEvaluateBean>();
        HousePriceEvaluateBean housePriceEvaluateBean = new HousePriceEvaluateBean();
        housePriceEvaluateBean.setHousePrice(propertyDetailBean.getValutionPrice());
        housePriceEvaluateBean.setRate(propertyDetailBean.getPriceUpDown());
        housePriceEvaluateBeen.add(housePriceEvaluateBean);
        HousePriceEvaluateBean unitHousePriceEvaluateBean = new HousePriceEvaluateBean();
        unitHousePriceEvaluateBean.setHousePrice(propertyDetailBean.getValutionUnitPrice());
        unitHousePriceEvaluateBean.setRate(propertyDetailBean.getUnitPriceUpDown());
        housePriceEvaluateBeen.add(unitHousePriceEvaluateBean);
        return housePriceEvaluateBeen;
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.d(" ontemclick    btnSubmit:   点击 pos " + position);
        // Tapping the cell already charted does nothing, so the chart is not rebuilt.
        if (position == selectedPosition) {
            Logger.d("重复点击了...");
            return;
        } else {
            Logger.d(" 刷新数据     onItemClick:   ");
            gridView.setItemChecked(position, true);
            ((QuickAdapter) parent.getAdapter()).notifyDataSetChanged();
            // Index 0 draws the total series alone. Any other index draws the unit prices with the
            // city series as a second line.
            if (position == 0) {
                chartLineView.addPropertyData(totalPrices, lineName, "万元");
            } else {
                chartLineView.addPropertyData(unitPrices, lineName, cityPrices, cityName, "元/㎡");
            }
            // Updated last so the next repeat check compares against the cell now charted.
            selectedPosition = position;
        }


    }

    @OnClick(R.id.iv_warn_tips)
    void btnSubmit(View view) {
        if (view.getId() == R.id.iv_warn_tips) {
            // Taps that DoubleClickUtils reports as fast repeats are dropped, so a quick double
            // tap opens a single dialog.
            if (DoubleClickUtils.isFastDoubleClick()) {
                return;
            }
            showTipsDialog();
        }
    }


    public PropertyEvaluateView(Context context) {
        super(context);
    }

    public PropertyEvaluateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_property_detail_evaluate;
    }

    /**
     * 显示估价说明弹窗
     */
    private void showTipsDialog() {
        //弹框
        Dialog dialog = new CustomerDialog.Builder(mContext)
                .setMessage(mContext.getResources().getString(com.valtavan.user.map.R.string.property_detail_evalute_tips))
                .setPositiveButton(mContext.getString(com.valtavan.user.map.R.string.tps_dialog_iknow), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveTextColor(mContext.getResources().getColor(com.valtavan.user.map.R.color.orange_ff9933)).create();
        // Tapping outside does not close the dialog; the confirm button dismisses it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
}
