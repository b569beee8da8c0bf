/*
 * Binds each HouseDetailProperty to a grid cell that shows a title and its content. Budget and
 * community rows get a right arrow, and the budget text is shown in yellow. Other rows show a
 * small QR-code thumbnail when the item has a code, and tapping it opens a QRCodeDialog with that
 * code. Because cells are recycled, each bind restores the content's original text color before
 * any change.
 */
package com.valtavan.baselibrary.utils;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.model.secondHandHouse.HouseDetailProperty;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;
import com.valtavan.baselibrary.widget.dialog.QRCodeDialog;

import java.util.List;

public class SecDetailBasicInfoListAdapter extends BaseQuickAdapter<HouseDetailProperty, BaseViewHolder> {

    public SecDetailBasicInfoListAdapter(@Nullable List<HouseDetailProperty> data) {
        super(R.layout.item_sec_detail_topinfo_grid_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final HouseDetailProperty item) {
        helper.setText(R.id.tv_detail_info, item.getTitle());
        helper.setText(R.id.tv_detail_info_content, item.getContent());

        // The view is recycled, so every branch that shows the thumbnail must also hide it when
        // needed. The 预算 and 小区 branch hides it, and the other branch clears the arrow.
        ImageView view = helper.getView(R.id.iv_house_code);
        TextView contentView = helper.getView(R.id.tv_detail_info_content);
        // On a view's first bind, its original color list is stored as a tag keyed by its own id.
        // Each later bind resets to that color, so the budget row's yellow never carries over to a
        // reused cell.
        if (contentView.getTag(R.id.tv_detail_info_content) == null) {
            contentView.setTag(R.id.tv_detail_info_content, contentView.getTextColors());
        }
        contentView.setTextColor((ColorStateList) contentView.getTag(R.id.tv_detail_info_content));

        // The titles must match exactly, including the ASCII colon; a title without it takes the
        // QR-code branch.
        if ("预算:".equals(item.getTitle()) ||
                "小区:".equals(item.getTitle())) {
            view.setVisibility(View.GONE);

            if ("预算:".equals(item.getTitle())) {//预算文字变色
                helper.setTextColor(R.id.tv_detail_info_content,ContextCompat.getColor(mContext,R.color.yellow_FFB200));
            }
            // Bounds are set because setCompoundDrawables, unlike the WithIntrinsicBounds variant,
            // uses the drawable's current bounds as given.
            Drawable drawableRight = ContextCompat.getDrawable(mContext, R.mipmap.icon_right_arrow);
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(),
                    drawableRight.getMinimumHeight());
            ((TextView) helper.getView(R.id.tv_detail_info_content)).setCompoundDrawables(null, null, drawableRight, null);
        } else {
            contentView.setCompoundDrawables(null, null, null, null);
            if (!TextUtils.isEmpty(item.getQrCode())) {
                view.setVisibility(View.VISIBLE);
                // The thumbnail requests a 50x50 sized URL, while the dialog receives the code
                // value unchanged.
                GlideImageManager.loadImageDiskCached(mContext, GlideImageManager.buildSizedUrl(item.getQrCode(), "50x50"), view);

                // The listener is replaced on every bind and captures the current item, so a
                // reused cell opens the code of the row it now shows.
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Dialog qrCodeDialog = new QRCodeDialog(mContext, item.getQrCode());
                        qrCodeDialog.setCanceledOnTouchOutside(true);
                        qrCodeDialog.show();
                    }
                });
            } else {
                // A row without a code hides the thumbnail, so a recycled cell never shows a stale
                // image.
                view.setVisibility(View.GONE);
            }
        }

    }
}
