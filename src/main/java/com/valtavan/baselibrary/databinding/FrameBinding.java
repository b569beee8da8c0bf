/*
 * Binds the frame layout. inflate creates it, and bind requires one child FrameLayout,
 * frame_container, and casts the root to FrameLayout; a missing child ends in a
 * NullPointerException naming "frameContainer".
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class FrameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout root;

  @NonNull
  public final FrameLayout frameContainer;

  private FrameBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout frameContainer) {
    this.root = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FrameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only informs the layout params; when requested, attaching happens through the
    // addView below.
    View root = inflater.inflate(R.layout.frame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FrameBinding bind(@NonNull View rootView) {
    // Each lookup first records the view name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "frameContainer";
      FrameLayout frameContainer = rootView.findViewById(R.id.frame_container);
      if (frameContainer == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a FrameLayout. frameContainer
      // may be the root itself, since findViewById also checks the view it is called on.
      return new FrameBinding((FrameLayout) rootView, frameContainer);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
