/*
 * Shows a home-screen row of four tool entries and opens a different activity for each one.
 * initView binds the entries through ButterKnife, which sends clicks on them to btnOnclick.
 * btnOnclick picks a start method by the clicked view's id, and each start method fires an
 * explicit Intent through the inherited mContext. addData decides whether the row appears at all
 * by attaching the view to a parent layout.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.autofindhouse.FindHouseByYourSelfActivity;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.MortgageCalculatorActivity;
import com.valtavan.androidclient.activities.calculator.taxcaculator.TaxCalculatorActivity;
import com.valtavan.androidclient.activities.smartselecthouse.SmartSelectHouseActivity;
import com.valtavan.baselibrary.model.home.HomeDescriptionBean;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

public class SecHomeToolsView extends BaseView {

    public SecHomeToolsView(Context context) {
        super(context);
    }

    public SecHomeToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        // The ids bound in initView must exist in this layout, because the binder's lookups are
        // required ones and fail when an id is missing.
        return R.layout.layout_sechome_tools;
    }

    @Override
    protected void initView() {
        // Binding attaches the debounced click listeners from SecHomeToolsView$$ViewBinder to the
        // four entries.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.tv_sec_home_smart_findhouse, R.id.tv_sec_home_findhouse_agent, R.id.tv_sec_home_caculator, R.id.tv_sec_home_tax})
    void btnOnclick(View view) {
        switch (view.getId()) {
            case R.id.tv_sec_home_smart_findhouse://智能找房
                startSmartHouse();
                break;
            case R.id.tv_sec_home_findhouse_agent://自助找房
                startFindHouseByYourSelfActivity();
                break;
            case R.id.tv_sec_home_caculator://房贷计算器
                startCaculateActivity();
                break;
            case R.id.tv_sec_home_tax://税费计算器
                startTaxActivity();
                break;
            default:
                break;
        }
    }

    private void startCaculateActivity() {
        Intent intent = new Intent(mContext, MortgageCalculatorActivity.class);
        mContext.startActivity(intent);
    }

    private void startTaxActivity() {
        Intent intent = new Intent(mContext, TaxCalculatorActivity.class);
        mContext.startActivity(intent);
    }

    private void startSmartHouse() {
        Intent intent = new Intent(mContext, SmartSelectHouseActivity.class);
        mContext.startActivity(intent);
    }

    private void startFindHouseByYourSelfActivity() {
        Intent intent = new Intent(mContext, FindHouseByYourSelfActivity.class);
        mContext.startActivity(intent);
    }

    public void addData(LinearLayout layout, final List<?> schoolList) {
        // The list only decides whether the view appears. Null or empty returns without touching
        // layout, while any non-empty list, whatever its elements, appends this view. A second
        // call with a non-empty list would try to add a view that already has a parent, which
        // ViewGroup.addView rejects.
        if (schoolList == null || schoolList.size() == 0) return;
        layout.addView(this);
    }

}
