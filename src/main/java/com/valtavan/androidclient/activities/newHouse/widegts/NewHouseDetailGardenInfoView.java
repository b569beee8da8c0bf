/*
 * Shows a new house's property details as a two-column grid and attaches it to a caller's layout.
 * showGardenInfo takes the bean's detail list through prepareMoreDetails, which marks certain
 * titles as full-width rows. It then hands the list to an inner BaseQuickAdapter, and a span
 * lookup reads each item's type to pick its width. Views come from ButterKnife binding in
 * initView, so showGardenInfo needs initView to have run first. The view adds itself to the layout
 * only when there is at least one detail.
 */
package com.valtavan.androidclient.activities.newHouse.widegts;

import android.content.Context;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.NewHouseDetailBean;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.androidclient.activities.secondHandHouse.detailwidget.HouseDetailPropertyUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.map.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NewHouseDetailGardenInfoView extends BaseView {

    @BindView(R.id.btnMore)
    Button btnMore;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    public NewHouseDetailGardenInfoView(Context context) {
        super(context);
    }

    /**
     * Binds btnMore, tvSubTitle and recyclerView. They stay null until this runs.
     */
    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.layout_newhouse_detail_garden_info;
    }

    /**
     * Does nothing for a null bean or an empty detail list, and in that case the view is never
     * added to the layout. Any exception is caught and printed, so a failure part way through can
     * leave the view set up but not attached.
     */
    public void showGardenInfo(final NewHouseDetailBean bean,  LinearLayout layout) {
        if (bean == null) {
            return;
        }
        try{
            tvSubTitle.setText("楼盘信息");
            final List<HouseDetailProperty> details = prepareMoreDetails(bean);
            if(details == null || details.size() ==0){
                return;
            }
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
            recyclerView.setLayoutManager(layoutManager);
            // Turns off nested scrolling so the grid moves with the scrolling parent that contains
            // the layout.
            recyclerView.setNestedScrollingEnabled(false);
            NewhouseDetailGardenInfoAdapter adapter=new NewhouseDetailGardenInfoAdapter(details);
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int position) {
                    int type = details.get(position).getItemType();
                    switch (type) {
                        case 1:
                            return 1;
                        case 2:
                            return 2;
                        default:
                            return 1;
                    }
                }
            });
            recyclerView.setAdapter(adapter);
            layout.addView(this);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Changes the bean's own list in place and returns that same list. A null or empty list comes
     * back unchanged. Items whose title matches one of the three listed strings get item type 2,
     * which the span lookup turns into a full row. Items with other titles keep whatever type they
     * already had.
     */
    private List<HouseDetailProperty> prepareMoreDetails(NewHouseDetailBean bean) {
        List<HouseDetailProperty> moreDetails = bean.getMoreDetails();
        if(moreDetails == null || moreDetails.isEmpty()){
            return moreDetails;
        }
        for (HouseDetailProperty detailProperty : moreDetails) {
            String title = detailProperty.getTitle();
            detailProperty.setTitle(title);
            if("物业公司".equals(title) || "开发商".equals(title) || "物业费".equals(title)){
                detailProperty.setItemType(2);
            }
        }
        return moreDetails;
    }

    /**
     * One cell per property: the title with a trailing colon appended, then the content in a
     * second text view.
     */
    public class NewhouseDetailGardenInfoAdapter extends BaseQuickAdapter<HouseDetailProperty, BaseViewHolder> {

        public NewhouseDetailGardenInfoAdapter(@Nullable List<HouseDetailProperty> data) {
            super(com.android.qfangpalm.R.layout.item_detail_garnden_info, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HouseDetailProperty item) {
            helper.setText(R.id.tv_detail_info, item.getTitle()+":");
            helper.setText(R.id.tv_detail_info_content, item.getContent());
        }
    }

    @Deprecated
    private ArrayList<HouseDetailProperty> buildDetailProperties(NewHouseDetailBean bean) {
        if(bean == null){
            return null;
        }
        ArrayList<HouseDetailProperty> list = new ArrayList<>();
        list.add(HouseDetailPropertyUtils.createProperty("交房时间", TextHelper.formatPlain(DateUtil.formatDate(bean.getFinishTime(), DateUtil.DateStyle.YYYY_MM_DD.getValue()))));
        list.add(HouseDetailPropertyUtils.createProperty("物业类型", TextHelper.formatPlain(bean.getPropertyType())));
        list.add(HouseDetailPropertyUtils.createProperty("装修", TextHelper.formatPlain(bean.getDecoration())));
        final GardenDetailBean gardenDetailBean = bean.getGarden();
        // 小区信息
        if(gardenDetailBean != null){
            list.add(HouseDetailPropertyUtils.createProperty("占地面积", TextHelper.formatWithSuffix(BigDecialUtils.parseToDecimalString(gardenDetailBean.getArea()), "㎡")));
            list.add(HouseDetailPropertyUtils.createProperty("容积率", TextHelper.formatPlain(String.valueOf(gardenDetailBean.getPlotRatio()))));
            list.add(HouseDetailPropertyUtils.createProperty("绿化率", TextHelper.formatWithSuffix(BigDecialUtils.formatDecimal(gardenDetailBean.getGreenRatio()), "%")));
            list.add(HouseDetailPropertyUtils.createProperty("停车位", TextHelper.formatWithSuffix(gardenDetailBean.getParkingSpaces(), "个")));
        }
        // items spanning the full row
        list.add(HouseDetailPropertyUtils.createProperty(2, "物业费", TextHelper.formatPlain(bean.getFormatPropertyCharge())));
        list.add(HouseDetailPropertyUtils.createProperty(2, "物业公司", TextHelper.formatPlain(bean.getPropertyCompany())));
        list.add(HouseDetailPropertyUtils.createProperty(2, "开发商", TextHelper.formatPlain(bean.getDeveloper())));
        // Removes every null entry from the list, so the result holds only the properties that
        // were actually created.
        list.removeAll(Collections.singleton(null));
        return list;
    }



}
