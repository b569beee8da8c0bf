/*
 * Adapts a list of QueryPriceTip items to rows that show each item's keyword and address. Row
 * views are reused through a tag holder, so each row inflates its layout once and only updates
 * text afterwards. The list is held by reference, and a null list counts as empty.
 */
package com.valtavan.androidclient.activities.homepage.queryprice.view.activity.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.valtavan.androidclient.activities.homepage.queryprice.module.model.QueryPriceTip;
import com.valtavan.qfangmobilecore.R;

import java.util.ArrayList;

public class QueryPriceTipAdapter extends BaseAdapter {
	
	private ArrayList<QueryPriceTip> mQueryPriceTips;
	private Context mContext;
	private LayoutInflater mInflater;
	
	public QueryPriceTipAdapter(Context context,ArrayList<QueryPriceTip> queryPriceTips){
		this.mContext = context;
		this.mQueryPriceTips = queryPriceTips;
		mInflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null list gives a count of 0, so the ListView never calls getItem or getView on it.
		return (mQueryPriceTips != null && mQueryPriceTips.size() > 0) ? mQueryPriceTips.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the QueryPriceTip itself; the activity's click handler casts it back.
		return mQueryPriceTips.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		// A new row is inflated only when the ListView has no recycled view; a recycled view
		// already carries its Holder as its tag.
		if (convertView == null) {
			holder = new Holder();
			convertView = mInflater.inflate(R.layout.item_query_price_tip, null);
			holder.tv_area_name = (TextView) convertView.findViewById(R.id.tv_area_name);
			holder.tv_address = (TextView) convertView.findViewById(R.id.tv_address);
			convertView.setTag(holder);
		} else {
			holder = (Holder) convertView.getTag();
		}
		QueryPriceTip item = mQueryPriceTips.get(position);
		holder.queryPriceTip = item;
		// A null item leaves a recycled row showing its previous text; empty or null fields are
		// shown as empty strings.
		if (item != null) {
			holder.tv_area_name.setText(TextUtils.isEmpty(item.getKeyword()) ? "" : item.getKeyword());
			holder.tv_address.setText(TextUtils.isEmpty(item.getAddress()) ? "" : item.getAddress());
		}

		return convertView;
	}
	
	class Holder {
		QueryPriceTip queryPriceTip;
		TextView tv_area_name;
		TextView tv_address;
	}

}
