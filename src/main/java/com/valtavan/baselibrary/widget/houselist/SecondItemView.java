/*
 * Renders a second-hand housing row from four sources: a list item bean, a detail bean, a saved
 * collection model and a thematic detail bean. Each path prefers the VR cover over the index
 * picture and shows the VR icon only when that cover exists. It then sets the title, area line and
 * price span, and finishes in setLabelsAndUnitPrice, where a SALE code shows the unit price. The
 * two area formatters share one StringBuffer that each clears first. reset clears leftover text
 * before a reused row is bound again.
 */
package com.valtavan.baselibrary.widget.houselist;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.R2;
import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.baselibrary.model.garden.GardenOfListItemBean;
import com.valtavan.baselibrary.model.home.qfhome.ThematicDetailListBean;
import com.valtavan.baselibrary.model.house.SecondhandListItemBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.school.FeatureSchoolist;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.androidclient.utils.PreciseCompute;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.widgets.layout.houselist.BaseHouseListItemView;

/**
 * 二手房列表
 */
public class SecondItemView extends BaseHouseListItemView {
  @BindView(R2.id.tv_price)
  TextView tvPrice;
  @BindView(R2.id.tv_unit_price)
  TextView tvUnitPrice;
  @BindView(R2.id.tv_area_and_style)
  TextView tvAreaAndStyle;
  @BindView(R2.id.ll_labels)
  LinearLayout llLabels;
  @BindView(R2.id.iv_vr)
  LottieAnimationView ivVr;
  @BindView(R2.id.tv_transportation_time)
  TextView tvTransportationTime;
  //降价幅度
  @BindView(R2.id.tv_down_price)
  TextView tv_down_price;
  //涨降价状态
  @BindView(R2.id.tv_collect_price_status)
  TextView tv_collect_price_status;
  /**
   * Scratch buffer shared by formatGardenAndArea and formatRegionAndArea. Each empties it first
   * and returns a String copy, so the next call does not change an earlier result.
   */
  private StringBuffer textBuilder = new StringBuffer();
  protected boolean showDivider = true;

  public SecondItemView(Context context) {
    super(context);
  }

  public SecondItemView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }


  public SecondItemView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public void bindListItem(SecondhandListItemBean listItemBean, String code) {
    // A non-empty VR cover replaces the index picture, and the same test decides the VR icon's
    // visibility.
    String url = !TextUtils.isEmpty(listItemBean.getVrCoverUrl()) ? listItemBean.getVrCoverUrl() : listItemBean.getIndexPictureUrl();
    setImage(url);
    ivVr.setVisibility(TextUtils.isEmpty(listItemBean.getVrCoverUrl()) ? View.GONE : View.VISIBLE);
    setTitle(false, listItemBean.getTitle());
    // 设置面积
    tvAreaAndStyle.setText(formatGardenAndArea(listItemBean.getGarden(), listItemBean.getLayoutAndArea()));
    // 设置价格
    tvPrice.setText(TextHelper.buildPropsPriceSpan(mContext, code, listItemBean.getPrice()));
    setLabelsAndUnitPrice(code, listItemBean.isNewListing(), listItemBean.getLabelDesc(), listItemBean.getUnitPrice());
  }

  public void bindDetail(SecondhandDetailBean detailBean, String code) {
    //加入VR功能
    String url = !TextUtils.isEmpty(detailBean.getVrCoverUrl()) ? detailBean.getVrCoverUrl() : detailBean.getIndexPictureUrl();
    setImage(url);
    ivVr.setVisibility(TextUtils.isEmpty(detailBean.getVrCoverUrl()) ? View.GONE : View.VISIBLE);

    setTitle(false, detailBean.getTitle());
    // 设置面积
    tvAreaAndStyle.setText(formatRegionAndArea(detailBean));
    // 设置价格
    tvPrice.setText(TextHelper.buildPropsPriceSpan(mContext, code, detailBean.getPrice()));
    setLabelsAndUnitPrice(code, detailBean.isNewListing(), detailBean.getLabelDesc(), detailBean.getUnitPrice());
    // 设置交通时间
    setTransportationTime(detailBean, code);
  }


  @Override
  protected int getLayoutResId() {
    return R.layout.layout_of_second_item_view;
  }

  @Override
  public void setData(BaseCollectModel detailBean) {
    // The price span and labels are keyed by getRoomType, while the price-change status below is
    // keyed by getBizType. The unit price is computed from price and acreage instead of being
    // read, and the new-listing tag is never added on this path.
    String url = !TextUtils.isEmpty(detailBean.getVrCoverUrl()) ? detailBean.getVrCoverUrl() : detailBean.getIndexPicture();
    setImage(url);
    ivVr.setVisibility(TextUtils.isEmpty(detailBean.getVrCoverUrl()) ? View.GONE : View.VISIBLE);
    setTitle(detailBean.isDelete(), detailBean.getTitle());
    String region = TextHelper.formatWithSuffix(detailBean.getRoomParentArea(), "/");
    String plate = TextHelper.formatWithSuffix(detailBean.getRoomArea(), "/");
    String style = TextHelper.formatWithSuffix(detailBean.getHouseStyle(), "/");
    // The acreage goes through FormatUtil.formatOrDefault, with 暂无数据 as the fallback text and ㎡ as
    // the suffix.
    String area = FormatUtil.formatOrDefault(detailBean.getRoomAcreage(), "暂无数据", "㎡");
    tvAreaAndStyle.setText(region + plate + style + area);
    tvPrice.setText(TextHelper.buildPropsPriceSpan(mContext, detailBean.getRoomType(), detailBean.getPrice()));
    setLabelsAndUnitPrice(detailBean.getRoomType(), false, detailBean.getLabelDesc(), TextHelper.formatUnitPrice(detailBean.getPrice(), detailBean.getRoomAcreage()));
    setRemarkData(detailBean.getRemark());
    // The transit time is hidden for every type; only sale entries show the price-change status.
    tvTransportationTime.setVisibility(View.GONE);
    if ("SALE".equals(detailBean.getBizType())) {
      setCollectPriceStatus(detailBean.getPriceDifference());
    } else {
      // Non-sale entries hide the status view, so a reused row drops an earlier sale's arrow.
      tv_collect_price_status.setVisibility(View.GONE);
    }
  }

  /**
   * 设置标签和单价
   */
  private void setLabelsAndUnitPrice(String bizType, boolean newListing, String labels, String unitPrice) {
    // A new listing gets 新上 first, joined by |: labels 学区 give 新上|学区, and empty labels give 新上.
    // Both branches show the tags the same way. Only the exact, case-sensitive SALE type makes the
    // unit price visible with 元/平; any other type, null included, hides it.
    if (newListing) {
      StringBuilder sb = new StringBuilder();
      sb.append("新上");
      if (!TextUtils.isEmpty(labels)) {
        sb.append("|").append(labels);
      }
      labels = sb.toString();
    }
    if ("SALE".equals(bizType)) {
      FeatureSchoolist.showTags(mContext, llLabels, labels);
      tvUnitPrice.setVisibility(View.VISIBLE);
      tvUnitPrice.setText(TextHelper.formatWithSuffix(unitPrice, "元/平"));
    } else {
      FeatureSchoolist.showTags(mContext, llLabels, labels);
      tvUnitPrice.setVisibility(View.GONE);
    }
  }

  /**
   * 设置交通时间
   */
  private void setTransportationTime(SecondhandDetailBean detailBean, String code) {
    // The time shows only for non-SALE codes, null included, and only when the duration is not
    // empty. Every other case hides the view, so a reused row drops old text.
    if ("SALE".equals(code)) {
      tvTransportationTime.setVisibility(View.GONE);
    } else {
      String duration = detailBean.getDuration();
      if (!TextUtils.isEmpty(duration)) {
        tvTransportationTime.setVisibility(View.VISIBLE);
        tvTransportationTime.setText(duration);
      } else {
        tvTransportationTime.setVisibility(View.GONE);
      }
    }
  }

  /**
   * 获得格式化后的城区和片区
   */
  private String formatRegion(Region region) {
    // Any exception from formatting the region yields null instead of failing the whole row.
    try {
      return TextHelper.formatRegionSlash(region);
    } catch (Exception e) {
      return null;
    }
  }

  /**
   * 获得格式化后的楼盘和面积
   */
  private String formatGardenAndArea(GardenOfListItemBean garden, String area) {
    // 清空上次设值
    textBuilder.setLength(0);
    // With region text R the result is R/area. When there is no garden or R is empty, the result
    // is the area alone, with no leading /.
    if (garden != null) {
      // 添加城区 + 片区
      textBuilder.append(formatRegion(garden.getRegion()));
    }
    if (TextUtils.isEmpty(textBuilder)) {
      textBuilder.append(area);
    } else {
      textBuilder.append("/");
      textBuilder.append(area);
    }
    return textBuilder.toString();
  }

  private String formatRegionAndArea(SecondhandDetailBean detailBean) {
    // 清空上次设值
    textBuilder.setLength(0);
    if (detailBean.getGarden() != null) {
      // 添加城区 + 片区
      textBuilder.append(formatRegion(detailBean.getGarden().getRegion()));
    }
    if (TextUtils.isEmpty(textBuilder)) {
      textBuilder.append(detailBean.getLayoutAndArea());
    } else {
      textBuilder.append("/");
      textBuilder.append(detailBean.getLayoutAndArea());
    }

    return textBuilder.toString();
  }

  /**
   * 格式化价格，显示为万元单位
   */
  private String formatPrice(double price) {
    String priceStr = "";
    // Amounts of 10000 or more are divided by 10000 through PreciseCompute.div with scale 2 and
    // marked 万; for example, 35000 becomes 3.5 before formatDecimal. Smaller amounts keep their
    // value and get 元.
    if (price >= 10000) {
      price = PreciseCompute.div(price, 10000, 2);
      priceStr = BigDecialUtils.formatDecimal(price) + "万";
    } else {
      priceStr = BigDecialUtils.formatDecimal(price) + "元";
    }

    return priceStr;
  }

  private void setCollectPriceStatus(double priceDifference) {
    // Differences under 10000 in either direction hide the status, zero included. So formatPrice
    // is reached from here only with 10000 or more, and here it always yields a 万 amount.
    if (Math.abs(priceDifference) < 10000) {
      tv_collect_price_status.setVisibility(View.GONE);
    } else {
      tv_collect_price_status.setVisibility(View.VISIBLE);
      if (priceDifference > 0) {
        //设置涨价
        String price = formatPrice(priceDifference);
        Spannable spannable = createPriceStatusSpan(mContext, getContext().getString(R.string.collect_string_price_status_up),
          "↑" + price, true);
        tv_collect_price_status.setText(spannable);
      } else {
        //设置降价
        String price = formatPrice(Math.abs(priceDifference));
        Spannable spannable = createPriceStatusSpan(mContext, getContext().getString(R.string.collect_string_price_status_down),
          "↓" + price, false);
        tv_collect_price_status.setText(spannable);
      }
    }
  }

  public static Spannable createPriceStatusSpan(Context context, String textLeft, String textRight, boolean isUpBuyPloie) {
    try {
      SpannableStringBuilder builder = new SpannableStringBuilder(textLeft + textRight);
      // The left text is always dark. The right text is red for a rise and green otherwise, except
      // its last character, which is dark again; from setCollectPriceStatus that character is the
      // 万 unit.
      builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black_33333)), 0, textLeft.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      if (isUpBuyPloie) {
        // For a textLeft of length L and a textRight of ↑3.5万, the coloured span covers L to L+4,
        // and 万 alone at L+4 stays dark.
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.red_F64A52)), textLeft.length(), builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      } else {
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.green_09c062)), textLeft.length(), builder.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      }
      builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.black_33333)), builder.length() - 1, builder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      builder.setSpan(new AbsoluteSizeSpan(ConvertUtils.a(12f)), 0, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
      return builder;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  /**
   * 设置根布局的背景资源
   *
   * @param colorId 背景资源id
   */
  public void setRootBackgroundResource(@DrawableRes int colorId) {
    clItemRoot.setBackgroundResource(colorId);
  }


  /**
   * 列表复用时先清空上一条数据留下的价格、面积、标签和降价
   */
  public void reset() {
    tvPrice.setText("");
    tvUnitPrice.setText("");
    tvAreaAndStyle.setText("");
    llLabels.removeAllViews();
    // tv_down_price is filled only by setTheDetaiData. Hiding it here keeps a drop badge from a
    // thematic row off the next row bound into this view.
    tv_down_price.setText("");
    tv_down_price.setVisibility(View.GONE);
  }

  /**
   * 设置主题详情的数据
   */
  public void setTheDetaiData(ThematicDetailListBean detailBean) {
    String url = !TextUtils.isEmpty(detailBean.getVrCoverUrl()) ? detailBean.getVrCoverUrl() : detailBean.getIndexPictureUrl();
    setImage(url);
    ivVr.setVisibility(TextUtils.isEmpty(detailBean.getVrCoverUrl()) ? View.GONE : View.VISIBLE);
    setTitle(false, detailBean.getTitle());
    // 设置面积
    tvAreaAndStyle.setText(formatGardenAndArea(detailBean.getGarden(), detailBean.getLayoutAndArea()));
    // 设置价格
    tvPrice.setText(TextHelper.buildPropsPriceSpan(mContext, "SALE", detailBean.getPrice()));
    // Thematic rows are treated as sales, so the unit price is always shown and the price span
    // uses the SALE style.
    setLabelsAndUnitPrice("SALE", detailBean.isNewListing(), detailBean.getLabelDesc(), detailBean.getUnitPrice());
    // Only a negative change shows the drop badge. Dividing by -10000 gives a positive count of 万:
    // -50000 becomes 5, written in the getter's number format.
    if (detailBean.getChangePrice() < 0) {
      StringBuilder builder = new StringBuilder();
      builder.append("降价").append(detailBean.getChangePrice() / -10000).append("万");
      tv_down_price.setText(builder);
      tv_down_price.setVisibility(View.VISIBLE);
    } else {
      tv_down_price.setText("");
      tv_down_price.setVisibility(View.GONE);
    }
    tvRemarkCollect.setVisibility(View.GONE);
  }

}
