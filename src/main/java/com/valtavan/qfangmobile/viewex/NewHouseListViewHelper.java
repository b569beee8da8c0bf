/*
 * Binds new-house list rows to either a list layout or a grid layout, and opens the detail screen
 * when a row is picked. isListOrGrid picks the mode from canGrid and a stored preference, and the
 * layout choice, the selection colour hooks, onNewConvertView and setControlValues all branch on
 * it. convertLoupanFormat turns each NewHouseList entry into an ItemObjectForNewHouse, which
 * setControlValues casts back and writes into the row's views. Filter and location state comes
 * from the application-wide newHouseSelChoice returned by getQfSelChoice.
 */
package com.valtavan.qfangmobile.viewex;

import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.eldetec.framework.network.utils.NLog;
import com.valtavan.androidclient.activities.newHouse.activity.QFNewHouseDetailActivity;
import com.valtavan.androidclient.utils.ItemDataCache;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.model.base.QFLouPan;
import com.valtavan.qfangmobile.entity.QFNewHouseLouPanListResult;

public class NewHouseListViewHelper extends FangListViewHelper {
    /**
     * Used as the log tag in startDetailActivity.
     */
    String tag = NewHouseListViewHelper.class.getSimpleName();

    public boolean isCanGrid() {
        return canGrid;
    }

    public void setCanGrid(boolean canGrid) {
        this.canGrid = canGrid;
    }

    /**
     * Defaults to false, and while it is false isListOrGrid ignores the stored preference and
     * always reports list mode.
     */
    boolean canGrid;

    public boolean isListOrGrid() {
        // Returns true for list mode. The "newHouse" flag of the private "listOrGrid" preferences
        // is read only when canGrid is set, and it counts as true when nothing was stored. The
        // preference is read again on every call, so a change takes effect on the next bind.
        return isCanGrid() ? gA().getSharedPreferences("listOrGrid", Context.MODE_PRIVATE).getBoolean("newHouse", true) : true;
    }

    @Override
    public int getItemLayoutRes(int position) {
        // true selects qf_newhouselistitem and false the grid layout; setControlValues looks up a
        // different set of views in each of its two branches to match.
        return isListOrGrid() ? R.layout.qf_newhouselistitem : R.layout.qf_newhouselistitem_grid;
    }

    @Override
    public void startDetailActivity(Context context, int index, String dataSource) {
        NLog.e(tag, "新房详情startDetailActivity");
        Intent intent = new Intent(context, QFNewHouseDetailActivity.class);
        // index must be a valid adapter position whose item is a QFLouPan.
        QFLouPan louPan = (QFLouPan) getItem(index);
        // index and the chosen location are added only when previous/next navigation is enabled,
        // and lat and lng are also skipped when no target location is set, so the detail screen
        // may receive none of them.
        if (isCanLastAndNext()) {
            intent.putExtra("index", index);
            if (getQfSelChoice().getTolocationData() != null) {
                intent.putExtra("lat", String.valueOf(getQfSelChoice().getTolocationData().latitude));
                intent.putExtra("lng", String.valueOf(getQfSelChoice().getTolocationData().longitude));
            }
        }
        intent.putExtra("loupanId", louPan.getOnlyId());
        intent.putExtra("dataSource", dataSource);
        // context must be an Activity, because the search keyword is copied from the intent that
        // opened it; any other Context fails this cast.
        intent.putExtra("keyWord", ((Activity) context).getIntent().getStringExtra("keyWord"));
        context.startActivity(intent);
    }

    @Override
    public void startTopDetailActivity(Context context, int index, String dataSource) {
        // Top entries open the same detail screen as ordinary rows.
        startDetailActivity(context, index, dataSource);
    }

    @Override
    public void onSeletedItemView(int position, View convertView, ViewGroup parent) {
        super.onSeletedItemView(position, convertView, parent);
        // Only list rows change the name colour; grid rows keep theirs.
        if (isListOrGrid())
            ((TextView) convertView.findViewById(R.id.name)).setTextColor(getResources()
                    .getColor(R.color.grey_888888));
    }

    @Override
    public void onNewConvertView(int position, View convertView, ViewGroup parent) {
        super.onNewConvertView(position, convertView, parent);
        // Border colours are set once, when a row view is created, and only for view type 0 in
        // list mode. labelBorderColor needs at least as many entries as labelId, and each must be
        // a colour string that Color.parseColor accepts.
        if (getItemViewType(position) == 0 && isListOrGrid()) {
            for (int i = 0; i < OldFangListHelper.labelId.length; i++) {
                CircleCornerTextView labelItem = (CircleCornerTextView) convertView.findViewById(OldFangListHelper.labelId[i]);
                labelItem.setBorderAndTextColor(Color.parseColor(OldFangListHelper.labelBorderColor[i]));
            }
        }
    }

    @Override
    public void onUnSeleteItemView(int position, View convertView, ViewGroup parent) {
        super.onUnSeleteItemView(position, convertView, parent);
        // Unselecting restores the dark name colour, against the grey that the selected and
        // selecting hooks apply.
        if (isListOrGrid())
            ((TextView) convertView.findViewById(R.id.name)).setTextColor(getResources()
                    .getColor(R.color.black_33333));
    }

    @Override
    public void onSeletingItemView(int position, View convertView, ViewGroup parent) {
        super.onSeletingItemView(position, convertView, parent);
        if (isListOrGrid())
            ((TextView) convertView.findViewById(R.id.name)).setTextColor(getResources()
                    .getColor(R.color.grey_888888));
    }

    /**
     * 为列表项各控件赋值
     *
     * @param position
     * @param convertView
     * @param parent
     * @param itemObjectParam
     */
    @Override
    public void setControlValues(int position, View convertView, ViewGroup parent, final ItemObject itemObjectParam) {
        // The cast requires the object built by convertLoupanFormat.
        final ItemObjectForNewHouse itemObject = (ItemObjectForNewHouse) itemObjectParam;
        if (isListOrGrid()) {
            // The group-buy label is hidden first so a recycled view does not keep it from an
            // earlier row. It shows again only when isGroupBuy is exactly "true" and there is a
            // favourable title to put in it.
            convertView.findViewById(R.id.label).setVisibility(View.GONE);

            if (!TextUtils.isEmpty(itemObject.isGroupBuy)) {
                if ("true".equals(itemObject.isGroupBuy)) {
                    if (!TextUtils.isEmpty(itemObject.favorableTitle)) {
                        convertView.findViewById(R.id.label).setVisibility(View.VISIBLE);
                        ((TextView) convertView.findViewById(R.id.favorableTitle)).setText(itemObject.favorableTitle);
                    }
                }
            }
            // The poster-sort badge shows its own text: the value "新推" gets the new_loupan
            // background, and any other non-empty value gets redben. An empty value hides the
            // badge.
            if (!TextUtils.isEmpty(itemObject.posterSort)) {
                convertView.findViewById(R.id.posterSort).setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.posterSort)).setText(itemObject.posterSort);
                if ("新推".equals(itemObject.posterSort)) {
                    convertView.findViewById(R.id.posterSort).setBackgroundResource(R.drawable.new_loupan);
                } else {
                    convertView.findViewById(R.id.posterSort).setBackgroundResource(R.drawable.redben);
                }
            } else {
                convertView.findViewById(R.id.posterSort).setVisibility(View.GONE);
            }


            final TextView mydistance = (TextView) convertView.findViewById(R.id.mydistance);
            final ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView1);
            final TextView desc = (TextView) convertView.findViewById(R.id.desc);
            final TextView area = (TextView) convertView.findViewById(R.id.area);
            final TextView decoration = (TextView) convertView.findViewById(R.id.decoration);
            final TextView propertyType = (TextView) convertView.findViewById(R.id.propertyType);

            final TextView name = (TextView) convertView.findViewById(R.id.name);

            final TextView saleState = (TextView) convertView.findViewById(R.id.saleState);
            // An empty address falls back to the fixed placeholder, and the text is parsed as HTML
            // so markup from the coloured address takes effect.
            desc.setText(Html.fromHtml(TextHelper.valueOrDefault(itemObject.getColorAddress(), "地址:暂无")));
            // The sale state is made visible before the checks because a recycled row may have
            // hidden it. Only the three known states keep it visible, each with its own
            // background; any other value hides it.
            saleState.setVisibility(View.VISIBLE);
            if ("在售".equals(itemObject.saleStatusStr)) {
                saleState.setBackgroundResource(R.drawable.xpt_selling);
            } else if ("待售".equals(itemObject.saleStatusStr)) {
                saleState.setBackgroundResource(R.drawable.xpt_sellpre);
            } else if ("售罄".equals(itemObject.saleStatusStr)) {
                saleState.setBackgroundResource(R.drawable.xpt_sellend);
            } else {
                saleState.setVisibility(View.GONE);
            }
            // Decoration and property type are hidden when empty rather than left showing stale
            // text from a recycled view.
            if (TextUtils.isEmpty(itemObject.decoration)) {
                decoration.setVisibility(View.GONE);
            } else {
                decoration.setVisibility(View.VISIBLE);
                decoration.setText(itemObject.decoration);
            }
            if (TextUtils.isEmpty(itemObject.propertyType)) {
                propertyType.setVisibility(View.GONE);
            } else {
                propertyType.setVisibility(View.VISIBLE);
                propertyType.setText(itemObject.propertyType);
            }
            saleState.setText(itemObject.saleStatusStr);
            // A distance equal to MapHelper.DistanceFailure hides both the distance and its
            // caption; any other value is shown as it stands.
            if (MapHelper.DistanceFailure.equals(itemObject.qfLouPan.getMyDistance())) {
                mydistance.setVisibility(View.GONE);
                convertView.findViewById(R.id.mydistanceTip).setVisibility(View.GONE);
            } else {
                mydistance.setText(itemObject.qfLouPan.getMyDistance());
                mydistance.setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.mydistanceTip).setVisibility(View.VISIBLE);
            }
            // List rows ask for a 386x289 picture, while the grid branch asks for 600x450.
            GlideImageManager.loadImage(parent.getContext(), itemObject.qfLouPan.getIndexPic(), imageView, "386x289");

            area.setText(itemObject.areaStr);

            // 均价
            itemHelper.setTextValue(convertView, R.id.avgPrice, itemObject.price, new ItemDataCache.RunData() {

                // An empty price gives the pending-price text. Otherwise the price is parsed as a
                // double, rounded to zero decimals by toFixedString, and passed to
                // formatValueWithZeroCheck with a bold prefix and a small per-square-metre suffix.
                // A non-numeric price makes parseDouble throw NumberFormatException.
                @Override
                public Object runResult() {
                    return !TextUtils.isEmpty(itemObject.price) ? TextHelper.formatValueWithZeroCheck(
                            BigDecialUtils.toFixedString(0, Double.valueOf(Double.parseDouble(itemObject.price))), "售价待定",
                            "</b><small><small>元/㎡</small></small>", "<b>", false) : "售价待定";
                }
            });

            // A null garden name becomes empty text before the HTML parse.
            name.setText(Html.fromHtml(TextHelper.nullToEmpty(itemObject.getColorGardenName())));
            // Each label slot takes the feature at the same index. Slots beyond the feature count,
            // or every slot when features is null, become INVISIBLE and keep their space in the
            // layout. For example, two features fill the first two slots and hide the rest.
            for (int i = 0; i < OldFangListHelper.labelId.length; i++) {
                CircleCornerTextView labelItem = (CircleCornerTextView) convertView.findViewById(OldFangListHelper.labelId[i]);
                if (itemObject.features != null && i < itemObject.features.size()) {
                    labelItem.setText(itemObject.features.get(i));
                    labelItem.setVisibility(View.VISIBLE);
                } else {
                    labelItem.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            // Grid branch: the same steps over the grid layout's smaller set of views, with no
            // decoration, property type or feature labels.
            convertView.findViewById(R.id.label).setVisibility(View.GONE);

            if (!TextUtils.isEmpty(itemObject.isGroupBuy)) {
                if ("true".equals(itemObject.isGroupBuy)) {


                    // In grid mode the label shows for any group-buy entry, with no
                    // favourable-title check and no title text.
                    convertView.findViewById(R.id.label).setVisibility(View.VISIBLE);

                }
            }

            if (!TextUtils.isEmpty(itemObject.posterSort)) {
                convertView.findViewById(R.id.posterSort).setVisibility(View.VISIBLE);
                ((TextView) convertView.findViewById(R.id.posterSort)).setText(itemObject.posterSort);
                if ("新推".equals(itemObject.posterSort)) {
                    convertView.findViewById(R.id.posterSort).setBackgroundResource(R.drawable.new_loupan);
                } else {
                    convertView.findViewById(R.id.posterSort).setBackgroundResource(R.drawable.redben);
                }
            } else {
                convertView.findViewById(R.id.posterSort).setVisibility(View.GONE);
            }


            final TextView mydistance = (TextView) convertView.findViewById(R.id.mydistance);
            final ImageView imageView = (ImageView) convertView.findViewById(R.id.imageView1);
            final TextView desc = (TextView) convertView.findViewById(R.id.desc);
            final TextView area = (TextView) convertView.findViewById(R.id.area);

            final TextView name = (TextView) convertView.findViewById(R.id.name);

            final TextView saleState = (TextView) convertView.findViewById(R.id.saleState);
            desc.setText(Html.fromHtml(TextHelper.valueOrDefault(itemObject.getColorAddress(), "地址:暂无")));
            saleState.setVisibility(View.VISIBLE);
            if ("在售".equals(itemObject.saleStatusStr)) {
                saleState.setBackgroundResource(R.drawable.xpt_selling);
            } else if ("待售".equals(itemObject.saleStatusStr)) {
                saleState.setBackgroundResource(R.drawable.xpt_sellpre);
            } else if ("售罄".equals(itemObject.saleStatusStr)) {
                saleState.setBackgroundResource(R.drawable.xpt_sellend);
            } else {
                saleState.setVisibility(View.GONE);
            }

            saleState.setText(itemObject.saleStatusStr);
            if (MapHelper.DistanceFailure.equals(itemObject.qfLouPan.getMyDistance())) {
                mydistance.setVisibility(View.GONE);
                convertView.findViewById(R.id.mydistanceTip).setVisibility(View.GONE);
            } else {
                mydistance.setText(itemObject.qfLouPan.getMyDistance());
                mydistance.setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.mydistanceTip).setVisibility(View.VISIBLE);
            }
            GlideImageManager.loadImage(parent.getContext(), itemObject.qfLouPan.getIndexPic(), imageView, "600x450");
            area.setText(itemObject.areaStr);

            // 均价
            itemHelper.setTextValue(convertView, R.id.avgPrice, itemObject.price, new ItemDataCache.RunData() {

                @Override
                public Object runResult() {
                    return !TextUtils.isEmpty(itemObject.price) ? TextHelper.formatValueWithZeroCheck(
                            BigDecialUtils.toFixedString(0, Double.valueOf(Double.parseDouble(itemObject.price))), "售价待定",
                            "</b><small><small>元/㎡</small></small>", "<b>", false) : "售价待定";
                }
            });

            name.setText(Html.fromHtml(TextHelper.nullToEmpty(itemObject.getColorGardenName())));
        }

        // Both branches tag the row with its position as an Integer, replacing any tag left on a
        // recycled view.
        convertView.setTag(Integer.valueOf(position));
    }

    /**
     * 列表格式转换
     *
     * @param position
     * @param convertView
     * @param parent
     * @param item
     * @return
     */
    @Override
    public ItemObject convertLoupanFormat(int position, View convertView, ViewGroup parent, QFLouPan item) {
        // The item must be a QFNewHouseLouPanListResult.NewHouseList with a non-null garden, since
        // most fields are copied from the garden.
        QFNewHouseLouPanListResult.NewHouseList louPan = (QFNewHouseLouPanListResult.NewHouseList) item;
        ItemObjectForNewHouse itemObject = new ItemObjectForNewHouse();
        itemObject.qfLouPan = louPan;
        itemObject.address = louPan.garden.address;
        itemObject.saleStatusStr = louPan.saleStatus;
        itemObject.price = louPan.garden.price;
        itemObject.gardenName = louPan.garden.name;
        // The search keyword from the activity's intent is passed to both colour setters;
        // setControlValues renders their results as HTML.
        itemObject.setColorAddress(getIntent().getStringExtra("keyWord"));
        itemObject.setColorGardenName(getIntent().getStringExtra("keyWord"));
        itemObject.areaStr = louPan.garden.getAreaStrForList(louPan.garden.region);
        itemObject.propertyType = louPan.propertyType;
        itemObject.decoration = louPan.decoration;
        // isGroupBuy may already be null if the factory's parser cleared it for a city without
        // group buying, and setControlValues then hides the group-buy label.
        itemObject.isGroupBuy = louPan.isGroupBuy;
        itemObject.favorableTitle = louPan.getMaxTwoOfFavorableTitle();
        itemObject.posterSort =louPan.garden.posterSort;
        itemObject.features = louPan.features;
        return itemObject;
    }
    @Override
    public QFSelChoise getQfSelChoice() {
        // Returns the same application-wide newHouseSelChoice that NewHouseMenuAndList and the
        // factory's request URL builder read, so filters set in one place are seen by all of them.
        return getXPTAPP().newHouseSelChoice;
    }
}
