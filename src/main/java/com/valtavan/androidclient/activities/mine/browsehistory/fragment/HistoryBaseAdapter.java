/*
 * Fills one history row per item. convert casts the item to QFHistoryBean, and fillBean first
 * resets what a recycled row may still show, then picks a filler by roomType. Gardens, schools and
 * office gardens each have their own filler. Every other type goes through fillHouse, which also
 * sets the price through fillDetails. Subclasses can override the protected fillers; the shared
 * picture loader and the number parsers are private helpers.
 */
package com.valtavan.androidclient.activities.mine.browsehistory.fragment;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.valtavan.androidclient.activities.collection.adapter.CollectionBaseAdapter;
import com.valtavan.androidclient.activities.garden.adapter.GardenPercentUtils;
import com.valtavan.androidclient.activities.mine.browsehistory.QFHistoryBean;
import com.valtavan.androidclient.utils.DateUtil;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.MultiItemTypeSupport;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.utils.TextHelper;

/**
 * Rows of the local browse history (QFHistoryBean), the history twin of CollectionBaseAdapter:
 * each row is filled by its roomType (gardens, office gardens, schools, and every other type as a
 * house row); the one-type adapters fill their own layout.
 */
public class HistoryBaseAdapter<T extends QFHistoryBean> extends QuickAdapter {

    public HistoryBaseAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    /**
     * Multi-type constructor: multiItemSupport chooses the layout per item, and null is passed
     * where the data list would go.
     */
    public HistoryBaseAdapter(Context context, MultiItemTypeSupport<T> multiItemSupport) {
        super(context, null, multiItemSupport);
    }

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Any item that is not a QFHistoryBean fails here with ClassCastException, whatever T is,
        // because convert receives a plain Object.
        fillBean(helper, (QFHistoryBean) item);
    }

    protected void fillBean(BaseAdapterHelper helper, QFHistoryBean bean) {
        // Runs before the type branch, so every filler starts from a row with the status tag and
        // delete marker hidden. Within this class, only applyTitle shows the tag again.
        fillCommon(helper);
        // The constant is compared first, so a null roomType falls through to fillHouse instead of
        // throwing.
        if ("GARDEN_HOUSE_LIST".equals(bean.getRoomType())) {
            fillGarden(helper, bean);
        } else if ("OFFICEGARDEN".equals(bean.getRoomType())) {
            fillOfficeGarden(helper, bean);
        } else if ("SCHOOL".equals(bean.getRoomType())) {
            fillSchool(helper, bean);
        } else {
            fillHouse(helper, bean);
        }
    }

    /** Hides what a recycled row may still show: the off-shelf tag and the edit marker. */
    protected void fillCommon(BaseAdapterHelper helper) {
        View statusTag = helper.getView(R.id.tv_roomstatus);
        // The null checks let layouts without these views use the same reset.
        if (statusTag != null) {
            statusTag.setVisibility(View.GONE);
        }
        View delMarker = helper.getView(R.id.iv_del);
        if (delMarker != null) {
            delMarker.setVisibility(View.GONE);
        }
    }

    /** Strikes through the title of an off-shelf row and shows its status tag. */
    protected static void applyTitle(Context context, TextView title, View roomStatus, boolean isDelete, String text) {
        CollectionBaseAdapter.applyTitleStyle(context, title, roomStatus, isDelete, text);
    }

    /**
     * Every filler except the school one uses this; fillSchool makes the same call inline.
     */
    private void loadPicture(BaseAdapterHelper helper, QFHistoryBean bean) {
        GlideImageManager.loadImage(context.getApplicationContext(), bean.getIndexPicture(),
                (ImageView) helper.getView(R.id.iv_newhouse_image), "480x360");
    }

    /** A house of any other type: layout and area, region, price and labels. */
    protected void fillHouse(BaseAdapterHelper helper, QFHistoryBean bean) {
        loadPicture(helper, bean);
        // Houses take their title from getTitle and gardens from getGardenName. Both go through
        // applyTitle, so off-shelf rows look the same.
        applyTitle(context, (TextView) helper.getView(R.id.tv_title), helper.getView(R.id.tv_roomstatus),
                bean.isDelete(), bean.getTitle());
        helper.setText(R.id.tv_housetype, TextHelper.formatWithSuffix(bean.getHouseStyle(), "  ")
                + TextHelper.formatWithSuffix(bean.getRoomAcreage(), "㎡"));
        helper.setVisible(R.id.tv_address, true);
        // nullToEmpty on each part keeps "null" out of the text; with both parts missing, the
        // address is a single space.
        helper.setText(R.id.tv_address, TextHelper.nullToEmpty(bean.getRoomParentArea()) + " "
                + TextHelper.nullToEmpty(bean.getRoomArea()));
        fillDetails(helper, bean);
        FeaturesUtils.addFeatureViews(context, (LinearLayout) helper.getView(R.id.labels), bean.getLabelDesc());
    }

    /** The price: new houses by the square metre, rents by the month, other sales in 万. */
    protected void fillDetails(BaseAdapterHelper helper, QFHistoryBean bean) {
        TextView price = helper.getView(R.id.tv_price);
        price.setVisibility(View.VISIBLE);
        // This is checked first, so an empty or zero price shows 售价待定 whatever the type.
        if (TextHelper.isEmptyOrZero(bean.getPrice())) {
            price.setText("售价待定");
        } else if ("NEWHOUSE".equals(bean.getRoomType())) {
            price.setText(TextHelper.buildNewHousePriceSpan(context, bean.getPrice()));
        } else {
            // Rent is chosen if either bizType or roomType is RENT. For example, bizType RENT with
            // any roomType gives RENT, bizType SALE with roomType RENT also gives RENT, and both
            // null give SALE.
            String props = "RENT".equals(bean.getBizType()) || "RENT".equals(bean.getRoomType()) ? "RENT" : "SALE";
            price.setText(TextHelper.buildPropsPriceSpan(context, props, bean.getPrice()));
        }
    }

    /**
     * Binds school picture, name, area, counts and price; any exception is only printed, leaving
     * the row partly filled.
     */
    protected void fillSchool(BaseAdapterHelper helper, QFHistoryBean qfHistoryBean) {
        try {
            GlideImageManager.loadImage(context.getApplicationContext(),
                    qfHistoryBean.getIndexPicture(), (ImageView) helper.getView(R.id
                            .iv_newhouse_image), "480x360");
            TextView title = helper.getView(R.id.tv_title);

            title.setText(TextHelper.nullToEmpty(qfHistoryBean.getSchoolAlias()));

            // Deleted schools show a grey struck-through name; the else branch resets flags so
            // recycled views lose the strike.
            if (qfHistoryBean.isDelete()) {
                title.setTextColor(context.getResources().getColor(R.color.grey_888888));
                title.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

            } else {
                title.setTextColor(context.getResources().getColor(R.color.black_33333));
                // Flags 0 also clears anti-aliasing, not just the strike-through.
                title.getPaint().setFlags(0);

            }
            helper.setText(R.id.tv_housetype, TextHelper.nullToEmpty(qfHistoryBean.getSchoolFullName()));

            String roomParentArea = TextHelper.nullToEmpty(qfHistoryBean.getRoomParentArea());
            String roomArea = TextHelper.nullToEmpty(qfHistoryBean.getRoomArea());
            helper.setVisible(R.id.tv_address, true);
            // nullToEmpty wraps an already concatenated string, so missing areas show as single
            // spaces rather than "null".
            helper.setText(R.id.tv_address, TextHelper.nullToEmpty(roomParentArea + " " + roomArea));

            // Counts are turned into strings with valueOf before formatting with their unit and
            // label.
            String gardenCount = TextHelper.formatWithAffixes(String.valueOf(
                    qfHistoryBean.getGardenCount()), "个", "对口小区");
            String room_on_sale_count = TextHelper.formatWithAffixes(String.valueOf(
                    qfHistoryBean.getSaleRoomCount()), "套", "在售房源");
            helper.setText(R.id.tv_school_garden_count,
                    TextHelper.nullToEmpty(gardenCount + " " + room_on_sale_count));
            TextView price = helper.getView(R.id.tv_school_list_price);
            // Price is always formatted as a school sale price.
            price.setText(TextHelper.buildPriceSpan16(context,
                    "SCHOOL", "SALE", qfHistoryBean.getPrice()));
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }

    protected void fillGarden(BaseAdapterHelper helper, QFHistoryBean bean) {
        loadPicture(helper, bean);
        applyTitle(context, (TextView) helper.getView(R.id.tv_title), helper.getView(R.id.tv_roomstatus),
                bean.isDelete(), bean.getGardenName());
        // A completion date of 0 or below counts as unknown: year stays null and formatOrDefault
        // gets 建造年代:-- as its fallback. Otherwise only the four-digit year is kept.
        String year = bean.getCompletionDate() > 0 ? DateUtil.formatDate(bean.getCompletionDate(), "yyyy") : null;
        helper.setText(R.id.tv_building_age, TextHelper.formatOrDefault(year, "建造年代:--", "年", "建造年代:"));
        // Unlike fillDetails, there is no empty-or-zero check here; the raw price goes straight to
        // buildPriceSpan16.
        helper.setText(R.id.tv_price, TextHelper.buildPriceSpan16(context, "GARDEN", "", bean.getPrice()));
        helper.setVisible(R.id.tv_price, true);
        GardenPercentUtils.setPercentChange(context, (TextView) helper.getView(R.id.tv_price_percent), bean.getPriceUpDown());
        helper.setVisible(R.id.tv_address, true);
        helper.setText(R.id.tv_address, TextHelper.nullToEmpty(bean.getGardenAddress()));
    }

    protected void fillOfficeGarden(BaseAdapterHelper helper, QFHistoryBean bean) {
        loadPicture(helper, bean);
        // Office gardens set the title directly, so a deleted one gets no strike-through and no
        // status tag.
        helper.setText(R.id.tv_title, TextHelper.nullToEmpty(bean.getTitle()));
        int rent = toInt(bean.getRentOfficeCount());
        int sale = toInt(bean.getSaleOfficeCount());
        String count;
        // The two counts give four cases. For example, rent 3 and sale 0 give 在租3套; rent 3 and
        // sale 5 give 在租3套,在售5套; both 0 give 暂无数据.
        if (rent == 0 && sale == 0) {
            count = "暂无数据";
        } else if (rent != 0 && sale != 0) {
            count = "在租" + rent + "套,在售" + sale + "套";
        } else if (rent == 0) {
            count = "在售" + sale + "套";
        } else {
            count = "在租" + rent + "套";
        }
        helper.setText(R.id.tv_house_number, count);
        helper.setText(R.id.tv_office_address, TextHelper.nullToEmpty(bean.getRegionStr()));
        // The metro line is hidden when empty, and its text is set anyway, so a recycled row never
        // shows a previous label.
        helper.setVisible(R.id.tv_metro_information, !TextUtils.isEmpty(bean.getMetroLabel()));
        helper.setText(R.id.tv_metro_information, TextHelper.nullToEmpty(bean.getMetroLabel()));
        // Prices are truncated toward zero, so "45.8" becomes 45, and a price under 1 becomes 0
        // and counts as missing.
        int rentPrice = (int) toDouble(bean.getOfficeRentMinUnitPrice());
        int salePrice = (int) toDouble(bean.getOfficeSaleMinPrice());
        // A zero rent shows "- -" with its unit hidden. A zero sale shows nothing; otherwise, for
        // example, 300 gives 300万起.
        helper.setText(R.id.tv_price_rent, rentPrice == 0 ? "- -" : String.valueOf(rentPrice));
        helper.setVisible(R.id.tv_rent_danwei, rentPrice != 0);
        helper.setText(R.id.tv_price_sale, salePrice == 0 ? "" : salePrice + "万起");
    }

    /**
     * Casts after parsing as a double, so decimal strings are accepted and truncated.
     */
    private static int toInt(String count) {
        return (int) toDouble(count);
    }

    private static double toDouble(String value) {
        // Empty or null gives 0. Any other text goes to Double.parseDouble, which throws
        // NumberFormatException for non-numeric text.
        return TextUtils.isEmpty(value) ? 0 : Double.parseDouble(value);
    }
}
