/*
 * Backs a list of office areas, one row each with a background image and a bold title taken from
 * the area's business name. In getView, each row builds its own image display options. These use
 * the drawable at the same position in defaultImages as the loading, empty-URI and failure
 * placeholder, and are then handed to the shared ImageLoader.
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
import com.valtavan.androidclient.activities.home.module.model.qfhome.OfficeArea;

import java.util.ArrayList;

public class OfficeAreaAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<OfficeArea> officeAreas;
    //加载图片
    private ImageLoader imageLoader;
    /**
     * Overwritten on every getView call with the options for the row being bound.
     */
    private DisplayImageOptions displayImageOptions;
    /**
     * Drawable resource IDs indexed by row position; it must hold at least as many entries as
     * officeAreas, or getView throws ArrayIndexOutOfBoundsException.
     */
    private int[] defaultImages;

    public OfficeAreaAdapter(Context mContext, ArrayList<OfficeArea> officeAreas, ImageLoader imageLoader, DisplayImageOptions options,int [] defaultImages) {
        this.officeAreas = officeAreas;
        this.mInflater = LayoutInflater.from(mContext);
        this.imageLoader = imageLoader;
        this.defaultImages = defaultImages;
    }

    @Override
    public int getCount() {
        // Calls size() directly, so officeAreas must not be null when the list asks for its count.
        return officeAreas.size();
    }

    @Override
    public Object getItem(int position) {
        return officeAreas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder = null;
        // A new row is inflated and its views cached in a Holder only when none is recycled;
        // otherwise the cached Holder is read back from the tag.
        if (null == convertView){
            holder = new Holder();
            convertView = mInflater.inflate(R.layout.item_home_house,null);
            holder.iv_house_bg = (ImageView)convertView.findViewById(R.id.iv_house_bg);
            holder.tv_house_title = (TextView)convertView.findViewById(R.id.tv_house_title);
            convertView.setTag(holder);
        } else {
            holder = (Holder)convertView.getTag();
        }

        OfficeArea officeArea = officeAreas.get(position);
        if (null != officeArea){
            // Options are built per row because the placeholder differs by position. For example,
            // row 2 uses defaultImages[2] for the loading, empty and failed states, stretched to
            // fill the view and cached in memory and on disk.
            displayImageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(defaultImages[position])    //设置图片在下载期间显示的图片
                    .showImageForEmptyUri(defaultImages[position])//设置图片Uri为空或是错误的时候显示的图片
                    .showImageOnFail(defaultImages[position])       //设置图片加载/解码过程中错误时候显示的图片
                    .cacheInMemory(true)                        //设置下载的图片是否缓存在内存中
                    .cacheOnDisk(true)                          //设置下载的图片是否缓存在SD卡中
                    .considerExifParams(true)                   //是否考虑JPEG图像EXIF参数（旋转，翻转）
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)//设置图片以如何的编码方式显示
                    .build();                                   //构建完成

            imageLoader.displayImage("",holder.iv_house_bg, displayImageOptions);
            holder.tv_house_title.setText(officeArea.getBussinessName());
            TextPaint paint = holder.tv_house_title.getPaint();
            // Bold is applied through the TextPaint rather than a typeface, and is set on every
            // bind, so recycled rows keep it.
            paint.setFakeBoldText(true);
        }
        return convertView;
    }

    class Holder {
        ImageView iv_house_bg;
        TextView tv_house_title;
    }
}
