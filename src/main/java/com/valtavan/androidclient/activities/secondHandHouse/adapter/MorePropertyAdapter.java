/*
 * Binds HouseDetailProperty rows into item_house_property as a title, content text and an optional
 * code image. When addContent1 is non-empty, it is loaded as a thumbnail at the 50x50 size.
 * Tapping the thumbnail opens a QRCodeDialog built from the unsized addContent1 value, which
 * closes on a touch outside.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.baseadapter.BaseAdapterHelper;
import com.valtavan.androidclient.widgets.baseadapter.QuickAdapter;
import com.valtavan.baselibrary.widget.dialog.QRCodeDialog;
import com.valtavan.user.map.R;

public class MorePropertyAdapter extends QuickAdapter<HouseDetailProperty> {

    public MorePropertyAdapter(Context context) {
        super(context, R.layout.item_house_property);

    }


    @Override
    protected void convert(BaseAdapterHelper helper, final HouseDetailProperty item) {

        // A null item binds nothing, leaving whatever the recycled row showed before.
        if (item != null) {
            helper.setText(R.id.tv_property_title, item.getTitle());
            helper.setText(R.id.tv_property_name, item.getContent());
            ImageView imgHouseCode = (ImageView) helper.retrieveView(R.id.iv_house_code);
            // Visibility is set in both branches because rows are recycled; without the GONE
            // branch, a row lacking addContent1 could still show an earlier row's image.
            if (!TextUtils.isEmpty(item.getAddContent1())) {
                imgHouseCode.setVisibility(View.VISIBLE);
                String url = GlideImageManager.buildSizedUrl(item.getAddContent1(), "50x50");
                GlideImageManager.loadImageDefault(context, url, imgHouseCode);
                imgHouseCode.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog dialog = new QRCodeDialog(context, item.getAddContent1());
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    }
                });
            } else {
                imgHouseCode.setVisibility(View.GONE);
            }
        }
    }
}
