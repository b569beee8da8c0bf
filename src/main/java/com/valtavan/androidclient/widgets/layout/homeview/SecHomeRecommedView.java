/*
 * Shows a list of recommended second-hand houses and a button that opens the full house list.
 * initView binds listView with ButterKnife for BaseView. addData fills the list through a
 * QuickAdapter that shows each house's picture, its price in 万 and a room and area summary. It
 * also makes a tapped item open that house's detail screen, and only then attaches the view to the
 * container. The private helpers build the summary parts and return "" for a null item or an empty
 * field.
 */
package com.valtavan.androidclient.widgets.layout.homeview;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.qfangpalm.R;
import com.blankj.utilcode.utils.ConvertUtils;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.secondHandHouse.activity.QFHouseListActivity;
import com.valtavan.baselibrary.model.Region;
import com.valtavan.androidclient.utils.StartActivityUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.androidclient.widgets.layout.housedetail.BaseView;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.model.base.house.SecondhandDetailBean;
import com.valtavan.qfangmobile.util.SpannableTextUtils;
import com.valtavan.baselibrary.widget.listview.MyListView;

import java.util.List;

/**
 * Description：二手房找房的底部推荐列表的ListView
 * <br>
 */
public class SecHomeRecommedView extends BaseView {

    @BindView(R.id.lv_listview)
    MyListView listView;

    public SecHomeRecommedView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_sechome_recommend;
    }

    @Override
    protected void initView() {
        ButterKnife.bind(this);
    }

    /**
     * A null or empty list leaves the list untouched and the view unattached.
     */
    public void addData(LinearLayout container, List<SecondhandDetailBean> oldHouseListEntities) {
        if (oldHouseListEntities != null && oldHouseListEntities.size() != 0) {

            // A white divider 12 dp high separates the house cards.
            listView.setDivider(new ColorDrawable(getResources().getColor(com.yongchun.library.R.color.white)));
            listView.setDividerHeight(ConvertUtils.dp2px(12f));
            listView.setAdapter(new QuickAdapter<SecondhandDetailBean>(mContext, R.layout.item_sec_home_recommed,
                    oldHouseListEntities) {
                @Override
                protected void convert(BaseAdapterHelper helper, SecondhandDetailBean item) {
                    GlideImageManager.loadImageNoSize(mContext, item.getIndexPictureUrl(), (ImageView) helper.getView(R
                            .id.iv_sec_recommed_bg));
                    // The price goes through TextHelper.priceToWan and gets the unit 万 at size 12.
                    helper.setTextSpannable(R.id.tv_house_price, SpannableTextUtils.setSpanTextWithUnit(TextHelper
                            .priceToWan(item.getPrice()), "万", 12));

                    // For bedRoom "3", the summary starts "3房", then the living room text from
                    // formatWithSuffix with "厅", then the area part.
                    String houseInfo = getBedRoom(item) + TextHelper.formatWithSuffix(item.getLivingRoom(), "厅");
                    String unit = getAreaUnit(item);
                    houseInfo = houseInfo + unit;

                    helper.setText(R.id.tv_house_info, houseInfo);
                }
            });
            listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The item is read back from the adapter by position. A null item opens
                    // nothing; otherwise the detail screen opens with the item id and "SALE".
                    SecondhandDetailBean item = (SecondhandDetailBean) parent.getAdapter().getItem(position);
                    if (item != null) {
                        StartActivityUtils.openHouseDetail(mContext, item.getId(), "SALE");
                    }

                }
            });
            container.addView(this);
        }
    }


    /**
     * Only btn_more_house is bound, so the switch has one case, and that case opens
     * QFHouseListActivity.
     */
    @OnClick(R.id.btn_more_house)
    void btnOnClick(View v) {
        switch (v.getId()) {
            case R.id.btn_more_house:
                Intent intent = new Intent(mContext, QFHouseListActivity.class);
                mContext.startActivity(intent);
                break;
        }
    }

    // 常见户型/面积
    private String getAreaUnit(SecondhandDetailBean item) {
        // Returns "" for a null item or an empty area. Otherwise the area goes through
        // BigDecialUtils.parseToFixedString with 0 as its first argument and becomes " <area>平",
        // where the leading space separates it from the room text.
        if (item == null) {
            return "";
        } else {
            if (TextUtils.isEmpty(item.getArea())) {
                return "";
            } else {
                String area = BigDecialUtils.parseToFixedString(0, item.getArea());
                return " " + area + "平";
            }
        }
    }

    // 常见户型/ X室
    private String getBedRoom(SecondhandDetailBean item) {
        if (item == null) {
            return "";
        } else {
            // Null or empty bedroom text gives "", so the summary then starts with the living room
            // part.
            if (TextUtils.isEmpty(item.getBedRoom())) {
                return "";
            } else {
                return item.getBedRoom() + "房";
            }
        }
    }


    // 区的名字
    private String getRegionName(SecondhandDetailBean item) {
        if (item == null) {
            return "";
        } else {
            GardenDetailBean garden = item.getGarden();
            if (garden != null) {
                Region region = garden.getRegion();
                if (region != null) {
                    String regionName = region.getName();
                    if (!TextUtils.isEmpty(regionName)) {
                        // Names longer than three characters are cut to their first two. A
                        // four-character name keeps two characters, while a three-character name
                        // stays whole.
                        if (regionName.length() > 3) {
                            regionName = regionName.substring(0, 2);
                        }
                        return regionName;
                    } else {
                        return "";
                    }
                }
            }
        }
        // Reached when the garden or its region is null, so the method returns a non-null string
        // on every path.
        return "";
    }

}
