/*
 * Binds qf_include_layout_more, a layout whose root is a single Button. A Button has no children,
 * so findViewById in bind can only match the root itself. As a result btnMore and getRoot() return
 * the same object, and binding succeeds only when the root carries the btnMore ID.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class QfIncludeLayoutMoreBinding implements ViewBinding {
  @NonNull
  private final Button root;

  @NonNull
  public final Button btnMore;

  private QfIncludeLayoutMoreBinding(@NonNull Button root, @NonNull Button btnMore) {
    this.root = root;
    this.btnMore = btnMore;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return root;
  }

  @NonNull
  public static QfIncludeLayoutMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfIncludeLayoutMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the Button itself; the later addView throws NullPointerException if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.qf_include_layout_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfIncludeLayoutMoreBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "btnMore";
      Button btnMore = rootView.findViewById(R.id.btnMore);
      if (btnMore == null) {
        break missingId;
      }

      return new QfIncludeLayoutMoreBinding((Button) rootView, btnMore);
    }
    // The message names btnMore when the root lacks that ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
