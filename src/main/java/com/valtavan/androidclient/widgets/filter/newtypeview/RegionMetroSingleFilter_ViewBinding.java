/*
 * ButterKnife binding for RegionMetroSingleFilter. It finds the three-list view by id in the
 * source and stores it in singleThreeListview. unbind clears that field and the stored target, so
 * a repeated call throws IllegalStateException.
 */
package com.valtavan.androidclient.widgets.filter.newtypeview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.widgets.filter.typeview.ThreeListView;

public class RegionMetroSingleFilter_ViewBinding implements Unbinder {
	private RegionMetroSingleFilter target;

	@UiThread
	public RegionMetroSingleFilter_ViewBinding(RegionMetroSingleFilter target) {
		this(target, target);
	}

	@UiThread
	public RegionMetroSingleFilter_ViewBinding(RegionMetroSingleFilter target, View source) {
		this.target = target;

		// Looked up with the raw ThreeListView class, which the generic field accepts without type
		// arguments. The call throws if the inflated layout lacks the id, so binding must follow
		// the inflate.
		target.singleThreeListview = Utils.findRequiredViewAsType(source, R.id.singele_select_threelistview, "field 'singleThreeListview'", ThreeListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RegionMetroSingleFilter target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.singleThreeListview = null;
	}
}
