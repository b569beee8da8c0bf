/*
 * Sets a TextView inside a list row from HTML. It caches both the looked-up child views of each
 * row and the computed text for each view id and input value.
 */
package com.valtavan.androidclient.utils;

import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.android.qfangpalm.R;

public class ItemCacheHelper {
	ItemDataCache itemDataCache = new ItemDataCache();
	public void setTextValue(View convertView, int id,String oValue,ItemDataCache.RunData runData){
		// On a row's first bind, setConvertView tags the row with the new cache, and the cast
		// below relies on that tag.
		if(convertView.getTag(R.id.itemCacheView) == null){
			ItemViewCache itemViewCache = new ItemViewCache();
			itemViewCache.setConvertView(convertView);
		}
		// Null becomes an empty string because Hashtable keys cannot be null; the cached result is
		// then cast to String.
		if(oValue == null){
			oValue = "";
		}
		((TextView)((ItemViewCache)convertView.getTag(R.id.itemCacheView)).findViewBy(id)).setText(Html.fromHtml((String) itemDataCache.getValue(id, oValue, runData)));
	}
}
