/*
 * Binds nearby gardens to list rows showing a picture, a name, a price per square metre, a price
 * trend and the distance from a reference point. The reference latitude and longitude arrive as
 * strings and are parsed once in the constructor; in getView each garden's own coordinates are
 * parsed and passed, together with the reference point, to MapHelper.getDistanceStr for the
 * distance text. Pictures go through the supplied ImageLoader with the given DisplayImageOptions,
 * and rows are recycled through a Holder kept in the view tag.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.valtavan.androidclient.activities.base.MyBaseActivity;
import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.NearGarden;
import com.valtavan.androidclient.utils.MapHelper;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

/**
 * 显示周边小区的adapter
 *
 */
public class ShowNearGardenAdapter extends BaseAdapter {
    /**
     * Activity supplying the colours and trend icons for each row.
     */
    private MyBaseActivity self;
    private ArrayList<NearGarden> nearGardens;
    private LayoutInflater mInflater;
    private ImageLoader imageLoader;
    private DisplayImageOptions options;
    /**
     * Reference coordinates against which every row's distance is measured.
     */
    private double latitude;
    private double longitude;

    public ShowNearGardenAdapter(MyBaseActivity context, ArrayList<NearGarden> nearGardens, ImageLoader imageLoader, DisplayImageOptions options,String latitude,String longitude) {
        self = context;
        this.nearGardens = nearGardens;
        this.imageLoader = imageLoader;
        this.options = options;
        mInflater = LayoutInflater.from(context);
        // Double.parseDouble throws NullPointerException for null and NumberFormatException for
        // non-numeric text, so both strings must hold numbers.
        this.latitude=Double.parseDouble(latitude);
        this.longitude=Double.parseDouble(longitude);
    }

    @Override
    public int getCount() {
        return (nearGardens != null && nearGardens.size() > 0) ? nearGardens.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return nearGardens.get(position);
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
            convertView = mInflater.inflate(R.layout.item_near_garden, null);
            holder.iv_garden = (ImageView) convertView.findViewById(R.id.iv_garden);
            holder.tv_near_garden_name = (TextView) convertView.findViewById(R.id.tv_near_garden_name);
            holder.tv_near_price = (TextView) convertView.findViewById(R.id.tv_near_price);
            holder.tv_trend = (TextView) convertView.findViewById(R.id.tv_trend);
            holder.tv_distance = (TextView) convertView.findViewById(R.id.tv_distance);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        NearGarden nearGarden = nearGardens.get(position);
        if (nearGarden != null) {
            // The picture URL's {size} placeholder is replaced with 800x600 before loading.
            if (nearGarden.getIndexPictureUrl() != null)
                imageLoader.displayImage(nearGarden.getIndexPictureUrl().replace("{size}", "800x600"), holder.iv_garden, options);
            else {
                // Without a URL, any pending load for this recycled ImageView is cancelled and the
                // image cleared, so an earlier item's picture neither stays nor arrives late.
                imageLoader.cancelDisplayTask(holder.iv_garden);
                holder.iv_garden.setImageDrawable(null);
            }
            holder.tv_near_garden_name.setText(nearGarden.getName());
            // The int cast truncates, so a price of 32500.7 shows as 32500元/㎡.
            holder.tv_near_price.setText((int)nearGarden.getPrice() + "元/㎡");
            float ratio = nearGarden.getPriceUpDown();
            holder.tv_trend.setTextColor(ratio > 0 ? self.getResources().getColor(R.color.qf_yellow) : (ratio == 0 ? self.getResources().getColor(R.color.grey_888888) : self.getResources().getColor(R.color.price_green)));
            Drawable icon_up = self.getResources().getDrawable(R.drawable.icon_price_up);
            Drawable icon_green = self.getResources().getDrawable(R.drawable.icon_price_down);

            // The arrow sits left of the trend text; at zero change all compound drawables are
            // cleared so a recycled row loses its old arrow.
            if(ratio != 0){
                holder.tv_trend.setCompoundDrawablesWithIntrinsicBounds(ratio > 0 ? icon_up : icon_green, null, null, null);
            }else{
                holder.tv_trend.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            }

            // Zero reads 0.00%, other values their absolute value, e.g. -2.3 reads 2.3%; colour
            // and icon give the direction.
            holder.tv_trend.setText((ratio == 0 ? "0.00" : "" + Math.abs(ratio)) + "%");
            // Each garden's latitude and longitude strings are parsed here as well, so they too
            // must be numeric.
            holder.tv_distance.setText(MapHelper.getDistanceStr(Double.parseDouble(nearGarden.getLatitude()),Double.parseDouble(nearGarden.getLongitude()),latitude,longitude));
        }
        return convertView;
    }

    class Holder {
        ImageView iv_garden;
        TextView tv_near_garden_name;
        TextView tv_near_price;
        TextView tv_trend;
        TextView tv_distance;
    }
}
