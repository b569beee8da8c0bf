/*
 * Fills the grid of basic facts at the top of a house detail page, one HouseDetailProperty per
 * cell, showing its title and content. A cell whose property has a QR code also shows a small QR
 * thumbnail, and tapping it opens the code in a dialog.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.androidclient.widgets.dialog.QRCodeDialog;

import java.util.List;

/**
 * 房源详情顶部基本信息列表
 */

public class SecDetailBasicInfoListAdapter extends BaseQuickAdapter<HouseDetailProperty, BaseViewHolder> {

    @SuppressWarnings("unchecked")
    public SecDetailBasicInfoListAdapter(@Nullable List<HouseDetailProperty> data) {
        super(R.layout.item_sec_detail_topinfo_grid_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HouseDetailProperty item) {
        helper.setText(R.id.tv_detail_info, item.getTitle());
        helper.setText(R.id.tv_detail_info_content, item.getContent());
        ImageView qrCodeImg = helper.getView(R.id.iv_house_code);
        // An empty or null QR code hides the image, so only properties that carry a code show the
        // thumbnail.
        if (!TextUtils.isEmpty(item.getQrCode())) {
            qrCodeImg.setVisibility(View.VISIBLE);
            // The thumbnail is fetched as a 50x50 sized URL, while the dialog receives the unsized
            // QR code string.
            GlideImageManager.loadImageDefault(mContext, GlideImageManager.buildSizedUrl(item.getQrCode(), "50x50"), qrCodeImg);
            qrCodeImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new dialog is created on each tap, and touching outside it closes it.
                    Dialog mDialog = new QRCodeDialog(mContext, item.getQrCode());
                    mDialog.setCanceledOnTouchOutside(true);
                    mDialog.show();
                }
            });
        } else {
            // Hiding the image resets a recycled cell that showed a QR code before; its old click
            // listener stays attached but cannot be tapped.
            qrCodeImg.setVisibility(View.GONE);
        }

    }

}
