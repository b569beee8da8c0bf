/*
 * Displays up to three house cards, each with a remote image and a bold title, loaded through a
 * caller-supplied ImageLoader. The type value picks the layout and the placeholder images. Type 1
 * uses the new-house layout with new-house placeholders. Type 0 uses second-hand placeholders, and
 * any other value uses rent placeholders, both with the common house layout.
 */
package com.valtavan.androidclient.activities.homepage.home.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.valtavan.baselibrary.model.home.qfhome.HouseDisplay;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class HouseDisplayAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private DisplayImageOptions displayImageOptions;
    private ArrayList<HouseDisplay> houseDisplays;
    private ImageLoader imageLoader;
    /**
     * 1 selects the new-house layout; 0 selects second-hand placeholders; any other value selects
     * rent placeholders.
     */
    private int type;

    public HouseDisplayAdapter(Context mContext, ArrayList<HouseDisplay> houseDisplays, ImageLoader
            imageLoader, DisplayImageOptions displayImageOptions, int type) {
        // The displayImageOptions argument is not kept. The field is assigned inside getView each
        // time a new cell is inflated.
        this.mContext = mContext;
        this.houseDisplays = houseDisplays;
        mInflater = LayoutInflater.from(mContext);
        this.imageLoader = imageLoader;
        this.type = type;
    }

    @Override
    public int getCount() {
        // Caps the count at three; for example, a list of five entries shows only the first three.
        return houseDisplays.size() <= 3 ? houseDisplays.size() : 3;
    }

    @Override
    public Object getItem(int position) {
        return houseDisplays.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            int placeDrawable;
            // Placeholders are indexed by position. Because getCount never exceeds 3, position
            // stays within 0 to 2, inside both the four-entry and six-entry arrays. For example,
            // type 0 at position 2 picks img_second3.
            if (1 == type) {
                int[] drawables = new int[]{R.drawable.img_new1, R.drawable.img_new2, R
                        .drawable.img_new1, R.drawable.img_new2};
                placeDrawable = drawables[position];
                convertView = mInflater.inflate(R.layout.item_home_newhouse, null);
            } else {
                if (type == 0) {
                    int[] drawables = new int[]{R.drawable.img_second1, R
                            .drawable.img_second2, R.drawable.img_second3, R.drawable
                            .img_second1, R.drawable.img_second2, R.drawable.img_second3};
                    placeDrawable = drawables[position];
                } else {
                    int[] drawables = new int[]{R.drawable.img_rent1, R.drawable.img_rent2, R
                            .drawable.img_rent3, R.drawable.img_rent1, R.drawable.img_rent2, R
                            .drawable.img_rent3};
                    placeDrawable = drawables[position];
                }
                convertView = mInflater.inflate(R.layout.item_home_house, null);
            }

            // The placeholder image covers loading, empty URI and failure. Images are cached in
            // memory and on disk, rotated by EXIF data and stretched to the view's exact size.
            displayImageOptions = new DisplayImageOptions.Builder().showImageOnLoading
                    (placeDrawable).showImageForEmptyUri(placeDrawable).showImageOnFail
                    (placeDrawable).cacheInMemory(true).cacheOnDisk(true).considerExifParams
                    (true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED).build();

            holder.iv_house_bg = (ImageView) convertView.findViewById(R.id.iv_house_bg);
            holder.tv_house_title = (TextView) convertView.findViewById(R.id.tv_house_title);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        HouseDisplay houseDisplay = houseDisplays.get(position);
        if (houseDisplay != null) {
            // The image URL comes from getPirture and is loaded asynchronously into the cached
            // ImageView.
            imageLoader.displayImage(houseDisplay.getPirture(), holder.iv_house_bg, displayImageOptions);
            holder.tv_house_title.setText(houseDisplay.getDesc());
            // Fake bold is drawn by the text paint, giving a bold look without a bold typeface.
            holder.tv_house_title.getPaint().setFakeBoldText(true);
        }
        return convertView;
    }

    class Holder {
        ImageView iv_house_bg;
        TextView tv_house_title;

    }
}
