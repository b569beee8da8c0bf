/*
 * Lists houses for sale or rent in the same garden. addHouseList stores the total count, bizType
 * and className, then addListView shows at most three entries, configures the "see all" button
 * from the total, sets the title and adds the view to the container. Item and "see all" clicks go
 * to the listener passed to the constructor, along with bizType. A null or empty list adds
 * nothing.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.base.BaseDetailActivity;
import com.valtavan.androidclient.activities.secondHandHouse.adapter.SecondHouseDetailAdapter;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.baselibrary.utils.TextHelper;

import java.util.List;

public class SaleOrRentHouseofSameGardenView extends BaseView {
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.tv_nearhouse_count)
    TextView tvNearhouseCount;
    @BindView(R.id.iv_right_arrow)
    ImageView ivRightArrow;
    @BindView(R.id.rl_detail_sub_title)
    RelativeLayout rlDetailSubTitle;
    @BindView(R.id.lv_detaillistview)
    ListView mListView;
    @BindView(R.id.tv_allhouse)
    Button tvAllhouse;
    @BindView(R.id.view_divide_bottom)
    View viewDivideBottom;
    private int houseCount;
    private String bizType; //房源类型
    private String className;
    /**
     * This Activity-typed field hides the inherited mContext; it is what the list adapter
     * receives.
     */
    private Activity mContext;

    /**
     * Receives both row clicks and "see all" clicks.
     */
    BaseDetailActivity.OnSecondItemAndAllClickListener litener;

    public SaleOrRentHouseofSameGardenView(Activity context, BaseDetailActivity.OnSecondItemAndAllClickListener litener) {
        super(context);
        mContext = context;
        this.litener = litener;
    }

    private void addListView(String title, LinearLayout lv, List<SecondhandDetailBean> data) {
        try {
            if (data == null || data.size() == 0) {
                return;
            }
            List<SecondhandDetailBean> secondhandDetailBeans = data;
            // Only the first three rows are shown; subList is a view over the caller's list.
            if (data.size() > 3) {
                secondhandDetailBeans = data.subList(0, 3);
            }

            setSecondHouseAdapter(secondhandDetailBeans);// listview赋值adapter
            // Uses the total count passed in, not the number of rows shown, so the button can
            // offer more rows than are listed.
            setHouseCount();
            setTitleBold(title);
            lv.addView(SaleOrRentHouseofSameGardenView.this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 房源数
     */
    private void setHouseCount() {
        // With a count of 3 the button is hidden; with 10 it is shown. A count of 0 or less leaves
        // the button untouched.
        if (houseCount > 0) {
            if (houseCount > 3) {
                tvAllhouse.setVisibility(View.VISIBLE);
            } else {
                tvAllhouse.setVisibility(View.GONE);
            }
            String text;
            // Only "RENT" selects the rental wording; any other bizType, including null, uses the
            // sale wording.
            if ("RENT".equals(bizType)) {
                text = "套在租房源";
            } else {
                text = "套在售房源";
            }
            // TextHelper builds the label from the count and the suffix, with "查看全部" as the
            // default text.
            tvAllhouse.setText(TextHelper.formatOrDefault(houseCount + "", "", text, "查看全部"));
            tvAllhouse.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    litener.onSecondhandAllClick(bizType);
                }
            });
        }
    }

    private void setSecondHouseAdapter(List<SecondhandDetailBean> data) {
        SecondHouseDetailAdapter secondHouseDetailAdapter = new SecondHouseDetailAdapter(mContext, data, bizType, className);
        mListView.setAdapter(secondHouseDetailAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                    long id) {
                // The row is fetched back from the adapter by position, and a null row is ignored.
                SecondhandDetailBean detailBean = (SecondhandDetailBean) parent
                        .getAdapter().getItem(position);
                if (detailBean == null) {
                    return;
                }
                litener.onSecondhandItemClick(detailBean, bizType);
            }

        });
    }

    /**
     * The fields are set before addListView because the adapter and the button code read them.
     */
    public void addHouseList(String title, List<SecondhandDetailBean> datas, LinearLayout container, String bizType, String className, int count) {
        houseCount = count;
        this.className = className;
        this.bizType = bizType;
        addListView(title, container, datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_detail_near_area_price;
    }

    @Override
    protected void initView() {
        // Binds the annotated fields; the adapter, title and button code all use them.
        ButterKnife.bind(this);
    }


    /**
     * 设置标题，隐藏右边箭头
     *
     * @param str 标题
     */
    public void setTitleBold(String str) {
        ivRightArrow.setVisibility(View.GONE);
        tvSubTitle.setText(str);
    }
}
