/*
 * Binds six views of IMChatActivity's layout to the activity's fields by resource id, and unbind()
 * clears them again. Each instance allows exactly one unbind.
 */
package com.valtavan.androidclient.qchat.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.qchat.ui.IMDragListView;
import com.valtavan.androidclient.qchat.ui.ValtaVanChatFooter;
import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.androidclient.widgets.layout.linearlayout.MeasureLinearLayout;

public class IMChatActivity_ViewBinding implements Unbinder {
  private IMChatActivity target;

  @UiThread
  public IMChatActivity_ViewBinding(IMChatActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public IMChatActivity_ViewBinding(IMChatActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given type. The quoted
    // field name goes into that error message.
    target.progressLoading = Utils.findRequiredViewAsType(source, R.id.progress_loading, "field 'progressLoading'", ProgressBar.class);
    target.commonToolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'commonToolbar'", CommonToolBar.class);
    target.tvBlackUserTip = Utils.findRequiredViewAsType(source, R.id.tv_black_user_tip, "field 'tvBlackUserTip'", TextView.class);
    target.lv_im_chat = Utils.findRequiredViewAsType(source, R.id.lv_im_chat, "field 'lv_im_chat'", IMDragListView.class);
    target.valtaVanChatFooter = Utils.findRequiredViewAsType(source, R.id.valtavan_chat_footer, "field 'valtaVanChatFooter'", ValtaVanChatFooter.class);
    target.llayoutImList = Utils.findRequiredViewAsType(source, R.id.llayout_im_list, "field 'llayoutImList'", MeasureLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IMChatActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be collected even while the activity object lives on.
    target.progressLoading = null;
    target.commonToolbar = null;
    target.tvBlackUserTip = null;
    target.lv_im_chat = null;
    target.valtaVanChatFooter = null;
    target.llayoutImList = null;
  }
}
