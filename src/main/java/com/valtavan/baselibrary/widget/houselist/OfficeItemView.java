/*
 * Fills an office listing row either from a GardenDetailBean through bindDetail or from a saved
 * BaseCollectModel through setData, writing into views that OfficeItemView_ViewBinding injects.
 * Both paths share setPriceAndUnitPrice, which picks the rent or sale price layout from the
 * business type, and setMetroDistance, which hides the metro view when its label is empty. Each
 * view a step touches is set on every branch, so a reused row keeps no earlier text there unless
 * setData stops on an exception.
 */
package com.valtavan.baselibrary.widget.houselist;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.valtavan.androidclient.utils.ExceptionReportUtil;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.R2;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.school.FeatureSchoolist;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.layout.houselist.BaseHouseListItemView;

public class OfficeItemView extends BaseHouseListItemView {
  @BindView(R2.id.tv_price)
  TextView tvPrice;
  @BindView(R2.id.tv_total_price)
  TextView tvUnitPrice;
  @BindView(R2.id.tv_rent_free)
  TextView tvRentFree;
  @BindView(R2.id.ll_labels)
  LinearLayout llLabels;
  @BindView(R2.id.tv_area_and_style)
  TextView tvAreaAndStyle;
  @BindView(R2.id.tv_office_metro)
  TextView tvOfficeMetro;

  public OfficeItemView(Context context) {
    super(context);
  }

  public OfficeItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public OfficeItemView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected int getLayoutResId() {
    // The layout must contain every id bound in OfficeItemView_ViewBinding, since each lookup
    // there is required and throws when a view is absent.
    return R.layout.layout_of_office_item_view;
  }

  // 以下方法用来填充list的item
  public void bindDetail(GardenDetailBean detailBean, String bizType) {
    setImage(detailBean.getIndexPictureUrl());
    setTitle(false, detailBean.getTitle());
    setFormatAreaAndStyle(detailBean);
    setPriceAndUnitPrice(detailBean.getPrice(), detailBean.getArea(), bizType, detailBean.getImgLabel());
    // The metro label lives on the garden, so without a garden the metro view is hidden rather
    // than left showing an earlier row's text.
    if (detailBean.getGarden() != null) {
      setMetroDistance(detailBean.getGarden().getMetroLabel());
    } else {
      tvOfficeMetro.setVisibility(View.GONE);
    }
    divider.setVisibility(detailBean.isHideDiviLine() ? View.GONE : View.VISIBLE);
    setListingLabels(detailBean.getLabelDesc(), detailBean.isNewListing());
  }

  private void setListingLabels(String labels, boolean newListing) {
    // For a new listing 新上 is put first, joined by |: labels 近地铁 give 新上|近地铁, and empty labels
    // give just 新上. Otherwise the labels pass on unchanged, null included.
    if (newListing) {
      StringBuilder sb = new StringBuilder();
      sb.append("新上");
      if (!TextUtils.isEmpty(labels)) {
        sb.append("|").append(labels);
      }
      labels = sb.toString();
    }
    FeatureSchoolist.showTags(mContext, llLabels, labels);

  }

  private void setFormatAreaAndStyle(GardenDetailBean detailBean) {
    try {
      // Without a garden region the line is blanked. With one, the region text gets a trailing /
      // and the area, passed through parseToFixedString with 0, gets ㎡. Any exception is reported
      // and the line is cleared.
      if (detailBean.getGarden() != null && detailBean.getGarden().getRegion() != null) {
        String regionStr = TextHelper.formatRegionWithSeparator(detailBean.getGarden().getRegion(), "/");
        // 格式化
        String area = TextHelper.formatWithSuffix(BigDecialUtils.parseToFixedString(0, detailBean.getArea()), "㎡");
        regionStr = TextHelper.formatWithSuffix(regionStr, "/");
        tvAreaAndStyle.setText(regionStr + area);
      } else {
        tvAreaAndStyle.setText("");
      }
    } catch (Exception e) {
      ExceptionReportUtil.report(OfficeItemView.class, e);
      tvAreaAndStyle.setText("");
    }
  }

  private void setMetroDistance(String metroDistance) {
    if (!TextUtils.isEmpty(metroDistance)) {
      tvOfficeMetro.setVisibility(View.VISIBLE);
      tvOfficeMetro.setText(metroDistance);
    } else {
      tvOfficeMetro.setVisibility(View.GONE);
    }
  }

  private void setPriceAndUnitPrice(String price, String area, String bizType, String imgLabel) {
    // 计算的单价
    String compuPrice = TextHelper.formatUnitPrice(price, area);
    // The match ignores case and treats both RENT and OFFICERENT as rent. For rent, the large span
    // gets the per-area value computed from price and area, and the second view gets the price
    // through formatWanString with the rent unit. Any other type shows the raw price in the span
    // and the computed value with 元/平.
    if ("RENT".equalsIgnoreCase(bizType) || "OFFICERENT".equalsIgnoreCase(bizType)) {
      // 设置月租
      tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "OFFICE", "RENT", compuPrice));
      // 设置总价
      tvUnitPrice.setText(TextHelper.formatWithSuffix(TextHelper.formatWanString(price), mContext.getString(R.string.unit_price_rent)));
    } else {
      // 设置总价
      tvPrice.setText(TextHelper.buildPriceSpan16(mContext, "OFFICE", "SALE", price));
      // 设置单价
      tvUnitPrice.setText(TextHelper.formatWithSuffix(compuPrice, "元/平"));
    }
  }

  @Override
  public void setData(BaseCollectModel data) {
    // An exception is reported and binding stops at that step. The area line joins parent area,
    // area and acreage with /, and the acreage also feeds the unit price.
    try {
      setImage(data.getIndexPicture());
      setTitle(data.isDelete(), data.getTitle());
      String parentArea = TextHelper.formatWithSuffix(data.getRoomParentArea(), "/");
      String area = TextHelper.formatWithSuffix(data.getRoomArea(), "/");
      String roomArea = TextHelper.formatWithSuffix(data.getRoomAcreage(), "㎡");
      tvAreaAndStyle.setText(parentArea + area + roomArea);
      setMetroDistance(data.getMetroLabel());
      setPriceAndUnitPrice(data.getPrice(), data.getRoomAcreage(), data.getBizType(), data.getImgLabel());
      FeatureSchoolist.showTags(mContext, llLabels, data.getLabels());
      setRemarkData(data.getRemark());
    } catch (Exception e) {
      ExceptionReportUtil.report(OfficeItemView.class, e);
    }
  }
}
