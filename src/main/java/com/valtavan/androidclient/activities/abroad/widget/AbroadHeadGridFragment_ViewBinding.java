/*
 * Butter Knife binding that assigns the fragment's required tv_title TextView and clears it again
 * on unbind.
 */
package com.valtavan.androidclient.activities.abroad.widget;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class AbroadHeadGridFragment_ViewBinding implements Unbinder {
  private AbroadHeadGridFragment target;

  @UiThread
  public AbroadHeadGridFragment_ViewBinding(AbroadHeadGridFragment target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AbroadHeadGridFragment target = this.target;
    // Unbinding twice throws; the target is dropped before its field is cleared, so the binding no
    // longer holds the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
