/*
 * ButterKnife binding for SecDetailTopTitleView. The constructor finds each bound view by id under
 * the source and assigns it to the target, throwing if an id is missing or a view has the wrong
 * class. It also gives the "more property" button a debouncing click listener that calls the
 * target's btnOnClick. unbind nulls every field, removes that listener, and may be called only
 * once. It needs its own reference to the button because the target's field is cleared first.
 */
package com.valtavan.androidclient.widgets.layout.housedetail.sechouse;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class SecDetailTopTitleView_ViewBinding implements Unbinder {
  private SecDetailTopTitleView target;

  /**
   * Kept apart from target.btnMoreProperty so unbind can still reach the button after nulling the
   * target's field.
   */
  private View btnMorePropertyView;

  @UiThread
  public SecDetailTopTitleView_ViewBinding(SecDetailTopTitleView target) {
    this(target, target);
  }

  @UiThread
  public SecDetailTopTitleView_ViewBinding(SecDetailTopTitleView target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.housePrice = Utils.findRequiredViewAsType(source, R.id.tv_totalprice, "field 'housePrice'", TextView.class);
    target.houseArea = Utils.findRequiredViewAsType(source, R.id.tv_sec_detail_housearea, "field 'houseArea'", TextView.class);
    target.houseStyle = Utils.findRequiredViewAsType(source, R.id.tv_sec_detailhouse_style, "field 'houseStyle'", TextView.class);
    target.labelContainer = Utils.findRequiredViewAsType(source, R.id.ll_labelDesc, "field 'labelContainer'", LinearLayout.class);
    target.llMainInfo = Utils.findRequiredViewAsType(source, R.id.ll_main_info, "field 'llMainInfo'", LinearLayout.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.gv_sec_detail_toptitle_info, "field 'listView'", ListView.class);
    View view;
    // One lookup serves both the field and the listener. The message names the field and the
    // method, so a missing id is reported against both.
    view = Utils.findRequiredView(source, R.id.btn_more_property, "field 'btnMoreProperty' and method 'btnOnClick'");
    target.btnMoreProperty = Utils.castView(view, R.id.btn_more_property, "field 'btnMoreProperty'", Button.class);
    btnMorePropertyView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeated clicks, so a double tap won't
    // open two dialogs or start two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Calls the constructor's target parameter rather than this.target, so the listener keeps
        // reaching the view after unbind clears the field unless it is removed.
        target.btnOnClick(clicked);
      }
    });
    target.tvMainText1 = Utils.findRequiredViewAsType(source, R.id.tv_main_text1, "field 'tvMainText1'", TextView.class);
    target.tvMainText2 = Utils.findRequiredViewAsType(source, R.id.tv_main_text2, "field 'tvMainText2'", TextView.class);
    target.tvMainText3 = Utils.findRequiredViewAsType(source, R.id.tv_main_text3, "field 'tvMainText3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SecDetailTopTitleView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.housePrice = null;
    target.houseArea = null;
    target.houseStyle = null;
    target.labelContainer = null;
    target.llMainInfo = null;
    target.listView = null;
    target.btnMoreProperty = null;
    target.tvMainText1 = null;
    target.tvMainText2 = null;
    target.tvMainText3 = null;

    // Removing the listener drops its hold on the target view; running this after the field clears
    // is fine because the button is held here.
    btnMorePropertyView.setOnClickListener(null);
    btnMorePropertyView = null;
  }
}
