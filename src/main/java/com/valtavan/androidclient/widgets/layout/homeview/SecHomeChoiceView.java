/*
 * Shows a titled three-column grid of house category entries on the home page and turns a tap on
 * an entry into a jump to a listing screen. initView binds the views and configures the grid.
 * addData then fills the grid through a SecHomeChoiceAdapter and adds this view to a container,
 * doing nothing when there is no data. A tap reads the item's key, maps it to a SpecialHouse
 * constant, logs an analytics event and starts either the second-hand or the new-house list
 * activity.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.home.view.adapter.SecHomeChoiceAdapter;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewhouseListActivity;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.baselibrary.model.home.HouseIndexBean;
import com.valtavan.androidclient.utils.UmengUtil;
import com.valtavan.androidclient.widgets.FixedGridView;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;

import java.util.List;

public class SecHomeChoiceView extends BaseView {

    /**
     * The bound fields are filled by ButterKnife.bind in initView and are null before that.
     */
    @BindView(R.id.tv_sec_home_choice_title)
    TextView tvSecHomeChoiceTitle;
    @BindView(R.id.view_bottom_divideline)
    View viewBottomDivideline;
    @BindView(R.id.gv_sec_home_choice)
    FixedGridView fixedGridView;
    @BindView(R.id.ll_sec_home_choice)
    LinearLayout llSecHomeChoice;


    public SecHomeChoiceView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sechome_choice;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
        // Three columns with 15dp of side padding and the same horizontal gap; at a density of 2
        // that is 30px each.
        fixedGridView.setNumColumns(3);
        int space = ConvertUtils.dp2px(15);
        fixedGridView.setPadding(space, 0, space, 0);
        fixedGridView.setHorizontalSpacing(space);
        fixedGridView.setVerticalScrollBarEnabled(false);
        fixedGridView.setHorizontalScrollBarEnabled(false);
        // A transparent selector hides the default press highlight on grid cells.
        fixedGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
        fixedGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The adapter item is cast to HouseIndexBean, so the adapter must hold that type;
                // a null item makes the tap do nothing.
                HouseIndexBean houseIndexBean = (HouseIndexBean) parent.getAdapter().getItem(position);
                if (houseIndexBean != null) {
                    jumpToHouseList(houseIndexBean, position);
                }
            }
        });
    }

    public void addData(LinearLayout container,List<HouseIndexBean> houseIndexBeanList,String bizType) {
        // Null or empty data returns before addView, so the view never appears in the container.
        if(houseIndexBeanList == null || houseIndexBeanList.size() == 0){
            return;
        }
        // RENT data replaces the title text. Any other bizType, including null, keeps the layout's
        // title and turns the bottom divider white.
        if("RENT".equals(bizType)){
            tvSecHomeChoiceTitle.setText("特色房源");
        } else {
            viewBottomDivideline.setBackgroundColor(getResources().getColor(com.yongchun.library.R.color.white));
        }
        SecHomeChoiceAdapter secHomeChoiceAdapter = new SecHomeChoiceAdapter(mContext, houseIndexBeanList);
        fixedGridView.setAdapter(secHomeChoiceAdapter);
        // ViewGroup.addView throws IllegalStateException if this view already has a parent, so
        // addData can add it successfully only once.
        container.addView(this);
    }

    /**
     * Constant names must match the HouseIndexBean keys exactly, case included, because lookup
     * goes through valueOf.
     */
    public enum SpecialHouse {
        SALE_DISPLAY, RENT_DISPLAY, NEWHOUSE_ALL, NEWHOUSE_GROUPBUY;

        /**
         * Returns null for an unknown or null key.
         */
        public static SpecialHouse getJumpEnum(String jumpType) {
            if (jumpType == null) return null;
            try {
                return SpecialHouse.valueOf(jumpType);
            } catch (IllegalArgumentException e) {
                return null;
            }
        }
    }

    private void jumpToHouseList(HouseIndexBean houseIndexBean, int position) {
        Intent intent = new Intent();
        // The item key picks the target screen; a key that matches no SpecialHouse name is ignored.
        SpecialHouse jumpEnum = SpecialHouse.getJumpEnum(houseIndexBean.getKey());
        if (jumpEnum == null) return;
        switch (jumpEnum) {
            case SALE_DISPLAY:
                // Positions 0 and 1 each log their own event, and every later position shares the
                // third; for example, position 5 logs es_second3.
                if (position == 0) {
                    UmengUtil.onGoogleEvent(mContext, UmengUtil.es_second1);
                } else if (1 == position) {
                    UmengUtil.onGoogleEvent(mContext, UmengUtil.es_second2);
                } else {
                    UmengUtil.onGoogleEvent(mContext, UmengUtil.es_second3);
                }
                intent.setClass(mContext, QFHouseListActivity.class);
                // Both sale and rent open QFHouseListActivity, so this bizType extra is what tells
                // the two lists apart.
                intent.putExtra("bizType", "SALE");
                // The item's param content list is applied to the intent by
                // BannerHomePageView.setFilter before the activity starts.
                BannerHomePageView.setFilter(intent, houseIndexBean.getParamContentList());
                mContext.startActivity(intent);
                break;
            case RENT_DISPLAY:
                if (position == 0) {
                    UmengUtil.onGoogleEvent(mContext, UmengUtil.es_rent1);
                } else if (1 == position) {
                    UmengUtil.onGoogleEvent(mContext, UmengUtil.es_rent2);
                } else {
                    UmengUtil.onGoogleEvent(mContext, UmengUtil.es_rent3);
                }
                intent.setClass(mContext, QFHouseListActivity.class);
                intent.putExtra("bizType", "RENT");
                BannerHomePageView.setFilter(intent, houseIndexBean.getParamContentList());
                mContext.startActivity(intent);
                break;
            case NEWHOUSE_ALL:
                // New-house entries log one event whatever their grid position.
                UmengUtil.onGoogleEvent(mContext, UmengUtil.es_new_all2);
                intent.setClass(mContext, QFNewhouseListActivity.class);
                mContext.startActivity(intent);
                break;
            case NEWHOUSE_GROUPBUY:
                UmengUtil.onGoogleEvent(mContext, UmengUtil.es_new_group);
                intent.setClass(mContext, QFNewhouseListActivity.class);
                // The extra is added only when the list is present, so a null list starts the
                // screen without a top_adv_banner extra.
                if (houseIndexBean.getParamContentList() != null) {
                    intent.putExtra("top_adv_banner", houseIndexBean.getParamContentList());
                }
                mContext.startActivity(intent);
                break;
        }
    }

}
