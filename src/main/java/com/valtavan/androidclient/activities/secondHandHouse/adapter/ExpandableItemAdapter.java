/*
 * Binds a two-level picture list in which Level0Item rows are group titles and the PicturesBean
 * rows after each title are that group's images. The constructor registers one layout per item
 * type, choosing a grid or a list image layout from layoutStyle, and convert switches on the view
 * type to fill either kind of row. A tap on an image goes to the OpenPageListener. A picture with
 * a VR model opens the VR page. Any other picture passes its index inside its group, the group
 * title and the pageTag given at construction.
 */
package com.valtavan.androidclient.activities.secondHandHouse.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.android.qfangpalm.R;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.valtavan.baselibrary.model.base.PicturesBean;
import com.valtavan.baselibrary.utils.glide.GlideImageManager;

import java.util.List;

/**
 * item可展开的多级别菜单项
 */
public class ExpandableItemAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Level0Item.getItemType returns TYPE_TITLE, and convert casts TYPE_IMAGE rows to
     * PicturesBean, so each image entity must report TYPE_IMAGE.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_IMAGE = 2;

    /**
     * A value of 3 selects the grid image layout and the 800x600 image size; any other value
     * selects the list layout and the 1200x900 size with placeholders.
     */
    private int layoutStyle;
    private String pageTag;

    private OpenPageListener openPageListener;

    public ExpandableItemAdapter(List<MultiItemEntity> list, int layoutStyle, String pageTag, OpenPageListener openPageListener) {
        super(list);
        this.layoutStyle = layoutStyle;
        this.pageTag = pageTag;
        this.openPageListener = openPageListener;
        // 这里的item type值不能重复
        addItemType(TYPE_TITLE, R.layout.item_house_image_title);
        // The layout is fixed here for the adapter's whole life, so changing layoutStyle later
        // would not switch layouts.
        if (3 == layoutStyle) {
            addItemType(TYPE_IMAGE, R.layout.item_house_image_gv);
        } else {
            addItemType(TYPE_IMAGE, R.layout.item_house_image_lv);
        }

    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_TITLE:
                helper.setText(R.id.title, ((Level0Item) item).title);
                break;
            case TYPE_IMAGE:
                final PicturesBean picture = (PicturesBean) item;
                ImageView ivImage = helper.getView(R.id.ivImage);
                if (3 == layoutStyle) {
                    // A non-empty VR picture URL is shown in preference to the plain picture URL;
                    // the grid style loads a smaller 800x600 image with no placeholders.
                    GlideImageManager.loadSizedImage(mContext, TextUtils.isEmpty(picture.getVrPictureUrl()) ? picture.getUrl() :
                            picture.getVrPictureUrl(), ivImage, "800x600");
                } else {
                    GlideImageManager.loadImageWithPlaceholders(mContext.getApplicationContext(), TextUtils.isEmpty(picture.getVrPictureUrl()) ? picture.getUrl() :
                            picture.getVrPictureUrl(), ivImage, "1200x900", R.drawable.img_default_error_big, R.drawable.img_default_placeholder_big);
                }
                View ivVR = helper.getView(R.id.iv_vr);
                // The VR badge follows the model URL, not the picture URL. A recycled row is
                // therefore reset on every bind.
                ivVR.setVisibility(TextUtils.isEmpty(picture.getVrModelUrl()) ? View.GONE : View.VISIBLE);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With no listener a tap does nothing. A VR model URL takes precedence
                        // over the index-based page.
                        if (openPageListener == null) return;
                        if (!TextUtils.isEmpty(picture.getVrModelUrl())) {
                            openPageListener.openVrPage(picture);
                        } else {
                            int position = helper.getAdapterPosition();
                            int parentPosition = getParentPosition(picture);
                            // The title sits just before its images, so the index inside the group
                            // is the adapter position minus the title position minus one. For
                            // example, a title at 4 and a tapped image at 7 give 7 - (4 + 1) = 2,
                            // the group's third picture.
                            int positionInParent = position - (parentPosition + 1);
                            String parentTitle = ((Level0Item) getItem(getParentPosition(picture))).title;
                            openPageListener.openPage(positionInParent, parentTitle, pageTag);
                        }

                    }
                });
                break;
        }
    }

    /**
     * Supplied by the host through the constructor and may be null. openPage receives the
     * zero-based index in the group, the group title and the adapter's pageTag.
     */
    public interface OpenPageListener {
        public void openPage(int index, String title, String pageTag);

        public void openVrPage(PicturesBean praisesBean);
    }

}
