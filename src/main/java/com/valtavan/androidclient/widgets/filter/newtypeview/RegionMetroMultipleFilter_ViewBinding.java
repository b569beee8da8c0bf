/*
 * ButterKnife binding for RegionMetroMultipleFilter. It wires the three-list container and its
 * left, middle and right ListViews. Each one is found by id in the source view through
 * findRequiredViewAsType, which throws when the id is absent or the view has another type. unbind
 * nulls all four fields.
 */
package com.valtavan.androidclient.widgets.filter.newtypeview;

import android.view.View;
import android.widget.ListView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.filter.typeview.MultipleThreeListView;

public class RegionMetroMultipleFilter_ViewBinding implements Unbinder {
	private RegionMetroMultipleFilter target;

	@UiThread
	public RegionMetroMultipleFilter_ViewBinding(RegionMetroMultipleFilter target) {
		this(target, target);
	}

	@UiThread
	public RegionMetroMultipleFilter_ViewBinding(RegionMetroMultipleFilter target, View source) {
		this.target = target;

		// The container and the three lists are looked up separately in the same source, so each
		// id must exist in the inflated layout.
		target.multipleThreeListView = Utils.findRequiredViewAsType(source, R.id.multiple_threelistview, "field 'multipleThreeListView'", MultipleThreeListView.class);
		target.lvLeft = Utils.findRequiredViewAsType(source, R.id.lv_left, "field 'lvLeft'", ListView.class);
		target.lvMiddle = Utils.findRequiredViewAsType(source, R.id.lv_mid, "field 'lvMiddle'", ListView.class);
		target.lvRight = Utils.findRequiredViewAsType(source, R.id.lv_right, "field 'lvRight'", ListView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		RegionMetroMultipleFilter target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Dropping the target before clearing the fields marks the binding as used, so the null
		// check above makes a second unbind throw instead of silently repeating.
		this.target = null;

		target.multipleThreeListView = null;
		target.lvLeft = null;
		target.lvMiddle = null;
		target.lvRight = null;
	}
}
