/*
 * Shows a building-information section: a fixed heading, a button that ends up hidden, and a
 * two-column grid of the bean's moreDetails rows. showGardenInfo is the entry point. It prepares
 * the list with processDetails, sets up the grid, and attaches itself to the given layout only
 * when there is at least one row and nothing throws. Any exception along the way is reported
 * through ExceptionReportUtil and is not rethrown.
 */
package com.valtavan.androidclient.activities.officeBuilding.widget;

import android.content.Context;
import android.view.View;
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
import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.map.R;

import java.util.List;

/**
 * 楼盘 楼盘详细信息
 */
public class OfficeGardneInfoView extends BaseView {

    @BindView(R.id.btnMore)
    Button btnMore;
    @BindView(R.id.tv_subTitle)
    TextView tvSubTitle;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Holds the id of the bean most recently passed to showGardenInfo.
     */
    private String gardenId;
    private String defaultText = "暂无数据";
    private final String label;

    public OfficeGardneInfoView(Context context, String label) {
        super(context);
        this.label = label;
    }

    /**
     * A null bean returns at once. The view is added to linearLayout only at the end of a
     * successful run, so an empty detail list or an exception leaves it unattached.
     */
    public void showGardenInfo(GardenDetailBean gardenDetailBean, LinearLayout linearLayout) {
        if (gardenDetailBean == null) return;
        try {
            gardenId = gardenDetailBean.getId();
            tvSubTitle.setText("楼盘信息");
            // The last setVisibility call wins, so the button always ends up hidden after this
            // method runs.
            btnMore.setVisibility(View.VISIBLE);
            btnMore.setText("查看更多信息");
            btnMore.setVisibility(GONE);
            List<HouseDetailProperty> details = gardenDetailBean.getMoreDetails();
            // The list is edited in place and the same list is returned.
            details = processDetails(details);
            // Returning here skips addView, so with no details the section never appears.
            if (details == null || details.size() == 0) {
                return;
            }
            // Tells the RecyclerView that changes to the adapter's content do not change its own
            // size.
            recyclerView.setHasFixedSize(true);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setEnabled(false);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 2);
            recyclerView.setLayoutManager(gridLayoutManager);
            // details is reassigned above, so the anonymous lookup cannot capture it; this final
            // copy can be captured.
            List<HouseDetailProperty> finalDetails = details;
            OfficeGardenInfoAdapter adapter = new OfficeGardenInfoAdapter(finalDetails);
            adapter.setSpanSizeLookup(new BaseQuickAdapter.SpanSizeLookup() {
                @Override
                public int getSpanSize(GridLayoutManager gridLayoutManager, int i) {
                    // Type 2 spans both columns of the two-column grid. Types 1 and any other
                    // value take one column, so two of them share a row.
                    int itemType = finalDetails.get(i).getItemType();
                    switch (itemType) {
                        case 2:
                            return 2;
                        case 1:
                        default:
                            return 1;
                    }

                }
            });
            recyclerView.setAdapter(adapter);
            linearLayout.addView(this);
        } catch (Exception e) {
            ExceptionReportUtil.report(OfficeGardneInfoView.class, e);
        }

    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }


    /**
     * Titles stay as they are, because the colon is added by the adapter instead. Five listed
     * titles get item type 2 and so a full row. Null or empty input is returned unchanged.
     */
    private List<HouseDetailProperty> processDetails(List<HouseDetailProperty> details) {
        if (details == null || details.isEmpty()) return details;
        for (HouseDetailProperty detail : details) {
            String title = detail.getTitle();
            detail.setTitle(title);
            if ("停车位".equals(title) || "停车费".equals(title) || "物业费".equals(title)
                    || "物业公司".equals(title) || "开发商".equals(title)
            ) {
                detail.setItemType(2);
            }
        }
        return details;
    }

    @Override
    protected int getLayoutId() {
        return com.android.qfangpalm.R.layout.layoutl_detail_office_garden_info;
    }

    /**
     * Each row shows the title followed by ":" and then the content in a second text view.
     */
    static class OfficeGardenInfoAdapter extends BaseQuickAdapter<HouseDetailProperty, BaseViewHolder> {

        public OfficeGardenInfoAdapter(@Nullable List<HouseDetailProperty> data) {
            super(com.android.qfangpalm.R.layout.item_detail_garnden_info, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HouseDetailProperty item) {
            helper.setText(R.id.tv_detail_info, item.getTitle() + ":");
            helper.setText(R.id.tv_detail_info_content, item.getContent());
        }
    }
}
