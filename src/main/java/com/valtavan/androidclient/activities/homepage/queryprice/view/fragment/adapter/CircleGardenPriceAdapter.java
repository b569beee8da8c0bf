/*
 * Binds a list of garden prices to list rows, each showing a name, a whole-number price, a
 * horizontal bar sized against the highest price, and a rate with an arrow and a colour. The
 * constructor computes the widest bar width and the highest price once, and getView uses both for
 * every row. getMaxPrice fills the mPrices field as it runs, so it is called once, from the
 * constructor, before any row is bound. Rows are recycled through a Holder kept as the view's tag.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.GardenPrice;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 用于显示商圈内小区价格排行详情的Adapter
 *
 */
public class CircleGardenPriceAdapter extends BaseAdapter {
    private Context mContext;
    private ArrayList<GardenPrice> gardenPrices;
    private LayoutInflater mInflater;
    private int windowWidth;
    /**
     * Highest price among the items, fixed at construction; 0 when the list is null or empty.
     */
    private double maxPrice;
    /**
     * Sorted copy of every item's price, filled only by getMaxPrice.
     */
    private ArrayList<Double> mPrices=new ArrayList<>();
    /**
     * Pixels available to the bar: screen width minus DisplayUtil.dip2px(context, 180), so a
     * 1080-pixel screen where that call yields 540 leaves 540.
     */
    private int rightWidth;


    public CircleGardenPriceAdapter(Context context,ArrayList<GardenPrice> gardenPrices){
        mContext=context;
        this.gardenPrices=gardenPrices;
        windowWidth = DisplayUtil.getScreenWidth(context);
        rightWidth = windowWidth - DisplayUtil.dip2px(context, 180);
        maxPrice=getMaxPrice(gardenPrices);
        mInflater=LayoutInflater.from(mContext);
    }

    /**
     * Copies each price into mPrices, sorts ascending and takes the last entry, so prices 3.1, 5.2
     * and 4.0 give 5.2; no items give 0.
     */
    private double getMaxPrice(ArrayList<GardenPrice> gardenPrices) {
        double maxPrice=0;

        if(gardenPrices != null && gardenPrices.size()>0){
            for (GardenPrice gardenPrice:gardenPrices){
                mPrices.add(gardenPrice.getPrice());
            }
        }

        if(mPrices != null && mPrices.size()>0){
            Collections.sort(mPrices);
            maxPrice=mPrices.get(mPrices.size()-1);

        }

        return maxPrice;
    }

    @Override
    public int getCount() {
        return  (gardenPrices != null && gardenPrices.size() >0) ? gardenPrices.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return gardenPrices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CircleGardenPriceAdapter.Holder holder;
        // A new row inflates the layout and caches its child views in a Holder; a recycled row
        // reads the Holder back from its tag and skips the findViewById lookups.
        if(convertView == null){
            holder=new Holder();
            convertView=mInflater.inflate(R.layout.item_query_cityprice,null);
            holder.tv_area= (TextView) convertView.findViewById(R.id.tv_area);
            holder.tv_price= (TextView) convertView.findViewById(R.id.tv_price);
            holder.iv_price_arrow= (ImageView) convertView.findViewById(R.id.iv_price_arrow);
            holder.tv_ratio= (TextView) convertView.findViewById(R.id.tv_ratio);
            holder.llayout_eara_price= (LinearLayout) convertView.findViewById(R.id.llayout_eara_price);

            holder.rlayout_price_item= (RelativeLayout) convertView.findViewById(R.id.rlayout_price_item);
            convertView.setTag(holder);
        }else{
            holder= (CircleGardenPriceAdapter.Holder) convertView.getTag();
        }
        GardenPrice gardenPrice=gardenPrices.get(position);
        if(gardenPrice != null){
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) holder.llayout_eara_price.getLayoutParams();
            // Bar width is price / maxPrice * rightWidth, truncated: 30000 against a highest price
            // of 60000 with rightWidth 540 gives 270. The item equal to the highest price gets
            // exactly rightWidth.
            layoutParams.width= (maxPrice == gardenPrice.getPrice()) ? rightWidth : (int) ((gardenPrice.getPrice() / maxPrice)*rightWidth);
            holder.llayout_eara_price.setLayoutParams(layoutParams);

            holder.tv_area.setText(gardenPrice.getGardenName());
            // The cast to long drops the fraction, so 45678.9 shows as 45678.
            holder.tv_price.setText("" + (long) gardenPrice.getPrice());
            // Both branches set visibility because a recycled row may still show the arrow of the
            // item it held before.
            if (gardenPrice.getRate() != 0) {
                holder.iv_price_arrow.setImageResource(gardenPrice.getRate() > 0 ? R.drawable.icon_price_up : R.drawable.icon_price_down);
                holder.iv_price_arrow.setVisibility(View.VISIBLE);
            }else{
                holder.iv_price_arrow.setVisibility(View.GONE);
            }
            // A positive rate is yellow, zero is grey and a negative rate is green.
            holder.tv_ratio.setTextColor(gardenPrice.getRate() > 0 ? mContext.getResources().getColor(R.color.qf_yellow) : (gardenPrice.getRate() == 0 ? mContext.getResources().getColor(R.color.grey_888888) : mContext.getResources().getColor(R.color.price_green)));
            // Zero prints as 0.00%; any other rate prints its absolute value as Java formats it,
            // so -1.5 becomes 1.5%, and the arrow and colour carry the sign.
            holder.tv_ratio.setText((gardenPrice.getRate() == 0 ? "0.00" : ("") + Math.abs(gardenPrice.getRate())) + "%");
        }
        return convertView;
    }

    class Holder {
        TextView tv_area;
        TextView tv_price;
        ImageView iv_price_arrow;
        TextView tv_ratio;
        LinearLayout llayout_eara_price;
        RelativeLayout rlayout_price_item;
    }
}
