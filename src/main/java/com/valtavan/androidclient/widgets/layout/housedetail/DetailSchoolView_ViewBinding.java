/*
 * Connects DetailSchoolView's annotated fields to the child views of its layout and later releases
 * them. The constructor looks up each id in the source view, checks its type, and writes the
 * result into the matching field of the target. unbind clears the stored target and sets every
 * field back to null. Binding must happen before the target reads its fields, and unbind may run
 * only once per binding.
 */
package com.valtavan.androidclient.widgets.layout.housedetail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class DetailSchoolView_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind. unbind uses it both as the object to clear and as
   * the marker of whether clearing has already happened.
   */
  private DetailSchoolView target;

  @UiThread
  public DetailSchoolView_ViewBinding(DetailSchoolView target) {
    // The target itself serves as the source view, since DetailSchoolView is the View whose
    // children are looked up.
    this(target, target);
  }

  @UiThread
  public DetailSchoolView_ViewBinding(DetailSchoolView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when an id is absent from the layout or the view has another
    // class, and it names the field through the description string. Every lookup here is required,
    // so the layout must contain all listed ids.
    target.layoutLabel = Utils.findRequiredViewAsType(source, R.id.layout_label, "field 'layoutLabel'", LinearLayout.class);
    target.tvSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_school_name, "field 'tvSchoolName'", TextView.class);
    target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
    target.tvCounterpartGardenCount = Utils.findRequiredViewAsType(source, R.id.tvCounterpartGardenCount, "field 'tvCounterpartGardenCount'", TextView.class);
    target.llCounterpartGarden = Utils.findRequiredViewAsType(source, R.id.llCounterpartGarden, "field 'llCounterpartGarden'", LinearLayout.class);
    target.tvSaleHouseCount = Utils.findRequiredViewAsType(source, R.id.tvSaleHouseCount, "field 'tvSaleHouseCount'", TextView.class);
    target.llSaleHouseCount = Utils.findRequiredViewAsType(source, R.id.llSaleHouseCount, "field 'llSaleHouseCount'", LinearLayout.class);
    target.tvDealCount = Utils.findRequiredViewAsType(source, R.id.tvDealCount, "field 'tvDealCount'", TextView.class);
    target.llDealCount = Utils.findRequiredViewAsType(source, R.id.llDealCount, "field 'llDealCount'", LinearLayout.class);
    target.layoutBaseInfo = Utils.findRequiredViewAsType(source, R.id.layout_base_info, "field 'layoutBaseInfo'", LinearLayout.class);
    target.tvSchoolGrade = Utils.findRequiredViewAsType(source, R.id.tv_school_grade, "field 'tvSchoolGrade'", TextView.class);
    target.tvEnterScore = Utils.findRequiredViewAsType(source, R.id.tv_enter_score, "field 'tvEnterScore'", TextView.class);
    target.tvEnterMethod = Utils.findRequiredViewAsType(source, R.id.tv_enter_method, "field 'tvEnterMethod'", TextView.class);
    target.tvSeeMethod = Utils.findRequiredViewAsType(source, R.id.tv_see_method, "field 'tvSeeMethod'", TextView.class);
    target.tvZhaoshengGuimo = Utils.findRequiredViewAsType(source, R.id.tv_zhaosheng_guimo, "field 'tvZhaoshengGuimo'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvZhaoshengJianzhang = Utils.findRequiredViewAsType(source, R.id.tv_zhaosheng_jianzhang, "field 'tvZhaoshengJianzhang'", TextView.class);
    target.tv_score_title = Utils.findRequiredViewAsType(source, R.id.tv_score_title, "field 'tv_score_title'", TextView.class);
    target.tv_enter_way_title = Utils.findRequiredViewAsType(source, R.id.tv_enter_way_title, "field 'tv_enter_way_title'", TextView.class);
    target.tv_zhaoshengguimo_title = Utils.findRequiredViewAsType(source, R.id.tv_zhaoshengguimo_title, "field 'tv_zhaoshengguimo_title'", TextView.class);
    target.tv_grade_title = Utils.findRequiredViewAsType(source, R.id.tv_grade_title, "field 'tv_grade_title'", TextView.class);
    target.tv_address_title = Utils.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tv_address_title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailSchoolView target = this.target;
    // A second unbind throws instead of silently clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are reset, so any later unbind hits the check above.
    this.target = null;

    // Dropping each view reference lets the child views be released even while the target object
    // is still held.
    target.layoutLabel = null;
    target.tvSchoolName = null;
    target.tvSecondName = null;
    target.tvCounterpartGardenCount = null;
    target.llCounterpartGarden = null;
    target.tvSaleHouseCount = null;
    target.llSaleHouseCount = null;
    target.tvDealCount = null;
    target.llDealCount = null;
    target.layoutBaseInfo = null;
    target.tvSchoolGrade = null;
    target.tvEnterScore = null;
    target.tvEnterMethod = null;
    target.tvSeeMethod = null;
    target.tvZhaoshengGuimo = null;
    target.tvAddress = null;
    target.tvZhaoshengJianzhang = null;
    target.tv_score_title = null;
    target.tv_enter_way_title = null;
    target.tv_zhaoshengguimo_title = null;
    target.tv_grade_title = null;
    target.tv_address_title = null;
  }
}
