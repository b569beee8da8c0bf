/*
 * Looks up the comment TextView in a given view and assigns it to the fragment's field, then
 * clears that field and its own target reference on unbind.
 */
package com.valtavan.androidclient.activities.secondHandHouse;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.qfangpalm.R;

public class DetailCommentFragment_ViewBinding implements Unbinder {
  private DetailCommentFragment target;

  @UiThread
  public DetailCommentFragment_ViewBinding(DetailCommentFragment target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a TextView, so a layout without it fails as
    // soon as binding runs.
    target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailCommentFragment target = this.target;
    // Because the first unbind nulls target, any second unbind call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentContent = null;
  }
}
