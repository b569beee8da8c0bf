/*
 * Provides a home-screen tools section with two tiles: one opens the new-house map through
 * StartActivityUtils, the other opens the mortgage calculator. addData adds the view to its parent
 * only when the menu list is non-null and non-empty. ButterKnife binding in initView connects both
 * tiles to btnOnclick.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.mortgagecaculator.MortgageCalculatorActivity;
import com.valtavan.baselibrary.model.home.Menu;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

public class NewHouseHomeToolsView extends BaseView {


    @BindView(R.id.rl_newhouse_home_tools_caculate)
    RelativeLayout rlNewhouseHomeToolsCaculate;
    @BindView(R.id.rl_newhouse_home_tools_map)
    RelativeLayout rlNewhouseHomeToolsMap;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_newhouse_home_tools;
    }

    public NewHouseHomeToolsView(Context context) {
        super(context);
    }

    /**
     * The AttributeSet constructor lets the view be inflated from XML as well as created in code.
     */
    public NewHouseHomeToolsView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    private void startCaculateActivity() {
        mContext.startActivity(new Intent(mContext, MortgageCalculatorActivity.class));
    }


    /**
     * The list only decides whether the section appears; for example, one menu entry attaches it,
     * while zero entries or null leave it out.
     */
    public void addData(LinearLayout rootback, List<Menu> menuLists) {
        if (menuLists==null||menuLists.size() == 0) {
            return;
        }
        rootback.addView(this);
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * Both tiles share one handler and are told apart by view id.
     */
    @OnClick({R.id.rl_newhouse_home_tools_map, R.id.rl_newhouse_home_tools_caculate})
    void btnOnclick(View v) {
        switch (v.getId()) {
            case R.id.rl_newhouse_home_tools_map:
                StartActivityUtils.showNewHouseMap(mContext);
                break;
            case R.id.rl_newhouse_home_tools_caculate:
                startCaculateActivity();
                break;
        }
    }
}
