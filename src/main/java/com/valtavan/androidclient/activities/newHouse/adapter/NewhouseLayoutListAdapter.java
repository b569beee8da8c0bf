/*
 * Binds floor-plan rows, each with a swipeable ViewPager that GuideControler builds from freshly
 * inflated pages, along with sale status, property type, tags, layout, area and total price. A row
 * with a VR picture gets two pages: a VR cover whose tap opens the VR model, and the plain floor
 * plan. Other rows get only the floor-plan page. Taps on a floor-plan page report a gallery index
 * to OnOpenPageListener, offset by the number of earlier rows that have a model URL.
 */
package com.valtavan.androidclient.activities.newHouse.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.guidepager.GuideControler;
import com.valtavan.androidclient.activities.school.FeatureSchoolist;
import com.valtavan.androidclient.pojo.newhouse.LayoutPicsBean;
import com.valtavan.baselibrary.utils.ShieldUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;

import java.util.ArrayList;
import java.util.List;

public class NewhouseLayoutListAdapter extends BaseQuickAdapter<LayoutPicsBean, BaseViewHolder> {

    /**
     * Passed to onOpenPage as the gardenName argument.
     */
    private String layoutTitle;
    //监听
    private OnOpenPageListener mPageListener;

    /**
     * onOpenPage receives the gallery index, the image type "户型图" and the title. onOpenVrModel
     * receives the row and whether the tv_vr_call button (true) or the VR page (false) was tapped.
     */
    public interface OnOpenPageListener {
        void onOpenPage(int pos, String imgType, String gardenName);

        void onOpenVrModel(LayoutPicsBean data, boolean isClickBtn);
    }

    public NewhouseLayoutListAdapter(String layoutTitle, OnOpenPageListener pageListener) {
        super(R.layout.item_newhouse_layout_vr);
        this.layoutTitle = layoutTitle;
        this.mPageListener = pageListener;
    }


    @Override
    protected void convert(BaseViewHolder holder, final LayoutPicsBean item) {
        if (item == null) {
            return;
        }
        applyTopMargin(holder);
        final ViewPager viewPager = holder.getView(R.id.viewPager_vr);
        LinearLayout viewGroup = holder.getView(R.id.indicatorGroup_lib);

        // The page list and its views are rebuilt on every bind; nothing is reused from a recycled
        // holder.
        final List<View> views = new ArrayList<>();
        if (!TextUtils.isEmpty(item.getVrPictureUrl())) {
            // setGone shows the call button only when ShieldUtil allows VR calls and the row has a
            // non-empty VR model id; otherwise the button is gone.
            holder.setGone(R.id.tv_vr_call, ShieldUtil.hasNewHouseVRCall(mContext.getApplicationContext()) && !(TextUtils.isEmpty(item.getVrModelId())));

            holder.getView(R.id.tv_vr_call).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mPageListener != null) {
                        mPageListener.onOpenVrModel(item, true);
                    }
                }
            });
            View itemLayoutVr = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_detail_layout_list, null);
            View itemLayoutPic = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_detail_layout_list, null);
            itemLayoutPic.setPadding(ConvertUtils.a(16), 0, 0, 0);
            LottieAnimationView ivVrVR = itemLayoutVr.findViewById(R.id.iv_vr);
            ImageView ivRLayoutVrPic = itemLayoutVr.findViewById(R.id.iv_layout_pic);
            String url = TextUtils.isEmpty(item.getVrPictureUrl()) ? item.getUrl() : item.getVrPictureUrl();
            GlideImageManager.loadSizedImage(mContext, url, ivRLayoutVrPic, "1200x900", R.drawable.img_default_placeholder);
            ivVrVR.setVisibility(View.VISIBLE);
            itemLayoutVr.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap on the VR page does nothing when the row has no model URL.
                    if (!TextUtils.isEmpty(item.getVrModelUrl())) {
                        if (mPageListener != null) {
                            mPageListener.onOpenVrModel(item, false);
                        }
                    }
                }
            });

            LottieAnimationView ivVr = itemLayoutPic.findViewById(R.id.iv_vr);
            ImageView ivRLayoutPic = itemLayoutPic.findViewById(R.id.iv_layout_pic);
            GlideImageManager.loadSizedImage(mContext, item.getUrl(), ivRLayoutPic, "1200x900", R.drawable.img_default_placeholder);
            ivVr.setVisibility(View.GONE);

            itemLayoutPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts at 1 because this row has a VR picture. For example, if rows 0 and 1
                    // have model URLs and the floor-plan page of row 2 is tapped, the count is 1 +
                    // 2 = 3 and the index sent is 2 + 3 = 5.
                    int vrVideoCount = 1;//前面条目中有vrModelUrl的就算一个，用于计算图片位置
                    for (int i = 0; i < holder.getAdapterPosition(); i++) {
                        if (!TextUtils.isEmpty(mData.get(i).getVrModelUrl())) {
                            vrVideoCount++;
                        }
                    }

                    if (mPageListener != null) {
                        mPageListener.onOpenPage(holder.getAdapterPosition() + vrVideoCount, "户型图", layoutTitle);
                    }
                }
            });

            views.add(itemLayoutVr);
            views.add(itemLayoutPic);
        } else {
            holder.setGone(R.id.tv_vr_call, false);
            View itemLayoutPic = LayoutInflater.from(mContext).inflate(R.layout.item_newhouse_detail_layout_list, null);
            LottieAnimationView ivVr = itemLayoutPic.findViewById(R.id.iv_vr);
            ImageView ivRLayoutPic = itemLayoutPic.findViewById(R.id.iv_layout_pic);
            GlideImageManager.loadSizedImage(mContext, item.getUrl(), ivRLayoutPic, "1200x900", R.drawable.img_default_placeholder);
            ivVr.setVisibility(View.GONE);
            views.add(itemLayoutPic);
            itemLayoutPic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows without a VR picture add 1 for each earlier row that has a model URL.
                    int vrVideoCount = 0;
                    for (int i = 0; i < holder.getAdapterPosition(); i++) {
                        if (!TextUtils.isEmpty(mData.get(i).getVrModelUrl())) {
                            vrVideoCount++;
                        }
                    }
                    if (mPageListener != null) {
                        mPageListener.onOpenPage(holder.getAdapterPosition() + vrVideoCount, "户型图", layoutTitle);
                    }
                }
            });
        }

        // A new controller on each bind wires the pages into the ViewPager and draws the indicator
        // dots in indicatorGroup_lib with the selected and unselected shapes.
        final GuideControler guideControler = new GuideControler(mContext, viewPager, viewGroup);
        guideControler.setSelectedResId(R.drawable.shape_indicator_selected_newhousehuxing);
        guideControler.setUnselectedResId(R.drawable.shape_indicator_unselected_newhousehuxing);
        guideControler.setViews(views);

        // Text and background are set only for a non-empty status, while the visibility below is
        // set on every bind, so an empty status hides the view.
        if (!TextUtils.isEmpty(item.getSaleStatus())) {
            holder.setText(R.id.tv_sale_status, item.getSaleStatus());
            holder.setBackgroundRes(R.id.tv_sale_status, R.drawable.shape_ff5860_2dp);
        }
        holder.setGone(R.id.tv_sale_status, !TextUtils.isEmpty(item.getSaleStatus()));

        // Same rule for the property type label.
        if (!TextUtils.isEmpty(item.getPropertyTypeStr())) {
            holder.setText(R.id.tv_house_type, item.getPropertyTypeStr());
            holder.setBackgroundRes(R.id.tv_house_type, R.drawable.shape_white_bg_666666_edge_2dp);
        }
        holder.setGone(R.id.tv_house_type, !TextUtils.isEmpty(item.getPropertyTypeStr()));
        List<String> tagList = item.getTagList();
        // With no tags the label layout is cleared.
        LinearLayout llTagListLayout = holder.getView(R.id.ll_label);
        if (tagList != null && !tagList.isEmpty()) {
            FeatureSchoolist.showTags(mContext, llTagListLayout, tagList, 10);
        } else {
            llTagListLayout.removeAllViews();
        }
        TextView tvHouseStyle = holder.getView(R.id.tv_house_style);
        tvHouseStyle.setText(item.getApartmentLayout());

        TextView tvAreaDirection = holder.getView(R.id.tv_area_direction);
        // The area is formatted by BigDecialUtils and given the "㎡" suffix; two trailing spaces
        // follow it.
        String area = TextHelper.formatWithSuffix(BigDecialUtils.formatDecimal(item.getArea()), "㎡");
        tvAreaDirection.setText(area + "  ");
        // A total price of exactly 0 shows "售价待定". Otherwise the price is rounded by
        // BigDecialUtils.toRoundedInt and wrapped with the "约" prefix and the "万/套" suffix.
        if (0 == item.getTotalPrice()) {
            holder.setText(R.id.tv_price_paydown, "售价待定");
        } else {
            holder.setText(R.id.tv_price_paydown, TextHelper.formatWithAffixes(String.valueOf(BigDecialUtils.toRoundedInt(item.getTotalPrice())), "万/套", "约"));
        }
    }


    private void applyTopMargin(BaseViewHolder helper) {
        // Only position 0 gets new layout params with a top margin; other positions keep whatever
        // params their item view already has.
        if (helper.getAdapterPosition() == 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = ConvertUtils.a(16);
            helper.itemView.setLayoutParams(layoutParams);
        }
    }

}
