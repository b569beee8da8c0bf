/*
 * Connects a LookHouseCommentDialog to its layout. The constructor looks up each view in source by
 * id and stores it in the dialog's fields. Four of those views also get a click listener that
 * calls buttonClicks with the tapped view. Those four are kept here as well, so unbind can remove
 * their listeners after the dialog's fields are cleared; unbind may run only once.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valtavan.baselibrary.widget.gridview.MyGridView;
import com.valtavan.baselibrary.widget.imageview.CircleImageView;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.map.R;

/**
 * Binds LookHouseCommentDialog's views and its click handler buttonClicks by resource id, as
 * ButterKnife.bind looks them up; every view lookup is required. unbind clears the fields and
 * click listeners.
 */
public class LookHouseCommentDialog_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind finds null and throws.
   */
  private LookHouseCommentDialog target;
  private View viewIvClose;
  private View viewIvTopClose;
  private View viewTvAgentInfo;
  private View viewBtnCommit;

  @UiThread
  public LookHouseCommentDialog_ViewBinding(final LookHouseCommentDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws IllegalStateException naming the field when the id is missing from source
    // or the view has another type, so a mismatched layout fails at bind time.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar_looking_comment, "field 'ratingBar'", RatingBar.class);
    target.edtEditContent = Utils.findRequiredViewAsType(source, R.id.edt_edit_content, "field 'edtEditContent'", EditText.class);
    target.gvGridview = Utils.findRequiredViewAsType(source, R.id.gv_gridview, "field 'gvGridview'", MyGridView.class);
    target.valtavanFrameLayout = Utils.findRequiredViewAsType(source, R.id.valtavan_framelayout, "field 'valtavanFrameLayout'", ValtavanFrameLayout.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvDateInfo = Utils.findRequiredViewAsType(source, R.id.tv_date_info, "field 'tvDateInfo'", TextView.class);
    target.tvGridLabel = Utils.findRequiredViewAsType(source, R.id.tv_gridview_label, "field 'tvGridLabel'", TextView.class);
    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
    // For clickable views the raw view is found first and then cast with castView, so one lookup
    // serves both the field and the listener.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'buttonClicks'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    viewIvClose = view;
    // DebouncingOnClickListener drops further clicks, on every view that uses it, until a runnable
    // posted to the main thread turns clicks back on. A quick double tap therefore calls
    // buttonClicks once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_top_close, "field 'ivTopClose' and method 'buttonClicks'");
    target.ivTopClose = Utils.castView(view, R.id.iv_top_close, "field 'ivTopClose'", ImageView.class);
    viewIvTopClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_agent_info, "field 'tvAgent' and method 'buttonClicks'");
    target.tvAgent = Utils.castView(view, R.id.tv_agent_info, "field 'tvAgent'", TextView.class);
    viewTvAgentInfo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'buttonClicks'");
    target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
    viewBtnCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookHouseCommentDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopClose = null;
    target.ivClose = null;
    target.ratingBar = null;
    target.edtEditContent = null;
    target.gvGridview = null;
    target.valtavanFrameLayout = null;
    target.btnCommit = null;
    target.tvContent = null;
    target.tvDateInfo = null;
    target.tvAgent = null;
    target.tvGridLabel = null;
    target.ivHeader = null;

    // Listeners are removed through the saved views because the dialog's fields were already set
    // to null above.
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
    viewIvTopClose.setOnClickListener(null);
    viewIvTopClose = null;
    viewTvAgentInfo.setOnClickListener(null);
    viewTvAgentInfo = null;
    viewBtnCommit.setOnClickListener(null);
    viewBtnCommit = null;
  }
}
