/*
 * Shows guide news articles, one row per item, each with a title, publish date and index image.
 * convert casts each item and passes it to bindNews to fill the row.
 */
package com.valtavan.androidclient.activities.newHouse.activity.adapter;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.newhouse.module.model.NewHouseNews;
import com.valtavan.androidclient.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;

public class NewHouseGuideInfoAdapter extends QuickAdapter {

    @Override
    protected void convert(BaseAdapterHelper helper, Object item) {
        // The cast throws ClassCastException if the adapter is given anything other than
        // NewsHouseNews items.
        NewHouseNews newsBean = (NewHouseNews) item;
        bindNews(helper, newsBean);
    }

    public NewHouseGuideInfoAdapter(Context context) {
        super(context, R.layout.item_guide_info);

    }

    protected void bindNews(BaseAdapterHelper helper, NewHouseNews newInfoPOJO) {
        TextView mInfo_title = helper.getView(R.id.tv_guide_title);
        TextView mInfo_tag = helper.getView(R.id.tv_publish_time);
        mInfo_title.setText(newInfoPOJO.getTitle());
        mInfo_tag.setText(newInfoPOJO.getPublishDate());

        ImageView guideImageView = helper.getView(R.id.iv_guide);
        // The image is loaded through the application context, not the adapter's own context.
        GlideImageManager.loadImage(context.getApplicationContext(), newInfoPOJO.getAppIndexImage(), guideImageView);
    }
}
