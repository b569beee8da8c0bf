/*
 * Adapter for the home page's house showcase, showing at most three entries, each with a picture
 * and a bold title. The type chosen at construction picks the row layout and a set of placeholder
 * drawables. The placeholder for a row is picked by position and used while the picture loads,
 * when its URL is empty and when loading fails.
 */
package com.valtavan.androidclient.activities.home.view.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.valtavan.baselibrary.model.home.qfhome.HouseDisplay;

import java.util.ArrayList;

/**
 * 首页中间房子列表的图片数据的adapter
 */
public class HouseDisplayAdapter extends BaseAdapter {


    private LayoutInflater mInflater;
    private ArrayList<HouseDisplay> houseDisplays;
    private Context mContext;
    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;

    private int type;//房性的类型，新房为1，二手房为0，其他为租房

    public HouseDisplayAdapter(Context context, ArrayList<HouseDisplay> houseDisplays, ImageLoader imageLoader, DisplayImageOptions displayImageOptions, int type) {
        this.mContext = context;
        this.houseDisplays = houseDisplays;
        mInflater = LayoutInflater.from(mContext);
        this.imageLoader = imageLoader;
        this.type = type;
    }


    @Override
    public int getCount() {
        // Caps rows at three: a list of five yields 3, a list of two yields 2.
        return (houseDisplays.size() <= 3) ? houseDisplays.size() : 3;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        Holder holder = null;


        if (convertView == null) {

            holder = new Holder();

            // The placeholder arrays have four or six entries, more than the three positions
            // getCount allows at most, so indexing by position stays in range.
            int photo = 0;

            // Example: type 0 at position 2 picks img_second3 and the second-hand layout; type 0
            // and the rent case both use item_home_house and differ only in placeholders.
            if (1 == type) {

                int[] photos = {R.drawable.img_new1, R.drawable.img_new2, R.drawable.img_new1, R.drawable.img_new2};
                photo = photos[position];

                convertView = mInflater.inflate(R.layout.item_home_newhouse,null);
            }
            else if (type == 0) {

                int[] photos = {R.drawable.img_second1, R.drawable.img_second2, R.drawable.img_second3, R.drawable.img_second1, R.drawable.img_second2, R.drawable.img_second3};
                photo = photos[position];

                convertView = mInflater.inflate(R.layout.item_home_house,null);
            }
            else {

                int[] photos = {R.drawable.img_rent1, R.drawable.img_rent2, R.drawable.img_rent3, R.drawable.img_rent1, R.drawable.img_rent2, R.drawable.img_rent3};
                photo = photos[position];

                convertView = mInflater.inflate(R.layout.item_home_house,null);
            }



            // The options are rebuilt with this row's placeholder whenever a new view is inflated
            // and are stored in the shared field, with memory and disk caching on and images
            // stretched to the view's exact size.
            displayImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(photo)
                    .showImageForEmptyUri(photo)
                    .showImageOnFail(photo)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .build();



            holder.iv_house_bg = (ImageView) convertView.findViewById(R.id.iv_house_bg);
            holder.tv_house_title = (TextView) convertView.findViewById(R.id.tv_house_title);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }


        HouseDisplay houseDisplay = houseDisplays.get(position);

        if (houseDisplay != null) {

            imageLoader.displayImage(houseDisplay.getPirture(), holder.iv_house_bg, displayImageOptions);
            holder.tv_house_title.setText(houseDisplay.getDesc());

            // The title is drawn fake-bold through its paint rather than with a bold typeface.
            TextPaint paint = holder.tv_house_title.getPaint();
            paint.setFakeBoldText(true);

        }


        return convertView;
    }


    class Holder {

        ImageView iv_house_bg;
        TextView tv_house_title;

    }
}
