/*
 * Base for header views that keep one typed data item and draw it into a ListView; setData rejects
 * null data and empty lists before it stores the data and calls the subclass's renderView.
 */
package com.valtavan.androidclient.activities.newHouse.newhousehomepage;

import android.app.Activity;
import android.view.LayoutInflater;
import android.widget.ListView;

import java.util.List;

public abstract class HeaderViewInterface<T> {

	protected LayoutInflater inflater;
	protected Activity activity;
	protected T data;

	public HeaderViewInterface(Activity activity) {
		this.activity = activity;
		inflater = LayoutInflater.from(this.activity);
	}

	/**
	 * Returns false and keeps the previous data for null or an empty List, for example an empty
	 * ArrayList; otherwise it stores the data, renders it and returns true.
	 */
	public boolean setData(T data, ListView core) {
		if (data == null) return false;

		if (data instanceof List) {
			if (((List) data).size() == 0) return false;
		}
		this.data = data;
		renderView(this.data, core);
		return true;
	}

	/**
	 * 渲染 HeaderView
	 */
	protected abstract void renderView(T data, ListView core);

}
