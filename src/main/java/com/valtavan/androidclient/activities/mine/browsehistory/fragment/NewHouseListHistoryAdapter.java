/*
 * Binds each new-house browse-history record into an item_new_house_lv row: cover image,
 * sale-status tag, title, opening date, details, a region line and feature labels. convert casts
 * the item and passes it to fillBean, which runs fillCommon and then fillNewHouse, both built on
 * HistoryBaseAdapter helpers. HistoryBaseFragment creates it for the NEWHOUSE tab.
 */
package com.valtavan.androidclient.activities.mine.browsehistory.fragment;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.valtavan.androidclient.activities.newHouse.activity.adapter.NewhouseListAdapter;
import com.valtavan.androidclient.activities.mine.browsehistory.QFHistoryBean;
import com.valtavan.androidclient.utils.FeaturesUtils;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;

class NewHouseListHistoryAdapter extends HistoryBaseAdapter {

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // Any item that is not a QFHistoryBean throws ClassCastException here.
        fillBean(helper, (QFHistoryBean) item);
    }


    public NewHouseListHistoryAdapter(Activity context) {
        super(context, R.layout.item_new_house_lv);
    }

    @Override
    protected void fillBean(BaseAdapterHelper helper, QFHistoryBean qfHistoryBean) {
        fillCommon(helper);
        fillNewHouse(helper, qfHistoryBean);
    }

    protected void fillNewHouse(BaseAdapterHelper helper, QFHistoryBean qfHistoryBean) {
        try {
            // Loads the index picture with the application context rather than the activity, using
            // the "480x360" size string.
            GlideImageManager.loadImage(context.getApplicationContext(),
                    qfHistoryBean.getIndexPicture(), (ImageView) helper.getView(R.id
                            .iv_newhouse_image), "480x360");
            // The sale-status tag is set by the shared new-house list adapter, so the history rows
            // and the new-house list rows render it in the same way.
            NewhouseListAdapter.setSaleStatus(context, (TextView) helper
                            .getView(R.id.tv_newhouse_tag),
                    qfHistoryBean.getSaleStatus());
            final TextView title = helper.getView(R.id.tv_title);
            final View roomStatus = helper.getView(R.id.tv_roomstatus);
            // The record's delete flag is passed along with the title, so applyTitle can change
            // both the title view and the room-status view.
            applyTitle(context,
                    title,
                    roomStatus, qfHistoryBean.isDelete(), qfHistoryBean.getTitle());
            // The pending-opening text is the default for the opening-date line; the last argument
            // is the label placed before a known date.
            helper.setText(R.id.tv_newhouse_opendate,
                    TextHelper.formatOrDefault(qfHistoryBean.getOpenDate(),
                            "开盘时间:待定",
                            "", "开盘时间:"));
            fillDetails(helper, qfHistoryBean);
            String propertyType = TextHelper.nullToEmpty(qfHistoryBean.getPropertyType());
            String decoration = TextHelper.nullToEmpty(qfHistoryBean.getDecoration());
            // The region, property type and decoration are joined in that order with single
            // spaces. Each part goes through nullToEmpty first.
            helper.setText(R.id.tv_address,
                    TextHelper.nullToEmpty(qfHistoryBean.getRegionStr())
                            + " " + propertyType + " " + decoration);

            LinearLayout labels = helper.getView(R.id.labels);
            // Builds the feature labels from labelDesc into the labels container.
            FeaturesUtils.addFeatureLabels(context, labels, qfHistoryBean.getLabelDesc(), 0);
        } catch (Exception e) {
            ThrowableExtension.printStackTrace(e);
        }
    }
}
