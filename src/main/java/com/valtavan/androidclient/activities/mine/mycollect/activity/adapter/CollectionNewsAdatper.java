/*
 * Binds collected new-home `BaseCollectModel` items from the `AdapterBase` list into
 * `qf_newhouselistitem` rows, reusing views through a `ViewHolder` kept in each view's tag. Each
 * bind sets the title, the address, a resized index picture loaded through the shared
 * `ImageLoader`, a per-square-metre price or a pending-price text, and the delisted overlay. The
 * sale-state and label views are hidden on every bind.
 */
package com.valtavan.androidclient.activities.mine.mycollect.activity.adapter;

import com.valtavan.androidclient.activities.calculator.BigDecialUtils;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtavan.androidclient.activities.base.AdapterBase;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.qfangmobilecore.R;

/**
 * 收藏--新房
 */
public class CollectionNewsAdatper extends AdapterBase<BaseCollectModel> {
    private Context mcontext;
    private ImageLoader mImageLoader;
    private DisplayImageOptions options;

    public CollectionNewsAdatper(Context context) {
        mcontext = context;
        mImageLoader = ImageLoader.getInstance();
        // One default picture covers loading, an empty URI and a failed load. Images are cached in
        // memory and on disk, so rows scrolled back into view load without refetching.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.qf_list_default_pic)
                .showImageForEmptyUri(R.drawable.qf_list_default_pic)
                .showImageOnFail(R.drawable.qf_list_default_pic)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // Inflation and view lookup run only when there is no view to recycle. A recycled view
        // brings the previous row's content, so every view set below is set on both sides of each
        // condition.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.qf_newhouselistitem, null);
            holder.llDelete = (LinearLayout) convertView.findViewById(R.id.llDelete);
            holder.status = (TextView) convertView.findViewById(R.id.title);
            holder.saleStatus = (TextView) convertView.findViewById(R.id.saleState);
            holder.name = (TextView) convertView.findViewById(R.id.name);
            holder.address = (TextView) convertView.findViewById(R.id.desc);
            holder.price = (TextView) convertView.findViewById(R.id.avgPrice);
            holder.indexPictureUrl = (ImageView) convertView.findViewById(R.id.imageView1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BaseCollectModel qFcollectionNews = getList().get(position);
        holder.name.setText(TextHelper.nullToEmpty(qFcollectionNews.getTitle()));
        holder.address.setText(TextHelper.nullToEmpty(qFcollectionNews.getGardenAddress()));

        // With no picture the empty-URI default image is shown, so a recycled row does not keep the previous row's image.
        if (!TextUtils.isEmpty(qFcollectionNews.getIndexPicture())) {
            // The picture URL carries a "{size}" placeholder that is filled with 180x135 before
            // loading.
            String newImageUrl = qFcollectionNews.getIndexPicture().replace("{size}","180x135");
            mImageLoader.displayImage(newImageUrl, holder.indexPictureUrl, options);
        } else {
            mImageLoader.displayImage(null, holder.indexPictureUrl, options);
        }

        // A price that is not empty but not a number is shown as "售价待定".
        if (!TextUtils.isEmpty(qFcollectionNews.getPrice())) {
            try {
                // The price string is parsed as a double and formatted with zero decimal places by
                // `toFixedString`. The result goes to `formatValueWithZeroCheck` along with the
                // pending-price text and the "元/㎡" unit.
                holder.price.setText(TextHelper.formatValueWithZeroCheck(
                        BigDecialUtils.toFixedString(0, Double.valueOf(Double.parseDouble(qFcollectionNews.getPrice()))),
                        "售价待定", "元/㎡", "", false));
            } catch (NumberFormatException e) {
                holder.price.setText("售价待定");
            }
        } else
            holder.price.setText("售价待定");

        // The delisted overlay is switched both ways, so a recycled row never keeps the previous
        // item's overlay.
        if (qFcollectionNews.isDelete()) {
            holder.llDelete.setVisibility(View.VISIBLE);
        } else {
            holder.llDelete.setVisibility(View.GONE);
        }

        // These views are hidden on every bind, including for recycled rows.
        holder.saleStatus.setVisibility(View.GONE);
        convertView.findViewById(R.id.labels).setVisibility(View.GONE);
        convertView.findViewById(R.id.label).setVisibility(View.GONE);

        return convertView;
    }

    /**
     * Caches the row's child views after the single `findViewById` pass in `getExView`.
     */
    class ViewHolder {
        private TextView status;
        private TextView saleStatus;
        private TextView name;
        private TextView address;

        private TextView id;
        private TextView price;
        private ImageView indexPictureUrl;
        private LinearLayout llDelete;//是否被删除
    }
}
