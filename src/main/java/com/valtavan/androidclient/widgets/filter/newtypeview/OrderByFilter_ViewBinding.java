/*
 * ButterKnife binding for OrderByFilter. The constructor finds single_listview in the source view
 * and stores it in the target's field. unbind clears both the field and the stored target, so a
 * second call throws IllegalStateException.
 */
package com.valtavan.androidclient.widgets.filter.newtypeview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.filter.typeview.SingleListView;

public class OrderByFilter_ViewBinding implements Unbinder {
	private OrderByFilter target;

	@UiThread
	public OrderByFilter_ViewBinding(OrderByFilter target) {
		// Uses the filter itself as the view to search, matching the ButterKnife.bind(this) call
		// in OrderByFilter.
		this(target, target);
	}

	@UiThread
	public OrderByFilter_ViewBinding(OrderByFilter target, View source) {
		this.target = target;

		target.singleListview = Utils.findRequiredViewAsType(source, R.id.single_listview, "field 'singleListview'", SingleListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		OrderByFilter target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.singleListview = null;
	}
}
