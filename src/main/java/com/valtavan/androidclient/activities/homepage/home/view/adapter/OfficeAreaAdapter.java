/*
 * Binds a list of OfficeArea entries to item_home_house rows, each with a background image and a
 * bold business-name title. The image comes from defaultImages at the row's position. That
 * resource is set as the loading, empty-URI and failure image of a DisplayImageOptions, which
 * getView builds anew for each row and passes to the supplied ImageLoader. Row views are recycled
 * through a tagged Holder, as in the menu adapter.
 */
package com.valtavan.androidclient.activities.homepage.home.view.adapter;

import android.content.Context;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.valtavan.androidclient.activities.homepage.home.module.model.qfhome.OfficeArea;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class OfficeAreaAdapter extends BaseAdapter {

    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<OfficeArea> officeAreas;


    private ImageLoader imageLoader;
    private DisplayImageOptions displayImageOptions;
    /**
     * Drawable resource ids indexed by row position. It must hold at least getCount() entries, or
     * getView throws ArrayIndexOutOfBoundsException.
     */
    private int[] defaultImages;

    public OfficeAreaAdapter(Context mContext, ArrayList<OfficeArea> officeAreas, ImageLoader imageLoader, DisplayImageOptions displayImageOptions, int[] defaultImages) {
        this.mContext = mContext;
        this.officeAreas = officeAreas;
        mInflater = LayoutInflater.from(mContext);
        this.imageLoader = imageLoader;
        this.defaultImages = defaultImages;
    }

    @Override
    public int getCount() {
        // The list must be non-null; unlike the menu adapter, there is no null guard here.
        return officeAreas.size();
    }

    @Override
    public Object getItem(int i) {
        return officeAreas.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        Holder holder;
        if (convertView == null) {
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.item_home_house, null);
            holder.iv_house_bg = (ImageView) convertView.findViewById(R.id.iv_house_bg);
            holder.tv_house_title = (TextView) convertView.findViewById(R.id.tv_house_title);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        OfficeArea officeArea = officeAreas.get(i);
        // A null entry leaves whatever image and title the recycled row already had.
        if (officeArea != null) {
            // Options are rebuilt per row because the placeholder depends on position; e.g. row 2
            // uses defaultImages[2] while loading, for an empty URI and on failure. Each build
            // overwrites the field.
            displayImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(defaultImages[i]) // 加载时显示的图片
                    .showImageForEmptyUri(defaultImages[i])  // 当图片为空时显示的图片
                    .showImageOnFail(defaultImages[i]) // 图片加载失败时显示的图片
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .build();
            imageLoader.displayImage("", holder.iv_house_bg, displayImageOptions);
            holder.tv_house_title.setText(officeArea.getBussinessName());
            TextPaint paint = holder.tv_house_title.getPaint();
            // Fake bold is set on the TextView's own paint, so it stays on that view when the row
            // is recycled.
            paint.setFakeBoldText(true);
        }
        return convertView;
    }


    class Holder {
        ImageView iv_house_bg;
        TextView tv_house_title;
    }
}
