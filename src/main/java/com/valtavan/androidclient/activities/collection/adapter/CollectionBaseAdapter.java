/*
 * Renders each saved listing in a favourites list and tracks which rows the user has ticked for
 * removal. convert passes every item to bindRoomItem, which first applies the edit-mode styling
 * and then dispatches on the item's room-type string to a binder for schools, new houses, gardens,
 * overseas listings, offices, office gardens, or ordinary houses. Before the non-school,
 * non-new-house binders run, shared views are hidden and emptied so a recycled row does not keep
 * text from a different kind of listing. The editMode flag is shared state: toggling it redraws
 * the list, and binding a row outside edit mode clears that item's checked flag, which
 * getCheckedItems reads.
 */
package com.valtavan.androidclient.activities.collection.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import androidx.annotation.NonNull;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import com.valtavan.androidclient.activities.garden.adapter.GardenPercentUtils;
import com.valtavan.baselibrary.utils.NToast;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.model.base.house.GardenDetailBean;
import com.valtavan.baselibrary.utils.FormatUtil;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The type parameter only constrains the multi-type support given to the first constructor; items
 * are cast to BaseCollectModel in convert and getCheckedItems.
 */
public class CollectionBaseAdapter<T extends BaseCollectModel> extends QuickAdapter {

    /**
     * Read by updateCheckState each time a row is bound; while true, rows show the delete marker
     * and the checked highlight.
     */
    protected boolean editMode = false;

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Every item must be a BaseCollectModel; any other type throws ClassCastException here,
        // before the try block in bindRoomItem can catch it.
        BaseCollectModel baseCollectModel = (BaseCollectModel) item;
        this.bindRoomItem(helper, baseCollectModel);
    }

    public CollectionBaseAdapter(Context context, MultiItemTypeSupport<T> multiItemSupport) {
        // No initial data list is passed; the multi-type support picks the layout for each item.
        super(context, null, multiItemSupport);
    }

    public CollectionBaseAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // A full redraw is needed because a row's delete marker and background change only when
        // that row is bound again.
        notifyDataSetChanged();
    }

    /**
     * Styles one row for the current mode. Outside edit mode the marker is hidden and the item's
     * checked flag is reset, so a selection is dropped only when its row is bound after edit mode
     * ends.
     */
    public void updateCheckState(BaseAdapterHelper helper, BaseCollectModel item) {
        ImageView iv_del = (ImageView) helper.getView(R.id.iv_del);

        if (!editMode) {
            helper.getView(R.id.layout_item_root).setBackgroundResource(R.drawable.list_item_selector);
            iv_del.setImageResource(R.drawable.shape_collection_del_normal);

            iv_del.setVisibility(View.GONE);
            item.setChecked(false);
        } else {
            iv_del.setVisibility(View.VISIBLE);

            if (item.isChecked()) {
                // Checked rows get a yellow colour background; mutate keeps the alpha change from
                // affecting other users of the same drawable, and alpha 21 of 255 makes it about
                // 8% opaque.
                helper.getView(R.id.layout_item_root).setBackgroundResource(R.color.yellow);
                if (helper.getView(R.id.layout_item_root).getBackground() != null) {
                    helper.getView(R.id.layout_item_root).getBackground().mutate().setAlpha(21);
                }
                iv_del.setImageResource(R.mipmap.qf_icon_collection_del_checked);
            } else {
                helper.getView(R.id.layout_item_root).setBackgroundResource(R.drawable.list_item_selector);
                iv_del.setImageResource(R.drawable.shape_collection_del_normal);
            }
        }
    }

    protected void bindRoomItem(BaseAdapterHelper helper, BaseCollectModel roomModelType) {
        try {

            // Before Lollipop the selector background is reapplied first; updateCheckState below
            // sets the background again in most cases.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                if (helper.getView(R.id.layout_item_root) != null)
                    helper.getView(R.id.layout_item_root).setBackgroundResource(R.drawable.list_item_selector);
            }

            // Check styling runs before the type dispatch so the two early-return row types below
            // also receive it.
            updateCheckState(helper, roomModelType);

            //学区 item
            if ("SCHOOL".equals(roomModelType.getRoomType())) {
                // School rows return here and skip the view reset and loadIndexPicture below;
                // bindSchoolItem loads its own image.
                bindSchoolItem(helper, roomModelType);
                return;
            }

            //新房 item
            if ("NEWHOUSE".equals(roomModelType.getRoomType())) {
                // New-house rows also return early, and bindNewHouseItem loads its own image.
                bindNewHouseItem(helper, roomModelType);
                return;
            }

            // Each of these views is null-checked because only some row layouts contain them;
            // hiding them here means a binder must explicitly show whatever it uses.
            View statusTag = helper.getView(R.id.tv_roomstatus);
            View rentFree = helper.getView(R.id.tv_rent_free);
            View tvRoomAdress = helper.getView(R.id.tv_address);
            View tv_property_company = (TextView) helper
                    .getView(R.id.tv_property_company);
            View labels = helper.getView(R.id.labels);
            TextView tvRoomPrice = (TextView) helper.getView(R.id.tv_price2);
            TextView tvPriceSymbol = (TextView) helper.getView(R.id.tv_price);
            if (statusTag != null)
                statusTag.setVisibility(View.GONE);
            if (rentFree != null)
                rentFree.setVisibility(View.GONE);
            if (tvRoomAdress != null)
                tvRoomAdress.setVisibility(View.GONE);
            if (tv_property_company != null)
                tv_property_company.setVisibility(View.GONE);
            if (labels != null)
                labels.setVisibility(View.GONE);
            if (tvPriceSymbol != null) {
                tvPriceSymbol.setVisibility(View.GONE);
                tvPriceSymbol.setText(null);
            }
            if (tvRoomPrice != null) {
                tvRoomPrice.setVisibility(View.GONE);
                tvRoomPrice.setText(null);
            }

            // Image loading for the remaining types goes through the URL tag check, so an
            // unchanged URL on a recycled row is not requested again.
            loadIndexPicture(helper, roomModelType);

            // Dispatch compares exact, case-sensitive strings; a null room type throws
            // NullPointerException here, which the catch below reports as a toast.
            if (roomModelType.getRoomType().equals("NEWHOUSE")) {
                //新房
                bindNewHouseItem(helper, roomModelType);
            } else if (roomModelType.getRoomType().equals("GARDEN")) {
                //小区
                bindGardenItem(helper, roomModelType);
            } else if (roomModelType.getRoomType().equals("HWNEWHOUSE")
                    || roomModelType.getRoomType().equals("HWSALE") || roomModelType.getRoomType().equals("ABROAD")) {
                //海外
                bindHwSaleItem(helper, roomModelType);
            } else if (roomModelType.getRoomType().equals("OFFICE")) {
                //写字楼房源
                bindOfficeItem(helper, roomModelType);

            } else if (roomModelType.getRoomType().equals("OFFICEGARDEN")) {
                //写字楼小区
                bindOfficeGardenItem(helper, roomModelType);

            } else {
                //房源
                bindHouseItem(helper, roomModelType);
            }
        } catch (Exception e) {
            // Any exception thrown while binding is shown to the user as a toast with the
            // exception text and printed; the row stays partly bound.
            NToast.shortToast(context, e.toString());
            e.printStackTrace();
        }

    }

    /**
     * Binds an ordinary house row: title with delisted styling, a layout line built from parent
     * area, area, house style and floor area, a price, and feature labels.
     */
    protected void bindHouseItem(BaseAdapterHelper helper, BaseCollectModel roomModelType) {

        TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
        View statusTag = helper.getView(R.id.tv_roomstatus);
        applyTitleStyle(context, tvTitle, statusTag, roomModelType.isDelete(), roomModelType.getTitle());

        // 室厅面积
        StringBuilder houseTypeBuilder = new StringBuilder();
        houseTypeBuilder.append(TextHelper.formatWithSuffix(roomModelType.getRoomParentArea(), " "));
        houseTypeBuilder.append(TextHelper.formatWithSuffix(roomModelType.getRoomArea(), " "));
        houseTypeBuilder.append(TextHelper.formatWithSuffix(roomModelType.getHouseStyle(), "  "));
        houseTypeBuilder.append(TextHelper.formatPlain(roomModelType.getRoomAcreage()));
        helper.setText(R.id.tv_housetype, houseTypeBuilder.toString());

        // In this layout tv_price receives the main price and tv_price2 the secondary
        // per-square-metre line, opposite to the variable names used in bindRoomItem's reset.
        TextView tvRoomPrice = (TextView) helper.getView(R.id.tv_price);
        TextView tvPriceSymbol = (TextView) helper.getView(R.id.tv_price2);//单价

        // The main price view must be shown here because bindRoomItem hid it during the reset.
        tvRoomPrice.setVisibility(View.VISIBLE);
        // Sale listings show the total price plus a unit price derived from price and floor area;
        // any other type is priced as a rent and the secondary line stays hidden. The comparison
        // ignores case, unlike the dispatch in bindRoomItem.
        if ("SALE".equalsIgnoreCase(roomModelType.getRoomType())) {
            tvRoomPrice.setText(TextHelper.buildPropsPriceSpan(context, "SALE", roomModelType.getPrice()));

            tvPriceSymbol.setVisibility(View.VISIBLE);
            tvPriceSymbol.setText(TextHelper.formatWithSuffix(TextHelper.formatUnitPrice(roomModelType.getPrice(), roomModelType.getRoomAcreage()), "元/㎡"));
        } else {
            tvPriceSymbol.setVisibility(View.GONE);
            tvRoomPrice.setText(TextHelper.buildPropsPriceSpan(context, "RENT", roomModelType.getPrice()));
        }

        LinearLayout layoutFeatures = (LinearLayout) helper.getView(R.id.labels);
        // Feature labels are rebuilt from the item's label list each bind, so the container
        // reflects only the current item.
        FeaturesUtils.addFeatureViews(context, layoutFeatures, roomModelType.getLabels());
    }

    /**
     * Binds a residential garden row. When the item has no garden details only the title is set,
     * and any exception is printed without a toast.
     */
    protected void bindGardenItem(BaseAdapterHelper helper, BaseCollectModel roomModelType) {

        //设置小区名
        try {
            TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            View statusTag = helper.getView(R.id.tv_roomstatus);
            applyTitleStyle(context, tvTitle, statusTag, roomModelType.isDelete(), roomModelType.getGardenName());

            GardenDetailBean garden = roomModelType.getGarden();
            if (garden != null) {

                // Only the year of the completion date is kept; formatOrDefault then supplies the
                // fallback build-year text when no year is available.
                String year = DateUtil.formatDate(garden.getCompletionDate(), DateUtil.DateStyle.YYYY.getValue());
                String string = TextHelper.formatOrDefault(year, "建造年代:--", "年", "建造年代:");

                helper.setText(R.id.tv_building_age, string);
                // The current price is formatted with zero decimal places before being styled as
                // the garden price.
                String content = BigDecialUtils.toFixedString(0, garden.getCurrentPrice());
                SpannableString price = (SpannableString) TextHelper.buildPriceSpan16(context, "GARDEN", "", content);
                helper.setTextSpannable(R.id.tv_price, price);
                // tv_price was hidden by the reset in bindRoomItem, so it is shown again here.
                helper.setVisible(R.id.tv_price, true);

                FormatUtil.format(garden.getGreenRatio(), "暂无", null,
                        "绿化率:", "%", null);

                String plot = "容积率:" + FormatUtil.formatWithUnit(garden.getPlotRatio(), "暂无", null);

                if (roomModelType.getGarden() != null) {
                    String firstSchoolName = roomModelType.getGarden().getFirstSchoolName();
                    // A missing first school name is replaced by the localized no-school-data
                    // string.
                    firstSchoolName = TextHelper.valueOrDefault(firstSchoolName, context.getString(R.string.garden_list_no_school_data));
                    helper.setText(R.id.tv_garden_list_school, firstSchoolName);
                }

                TextView price_percent = (TextView) helper.getView(R.id.tv_price_percent);
                // The price change figure and its styling are delegated to GardenPercentUtils.
                GardenPercentUtils.setPercentChange(context, price_percent, garden.getPriceUpDown());

                helper.setVisible(R.id.tv_address, true);
                // The address view is shown again after the reset, and a null address becomes an
                // empty string.
                helper.setText(R.id.tv_address, TextHelper.nullToEmpty(roomModelType.getGardenAddress()));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a school-district row. This path skips the shared reset and the URL tag check, so the
     * image is requested on every bind using the application context.
     */
    protected void bindSchoolItem(BaseAdapterHelper helper, BaseCollectModel roomModelType) {
        try {

            ImageView imgRoomPic = (ImageView) helper.getView(R.id.iv_newhouse_image);
            GlideImageManager.loadImage(context.getApplicationContext(),
                    roomModelType.getIndexPicture(), imgRoomPic, "480x360");


            TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            // The school layout has no status tag, so the variant without one is used.
            applyTitleStyleNoStatus(context, tvTitle, roomModelType.isDelete(), roomModelType.getSchoolFullName());

            //区域  学区信息
            helper.setText(R.id.tv_housetype, TextHelper.nullToEmpty(roomModelType.getGardenName()));
            // Parent area and area are joined with one space; each null part becomes empty, so the
            // space remains when either is missing.
            helper.setText(R.id.tv_address, TextHelper.nullToEmpty(TextHelper.nullToEmpty(roomModelType.getRoomParentArea()) + " " + TextHelper.nullToEmpty(roomModelType.getRoomArea())));

            //设置小区
            String area = TextHelper.formatWithAffixes(
                    String.valueOf(roomModelType.getGardenCount()), "个", "对口小区") + " " +
                    TextHelper.formatWithAffixes(String.valueOf(roomModelType.getSaleRoomCount()), "套", "在售房源");
            helper.setText(R.id.tv_school_garden_count, TextHelper.nullToEmpty(area));

            //设置学区价格
            TextView tvLayoutInfo = (TextView) helper.getView(R.id.tv_school_list_price);

            // The school price span is built from the item's raw price string.
            SpannableString price = (SpannableString) TextHelper.buildPriceSpan16(context,
                    "SCHOOL", "SALE", roomModelType.getPrice());

            tvLayoutInfo.setText(price);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds an overseas listing row: title, bedroom count with floor area, overseas price, a
     * secondary address line and a region line from bindCompanyText.
     */
    protected void bindHwSaleItem(BaseAdapterHelper helper, BaseCollectModel roomModelType) {
        try {

            TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            View statusTag = helper.getView(R.id.tv_roomstatus);
            applyTitleStyle(context, tvTitle, statusTag, roomModelType.isDelete(), roomModelType.getTitle());

            int bedRoom = roomModelType.getBedRoom();

            // formatArea returns an empty string when the floor area is empty or "0", so the line
            // then shows only the bedroom part.
            String area = formatArea(roomModelType.getRoomAcreage(), bedRoom);
            TextView houseType = ((TextView) helper.getView(R.id.tv_housetype));
            // The text colour is set on every bind so a recycled row does not keep a colour set
            // elsewhere.
            houseType.setTextColor(context.getResources().getColor(R.color.black_33333));
            houseType.setText(TextHelper.formatWithSuffixOrDefault(String.valueOf(bedRoom),
                    "", "卧") + area);

            //设置房源价格
            SpannableString price = (SpannableString) TextHelper.buildHwSalePriceSpan(context, roomModelType.getPrice());
            helper.setTextSpannable(R.id.tv_price, price);
            helper.setVisible(R.id.tv_price, true);

            // The first part gets a two-space suffix to separate it from the property type that
            // follows.
            String countryNameStr = TextHelper.formatWithSuffixOrDefault(roomModelType.getPermisInstruc(), "", "  ");
            String roomTypeStr = TextHelper.nullToEmpty(roomModelType.getPropertyType());
            helper.setVisible(R.id.tv_address, true);
            helper.setText(R.id.tv_address, countryNameStr + roomTypeStr);
            bindCompanyText(helper, roomModelType);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds a new-house row: image, sale-status tag, title, opening-date line, area summary, price
     * and feature labels. Exceptions here are printed only.
     */
    protected void bindNewHouseItem(BaseAdapterHelper helper, BaseCollectModel roomModelType) {
        try {

            ImageView imgRoomPic = (ImageView) helper.getView(R.id.iv_newhouse_image);
            // Unlike loadIndexPicture this always requests the image, and it passes the adapter's
            // context rather than the application context.
            GlideImageManager.loadImage(context,
                    roomModelType.getIndexPicture(), imgRoomPic, "480x360");

            //销售状态显示
            updateSaleStatusTag(helper, roomModelType.getSaleStatus());

            View statusTag = helper.getView(R.id.tv_roomstatus);
            TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            applyTitleStyle(context, tvTitle, statusTag, roomModelType.isDelete(), roomModelType.getTitle());

            // A missing opening date falls back to the fixed "to be decided" opening-time text.
            String openDate = TextHelper.formatOrDefault(
                    roomModelType.getOpenDateStr(), "开盘时间:待定", "", "开盘时间:");

            helper.setText(R.id.tv_newhouse_opendate, openDate);

            helper.setText(R.id.tv_address, buildAreaSummary(roomModelType));

            bindPrice(helper, roomModelType);

            LinearLayout layoutFeatures = (LinearLayout) helper.getView(R.id.labels);
            FeaturesUtils.addFeatureViews(context, layoutFeatures, roomModelType.getFeatures());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Joins the formatted house area, property type and decoration with single spaces; null parts
     * become empty strings but their separating spaces are kept.
     */
    @NonNull
    private String buildAreaSummary(BaseCollectModel roomModelType) {
        StringBuilder builder = new StringBuilder();
        builder.append(roomModelType.getFormatHouseArea());
        String roomType = TextHelper.nullToEmpty(roomModelType.getPropertyType());
        String decoration = TextHelper.nullToEmpty(roomModelType.getDecoration());
        builder.append(" ").append(roomType).append(" ").append(decoration);
        return builder.toString();
    }

    /**
     * The parent frame's tag records the URL last requested for this recycled view. A load is
     * skipped only when the URL has not changed. An empty URL clears both the image and the tag.
     */
    public void loadIndexPicture(BaseAdapterHelper helper, BaseCollectModel roomModelType) {
        // Example: a recycled row tagged with URL A bound to an item with URL B loads B and retags
        // it with B; rebinding the same item sees B equal to the tag and skips the request.
        View imgRoomPicParent = helper.getView(R.id.frame_imageview);
        ImageView imgRoomPic = (ImageView) helper.getView(R.id.iv_newhouse_image);

        String imgUrl = roomModelType.getIndexPicture();
        if (!TextUtils.isEmpty(imgUrl)) {
            if (imgRoomPicParent.getTag() == null) {
                GlideImageManager.loadImage(context.getApplicationContext(),
                        roomModelType.getIndexPicture(), imgRoomPic, "480x360");
            } else {
                if (!roomModelType.getIndexPicture().equals(imgRoomPicParent.getTag().toString())) {
                    GlideImageManager.loadImage(context.getApplicationContext(),
                            roomModelType.getIndexPicture(), imgRoomPic, "480x360");
                }
            }
            imgRoomPicParent.setTag(roomModelType.getIndexPicture());
        } else {
            // Clearing the drawable keeps a recycled row from showing the previous listing's
            // picture when this item has none.
            imgRoomPic.setImageDrawable(null);
            imgRoomPicParent.setTag(null);
        }
    }

    /**
     * Builds the floor-area text. An empty value or "0" gives an empty string. With no bedrooms
     * the area is rounded to zero decimals and given the square-metre suffix; otherwise the
     * rounded area is formatted with a "-" argument so it can follow the bedroom text.
     */
    private String formatArea(String roomAcreage, int bedRoom) {
        StringBuilder area = new StringBuilder();
        if (!TextUtils.isEmpty(roomAcreage) && !"0".equalsIgnoreCase(roomAcreage)) {
            if (bedRoom == 0) {
                String roomAcreage1 = BigDecialUtils.parseToFixedString(0, roomAcreage);
                roomAcreage1 = TextHelper.formatWithSuffixOrDefault(roomAcreage1, "", "平米");
                area.append(roomAcreage1);
            } else {
                roomAcreage = BigDecialUtils.parseToFixedString(0, roomAcreage);
                roomAcreage = TextHelper.formatOrDefault(roomAcreage, "", "平米", "-");
                area.append(roomAcreage);
            }
        }
        return area.toString();

    }

    /**
     * Builds the region line. ABROAD items show area and parent area joined by a dot. Other items
     * split the city value on "-" and use the second part, so "A-B" gives the area followed by
     * "•B"; a value with no dash, or an empty one, shows the area alone.
     */
    private void bindCompanyText(BaseAdapterHelper helper, BaseCollectModel roomModelType) {
        String roomType = roomModelType.getRoomCity();
        TextView companyText = (TextView) helper.getView(R.id.tv_property_company);
        // The view is shown again after the reset in bindRoomItem.
        companyText.setVisibility(View.VISIBLE);

        if ("ABROAD".equalsIgnoreCase(roomModelType.getRoomType())) {
            companyText.setText(roomModelType.getRoomArea() + "•" + roomModelType.getRoomParentArea());
        } else if (!TextUtils.isEmpty(roomType)) {
            String[] split = roomType.split("-");
            if (split != null && split.length > 1) {
                String cityName = split[1];
                companyText.setText(roomModelType.getRoomArea() + "•" + cityName);
            } else companyText.setText(roomModelType.getRoomArea());
        } else {
            companyText.setText(roomModelType.getRoomArea());
        }
    }

    /**
     * Shows the new-house price, or the fixed "price to be determined" text when the price is
     * empty or zero; plain text replaces any span left by an earlier bind.
     */
    private void bindPrice(BaseAdapterHelper helper, BaseCollectModel roomModelType) {
        helper.setVisible(R.id.tv_price, true);
        if (!TextHelper.isEmptyOrZero(roomModelType.getPrice())) {
            SpannableString price = (SpannableString) TextHelper.buildNewHousePriceSpan(context, roomModelType.getPrice());
            helper.setTextSpannable(R.id.tv_price, price);
        } else {
            helper.setText(R.id.tv_price, "售价待定");
        }
    }


    /**
     * Shared title styling, also public for other callers. A delisted item shows the status tag
     * and a grey, struck-through title. setFlags replaces every paint flag, so anti-aliasing is
     * added back in both branches, and the normal branch clears the strike-through a recycled view
     * may still carry.
     */
    public static void applyTitleStyle(Context context, TextView tvTitle, View statusTag, boolean isDelete, String title) {
        tvTitle.setText(TextHelper.nullToEmpty(title));
        if (isDelete) {//下架
            statusTag.setVisibility(View.VISIBLE);
            tvTitle.setTextColor(context.getResources().getColor(R.color.grey_888888));
            tvTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.black_33333));
            statusTag.setVisibility(View.GONE);
            tvTitle.getPaint().setFlags(0);
            tvTitle.getPaint().setAntiAlias(true);
        }
    }

    /**
     * Same styling for layouts without a status tag. The normal branch clears every paint flag and
     * does not turn anti-aliasing back on.
     */
    private static void applyTitleStyleNoStatus(Context context, TextView tvTitle, boolean isDelete, String nonAlphanumeric) {
        tvTitle.setText(TextHelper.nullToEmpty(nonAlphanumeric));
        if (isDelete) {//下架
            tvTitle.setTextColor(context.getResources().getColor(R.color.grey_888888));
            tvTitle.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            tvTitle.setTextColor(context.getResources().getColor(R.color.black_33333));
            tvTitle.getPaint().setFlags(0);
        }
    }

    //收藏 写字楼房源 item
    protected void bindOfficeItem(BaseAdapterHelper helper, BaseCollectModel bean) {
        try {
            TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
            View statusTag = helper.getView(R.id.tv_roomstatus);
            applyTitleStyle(context, tvTitle, statusTag, bean.isDelete(), bean.getTitle());

            TextView tvAdress = (TextView) helper.getView(R.id.tv_address);
            tvAdress.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append(TextHelper.formatWithSuffix("写字楼", "  "));
            sb.append(TextHelper.formatWithSuffix(bean.getRoomParentArea(), "  "));
            sb.append(TextHelper.formatWithSuffix(bean.getRoomArea(), "  "));
            sb.append(TextHelper.formatWithSuffix(bean.getRoomAcreage(), "㎡"));
            tvAdress.setText(sb.toString()
            );

            //设置房源价格
            bindOfficePrice(helper, bean);

            LinearLayout layoutFeatures = (LinearLayout) helper.getView(R.id.labels);
            FeaturesUtils.addFeatureViews(context, layoutFeatures, bean.getLabels());

        } catch (Exception e) {
            NToast.shortToast(context, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Fills the two office price views. Rent: price 12000 and area 100 give 120.0 as the main
     * per-area figure, with 12000 shown under the per-month suffix. Sale: the main view shows the
     * total and the secondary view shows price over area rounded to zero decimals, so 3000000 over
     * 150 shows 20000 with the per-square-metre suffix.
     */
    private void bindOfficePrice(BaseAdapterHelper helper, BaseCollectModel bean) {

        TextView tvRoomPrice = (TextView) helper.getView(R.id.tv_price);
        TextView tvPriceSymbol = (TextView) helper.getView(R.id.tv_price2);
        TextView tvFree = (TextView) helper.getView(R.id.tv_rent_free);//免租
        tvRoomPrice.setVisibility(View.VISIBLE);
        tvPriceSymbol.setVisibility(View.VISIBLE);

        if ("RENT".equals(bean.getBizTypeStr())) {
            // 出租 总价／面积＝平方价
            Double oprice = Double.valueOf(bean.getPrice())
                    / Double.valueOf(bean.getRoomAcreage());
            // Rounding to zero decimals applies only to the secondary total; the main figure is
            // passed unrounded through Double.toString.
            tvPriceSymbol.setText(TextHelper.formatWithSuffixOrDefault(BigDecialUtils.parseToFixedString(0, bean.getPrice()), "", "元/月"));
            tvRoomPrice.setText(TextHelper.buildPriceSpan16(context,
                    "OFFICE",
                    "RENT", oprice.toString()));
        } else {

            tvRoomPrice.setText(TextHelper.buildPriceSpan16(context,
                    "OFFICE",
                    "SALE", bean.getPrice()));
            // 单位平米
            Double oprice = Double.valueOf(bean.getPrice())
                    / Double.valueOf(bean.getRoomAcreage());
            tvPriceSymbol.setText(TextHelper.formatWithSuffixOrDefault(BigDecialUtils.toFixedString(0, oprice), "", "元/㎡"));
        }

        //添加tag免租
        if (!TextUtils.isEmpty(bean.getImgLabel())) {
            tvFree.setText(bean.getImgLabel());
            helper.setVisible(R.id.tv_rent_free, true);
        } else {
            helper.setVisible(R.id.tv_rent_free, false);
        }

    }

    //收藏 写字楼小区 item
    protected void bindOfficeGardenItem(BaseAdapterHelper helper, BaseCollectModel bean) {
        //设置小区名
        try {
            if (bean != null && bean.getGarden() != null) {
                TextView tvTitle = (TextView) helper.getView(R.id.tv_title);
                tvTitle.setText(bean.getTitle());

                //在租在售几套
                TextView tvHouseNumber = (TextView) helper.getView(R.id.tv_house_number);

                // Zero rent and sale counts show the no-data text; both non-zero show both counts;
                // otherwise only the non-zero one is shown, so rent 3 and sale 0 gives the
                // for-rent text with 3.
                if (("0".equals(bean.getGarden().getRentOfficeCount()) && "0".equals(bean.getGarden().getSaleOfficeCount())
                ) || (bean.getGarden().getRentOfficeCount() == 0 && bean.getGarden().getSaleOfficeCount() == 0)) {
                    tvHouseNumber.setText("暂无数据");
                } else if (bean.getGarden().getRentOfficeCount() != 0
                        && bean.getGarden().getSaleOfficeCount() != 0) {
                    tvHouseNumber.setText("在租" + bean.getGarden().getRentOfficeCount() + "套,在售" + bean.getGarden().getSaleOfficeCount() + "套");

                } else if (bean.getGarden().getRentOfficeCount() == 0) {
                    tvHouseNumber.setText("在售" + bean.getGarden().getSaleOfficeCount() + "套");

                } else if (bean.getGarden().getSaleOfficeCount() == 0) {
                    tvHouseNumber.setText("在租" + bean.getGarden().getRentOfficeCount() + "套");
                }

                TextView tvOfficeAddress = (TextView) helper.getView(R.id.tv_office_address);
                tvOfficeAddress.setText(bean.getGarden().getRegionStr());

                //地铁信息
                TextView tvMetroLabel = (TextView) helper.getView(R.id.tv_metro_information);
                // The metro line is hidden when the garden has no metro label and shown with that
                // label otherwise.
                if (TextUtils.isEmpty(bean.getGarden().getMetroLabel())) {
                    tvMetroLabel.setVisibility(View.GONE);
                } else {
                    tvMetroLabel.setVisibility(View.VISIBLE);
                    tvMetroLabel.setText(bean.getGarden().getMetroLabel());
                }
                helper.setText(R.id.tv_metro_information, bean.getGarden().getMetroLabel());

                //设置出租最低价格
                String tv_price_rent = "";
                // An empty or zero minimum rent shows the "- -" placeholder; any other value is
                // truncated toward zero by the int cast, so "85.9" shows 85.
                if (TextUtils.isEmpty(bean.getGarden().getOfficeRentMinUnitPrice())
                        || Double.parseDouble(bean.getGarden().getOfficeRentMinUnitPrice()) == 0) {
                    tv_price_rent = "- -";
                } else {
                    tv_price_rent = ((int) (Double.parseDouble(bean.getGarden().getOfficeRentMinUnitPrice())) + "");

                }
                helper.setText(R.id.tv_price_rent, tv_price_rent);


                //设置出售最低价格
                String tv_price_sale = "";
                // This value is parsed without an emptiness check, so a null or empty string
                // throws and is reported by the catch below; a non-zero value is truncated and
                // given the from-price suffix, so "350.7" shows 350 with it.
                if (Double.parseDouble(bean.getGarden().getOfficeSaleMinPrice()) == 0) {
                    tv_price_sale = "";
                } else {
                    tv_price_sale = ((int) (Double.parseDouble(bean.getGarden().getOfficeSaleMinPrice())) + "万起");

                }
                helper.setText(R.id.tv_price_sale, tv_price_sale);

                // The rent unit label is shown only when a real minimum rent was displayed, using
                // the same test as the rent price above.
                boolean isShowGlobal = (TextUtils.isEmpty(bean.getGarden().getOfficeRentMinUnitPrice())
                        || Double.parseDouble(bean.getGarden().getOfficeRentMinUnitPrice()) == 0) ?
                        false : true;
                helper.setVisible(R.id.tv_rent_danwei, isShowGlobal);

            }

        } catch (Exception e) {
            // Failures are shown as a toast with the exception text and printed, leaving the row
            // partly bound.
            NToast.shortToast(context, e.toString());
            e.printStackTrace();
        }
    }

    /**
     * Collects checked items in list order. Returns null, not an empty list, when the data list is
     * null or empty or nothing is checked, so callers must check for null.
     */
    public List<BaseCollectModel> getCheckedItems() {
        List<BaseCollectModel> checkedItems = null;
        if (data != null && data.size() > 0) {
            for (BaseCollectModel datum : (List<BaseCollectModel>) data) {
                if (datum.isChecked()) {
                    if (checkedItems == null) {
                        checkedItems = new ArrayList<>();
                    }
                    checkedItems.add(datum);
                }
            }
        }
        return checkedItems;
    }

    /**
     * Shows the new-house sale-status tag. Each of the three known status strings keeps its own
     * text and background colour; an empty or any other status hides the tag.
     */
    private void updateSaleStatusTag(BaseAdapterHelper helper, String saleStatusStr) {
        TextView tvNewHouseTag = (TextView) helper.getView(R.id.tv_newhouse_tag);

        if (TextUtils.isEmpty(saleStatusStr)) {
            tvNewHouseTag.setVisibility(View.GONE);
            return;
        }

        tvNewHouseTag.setVisibility(View.VISIBLE);
        // Matching is exact on the status string, so a value with extra spaces falls to the
        // default branch and hides the tag.
        switch (saleStatusStr) {
            case "在售":
                tvNewHouseTag.setText("在售");
                tvNewHouseTag.setBackgroundColor(context.getResources().getColor(R.color.red_e65832));

                break;
            case "待售":
                tvNewHouseTag.setText("待售");
                tvNewHouseTag.setBackgroundColor(context.getResources().getColor(R.color.green_4dab6c));
                break;
            case "售罄":
                tvNewHouseTag.setText("售罄");
                tvNewHouseTag.setBackgroundColor(context.getResources().getColor(R.color.grey_999999));
                break;
            default:
                tvNewHouseTag.setVisibility(View.GONE);
        }
    }
}
