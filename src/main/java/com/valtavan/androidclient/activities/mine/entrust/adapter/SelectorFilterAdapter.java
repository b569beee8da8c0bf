/*
 * Shows each DirectionEntity's description as one TextView row in a BaseAdapter list. getView
 * reuses convertView when one is offered and keeps the found TextView in a Holder stored as the
 * view's tag. Only new rows inflate the layout and call findViewById.
 */
package com.valtavan.androidclient.activities.mine.entrust.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.pojo.mine.entrust.DirectionEntity;

import java.util.ArrayList;

/**
 * 选择框的适配器
 *
 */
public class SelectorFilterAdapter extends BaseAdapter{
	private Context context;

	private ArrayList<DirectionEntity> directions;

	private LayoutInflater inflater = null;

	public SelectorFilterAdapter(Context ctx, ArrayList<DirectionEntity> directions) {
		context = ctx;
		this.directions = directions;
		inflater = LayoutInflater.from(context);
	}

	@Override
	public int getCount() {
		// The list must be non-null here, because its size is read directly as the row count.
		return directions.size();
	}

	@Override
	public Object getItem(int position) {
		return directions.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so an id follows the slot and not the entity.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder holder = null;
		if (convertView == null) {
			holder = new Holder();
			convertView = inflater.inflate(R.layout.entrust_item_direction, null);
			// The tag holds the same Holder object that the next line fills in, so these two steps
			// can run in either order.
			convertView.setTag(holder);
			holder.directionText = (TextView) convertView.findViewById(R.id.tv_direction);
		} else {
			holder = (Holder) convertView.getTag();
		}
		holder.directionText.setText(directions.get(position).getDesc());
		return convertView;
	}

	class Holder {
        TextView directionText;
	}
}
