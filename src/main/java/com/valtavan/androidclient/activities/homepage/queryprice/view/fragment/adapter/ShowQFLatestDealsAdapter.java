/*
 * Binds recent transactions to list rows showing the deal price in units of 10,000, a garden name
 * with room layout and area, the signing date and the price per square metre. Every text is
 * derived in getView from the transaction's room and garden objects, whose price and area are
 * parsed from strings. Rows are recycled through a Holder kept in the view tag.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtavan.androidclient.pojo.TranReport;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

/**
 * 用于展示QF最新成交的Adapter
 *
 */
public class ShowQFLatestDealsAdapter extends BaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private ArrayList<TranReport.LastTran> mItems;

    public ShowQFLatestDealsAdapter(Context context,ArrayList<TranReport.LastTran> items) {
        this.mContext=context;
        this.mItems=items;

        mInflater=LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return (mItems != null && mItems.size()>0) ? mItems.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;

        if(convertView == null){
            holder=new Holder();
            convertView=mInflater.inflate(R.layout.item_qf_city_deals,null);

            holder.tv_deal_price=(TextView)convertView.findViewById(R.id.tv_deal_price);
            holder.tv_house_type=(TextView)convertView.findViewById(R.id.tv_house_type);
            holder.tv_deal_date=(TextView)convertView.findViewById(R.id.tv_deal_date);
            holder.tv_average_price=(TextView)convertView.findViewById(R.id.tv_average_price);

            convertView.setTag(holder);
        }else{
            holder=(Holder) convertView.getTag();
        }

        // getRoom() and getGarden() must be non-null and price and area must parse as numbers, or
        // binding this row throws.
        TranReport.LastTran item=mItems.get(position);
        if(item != null){
            // The price string is parsed, divided by 10000 and truncated: 2350000 shows as 235.
            holder.tv_deal_price.setText(""+(int)(Double.parseDouble(item.getRoom().getPrice())/10000.0));
            // A name containing a comma shows only its second comma-separated part, so A,B,C gives
            // B; bedrooms, living rooms and area follow.
            holder.tv_house_type.setText((item.getGarden().getName().contains(",") ? item.getGarden().getName().split(",")[1] : item.getGarden().getName()) + " " + item.getRoom().getBedRoom() + "室" + item
                    .getRoom().getLivingRoom() + "厅" +" "+ item.getRoom().getArea() + "㎡");
            holder.tv_deal_date.setText("签约日期: " + item.getTransactionDate());
            // Unit price is total price over area, truncated: 2350000 / 89.5 = 26256.98 shows as
            // 26256.
            holder.tv_average_price.setText("单价: " + (int)(Double.parseDouble(item.getRoom().getPrice()) / Double.parseDouble(item.getRoom().getArea())) + "元/㎡");

        }

        return convertView;
    }

    class Holder{
        TextView tv_deal_price;
        TextView tv_house_type;
        TextView tv_deal_date;
        TextView tv_average_price;
    }
}
