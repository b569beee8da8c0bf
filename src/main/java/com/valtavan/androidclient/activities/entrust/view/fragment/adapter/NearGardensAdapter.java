/*
 * Feeds a list of EntrustGarden items to an Android list view, showing each item's name as the
 * title of a CommonFormLayout row. The adapter holds the caller's list itself rather than a copy,
 * so the caller's later edits to that list reach the rows.
 */
package com.valtavan.androidclient.activities.entrust.view.fragment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.entrust.model.EntrustGarden;
import com.valtavan.androidclient.widgets.layout.CommonFormLayout;

import java.util.ArrayList;

public class NearGardensAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private ArrayList<EntrustGarden> entrustGardens;
	private Context mContext;
	public NearGardensAdapter(Context context,ArrayList<EntrustGarden> list) {
		this.mContext = context;
		this.entrustGardens =list;
		inflater =LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// A null or empty list yields zero rows, so no row positions are asked for.
		return (entrustGardens==null||entrustGardens.size() <=0)?0:entrustGardens.size();
	}

	@Override
	public Object getItem(int position) {
		return entrustGardens.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Each row is built from item_entrust_neargarden, and its title is read straight from the
		// list at this position.
		convertView= inflater.inflate(R.layout.item_entrust_neargarden,null);
		CommonFormLayout common_near_garden = (CommonFormLayout) convertView.findViewById(R.id.common_near_garden);
		common_near_garden.setTitleText(entrustGardens.get(position).getName());
		return convertView;
	}
}
