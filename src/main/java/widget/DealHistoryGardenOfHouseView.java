/*
 * Fills one garden card on the deal-history page from a GardenDetailBean and appends it to a
 * container the caller passes in. initView looks up and stores the child views of the layout from
 * getLayoutId. bindGarden then writes the name, cover image, rounded price, price change, region
 * and build year into them, so it depends on initView having run first. Both the title row and the
 * info block open the "/garden/detail" route with the garden id.
 */
package widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.valtavan.baselibrary.model.Parent;
import com.valtavan.baselibrary.model.Region;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.garden.adapter.GardenPercentUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.common.BaseView;
import com.valtavan.user.deal.R;

/**
 * 成交记录页：小区板块
 */
public class DealHistoryGardenOfHouseView extends BaseView {
    /**
     * Child views stored by initView; each stays null until initView assigns it.
     */
    private TextView subTitleView;
    private TextView viewAllView;
    private ImageView imageView;
    private TextView priceView;
    private TextView priceChangeView;
    private TextView areaView;
    private TextView buildTimeView;
    private RelativeLayout subTitleLayout;//小标题布局
    private RelativeLayout gardenInfoLayout;

    public DealHistoryGardenOfHouseView(Context context) {
        super(context);
    }

    /**
     * garden must be non-null, since its fields are read at once. The click listeners keep the
     * same bean and read its id only when tapped. The view is added as the last child of
     * deal_list_container only after all fields are set.
     */
    public void bindGarden(final GardenDetailBean garden, LinearLayout deal_list_container){
        subTitleView.setText(garden.getName());
        setImage(garden.getIndexPictureUrl());
        // The current price is formatted with zero decimal places before TextHelper styles it with
        // the "GARDEN" tag.
        priceView.setText(TextHelper.buildPriceSpan16(mContext, "GARDEN", "", BigDecialUtils.toFixedString(0, garden.getCurrentPrice())));
        GardenPercentUtils.setPercentChange(mContext, priceChangeView, garden.getPriceUpDown());
        areaView.setText(formatRegion(garden));
        buildTimeView.setText(formatBuildYear(garden.getCompletionDateRange()));
        // Both tap targets open the same route, passing the garden id under the key "loupanId".
        subTitleLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/garden/detail")
                        .withString("loupanId", garden.getId())
                        .navigation();
            }
        });
        gardenInfoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/garden/detail")
                        .withString("loupanId", garden.getId())
                        .navigation();
            }
        });
        deal_list_container.addView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.qf_layout_garden_of_house;
    }

    @Override
    protected void initView() {
        subTitleView = (TextView) findViewById(R.id.tv_subTitle);
        viewAllView = (TextView) findViewById(R.id.tv_all);
        // The "view all" text is made visible here, whatever the layout declares.
        viewAllView.setVisibility(View.VISIBLE);
        imageView = (ImageView) findViewById(R.id.iv_image);
        priceView = (TextView) findViewById(R.id.tv_price);
        priceChangeView= (TextView) findViewById(R.id.tv_price_percent);
        areaView= (TextView) findViewById(R.id.tv_area);
        buildTimeView= (TextView) findViewById(R.id.tv_build_time);
        subTitleLayout= (RelativeLayout) findViewById(R.id.rl_detail_sub_title);
        gardenInfoLayout= (RelativeLayout) findViewById(R.id.rlayout_garden_info);
    }
    protected void setImage(String indexPictureUrl) {
        // Glide loads the picture into imageView, with the fixed size string "480x360" passed to
        // the loader.
        GlideImageManager.loadSizedImage(mContext, indexPictureUrl, imageView, "480x360");
    }

    /**
     * 格式化建筑年代，例如：2017年建
     */
    private String formatBuildYear(String year) {
        // year is passed as the value, with "" as prefix, "年建" as suffix and "" as the fallback.
        return TextHelper.formatOrDefault(year, "", "年建", "");
    }

    /**
     * Builds "<parent name> <region name>". For example, parent "A" and region "B" give "A B". A
     * space always comes before the region name, so a region with no parent gives " B". A null
     * region gives "".
     */
    private String formatRegion(GardenDetailBean garden) {
        Region region = garden.getRegion();
        if (region != null) {
            StringBuilder sb = new StringBuilder();
            Parent parent = region.getParent();
            if (parent != null) {
                sb.append(TextHelper.formatWithSuffixOrDefault(parent.getName(), "", ""));
            }
            String naem = TextHelper.valueOrDefault(region.getName(), "");
            sb.append(" ").append(naem);
            return sb.toString();
        }
        return "";
    }
}
