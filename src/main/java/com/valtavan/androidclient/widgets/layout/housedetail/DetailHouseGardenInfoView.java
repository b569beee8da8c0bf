/*
 * Builds a detail-page card that lists a development's facts as label/value rows in a vertical
 * RecyclerView, then adds itself to a LinearLayout the caller supplies. The caller invokes
 * fillGardenDetailView or fillApartmentLoupanInfo. Each one stores the development id in gardenId,
 * builds DetailInfoBean rows from a GardenDetailBean, binds them through a BaseQuickAdapter and
 * wires the more button. The clazzName given at construction decides which rows are built and what
 * onClick does: show a more-property dialog, or open the garden detail screen with the stored id.
 * Both fill methods catch every exception, so a failure leaves the card out of the layout.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.apartment.QFApartmentDetailActivity;
import com.valtavan.androidclient.activities.garden.activity.QFGardenDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.OfficeLoupanDetailActivity;
import com.valtavan.androidclient.activities.officeBuilding.activity.QFOfficeBuildingDetailActivity;
import com.valtavan.baselibrary.model.DetailInfoBean;
import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.dialog.QFGardenDetailMorePropertyDialog;
import com.valtavan.androidclient.widgets.layout.housedetail.sechouse.SecDetailTopTitleView;

import java.util.ArrayList;
import java.util.Collections;

public class DetailHouseGardenInfoView extends BaseView implements View.OnClickListener {
    @BindView(R.id.iv_right_arrow)
    View ivRightArrow;
    @BindView(R.id.btnMore)
    Button btnMore;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Placeholder shown for absent values, and returned by the date and region helpers when they
     * throw.
     */
    private String mNoData = "暂无数据";
    /**
     * Simple name of the hosting activity class, fixed for the view's lifetime; it is compared
     * with getSimpleName() results to pick the rows and the click action.
     */
    private final String clazzName;
    /**
     * Id that onClick forwards to the dialog or intent; it stays null until a fill method has run
     * with a non-null bean.
     */
    private String gardenId;

    public DetailHouseGardenInfoView(Context context, String clazzName) {
        super(context);
        this.clazzName = clazzName;
    }

    /**
     * Appends the garden rows in display order. Region and property-charge rows are skipped when
     * their text is empty, while use, build year, company and developer are appended even when
     * absent, with the placeholder or an empty string as their value. A null bean leaves the list
     * empty, so addGridView later returns without showing the card.
     */
    private void addGardenList(GardenDetailBean gardenDetailBean, ArrayList<DetailInfoBean> gardenDetailInfoList) {
        if (gardenDetailBean == null) {
            return;
        }
        //区域商圈 hasRegion
        if (!TextUtils.isEmpty(getRegionName(gardenDetailBean)))
            gardenDetailInfoList.add(SecDetailTopTitleView.getBean("区域商圈", getRegionName(gardenDetailBean)));
        //物业用途 propertyTypeSubUse
        gardenDetailInfoList.add(SecDetailTopTitleView.getBean("物业用途", TextHelper.valueOrDefault(gardenDetailBean.getPropertyTypeSubUse(), mNoData)));
        //建造年代 completionDate
        gardenDetailInfoList.add(SecDetailTopTitleView.getBean("建造年代", getHouseBuildingData(gardenDetailBean.getCompletionDate(), "GARDEN")));
        //物业费 formatPropertyCharge
        if (!TextUtils.isEmpty(gardenDetailBean.getFormatPropertyCharge()))
            gardenDetailInfoList.add(SecDetailTopTitleView.getBean("物  业  费", gardenDetailBean.getFormatPropertyCharge()));
        //物业公司 propertyCompany
        gardenDetailInfoList.add(SecDetailTopTitleView.getBean("物业公司", TextHelper.nullToEmpty(gardenDetailBean.getPropertyCompany())));
        //开发商 developer
        gardenDetailInfoList.add(SecDetailTopTitleView.getBean("开  发  商", TextHelper.nullToEmpty(gardenDetailBean.getDeveloper())));
        // Strips null entries so the adapter's convert never receives a null bean.
        gardenDetailInfoList.removeAll(Collections.singleton(null));
    }

    /**
     * Apartment variant in which every row is optional and appended only when its field is set,
     * with a completion date of 0 counting as unset; the order is build year, developer, property
     * charge, company.
     */
    private void addApartmentDetailList(GardenDetailBean gardenDetailBean, ArrayList<DetailInfoBean> gardenDetailInfoList) {
        if (gardenDetailBean == null) {
            return;
        }
        gardenId = gardenDetailBean.getId();
        //建造年代 completionDate
        if (gardenDetailBean.getCompletionDate() != 0)
            gardenDetailInfoList.add(SecDetailTopTitleView.getBean("建造年代", TextHelper.formatWithSuffixOrDefault(DateUtil.formatDate(gardenDetailBean.getCompletionDate(), DateUtil.DateStyle.YYYY.getValue()), "暂无数据", "年")));
        //开发商 developer
        if (!TextUtils.isEmpty(gardenDetailBean.getDeveloper()))
            gardenDetailInfoList.add(SecDetailTopTitleView.getBean("开  发  商", TextHelper.valueOrDefault(gardenDetailBean.getDeveloper(), "暂无数据")));
        //物业费 formatPropertyCharge
        if (!TextUtils.isEmpty(gardenDetailBean.getFormatPropertyCharge()))
            gardenDetailInfoList.add(SecDetailTopTitleView.getBean("物  业  费", TextHelper.valueOrDefault(gardenDetailBean.getFormatPropertyCharge(), "暂无数据")));
        //物业公司
        if (!TextUtils.isEmpty(gardenDetailBean.getPropertyCompany()))
            gardenDetailInfoList.add(SecDetailTopTitleView.getBean("物业公司", TextHelper.valueOrDefault(gardenDetailBean.getPropertyCompany(), "暂无数据")));
        gardenDetailInfoList.removeAll(Collections.singleton(null));
    }

    /**
     * @description 适配数据
     */
    private void addGridView(ArrayList<DetailInfoBean> companyList, LinearLayout linearLayout) {
        // Null or empty input returns before addView, so this path never shows a card without
        // rows.
        if (companyList == null || companyList.size() == 0) {
            return;
        }
        companyList.removeAll(Collections.singleton(null));
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is off, so the enclosing page does the scrolling and the list only
        // displays its rows.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setEnabled(false);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(manager);
        // Each row shows the bean's desc as its label and its value as the content text.
        BaseQuickAdapter adapter = new BaseQuickAdapter<DetailInfoBean, BaseViewHolder>(
                R.layout.item_detail_garnden_info,
                companyList) {
            @Override
            protected void convert(BaseViewHolder holder, DetailInfoBean bean) {
                holder.setText(R.id.tv_detail_info, bean.getDesc());
                holder.setText(R.id.tv_detail_info_content, bean.getValue());
            }
        };
        recyclerView.setAdapter(adapter);
        linearLayout.addView(this);
    }

    @Override
    protected void initView() {
        // Binding has to run before any @BindView field is read; the header arrow is hidden in
        // every mode.
        ButterKnife.bind(this);
        ivRightArrow.setVisibility(GONE);
    }

    /**
     * Formats the timestamp as a year with a suffix, using an empty default for GARDEN and the
     * placeholder for any other clazz; the only caller passes GARDEN. If formatting throws,
     * mNoData is returned.
     */
    private String getHouseBuildingData(long buildingTime, String clazz) {
        String uptodatesDay;
        try {
            if ("GARDEN".equals(clazz)) {
                uptodatesDay = TextHelper.formatWithSuffixOrDefault(DateUtil.formatDate(buildingTime, DateUtil.DateStyle.YYYY.getValue()), "", "年");
                return uptodatesDay;
            } else {
                uptodatesDay = TextHelper.formatWithSuffixOrDefault(DateUtil.formatDate(buildingTime, DateUtil.DateStyle.YYYY.getValue()), "暂无数据", "年");
                return uptodatesDay;
            }
        } catch (Exception e) {
            return mNoData;
        }
    }

    /**
     * Joins the parent and region names, so "A" and "B" give "A/B". If either is empty, the two
     * are concatenated without a slash, so an empty parent with "B" gives "B". A null region or
     * parent throws inside the try and yields mNoData.
     */
    private String getRegionName(GardenDetailBean gardenDetailBean) {
        try {
            Region region = gardenDetailBean.getRegion();
            String parentName = region.getParent().getName();
            String regionName = region.getName();
            if (TextUtils.isEmpty(parentName) || TextUtils.isEmpty(regionName))
                parentName = TextHelper.nullToEmpty(parentName) + TextHelper.nullToEmpty(regionName);
            else {
                parentName = parentName + "/" + regionName;
            }
            return TextHelper.valueOrDefault(parentName, mNoData);
        } catch (Exception e) {
            return mNoData;
        }
    }

    /**
     * Garden mode sets the header and button text, registers this view as the click listener, then
     * builds and shows the rows. A null bean throws at getId and is caught, so nothing is added.
     */
    public void fillGardenDetailView(GardenDetailBean gardenDetailBean, LinearLayout linearLayout) {
        try {
            gardenId = gardenDetailBean.getId();
            tvSubTitle.setText("楼盘信息");
            btnMore.setVisibility(VISIBLE);
            btnMore.setText("查看更多信息");
            btnMore.setOnClickListener(this);
            findViewById(R.id.iv_right_arrow).setVisibility(View.GONE);
            ArrayList<DetailInfoBean> list = new ArrayList<>();
            addGardenList(gardenDetailBean, list);
            addGridView(list, linearLayout);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 公寓楼盘详情带  楼盘更多详情按钮
     */
    public void fillApartmentLoupanInfo(GardenDetailBean gardenDetailBean, LinearLayout linearLayout) {
        // Apartment mode builds rows only when clazzName matches the apartment detail activity;
        // for any other host the list stays empty.
        try {
            btnMore.setOnClickListener(this);
            if (gardenDetailBean != null)
                gardenId = gardenDetailBean.getId();
            ArrayList<DetailInfoBean> list = new ArrayList<>();
            //公寓详情信息
            if (QFApartmentDetailActivity.class.getSimpleName().equals(clazzName)) {
                tvSubTitle.setText("楼盘信息");
                addApartmentDetailList(gardenDetailBean, list);
            }
            btnMore.setVisibility(VISIBLE);
            btnMore.setText("查看楼盘详情");
            // Same RecyclerView setup as addGridView, but an empty list only skips this block
            // instead of returning.
            if (!list.isEmpty()) {
                list.removeAll(Collections.singleton(null));
                recyclerView.setHasFixedSize(true);
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setEnabled(false);
                LinearLayoutManager manager = new LinearLayoutManager(mContext);
                manager.setOrientation(RecyclerView.VERTICAL);
                recyclerView.setLayoutManager(manager);
                BaseQuickAdapter adapter = new BaseQuickAdapter<DetailInfoBean, BaseViewHolder>(
                        R.layout.item_detail_garnden_info,
                        list) {
                    @Override
                    protected void convert(BaseViewHolder holder, DetailInfoBean bean) {
                        holder.setText(R.id.tv_detail_info, bean.getDesc());
                        holder.setText(R.id.tv_detail_info_content, bean.getValue());
                    }
                };
                recyclerView.setAdapter(adapter);
            }
            // The card is added even with no rows, leaving just the header and the more button.
            linearLayout.addView(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only btnMore is handled, and the fill methods are the only places that register this
        // listener, so a click can only come after one of them has run.
        if (R.id.btnMore != id)
            return;
        // Garden and office-development hosts get the more-property dialog, the latter with the
        // extra true flag. Every other host opens the garden detail screen for gardenId, and
        // office-building hosts also pass isOffice "1".
        if (QFGardenDetailActivity.class.getSimpleName().equals(clazzName)) {
            new QFGardenDetailMorePropertyDialog(mContext, gardenId).show();
        } else if (OfficeLoupanDetailActivity.class.getSimpleName().equals(clazzName)) {
            new QFGardenDetailMorePropertyDialog(mContext, gardenId, true).show();
        } else {
            Intent intent = new Intent(mContext, QFGardenDetailActivity.class);
            if (QFOfficeBuildingDetailActivity.class.getSimpleName().equals(clazzName))
                intent.putExtra("isOffice", "1");
            intent.putExtra("loupanId", gardenId);
            mContext.startActivity(intent);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cell_detail_garden_info;
    }

}
