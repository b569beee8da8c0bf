/*
 * Binds a list of district prices to list rows showing a region name, a rounded price, a bar whose
 * width is proportional to the highest price, and a rate marked by an arrow and a colour. The
 * constructor works out the widest bar width and the highest price, and getView scales each row's
 * bar against them. getMaxPrice fills the prices field as a side effect and runs once, from the
 * constructor. Row views are reused through a Holder stored in each view's tag.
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

import com.valtavan.androidclient.activities.homepage.queryprice.module.pricedetailsmodel.AreasAndCircle.AreaPrice;
import com.valtavan.androidclient.utils.DisplayUtil;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;
import java.util.Collections;

public class ShowCityAreasPriceAdapter extends BaseAdapter{
    private Context mContext;
    private ArrayList<AreaPrice> mAreaPrices;
    private LayoutInflater mInflater;
    private int windowWidth;
    /**
     * Largest float price, set once in the constructor; 0 when there are no items.
     */
    private float maxPrice;
    /**
     * Ascending copy of all item prices, built inside getMaxPrice.
     */
    private ArrayList<Float> prices=new ArrayList<>();
    private static final String tag="ShowCityAreasPriceAdapter";
    /**
     * Widest bar in pixels: screen width minus what DisplayUtil.dip2px returns for 180.
     */
    private int rightWidth;

    public ShowCityAreasPriceAdapter(Context context,ArrayList<AreaPrice> areaPrices){
        this.mContext=context;
        mAreaPrices=areaPrices;
        windowWidth = DisplayUtil.getScreenWidth(context);
        rightWidth = windowWidth - DisplayUtil.dip2px(context, 180);
        maxPrice=getMaxPrice(areaPrices);
        mInflater=LayoutInflater.from(mContext);
    }

    /**
     * Gathers every price, sorts the list and returns its last (largest) element, so 8.0, 2.5 and
     * 6.0 yield 8.0; a null or empty list yields 0.
     */
    private float getMaxPrice(ArrayList<AreaPrice> areaPrices) {
        float maxPrice=0;
        if(areaPrices != null && areaPrices.size()>0){
            for (AreaPrice areaPrice : areaPrices){
                prices.add(areaPrice.getPrice());
            }
        }

        if(prices != null && prices.size()>0){
            Collections.sort(prices);
            maxPrice=prices.get(prices.size()-1);
        }
        return maxPrice;

    }

    @Override
    public int getCount() {
        return (mAreaPrices != null && mAreaPrices.size() > 0) ? mAreaPrices.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mAreaPrices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // Inflates and caches child views only when no recycled view is supplied; otherwise the
        // cached Holder is taken from the tag.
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
            holder= (Holder) convertView.getTag();
        }
        AreaPrice areaPrice=mAreaPrices.get(position);

        if(areaPrice != null){
            RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) holder.llayout_eara_price.getLayoutParams();
            // Width equals price / maxPrice * rightWidth cut to an int: 20000 of 80000 with
            // rightWidth 600 gives 150; the top-priced row fills the whole rightWidth.
            layoutParams.width= (maxPrice == areaPrice.getPrice()) ? rightWidth : (int) ((areaPrice.getPrice() / maxPrice)*rightWidth);
            holder.llayout_eara_price.setLayoutParams(layoutParams);
            holder.tv_area.setText(areaPrice.getRegion());
            // Math.rint rounds to the nearest whole number, with ties going to the even one, so
            // 45678.5 shows as 45678 and 45678.6 as 45679.
            holder.tv_price.setText(""+(long) Math.rint(areaPrice.getPrice()));

            // Each rate check converts getRate() with Float.valueOf before comparing with zero;
            // visibility is set either way so recycled rows drop stale arrows.
            if(Float.valueOf(areaPrice.getRate()) == 0){
                holder.iv_price_arrow.setVisibility(View.GONE);
            }else{
                holder.iv_price_arrow.setVisibility(View.VISIBLE);
                holder.iv_price_arrow.setImageResource(Float.valueOf(areaPrice.getRate()) > 0?R.drawable.icon_price_up:R.drawable.icon_price_down);
            }
            // Colour follows the sign: yellow above zero, grey at zero, green below.
            holder.tv_ratio.setTextColor(Float.valueOf(areaPrice.getRate()) > 0?mContext.getResources().getColor(R.color.qf_yellow):(Float.valueOf(areaPrice.getRate()) == 0?mContext.getResources().getColor(R.color.grey_888888):mContext.getResources().getColor(R.color.price_green)));
            // Zero appears as 0.00%; other rates show their absolute value, e.g. -0.8 becomes
            // 0.8%, leaving the direction to the arrow and colour.
            holder.tv_ratio.setText((Float.valueOf(areaPrice.getRate()) == 0?"0.00":(""+ Math.abs(Float.valueOf(areaPrice.getRate()))))+"%");
        }

        return convertView;
    }

    class Holder{
        TextView tv_area;
        TextView tv_price;
        ImageView iv_price_arrow;
        TextView tv_ratio;
        LinearLayout llayout_eara_price;
        RelativeLayout rlayout_price_item;
    }
}
