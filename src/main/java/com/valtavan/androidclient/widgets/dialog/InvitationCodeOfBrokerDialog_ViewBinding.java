/*
 * Connects an InvitationCodeOfBrokerDialog to its views. It finds the close icon, the code field
 * and the confirm button in the given root and stores them in the dialog's fields. Clicks on the
 * icon and the button are routed to invitationCodeClicks through debouncing listeners. unbind
 * reverses all of this and may run only once.
 */
package com.valtavan.androidclient.widgets.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class InvitationCodeOfBrokerDialog_ViewBinding implements Unbinder {
  private InvitationCodeOfBrokerDialog target;

  private View ivCloseView;

  private View btnConfirmView;

  @UiThread
  public InvitationCodeOfBrokerDialog_ViewBinding(InvitationCodeOfBrokerDialog target) {
    // Without an explicit root, views are searched in the dialog window's decor view, so the
    // content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public InvitationCodeOfBrokerDialog_ViewBinding(final InvitationCodeOfBrokerDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description when the id is absent, so a layout lacking one
    // of these ids fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'invitationCodeClicks'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageView.class);
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitationCodeClicks(p0);
      }
    });
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'btnConfirm' and method 'invitationCodeClicks'");
    target.btnConfirm = view;
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.invitationCodeClicks(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    InvitationCodeOfBrokerDialog target = this.target;
    // A second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivClose = null;
    target.etCode = null;
    target.btnConfirm = null;

    // Listeners are removed through the kept view references, because the dialog's own fields are
    // already null here.
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
