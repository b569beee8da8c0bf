/*
 * Binds the activity's view fields to views found under a root view, and clears them again on
 * unbind. Each field is looked up with Utils.findRequiredView or findRequiredViewAsType, given a
 * description naming the field, and typed to match its declaration. The two constructors share the
 * same lookups; one searches the activity's window decor view.
 */
package com.valtavan.androidclient.activities.queryprice.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.androidclient.widgets.layout.CommonFormLayout;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.houselist.GardenItemView;
import com.valtavan.user.map.R;

public class EvaluateMyHouseActivity_ViewBinding implements Unbinder {
  private EvaluateMyHouseActivity target;

  @UiThread
  public EvaluateMyHouseActivity_ViewBinding(EvaluateMyHouseActivity target) {
    // Without an explicit root, the window's decor view is searched, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EvaluateMyHouseActivity_ViewBinding(EvaluateMyHouseActivity target, View source) {
    // The target is kept only so that unbind can null out the same fields later.
    this.target = target;

    // The toolbar and image ids come from the imported map R class and the others from the
    // qfangpalm R class, matching the ids in the activity's BindView annotations.
    target.common_toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'common_toolbar'", CommonToolBar.class);
    target.commonlayoutGardenName = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.commonlayout_garden_name, "field 'commonlayoutGardenName'", CommonFormLayout.class);
    target.commonlayoutBuilding = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.commonlayout_building, "field 'commonlayoutBuilding'", CommonFormLayout.class);
    target.commonlayoutRoomDirection = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.commonlayout_orientation, "field 'commonlayoutRoomDirection'", CommonFormLayout.class);
    target.csArea = Utils.findRequiredView(source, com.android.qfangpalm.R.id.cs_area, "field 'csArea'");
    target.llGardenDetail = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.ll_garden, "field 'llGardenDetail'", GardenItemView.class);
    target.llGardenParent = Utils.findRequiredView(source, com.android.qfangpalm.R.id.ll_garden_detail, "field 'llGardenParent'");
    target.ivHouse = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivHouse'", ImageView.class);
    target.etArea = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.et_area, "field 'etArea'", EditText.class);
    target.tvOperateHouseNumber = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_operate_house_number, "field 'tvOperateHouseNumber'", TextView.class);
    target.tvNumberEvaluateTip = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.tv_number_evaluate_tip, "field 'tvNumberEvaluateTip'", TextView.class);
    target.btn_perfect = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.btn_perfect, "field 'btn_perfect'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EvaluateMyHouseActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is reset here, so none of the bound views stays
    // referenced after unbind.
    target.common_toolbar = null;
    target.commonlayoutGardenName = null;
    target.commonlayoutBuilding = null;
    target.commonlayoutRoomDirection = null;
    target.csArea = null;
    target.llGardenDetail = null;
    target.llGardenParent = null;
    target.ivHouse = null;
    target.etArea = null;
    target.tvOperateHouseNumber = null;
    target.tvNumberEvaluateTip = null;
    target.btn_perfect = null;
  }
}
