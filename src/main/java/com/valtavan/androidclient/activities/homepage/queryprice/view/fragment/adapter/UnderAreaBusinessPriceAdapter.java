/*
 * Binds the business areas under a district or block to list rows, each with a name, a
 * whole-number price, a bar whose width is proportional to the highest price, and a rate shown by
 * arrow, colour and text. The constructor fixes the bar's full pixel width and the highest price
 * before any row is drawn, and getView scales every bar against those two values. getMaxPrice also
 * fills the mPrices field, so it runs once, from the constructor. Row views are reused through a
 * Holder held in the view tag.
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

import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.UnderAreaBusinessPrice;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * 行政区或者版块下商圈信息的adapter
 *
 */
public class UnderAreaBusinessPriceAdapter extends BaseAdapter {
    String tag= UnderAreaBusinessPriceAdapter.class.getSimpleName();
    private Context mContext;
    private ArrayList<UnderAreaBusinessPrice>underAreaBusinessPrices;
    private int windowWidth;
    /**
     * Top price among the items, computed once; 0 for a null or empty list.
     */
    private float maxPrice;
    /**
     * Every item's price in ascending order, built by getMaxPrice.
     */
    private ArrayList<Float> mPrices=new ArrayList<>();
    private LayoutInflater mInflater;
    /**
     * Full bar width in pixels: screen width less the value DisplayUtil.dip2px gives for 180; with
     * a 720-pixel screen and a result of 360, this is 360.
     */
    private int rightWidth;


    public UnderAreaBusinessPriceAdapter(Context context,ArrayList<UnderAreaBusinessPrice> prices){
        this.mContext=context;

        this.underAreaBusinessPrices=prices;

        windowWidth = DisplayUtil.getScreenWidth(context);
        rightWidth = windowWidth - DisplayUtil.dip2px(context, 180);
        maxPrice=getMaxPrice(underAreaBusinessPrices);


        mInflater=LayoutInflater.from(mContext);
    }

    /**
     * Adds each price to mPrices, sorts ascending and returns the final element, so 12.0, 9.5 and
     * 15.0 give 15.0; with nothing to add, the 0 default is returned.
     */
    private float getMaxPrice(ArrayList<UnderAreaBusinessPrice> underAreaBusinessPrices) {

        float maxPrice=0;

        if(underAreaBusinessPrices != null && underAreaBusinessPrices.size() >0){
            for(UnderAreaBusinessPrice businessPrice:underAreaBusinessPrices){
                mPrices.add(businessPrice.getPrice());
            }
        }

        if(mPrices != null && mPrices.size()>0){
            Collections.sort(mPrices);
            maxPrice=mPrices.get(mPrices.size()-1);
        }

        return  maxPrice;
    }

    @Override
    public int getCount() {
        return underAreaBusinessPrices != null && underAreaBusinessPrices.size() >0 ? underAreaBusinessPrices.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return underAreaBusinessPrices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        UnderAreaBusinessPriceAdapter.Holder holder;

        // Only a fresh row inflates the layout and caches its children; a reused row takes its
        // Holder from the tag, so lookups happen once per view.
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
            holder= (Holder)convertView.getTag();
        }
        UnderAreaBusinessPrice businessPrice = underAreaBusinessPrices.get(position);
        if(businessPrice != null){
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) holder.llayout_eara_price.getLayoutParams();


            // Width is price / maxPrice * rightWidth cut to int, e.g. 45000 of 90000 with
            // rightWidth 360 gives 180; a price equal to the top one takes exactly rightWidth.
            layoutParams.width= (maxPrice == businessPrice.getPrice()) ? rightWidth : (int) ((businessPrice.getPrice() / maxPrice)*rightWidth);
            holder.llayout_eara_price.setLayoutParams(layoutParams);

            holder.tv_area.setText(businessPrice.getBusinessName());
            // Casting to int drops any fraction, so 52340.9 is shown as 52340.
            holder.tv_price.setText(""+(int)businessPrice.getPrice());

            // The arrow's visibility is set in both branches so a reused row never keeps an arrow
            // from its previous item.
            if(businessPrice.getRate() != 0){
                holder.iv_price_arrow.setImageResource(businessPrice.getRate() > 0 ? R.drawable.icon_price_up : R.drawable.icon_price_down);
                holder.iv_price_arrow.setVisibility(View.VISIBLE);
            }else{
                holder.iv_price_arrow.setVisibility(View.GONE);
            }

            // Positive rates are yellow, zero grey, negative green.
            holder.tv_ratio.setTextColor(businessPrice.getRate() > 0 ? mContext.getResources().getColor(R.color.qf_yellow) : (businessPrice.getRate() == 0 ? mContext.getResources().getColor(R.color.grey_888888) : mContext.getResources().getColor(R.color.price_green)));
            // Zero is written 0.00%; any other rate is written as its absolute value, e.g. -3.2 as
            // 3.2%, with the sign conveyed by arrow and colour.
            holder.tv_ratio.setText((businessPrice.getRate() == 0 ? "0.00" : "" + Math.abs(businessPrice.getRate()))+"%");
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
