/*
 * Binds QFRemarkOfCollectActivity's views and five colour resources from its layout, and unbind
 * clears the view fields. There are no click listeners here, so the toolbar and editor callbacks
 * are all set up by the activity itself after binding.
 */
package com.valtavan.androidclient.activities.collection;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.baselibrary.widget.CusEditText;
import com.valtavan.user.map.R;

import pl.droidsonroids.gif.GifImageView;

public class QFRemarkOfCollectActivity_ViewBinding implements Unbinder {
  private QFRemarkOfCollectActivity target;

  @UiThread
  public QFRemarkOfCollectActivity_ViewBinding(QFRemarkOfCollectActivity target) {
    // Uses the window's decor view as the root that every id is searched under.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QFRemarkOfCollectActivity_ViewBinding(QFRemarkOfCollectActivity target, View source) {
    this.target = target;

    // Each lookup throws with its description when the id is missing or the view has another type,
    // so a mismatched layout fails during binding.
    target.commonToolBar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolBar'", CommonToolBar.class);
    target.content = Utils.findRequiredViewAsType(source, cn.udesk.R.id.content, "field 'content'", FrameLayout.class);
    // flAnimation is bound as a plain View, so no type cast is checked for it.
    target.flAnimation = Utils.findRequiredView(source, com.android.qfangpalm.R.id.fl_animation, "field 'flAnimation'");
    target.ivGif = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.iv_gif, "field 'ivGif'", GifImageView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.cetRemark = Utils.findRequiredViewAsType(source, com.android.qfangpalm.R.id.cet_remark, "field 'cetRemark'", CusEditText.class);
    Context context = source.getContext();
    // Colours are resolved to ints once at bind time; unbind leaves them because they reference no
    // views.
    target.btnEnabledTrue = ContextCompat.getColor(context, R.color.black_ff333333);
    target.btnEnabledFalse = ContextCompat.getColor(context, R.color.grey_ffb1b1b1);
    target.annimationFrom = ContextCompat.getColor(context, R.color.white);
    target.annimationTo = ContextCompat.getColor(context, R.color.yellow_FED243);
    target.annimationCenter = ContextCompat.getColor(context, R.color.yellow_fedd69);
  }

  @Override
  @CallSuper
  public void unbind() {
    QFRemarkOfCollectActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commonToolBar = null;
    target.content = null;
    target.flAnimation = null;
    target.ivGif = null;
    target.tvTip = null;
    target.cetRemark = null;
  }
}
