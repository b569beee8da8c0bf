/*
 * Shows up to three office listings of one garden in a list under a title and, when more exist,
 * adds a button that opens the full list. addHouseList first stores the business type, garden id,
 * garden name and total count in fields. It then trims the list and sets up, in order, the
 * adapter, the count button and the title, and finally attaches this view to the given layout. The
 * click handlers read those fields only when tapped, so they must already be set. Nothing is
 * attached when the list is null or empty.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.app.Activity;
import android.content.Intent;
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
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeBuildingListActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.adapter.OfficeBuildingDetailAdapter;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.utils.TextHelper;

import java.util.List;

/**
 * 类描述:可售 可租 房源（向详情页面添加房源列表）
 */
public class SaleOrRentOfficeHouseofSameGardenView extends BaseView {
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

    /**
     * Passed to the adapter and to both click targets. Only an exact "RENT" gives the button the
     * rental wording, while item clicks test for "SALE" ignoring case.
     */
    private String bizType;
    private String gardenId;
    private String gardenName;
    /**
     * Total number of listings reported by the caller, not the size of the list shown; it alone
     * decides whether the button appears.
     */
    private int houseCount = 0;
    /**
     * Kept as an Activity because both click handlers start screens from it.
     */
    private Activity mContext;

    public SaleOrRentOfficeHouseofSameGardenView(Activity context) {
        super(context);
        this.mContext = context;
    }

    /**
     * 房源数量大于3的处理
     */
    private void setHouseCount() {
        // When the count is zero or negative, the button keeps the visibility the layout gives it
        // and gets no text or listener.
        if (houseCount > 0) {
            // With a count of 5 and three rows shown, the button is visible. With a count of 3 it
            // is hidden, since every listing already fits in the list.
            if (houseCount > 3) {
                tvAllhouse.setVisibility(VISIBLE);
            } else {
                tvAllhouse.setVisibility(GONE);
            }
            String houseSourceText;
            if ("RENT".equals(bizType)) {
                houseSourceText = "套在租房源";
            } else {
                houseSourceText = "套在售房源";
            }
            // The count, an empty default, the sale or rent suffix and the label are handed to
            // TextHelper to build the button text.
            tvAllhouse.setText(TextHelper.formatOrDefault(String.valueOf(houseCount), "", houseSourceText, "查看全部"));
            tvAllhouse.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The extras are read from the fields at click time, so a later addHouseList
                    // call changes where an existing button leads.
                    Intent intent = new Intent(mContext, OfficeBuildingListActivity.class);
                    intent.putExtra("bizType", bizType);
                    intent.putExtra("gardenName", gardenName);
                    intent.putExtra("gardenId", gardenId);
                    mContext.startActivity(intent);
                }
            });
        }

    }
    private void setOfficeHouseAdapter(List<GardenDetailBean> detailBeans) {
        // The adapter receives the already trimmed list of at most three items.
        OfficeBuildingDetailAdapter houseAdapter = new OfficeBuildingDetailAdapter(mContext, R.layout.item_all_house_list_qf, detailBeans,bizType);
        mListView.setAdapter(houseAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the tapped item from the adapter; a null item leaves the tap with no
                // effect.
                GardenDetailBean gardenDetailBean = (GardenDetailBean) parent.getItemAtPosition(position);

                if (gardenDetailBean != null) {
                    Intent intent = new Intent(mContext, QFOfficeBuildingDetailActivity.class);
                    intent.putExtra("loupanId", gardenDetailBean.getId());
                    intent.putExtra("bizType", bizType);
                    // The referer extra tells the detail screen whether the user came from the
                    // sale list or the rent list.
                    if ("SALE".equalsIgnoreCase(bizType)) {
                        intent.putExtra("referer", "office_building_sale_list");
                    } else {
                        intent.putExtra("referer", "office_building_rent_list");
                    }
                    mContext.startActivity(intent);
                }

            }
        });

    }

    /**
     * 添加房源列表，最多显示3条
     *
     * @param titleName
     * @param detailBeans
     * @param mainLayout
     * @param houseCount
     */
    public void addHouseList(String titleName, List<GardenDetailBean> detailBeans, LinearLayout mainLayout, String bizType, String gardenName, String gardenId, int houseCount) {
        try {
            // The fields are assigned before the empty check, so even a call with no listings
            // overwrites earlier values.
            this.houseCount = houseCount;
            this.gardenId = gardenId;
            this.gardenName = gardenName;
            this.bizType = bizType;
            if (detailBeans == null || detailBeans.size() == 0) {
                return;
            }
            // With 7 beans, subList(0, 3) keeps the first three, while houseCount still carries
            // the full total for the button.
            if (detailBeans.size() > 3) {
                detailBeans = detailBeans.subList(0, 3);
            }
            setOfficeHouseAdapter(detailBeans);
            setHouseCount();
            setTitleBold(titleName);
            mainLayout.addView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_detail_near_area_price;
    }

    /**
     * Hides the right arrow and sets the title text; no typeface change happens here.
     */
    public void setTitleBold(String textStr) {
        ivRightArrow.setVisibility(GONE);
        tvSubTitle.setText(textStr);
    }
}
