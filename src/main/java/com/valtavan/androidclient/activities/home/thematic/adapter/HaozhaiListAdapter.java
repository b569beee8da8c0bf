/*
 * Renders each ThematicDetailListBean as a listing card in a RecyclerView through
 * BaseQuickAdapter, which inflates item_topic_haozhai and calls convert for each visible position.
 * convert picks a cover URL and loads it through loadCoverImage. It then fills the title, the
 * region-plus-layout line and the total price, hands labels and unit price to bindSaleLabel, and
 * shows or hides five optional description rows via setTextView. The VR icon, unit price and the
 * five rows get their visibility set on every bind, whichever way it goes, because holders are
 * reused.
 */
package com.valtavan.androidclient.activities.home.thematic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.android.qfangpalm.R;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.garden.GardenOfListItemBean;
import com.valtavan.baselibrary.model.home.qfhome.ThematicDetailListBean;
import com.valtavan.androidclient.activities.school.FeatureSchoolist;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.yongchun.library.utils.ScreenUtils;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HaozhaiListAdapter extends BaseQuickAdapter<ThematicDetailListBean, BaseViewHolder> {


    public HaozhaiListAdapter(@Nullable List<ThematicDetailListBean> data) {

        // BaseQuickAdapter replaces a null list with its own empty list.
        super(R.layout.item_topic_haozhai, data);
    }



    @Override
    protected void convert(final BaseViewHolder holder, final ThematicDetailListBean item) {
        // Null entries are skipped, so their holder keeps its previous content.
        if(item == null) {
            return;
        }
        final ImageView iv_cover = (ImageView) holder.getView(R.id.iv_cover);
        // The view must really be a LottieAnimationView or the cast throws ClassCastException. It
        // is kept as an ImageView because only its visibility is changed.
        final ImageView iv_vr = (LottieAnimationView) holder.getView(com.valtavan.user.map.R.id.iv_vr);
        final TextView tv_title = (TextView) holder.getView(com.valtavan.user.map.R.id.tv_title);
        final TextView tv_house_type = (TextView) holder.getView(com.valtavan.user.map.R.id.tv_house_type);
        final TextView tv_total_price = (TextView) holder.getView(com.valtavan.user.map.R.id.tv_total_price);
        final TextView tv_unit_price = (TextView) holder.getView(com.valtavan.user.map.R.id.tv_unit_price);
        final LinearLayout llayout_label = (LinearLayout) holder.getView(R.id.llayout_label);

        String vrCoverUrl = item.getVrCoverUrl();
        // The VR cover wins when present and the index picture is used otherwise. For example, an
        // empty vrCoverUrl and an index picture of 'p.jpg' load 'p.jpg'.
        String url = TextUtils.isEmpty(vrCoverUrl) ? item.getIndexPictureUrl() : vrCoverUrl;

        loadCoverImage(iv_cover, url);

        // The icon uses the same test as the URL choice, so it is visible exactly when the VR
        // cover is the image being loaded.
        iv_vr.setVisibility(TextUtils.isEmpty(vrCoverUrl) ? View.GONE : View.VISIBLE);
        tv_title.setText(item.getTitle());
        tv_house_type.setText(buildHouseTypeText(item.getGarden(), item.getLayoutAndAreaInHaozhai()));
        tv_total_price.setText(TextHelper.buildPropsPriceSpan(mContext, "SALE", item.getPrice())) ;

        // Every item here is bound as "SALE", so the unit price row is always shown for this
        // adapter.
        bindSaleLabel("SALE", item.isNewListing(), item.getLabelDesc(), item.getUnitPrice(), tv_unit_price, llayout_label);

        //------------------------ 优势-------------------------------------
        TextView tvTaxContent = holder.getView(R.id.tv_tax_content);
        View tvtTax = holder.getView(R.id.ll_tax);
        // Each pair hides its whole row when the text is empty, so rows collapse instead of
        // showing blank labels.
        setTextView(tvtTax, tvTaxContent, item.getTaxDesc());//满五唯一

        TextView tvSchoolContent = holder.getView(R.id.tv_school_content);
        View tvSchool = holder.getView(R.id.ll_school);
        setTextView(tvSchool, tvSchoolContent, item.getSchoolDesc());//学位名称

        TextView tvParkContent = holder.getView(R.id.tv_park_content);
        View tvPark= holder.getView(R.id.ll_park);
        setTextView(tvPark, tvParkContent, item.getParkDesc());

        TextView tvLightContent = holder.getView(R.id.tv_light_content);
        View tvLight = holder.getView(R.id.ll_light);
        setTextView(tvLight, tvLightContent, item.getRecommend());//亮点

        TextView tvTrafficContent = holder.getView(R.id.tv_traffic_content);
        View tvTraffic = holder.getView(R.id.ll_traffic);
        setTextView(tvTraffic, tvTrafficContent, item.getTrafficDesc());//交通
    }

    /**
     * 有内容时显示并设置文字，否则隐藏整行
     */
    private void setTextView(View layout, TextView textView, String text) {
        // Both the container and the text view are toggled, because showing only the container
        // would leave the text GONE if an earlier bind hid it.
        if (!TextUtils.isEmpty(text)) {
            layout.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
        } else {
            layout.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * 加载封面图片
     *
     * @param view 图片的控件
     * @param url  图片的url
     */
    protected void loadCoverImage(ImageView view, String url) {
        // Only the top-left and top-right corners are rounded, with zero margin, so the bottom
        // corners stay square.
        RoundedCornersTransformation topLeftTransformation = new RoundedCornersTransformation(ScreenUtils.a(mContext, 4.0F), 0, RoundedCornersTransformation.CornerType.TOP_LEFT);
        RoundedCornersTransformation topRightTransformation = new RoundedCornersTransformation(ScreenUtils.a(mContext, 4.0F), 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        // CenterCrop comes first, so the image is cropped to the view before its corners are
        // rounded.
        MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(), topLeftTransformation, topRightTransformation);
        GlideImageManager.loadTransformedImage(mContext, url, view, "1200x900", com.valtavan.user.map.R.drawable.img_default_error_big, multiTransformation);
    }

    /**
     * Returns the region text followed by the layout-and-area text. With region 'A B' and layout
     * '3 rooms' the result is 'A B 3 rooms'. With no garden, or an empty region text, only the
     * layout text is returned.
     */
    private String buildHouseTypeText(GardenOfListItemBean garden,String layoutAndAreaInHaozhai){
        StringBuffer sb = new StringBuffer();
        sb.setLength(0);
        if (garden != null) {
            sb.append(getRegionText(garden.getRegion()));
        }
        // The space is added only after region text, so no leading space appears when there is
        // none.
        if (TextUtils.isEmpty(sb)) {
            sb.append(layoutAndAreaInHaozhai);
        } else {
            sb.append(" ").append(layoutAndAreaInHaozhai);
        }
        return sb.toString();
    }

    private String getRegionText(Region region) {
        String result = null;
        try {
            // Any exception from formatting is swallowed and null is returned, so a bad region
            // cannot abort binding the row.
            result = TextHelper.formatRegionPath(region);
        } catch (Exception e) {

        }
        return result;
    }

    private void bindSaleLabel(String houseType, boolean isNewListing,
                               String labelDesc, String ubitPrice, TextView tv_unit_price, LinearLayout llayout_label) {
        //新上的房源在标签前加上"新上"
        if (isNewListing) {
            // A new listing gets a prefix on its labels: labelDesc 'Metro' becomes '新上|Metro', and
            // an empty labelDesc becomes just '新上'.
            StringBuilder newlistingStringBuilder = new StringBuilder();
            newlistingStringBuilder.setLength(0);
            newlistingStringBuilder.append("新上");
            if (!TextUtils.isEmpty(labelDesc)) {
                newlistingStringBuilder.append("|");
                newlistingStringBuilder.append(labelDesc);
            }
            labelDesc = newlistingStringBuilder.toString();
        }

        // Both branches pass the same labels to showTags. They differ only in whether the unit
        // price, suffixed with 元/平, is shown.
        if ("SALE".equals(houseType)) {
            FeatureSchoolist.showTags(mContext, llayout_label, labelDesc);
            tv_unit_price.setVisibility(View.VISIBLE);
            tv_unit_price.setText(TextHelper.formatWithSuffix(ubitPrice, "元/平"));
        } else {
            FeatureSchoolist.showTags(mContext, llayout_label, labelDesc);
            tv_unit_price.setVisibility(View.GONE);
        }
    }
}
