/*
 * Builds a detail-page section that lists sale or rent housing entries, with an optional sale/rent
 * radio toggle and a "view all" button under the list. The caller passes a click listener to the
 * constructor, then calls addHouseList once. addHouseList picks a mode from which input lists are
 * non-empty, fills the list through setSecondHouseAdapter, sets up the button through
 * setHouseCount, and adds the view to the given container. Item clicks and view-all clicks go to
 * the listener along with the business type "SALE" or "RENT". addHouseList relies on the view
 * fields that initView binds through ButterKnife.
 */
package com.valtavan.androidclient.widgets.layout.housedetail.garden;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.BaseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.SecondHouseDetailAdapter;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.List;

/**
 * @Desc 房源模块
 */
public class SaleAndRentHouseView extends BaseView {
    @BindView(R.id.rbSale)
    RadioButton rbSale;
    @BindView(R.id.rbRent)
    RadioButton rbRent;
    @BindView(R.id.rgType)
    RadioGroup rgType;
    @BindView(R.id.lv_detaillistview)
    MyListView lvDetaillistview;
    @BindView(R.id.tv_allhouse)
    Button tvAllhouse;
    @BindView(R.id.view_divide_bottom)
    View viewDivideBottom;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;

    /**
     * May be null; both click paths check it before forwarding, so a null listener just makes
     * clicks do nothing.
     */
    private BaseDetailActivity.OnSecondItemAndAllClickListener listener;
    private List<SecondhandDetailBean> saleList;
    private List<SecondhandDetailBean> rentList;
    private int saleCount, rentCount;
    /**
     * Set at the start of addHouseList so that each adapter built in setSecondHouseAdapter
     * receives it.
     */
    private String className;

    public SaleAndRentHouseView(Context context, final BaseDetailActivity.OnSecondItemAndAllClickListener listener) {
        super(context);
        this.listener = listener;
    }

    /**
     * Shows the button only when count exceeds 3: a count of 3 hides it and 4 shows it. The count
     * is passed in separately from the list size, so the label can report more entries than the
     * list holds. The click listener is replaced on every call, so after a tab switch the button
     * reports the tab now selected.
     */
    private void setHouseCount(int count, final String bizType) {
        if (count > 3) {
            tvAllhouse.setVisibility(View.VISIBLE);
        } else {
            tvAllhouse.setVisibility(View.GONE);
        }
        // Any bizType other than exactly "RENT", including null, gets the for-sale label.
        String type = "RENT".equals(bizType) ? "套在租房源" : "套在售房源";
        tvAllhouse.setText(TextHelper.formatOrDefault(String.valueOf(count), "", type, "查看全部"));
        tvAllhouse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSecondhandAllClick(bizType);
                }
            }
        });
    }

    /**
     * Sets a fresh adapter on every call, so switching tabs rebuilds the rows from the given list
     * instead of changing the old adapter. The item listener is also replaced, so clicks report
     * the bizType of the list now shown.
     */
    private void setSecondHouseAdapter(final List<SecondhandDetailBean> dataList, final String bizType) {
        lvDetaillistview.setAdapter(new SecondHouseDetailAdapter(mContext, dataList, bizType, className));
        lvDetaillistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the item from the list's current adapter, so the entity matches the row on
                // screen; a null item is ignored.
                SecondhandDetailBean entity = (SecondhandDetailBean) parent.getAdapter().getItem(position);
                if (entity == null) {
                    return;
                }
                if (listener != null) {
                    listener.onSecondhandItemClick(entity, bizType);
                }
            }
        });
    }


    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_garden_sale_rent;
    }

    /**
     * If both lists are null or empty, it returns before adding anything, and the container stays
     * unchanged. The subtitle is set only when it is non-empty; otherwise the layout's own text
     * stays. With both lists present, sale is shown first and the radio group switches between
     * sale and rent; with only one list, the radio group is hidden and that list is shown.
     */
    public void addHouseList(LinearLayout llContainer, final List<SecondhandDetailBean> saleList,
                             final List<SecondhandDetailBean> rentList, final int saleCount,
                             final int rentCount, String subTitle, String className) {
        this.className = className;
        if (!TextUtils.isEmpty(subTitle)) {
            tvSubTitle.setText(subTitle);
        }
        if ((saleList == null || saleList.isEmpty()) && (rentList == null || rentList.isEmpty())) {
            return;
        }
        // 售租都有
        if (saleList != null && !saleList.isEmpty() && rentList != null && !rentList.isEmpty()) {
            rgType.setVisibility(View.VISIBLE);
            setSecondHouseAdapter(saleList, "SALE");
            setHouseCount(saleCount, "SALE");
            // The listener captures the method's parameters, so a tab switch redisplays the lists
            // and counts given to this call.
            rgType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // Any checked id other than rbSale is treated as the rent tab.
                    if (R.id.rbSale == checkedId) {
                        setSecondHouseAdapter(saleList, "SALE");
                        setHouseCount(saleCount, "SALE");
                    } else {
                        setSecondHouseAdapter(rentList, "RENT");
                        setHouseCount(rentCount, "RENT");
                    }
                }
            });
        }
        // 只有售
        else if (saleList != null && !saleList.isEmpty() && (rentList == null || rentList.isEmpty())) {
            rgType.setVisibility(View.GONE);
            setSecondHouseAdapter(saleList, "SALE");
            setHouseCount(saleCount, "SALE");
        }
        // 只有租
        else if (rentList != null && !rentList.isEmpty() && (saleList == null || saleList.isEmpty())) {
            rgType.setVisibility(View.GONE);
            setSecondHouseAdapter(rentList, "RENT");
            setHouseCount(rentCount, "RENT");
        } else {
            rgType.setVisibility(View.GONE);
        }
        // Reached only after one of the branches above has set up the view. Calling addHouseList
        // again on a view that already has a parent would make addView throw.
        llContainer.addView(this);
    }
}
