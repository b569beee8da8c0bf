/*
 * ButterKnife binder for UnrealAppointReportActivity. The constructor finds thirteen views under a
 * root and assigns them to the activity's fields, with the ids drawn from two different R classes.
 * The layout must therefore contain every one of these ids. If any lookup fails, construction
 * stops with an exception and the remaining fields stay unset. unbind clears every field and the
 * stored target, so it works only once; any later call throws. The activity must not touch these
 * views after unbinding, since each field is then null.
 */
package com.valtavan.androidclient.activities.appoint;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;

public class UnrealAppointReportActivity_ViewBinding implements Unbinder {
  private UnrealAppointReportActivity target;

  @UiThread
  public UnrealAppointReportActivity_ViewBinding(UnrealAppointReportActivity target) {
    // Uses the window's decor view as root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UnrealAppointReportActivity_ViewBinding(UnrealAppointReportActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or has another view type, naming the quoted
    // field in the message.
    target.commonToolBar = Utils.findRequiredViewAsType(source, R.id.commonToolBar, "field 'commonToolBar'", CommonToolBar.class);
    target.ivAgent = Utils.findRequiredViewAsType(source, R.id.iv_agent, "field 'ivAgent'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_name, "field 'tvName'", TextView.class);
    target.ivLevel = Utils.findRequiredViewAsType(source, R.id.iv_level, "field 'ivLevel'", ImageView.class);
    target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The divider field is a plain View, so the lookup needs no type conversion.
    target.viewDivider = Utils.findRequiredView(source, R.id.view_divider, "field 'viewDivider'");
    target.tvTip = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.btnUnrealAppoint = Utils.findRequiredViewAsType(source, R.id.btn_unreal_appoint, "field 'btnUnrealAppoint'", Button.class);
    target.btnBadAttitude = Utils.findRequiredViewAsType(source, R.id.btn_bad_attitude, "field 'btnBadAttitude'", Button.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.btn_submit, "field 'btnSubmit'", Button.class);
    target.tvCount = Utils.findRequiredViewAsType(source, com.valtavan.user.map.R.id.tv_count, "field 'tvCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UnrealAppointReportActivity target = this.target;
    // Guards against double unbinding: the target is cleared below, so a second call finds null
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirteen bound fields so the activity no longer holds these views after unbinding.
    target.commonToolBar = null;
    target.ivAgent = null;
    target.tvName = null;
    target.ivLevel = null;
    target.tvLevel = null;
    target.recyclerView = null;
    target.viewDivider = null;
    target.tvTip = null;
    target.btnUnrealAppoint = null;
    target.btnBadAttitude = null;
    target.etContent = null;
    target.btnSubmit = null;
    target.tvCount = null;
  }
}
