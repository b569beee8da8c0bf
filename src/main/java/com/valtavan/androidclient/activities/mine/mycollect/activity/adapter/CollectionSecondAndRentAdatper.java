/*
 * Binds collected second-hand, rental and office listings into `qf_secondhandfanglistitem` rows;
 * the price format is chosen by the `TypeEnum` given at construction. `getExView` inflates a row,
 * or reuses one through the `ViewHolder` in its tag. It then fills the text fields, the delisted
 * overlay, the price, the picture, the certified tag and up to one label per slot listed in
 * `OldFangListHelper`.
 */
package com.valtavan.androidclient.activities.mine.mycollect.activity.adapter;

import android.content.Context;
import android.graphics.Color;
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
import com.valtavan.androidclient.activities.mine.mycollect.activity.fragment.CollectionBaseFragment;
import com.valtavan.baselibrary.utils.TextHelper;
import com.valtavan.androidclient.pojo.collection.BaseCollectModel;
import com.valtavan.qfangmobile.viewex.CircleCornerTextView;
import com.valtavan.qfangmobile.viewex.OldFangListHelper;
import com.valtavan.qfangmobilecore.R;

/**
 * 收藏---二手房，租房
 */
public class CollectionSecondAndRentAdatper extends AdapterBase<BaseCollectModel> {
    /**
     * Set by the constructor and read on every bind to pick the price branch. Its default is
     * `ROOM_SALE`.
     */
    protected CollectionBaseFragment.TypeEnum type = CollectionBaseFragment.TypeEnum.ROOM_SALE;
    private Context mcontext;
    private ImageLoader mImageLoader;
    private DisplayImageOptions options;

    public CollectionSecondAndRentAdatper(Context context, CollectionBaseFragment.TypeEnum type) {
        mcontext = context;
        mImageLoader = ImageLoader.getInstance();
        this.type = type;
        // The same default picture covers loading, an empty URI and a failure. Caching in memory
        // and on disk lets recycled rows reload quickly.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.qf_list_default_pic)
                .showImageForEmptyUri(R.drawable.qf_list_default_pic)
                .showImageOnFail(R.drawable.qf_list_default_pic)
                .cacheInMemory(true).cacheOnDisk(true).build();
    }

    @Override
    protected View getExView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mcontext).inflate(R.layout.qf_secondhandfanglistitem, null);
            holder.llDelete = (LinearLayout) convertView.findViewById(R.id.llDelete);
            holder.title = (TextView) convertView.findViewById(R.id.title);
            holder.regionArea = (TextView) convertView.findViewById(R.id.area);
            holder.gardenName = (TextView) convertView.findViewById(R.id.name);
            holder.houseStyle = (TextView) convertView.findViewById(R.id.meiji);
            holder.price = (TextView) convertView.findViewById(R.id.avgPrice);
            holder.roomPictureUrl = (ImageView) convertView.findViewById(R.id.imageView1);
            // This runs only at inflation, because each label slot's border and text colour never
            // change. Slot i takes the colour at index i of `labelBorderColor`, so that array must
            // be at least as long as `labelId`.
            convertView.findViewById(R.id.distDesc).setVisibility(View.GONE);
            //设置标签颜色
            for (int i = 0; i < OldFangListHelper.labelId.length; i++) {
                CircleCornerTextView labelItem = (CircleCornerTextView) convertView.findViewById(OldFangListHelper.labelId[i]);
                labelItem.setBorderAndTextColor(Color.parseColor(OldFangListHelper.labelBorderColor[i]));
            }
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        BaseCollectModel qFcollection = getList().get(position);
        holder.title.setText(TextHelper.nullToEmpty(qFcollection.getTitle()));
        holder.regionArea.setText(TextHelper.nullToEmpty(qFcollection.getRoomParentArea() + " " + qFcollection.getRoomArea()));
        holder.gardenName.setText(TextHelper.nullToEmpty(qFcollection.getGardenName()));
        // The house-style line is the house style followed by the acreage formatted with a "㎡"
        // suffix. The `OFFICE` branch below overwrites this line.
        holder.houseStyle.setText(TextHelper.nullToEmpty(qFcollection.getHouseStyle()) + " " + TextHelper.formatWithSuffix(qFcollection.getRoomAcreage(), "㎡"));

        if (qFcollection.isDelete()) {
            holder.llDelete.setVisibility(View.VISIBLE);
        } else {
            holder.llDelete.setVisibility(View.GONE);
        }

        // `ROOM_SALE` and office sales use the `formatPriceForIntWithWang` format. Office rentals
        // show a monthly price per square metre. Every other type, such as `ROOM_RENT`, shows the
        // price with a "元/月" suffix.
        if (type.equals(CollectionBaseFragment.TypeEnum.ROOM_SALE)) {
            holder.price.setText(TextHelper.formatPriceForIntWithWang(qFcollection.getPrice()));
        } else if (type.equals(CollectionBaseFragment.TypeEnum.OFFICE)) {
            // Office rows replace the house style with a fixed office-grade prefix and the
            // acreage.
            holder.houseStyle.setText("甲级写字楼  " + TextHelper.nullToEmpty(TextHelper.formatWithSuffix(qFcollection.getRoomAcreage(), "㎡")));
            if ("RENT".equals(qFcollection.getBizTypeStr())) {
                // Rent per square metre per month is total price over acreage, e.g. 12000 / 150 =
                // 80; a missing, zero or non-numeric acreage leaves the price empty.
                Double pricetmp = null;
                try {
                    double acreage = Double.valueOf(qFcollection.getRoomAcreage());
                    if (acreage > 0) {
                        pricetmp = Double.valueOf(qFcollection.getPrice()) / acreage;
                    }
                } catch (NumberFormatException e) {
                    pricetmp = null;
                } catch (NullPointerException e) {
                    pricetmp = null;
                }
                // The quotient is passed as its `Double.toString` form; for example, 80.0 becomes
                // "80.0" before `formatPriceForInt` applies the unit.
                holder.price.setText(pricetmp == null ? "" : TextHelper.formatPriceForInt(pricetmp.toString(), "元/㎡·月"));
            } else {
                holder.price.setText(TextHelper.formatPriceForIntWithWang(qFcollection.getPrice()));
            }
        } else {
            holder.price.setText(TextHelper.formatPriceForInt(qFcollection.getPrice(), "元/月"));
        }

        // Without a picture the recycled row shows the default image.
        if (!TextUtils.isEmpty(qFcollection.getIndexPicture())) {
            String newImageUrl = (qFcollection.getIndexPicture()).replace("{size}", "180x135");
            mImageLoader.displayImage(newImageUrl, holder.roomPictureUrl, options);
        } else {
            mImageLoader.displayImage(null, holder.roomPictureUrl, options);
        }
        //认证标签
        if ("CHECKED".equals(qFcollection.getRoomSourceEnum())) {
            convertView.findViewById(R.id.label_rz).setVisibility(View.VISIBLE);
        } else {
            convertView.findViewById(R.id.label_rz).setVisibility(View.GONE);
        }

        //设置标签信息
        for (int i = 0; i < OldFangListHelper.labelId.length; i++) {
            CircleCornerTextView labelItem = (CircleCornerTextView) convertView.findViewById(OldFangListHelper.labelId[i]);
            if (i < qFcollection.getLabels().size()) {
                labelItem.setText((String) qFcollection.getLabels().get(i));
                labelItem.setVisibility(View.VISIBLE);
            } else {
                labelItem.setVisibility(View.INVISIBLE);
            }
        }
        return convertView;
    }

    /**
     * Caches the row's child views after the single lookup pass at inflation.
     */
    class ViewHolder {
        private TextView title;
        private TextView gardenName;
        private TextView regionArea;
        private TextView houseStyle;
        private TextView price;
        private ImageView roomPictureUrl;

        private LinearLayout llDelete;//是否被删除
    }
}
