/*
 * Shows each ApiRoomsBean as its index picture, loaded at 480x360 into the row's imageView. The
 * constructors differ only in the row layout; the single-list constructor uses
 * item_house_image_gv.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.valtavan.baselibrary.model.mine.look.ApiRoomsBean;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.text.DecimalFormat;
import java.util.List;

public class HouseImageRecyclerHouseAdapter extends BaseQuickAdapter<ApiRoomsBean, BaseViewHolder> {

    private DecimalFormat df = new DecimalFormat("#.##");

    /**
     * The list is taken raw, so its elements are not checked to be ApiRoomsBean until convert
     * receives them.
     */
    @SuppressWarnings("unchecked")
    public HouseImageRecyclerHouseAdapter(@Nullable List data) {
        super(R.layout.item_house_image_gv, data);
    }

    public HouseImageRecyclerHouseAdapter(int layoutResId) {
        super(layoutResId);
    }

    @SuppressWarnings("unchecked")
    public HouseImageRecyclerHouseAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ApiRoomsBean item) {
        ImageView ivImage = helper.getView(R.id.imageView);
        // mContext is the adapter's context from BaseQuickAdapter. The size string goes to
        // GlideImageManager along with the URL.
        GlideImageManager.loadSizedImage(mContext, item.getIndexPictureUrl(), ivImage, "480x360");
    }

}
