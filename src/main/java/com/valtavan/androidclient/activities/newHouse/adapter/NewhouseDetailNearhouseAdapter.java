/*
 * Binds each NewHouseDetailBean into the item_new_house_lv row layout: image, sale tag, title,
 * open date, address, price, first group-buy title and feature labels. The divider is hidden on
 * the last row. Sale tag display is delegated to NewhouseListAdapter.setSaleStatus.
 */
package com.valtavan.androidclient.activities.newHouse.adapter;

import android.content.Context;
import androidx.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.newHouse.activity.adapter.NewhouseListAdapter;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.pojo.base.house.NewHouseDetailBean;
import com.valtavan.androidclient.pojo.newhouse.GroupBuy;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.List;

public class NewhouseDetailNearhouseAdapter extends QuickAdapter {
  public NewhouseDetailNearhouseAdapter(Context context, List<NewHouseDetailBean> dataList) {
    super(context, R.layout.item_new_house_lv, dataList);
  }

  @Override protected void convert(BaseAdapterHelper helper, Object item) {
    // The cast assumes every list element is a NewHouseDetailBean.
    convertNearhouse(helper, (NewHouseDetailBean) item);
  }

  protected void convertNearhouse(BaseAdapterHelper helper, NewHouseDetailBean item) {
    // Any exception during binding, such as from a null item, is caught and printed. Steps already
    // applied stay, and later ones are skipped, so a reused row can show a mix of old and new
    // values.
    try {
      GlideImageManager.loadImage(context,
          item.getIndexPictureUrl(),
          ((ImageView) helper.getView(R.id.iv_newhouse_image)),
          "480x360"
      );
      GardenDetailBean garden = item.getGarden();
      NewhouseListAdapter.setSaleStatus(context, ((TextView) helper.getView(R.id.tv_newhouse_tag)), item.getSaleStatus());

      // Without a garden the title falls back to the default text passed here.
      helper.setText(R.id.tv_title, getGardenNameOrDefault(garden, "暂无数据"));

      helper.setText(R.id.tv_newhouse_opendate, TextHelper.formatOrDefault(item.getOpenDateStr(), "开盘时间:待定", "", "开盘时间:"));

      helper.setText(R.id.tv_address, buildAddress(item, garden));

      helper.setTextSpannable(R.id.tv_price,  TextHelper.buildNewHousePriceSpan(context,item.getAvgPrice()));

      // only the first group-buy entry is shown
      List<GroupBuy> groupBuyList = item.getGroupBuyList();
      // A null or empty list hides the view, and only the first entry's title is shown otherwise.
      if ((groupBuyList == null) || (groupBuyList.size() == 0)) {
        helper.getView(R.id.tv_graoupbuy).setVisibility(View.GONE);
      } else {
        String favorableTitle = groupBuyList.get(0).getFavorableTitle();
        helper.getView(R.id.tv_graoupbuy).setVisibility(View.VISIBLE);
        helper.setText(R.id.tv_graoupbuy, TextHelper.nullToEmpty(favorableTitle));
      }
      FeaturesUtils.addFeatureLabels(context, (LinearLayout) helper.getView(R.id.labels), item.getFeatures(), 0);
      updateDivideLine(helper);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void updateDivideLine(BaseAdapterHelper helper) {
    if (data != null) {
      // The row at the data list's last index hides its divider; for example, with three items
      // position 2 hides it. When data is null the divider keeps its previous state.
      if ((data.size() - 1) == helper.getPosition()) {
        helper.setVisible(R.id.view_divideline, false);
      } else {
        helper.setVisible(R.id.view_divideline, true);
      }
    }
  }

  /**
   * Unlike the list adapter's version, this has no city, and the result is trimmed. Empty region
   * and decoration with property type X give "X", but an empty middle field still leaves a double
   * space, as in "R  D".
   */
  @NonNull private String buildAddress(NewHouseDetailBean item, GardenDetailBean garden) {
    String propertyType = TextHelper.nullToEmpty(item.getPropertyType());
    String decoration = TextHelper.nullToEmpty(item.getDecoration());
    String region = "";
    if (garden != null) {
      region = TextHelper.formatRegionPath(garden.getRegion());
    }
    return (region +
        " " +
        propertyType +
        " " +
        decoration).trim();
  }

  /**
   * A null garden returns the default without reading a name.
   */
  private String getGardenNameOrDefault(GardenDetailBean garden, String defaultName) {
     if(garden!=null){
       return TextHelper.valueOrDefault(garden.getName(),defaultName);
     }
    return defaultName;
  }
}
