/*
 * A detail-page section that lists up to three sale or rental listings from the same community,
 * with a button to see all of them. The caller uses show, which stores the total count, bizType
 * and clazzName and then calls bindAndAdd. bindAndAdd fills the ListView, sets up the button and
 * title, and appends this view to the given layout. Nothing is appended when the list is null or
 * empty. Row taps and the button both report to the listener given at construction, each passing
 * bizType.
 */
package com.valtavan.baselibrary.widget.house;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.valtavan.baselibrary.BaseDetailActivity;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.common.BaseView;

import java.util.List;

/**
 * 功能介绍：详情页，二手房类型楼盘且显示信息，需显示近期[对应小区]房源
 */

public class SaleOrRentHouseofSameGardenView extends BaseView {

    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.rl_detail_sub_title)
    RelativeLayout rlDetailSubTitle;//副标题
    @BindView(R.id.lv_detaillistview)
    ListView mListView;
    @BindView(R.id.tv_allhouse)
    Button tvAllhouse;//"查看全部"
    @BindView(R.id.view_divide_bottom)
    View viewDivideBottom;

    private int totalCount;
    private String bizType;
    private String clazzName;
    private Activity activity;
    /**
     * Row taps and the button call this without a null check, so it has to be non-null before the
     * view is shown.
     */
    BaseDetailActivity.OnSecondItemAndAllClickListener listener;

    public SaleOrRentHouseofSameGardenView(Activity activity, BaseDetailActivity.OnSecondItemAndAllClickListener listener) {
        super(activity);
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * The adapter gets the bizType and clazzName stored by show, so show has to set them before
     * this runs.
     */
    private void setSecondHouseAdapter(List<SecondhandDetailBean> data) {
        SecondHouseDetailAdapter secondHouseDetailAdapter
                = new SecondHouseDetailAdapter(activity,data,bizType,clazzName);
        mListView.setAdapter(secondHouseDetailAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                final SecondhandDetailBean item = (SecondhandDetailBean)
                        parent.getAdapter().getItem(position);
                if (item == null) {
                    return;
                }
                // Only non-null items reach the listener, together with the current bizType.
                listener.onSecondhandItemClick(item, bizType);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_detail_near_area_price;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    public void setTitleBold(String title) {
        tvSubTitle.setText(title);
    }

    /**
     * 设置数据
     */
    public void show(String title, List<SecondhandDetailBean> data, LinearLayout layout, String bizType, String clazzName , int totalCount) {
        // All three fields are stored before bindAndAdd, because the adapter and the button read
        // them.
        this.totalCount = totalCount;
        this.clazzName = clazzName;
        this.bizType = bizType;
        bindAndAdd(title, layout, data);
    }

    /**
     * 添加数据
     */
    private void bindAndAdd(String title, LinearLayout layout, List<SecondhandDetailBean> data) {
        try {
            // A null or empty list returns before addView, so the section never appears.
            if (data == null || data.size() == 0) return;
            List<SecondhandDetailBean> datas = data;
            // subList keeps the first three entries; with 5 listings, rows 0 to 2 are shown.
            if (data.size() > 3) {
                datas = data.subList(0, 3);   //只取前3个
            }
            setSecondHouseAdapter(datas);
            refreshAllHouseButton();
            setTitleBold(title);
            // The view is appended only after the list, button and title are filled in.
            layout.addView(this);

        } catch (Exception e) {
            // Any exception is printed and swallowed, so the view may stay unattached.
            e.printStackTrace();
        }
    }

    /**
     * 刷新全部房源按钮
     */
    private void refreshAllHouseButton() {
        // With totalCount 0 or less, the button keeps whatever visibility, text and click handler
        // it had.
        if (totalCount > 0) {
            // With a count of 3 or less, every listing already fits in the three rows, so the
            // button is hidden; with a count of 5, it is shown.
            if (totalCount > 3) {
                tvAllhouse.setVisibility(VISIBLE);
            } else {
                tvAllhouse.setVisibility(GONE);
            }
            // Only the exact string "RENT" picks the rental wording; any other bizType, null
            // included, gets the sale wording.
            String text = "RENT".equals(bizType) ? "套在租房源" : "套在售房源";
            tvAllhouse.setText(TextHelper.formatOrDefault(String.valueOf(totalCount), "", text, "查看全部"));
            tvAllhouse.setOnClickListener(new OnClickListener() {

                @Override
                public void onClick(View v) {
                    listener.onSecondhandAllClick(bizType);
                }
            });
        }
    }
}
