/*
 * Caches findViewById results for one row view by id, and tags the row with itself so helpers can
 * fetch the cache from the view.
 */
package com.valtavan.androidclient.utils;

import android.view.View;

import com.android.qfangpalm.R;

import java.util.Hashtable;

public class ItemViewCache
{
	public Hashtable<Integer, View> datas = new Hashtable<Integer, View>();
	View convertView;
	public void setConvertView(View view) {
		convertView = view;
		convertView.setTag(R.id.itemCacheView, this);
	}
	public View findViewBy(int id){
		// findViewById gives null for an id that is absent, and Hashtable rejects a null value, so
		// the id must exist in the row.
		if(datas.get(id) == null){
			datas.put(id, convertView.findViewById(id));
		}
		return datas.get(id);
	}
}
