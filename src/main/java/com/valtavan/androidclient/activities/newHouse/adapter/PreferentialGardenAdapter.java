/*
 * Binds discounted-garden rows with cover image, name, average price, region, offer title, join
 * count and validity text. A VR badge is shown only when a VR picture URL exists. Tapping the row
 * frame opens the garden detail screen with the garden id, the row position and the group-buy
 * origin. Tapping the join button hands the item and its position to the listener supplied at
 * construction. That button shows the enrolled text and is disabled once the item's enroll status
 * is true.
 */
package com.valtavan.androidclient.activities.newHouse.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.baselibrary.analytics.AnalyticOriginEnum;
import com.valtavan.androidclient.pojo.newhouse.PreferentialGardenBean;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class PreferentialGardenAdapter extends QuickAdapter<PreferentialGardenBean> {


    public interface onValidateUserListener {
        void onEnrollClick(PreferentialGardenBean bean, int position);
    }

    /**
     * Must be non-null: the join click calls it without a check.
     */
    private onValidateUserListener listener;
    /**
     * Holds the most recently tapped item. It is written only inside the join click handler.
     */
    private PreferentialGardenBean clickedBean;

    public PreferentialGardenAdapter(Context context, onValidateUserListener listener) {
        super(context, R.layout.qf_item_preferential_garden);
        this.listener = listener;
    }

    @Override
    protected void convert(final BaseAdapterHelper helper, PreferentialGardenBean item) {

        helper.setVisible(R.id.iv_vr,!TextUtils.isEmpty(item.getVrPictureUrl()));
        final ImageView img = (ImageView) helper.getView(R.id.img);
        final TextView tvGardenName = (TextView) helper.getView(R.id.tvGardenName);
        TextView tvUnitPrice = (TextView) helper.getView(R.id.tvUnitPrice);
        TextView tvAddress = (TextView) helper.getView(R.id.tvAddress);
        TextView tvJoinCount = (TextView) helper.getView(R.id.tvJoinCount);
        TextView tvValidDate = (TextView) helper.getView(R.id.tvValidDate);
        final TextView tvJoin = (TextView) helper.getView(R.id.tvJoin);
        final TextView tvTitle = (TextView) helper.getView(R.id.tvTitle);
        View fL = helper.getView(R.id.fL);

        // Uses the application context for the load and passes a fixed size string and an error
        // drawable for failed loads.
        GlideImageManager.loadSizedImage(context.getApplicationContext(), item.getCoverPic(), img, "1200x900", R.drawable.img_default_error_big);

        tvGardenName.setText(item.getGardenName());
        tvUnitPrice.setText(buildPriceText(item.getAvgPrice()));
        tvAddress.setText(item.getRegionStr());
        tvTitle.setText(item.getFavorableTitle());
        tvJoinCount.setText(item.getCustomerCount());
        tvValidDate.setText(item.getFmtTime());

        // Listeners are set again on every bind, so a recycled row always acts on its current
        // item. The row position is read when the tap happens.
        fL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, QFNewHouseDetailActivity.class);
                intent.putExtra("loupanId", item.getGardenId());
                intent.putExtra("list_item_index", helper.getPosition());
                intent.putExtra("origin", AnalyticOriginEnum.GROUP_BUG.getValue());
                context.startActivity(intent);
            }
        });

        tvJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickedBean = item;
                listener.onEnrollClick(clickedBean, helper.getPosition());
            }
        });
        if (item.isEnrollStatus()) {
            tvJoin.setText("已获取");
        } else {
            tvJoin.setText("获取优惠");
        }
        // The enabled state follows the enroll status both ways, so a recycled button is
        // re-enabled for a row that is not yet enrolled.
        tvJoin.setEnabled(!item.isEnrollStatus());

    }

    /**
     * An empty price or exactly "0" yields the not-sure string resource. Any other value becomes
     * "均价:" + price + "元/㎡", so "25000" gives "均价:25000元/㎡", while "0.0" is not treated as zero.
     * Both branches apply one size span over the whole text.
     */
    private Spannable buildPriceText(String price) {
        SpannableStringBuilder text = new SpannableStringBuilder();
        if (TextUtils.isEmpty(price) || "0".equals(price)) {
            text.append(context.getString(R.string.sales_price_not_sure));
            text.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(12)), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            text.append("均价:" + price + "元/㎡");
            text.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(12)), 0, text.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return text;
    }
}
