package com.valtavan.androidclient.activities.mine.browsehistory.fragment;

import android.app.Activity;
import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.valtavan.androidclient.activities.mine.browsehistory.HistoryAdapter;
import com.valtavan.androidclient.activities.mine.browsehistory.QFHistoryBean;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;

/**
 * Adapter for school history rows, using the school list layout.
 */
class SchoolListHistoryAdapter extends HistoryAdapter {

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        fillBean(helper, (QFHistoryBean) item);
    }


    public SchoolListHistoryAdapter(Activity context) {
        super(context, R.layout.item_lv_school_list);
    }

    @Override
    protected void fillBean(BaseAdapterHelper helper, QFHistoryBean qfHistoryBean) {
        fillCommon(helper);
        fillSchool(helper, qfHistoryBean);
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
}
