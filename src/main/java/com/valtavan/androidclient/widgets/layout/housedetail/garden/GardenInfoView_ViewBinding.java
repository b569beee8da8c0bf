/*
 * Assigns the eleven views that GardenInfoView marks with @BindView, ten TextViews and one
 * RecyclerView, by id from a source view, and clears them all on unbind.
 */
package com.valtavan.androidclient.widgets.layout.housedetail.garden;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class GardenInfoView_ViewBinding implements Unbinder {
	private GardenInfoView target;

	@UiThread
	public GardenInfoView_ViewBinding(GardenInfoView target) {
		// Uses the target as its own source, so the ids are searched among GardenInfoView's
		// children.
		this(target, target);
	}

	@UiThread
	public GardenInfoView_ViewBinding(GardenInfoView target, View source) {
		this.target = target;

		// Each lookup fails with an exception naming the field when the id is missing or the view
		// is not of the stated class, so a layout change shows up at bind time rather than as a
		// later null.
		target.tvBuildTime = Utils.findRequiredViewAsType(source, R.id.tv_build_time, "field 'tvBuildTime'", TextView.class);
		target.tvWuyeYongtu = Utils.findRequiredViewAsType(source, R.id.tv_wuye_yongtu, "field 'tvWuyeYongtu'", TextView.class);
		target.tvBuildingTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_building_total_number, "field 'tvBuildingTotalNumber'", TextView.class);
		target.tvUnitTotalNumber = Utils.findRequiredViewAsType(source, R.id.tv_unit_total_number, "field 'tvUnitTotalNumber'", TextView.class);
		target.tvTotalHouseNumber = Utils.findRequiredViewAsType(source, R.id.tv_total_house_number, "field 'tvTotalHouseNumber'", TextView.class);
		target.tvStopNumber = Utils.findRequiredViewAsType(source, R.id.tv_stop_number, "field 'tvStopNumber'", TextView.class);
		target.tvStopCost = Utils.findRequiredViewAsType(source, R.id.tv_stop_cost, "field 'tvStopCost'", TextView.class);
		target.tvWuyeCost = Utils.findRequiredViewAsType(source, R.id.tv_wuye_cost, "field 'tvWuyeCost'",TextView.class);
		target.tvWuyeCompany = Utils.findRequiredViewAsType(source, R.id.tv_wuye_company, "field 'tvWuyeCompany'",TextView.class);
		target.tvBuildCompany = Utils.findRequiredViewAsType(source, R.id.tv_build_company, "field 'tvBuildCompany'",TextView.class);
		target.rvInfoList = Utils.findRequiredViewAsType(source, R.id.rv_info_list, "field 'rvInfoList'",RecyclerView.class);
	}

	@Override
	@CallSuper
	public void unbind() {
		GardenInfoView target = this.target;
		// Guards against a second unbind; target is nulled before the fields, so the binding holds
		// no reference to the view afterwards.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.tvBuildTime = null;
		target.tvWuyeYongtu = null;
		target.tvBuildingTotalNumber = null;
		target.tvUnitTotalNumber = null;
		target.tvTotalHouseNumber = null;
		target.tvStopNumber = null;
		target.tvStopCost = null;
		target.tvWuyeCost = null;
		target.tvWuyeCompany = null;
		target.tvBuildCompany = null;
		target.rvInfoList = null;
	}
}
