/*
 * Binds floor-plan items into cards, each showing an image, room counts, area with direction, and
 * a price in 万. Only the first card gets a left margin, and only the last card gets a right
 * margin, when there is more than one.
 */
package com.valtavan.user.garden.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.blankj.utilcode.utils.ConvertUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.floorplan.FloorPlanListItemBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.user.garden.R;

import java.text.DecimalFormat;
import java.util.List;

public class HouseTypeListAdapter extends BaseQuickAdapter<FloorPlanListItemBean, BaseViewHolder> {

  /**
   * Value passed to ConvertUtils.a to get the outer margin of the first and last cards.
   */
  private final int defaultMarginDp = 16;
  private final int defaultSpanCount = 5;
  private final int imageWidthPx;
  /**
   * Keeps at most two decimals and drops trailing zeros: 120.50 gives "120.5" and 100.0 gives
   * "100".
   */
  private DecimalFormat priceFormat = new DecimalFormat("#.##");

  public HouseTypeListAdapter(@Nullable List<FloorPlanListItemBean> data, Context context) {
    super(R.layout.garden_lv_item_detail_model_housetype, data);
    imageWidthPx = ConvertUtils.a(300f);
  }


  @Override
  protected void convert(BaseViewHolder helper, FloorPlanListItemBean item) {
    if (item == null) return;
    int adapterPosition = helper.getAdapterPosition();
    addLeftMarginToFirst(helper, adapterPosition);
    addRightMarginToLast(helper, adapterPosition);
    GlideImageManager.loadSizedImage(mContext,  item.getIndexUrl(), helper.getView(R.id.iv_index), "480x360");

    StringBuilder houseHolder = new StringBuilder();
    // Zero counts are omitted. For example, 3 bedrooms and 0 living rooms gives "3室"; both zero
    // gives empty text.
    if(item.getBedRoom() != 0){
      houseHolder.append(item.getBedRoom());
      houseHolder.append("室");
    }

    if(item.getLivingRoom() != 0){
      houseHolder.append(item.getLivingRoom());
      houseHolder.append("厅");
    }

    helper.setText(R.id.tv_house_type, houseHolder);
    StringBuilder areaDirection = new StringBuilder();
    double area = item.getArea();
    // A zero area drops the whole "建面…㎡ " part, leaving only the direction, if any.
    if (area != 0) {
      areaDirection.append("建面");
      areaDirection.append(BigDecialUtils.formatDecimal(area));
      areaDirection.append("㎡");
      areaDirection.append(" ");
    }
    if (!TextUtils.isEmpty(item.getDirection())) {
      areaDirection.append(item.getDirection());
    }
    helper.setText(R.id.tv_area_direction, areaDirection);

    // Four null cases. Both null gives "暂无价格"; one present shows that value alone. Both present
    // and equal show once; otherwise, for example, 150 and 200 give "150万-200万".
    if ((item.getPriceFrom() == null && item.getPriceTo() == null)) {
      helper.setText(R.id.tv_price, "暂无价格");
    }else if(item.getPriceFrom() == null && item.getPriceTo() != null){
      helper.setText(R.id.tv_price,priceFormat.format(item.getPriceTo().doubleValue()) + "万");
    }else if(item.getPriceFrom() != null && item.getPriceTo() != null){
      if (item.getPriceFrom().equals(item.getPriceTo())) {
        helper.setText(R.id.tv_price,priceFormat.format(item.getPriceTo().doubleValue()) + "万");
      } else {
        helper.setText(R.id.tv_price, priceFormat.format(item.getPriceFrom().doubleValue()) + "万"
            + "-" + priceFormat.format(item.getPriceTo().doubleValue()) + "万");
      }
    }else if(item.getPriceFrom() != null && item.getPriceTo() == null){
      helper.setText(R.id.tv_price,priceFormat.format(item.getPriceFrom().doubleValue()) + "万");
    }

  }

  private void addLeftMarginToFirst(BaseViewHolder helper, int adapterPosition) {
    if (adapterPosition == 0) {
      // Fresh params set only the left margin, replacing the item view's existing params.
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      params.leftMargin = ConvertUtils.a((float) defaultMarginDp);
      helper.itemView.setLayoutParams(params);
    }
  }

  private void addRightMarginToLast(BaseViewHolder helper, int adapterPosition) {
    int dataSize = getData().size();
    // With a single item the right margin is skipped, so that card carries only the left margin
    // from position 0.
    if (adapterPosition == dataSize - 1 && getData().size() != 1) {
      LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      params.rightMargin = ConvertUtils.a((float) defaultMarginDp);
      helper.itemView.setLayoutParams(params);
    }
  }

}
