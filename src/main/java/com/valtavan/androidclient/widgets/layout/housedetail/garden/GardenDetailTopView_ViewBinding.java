/*
 * Looks up the three views that GardenDetailTopView marks with @BindView inside a source view and
 * assigns them to its fields. Utils.findRequiredViewAsType fails when an id is absent or the view
 * has another type. unbind clears the fields again.
 */
package com.valtavan.androidclient.widgets.layout.housedetail.garden;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.dd.ShadowLayout;

public class GardenDetailTopView_ViewBinding implements Unbinder {

	private GardenDetailTopView target;

	@UiThread
	public GardenDetailTopView_ViewBinding(GardenDetailTopView target) {
		// With no separate source, the target view itself is searched for its own children.
		this(target, target);
	}

	@UiThread
	public GardenDetailTopView_ViewBinding(GardenDetailTopView target,
										   View source) {
		this.target = target;

		target.viewPager = Utils.findRequiredViewAsType(source, R.id.guidePages, "field 'viewPager'", ViewPager.class);
		target.tvPicCount = Utils.findRequiredViewAsType(source, R.id.tvPicCount, "field 'tvPicCount'", TextView.class);
		target.llTopContainer = Utils.findRequiredViewAsType(source, R.id.ll_top_container, "field 'llTopContainer'", ShadowLayout.class);

	}

	@Override
	@CallSuper
	public void unbind() {
		GardenDetailTopView target = this.target;
		// A second unbind throws, because target is nulled on the first call before the fields are
		// cleared.
		if (target == null)
			throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.viewPager = null;
		target.tvPicCount = null;
		target.llTopContainer = null;
	}
}
