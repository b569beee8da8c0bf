/*
 * Binds a container layout whose FrameLayout root holds one FrameLayout child. inflate builds the
 * tree and calls bind, which fetches that child and throws, naming it, if it is absent.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class FragmentThemaitcContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  private FragmentThemaitcContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentThemaitcContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is returned detached, without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentThemaitcContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params. addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_themaitc_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentThemaitcContainerBinding bind(@NonNull View rootView) {
    // With a single view to check, no labeled block is used. If the root itself has the ID
    // frame_container, findViewById returns it, and both fields then refer to the same object.
    FrameLayout frameContainer = rootView.findViewById(R.id.frame_container);
    if (frameContainer == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("frameContainer"));
    }

    // The cast throws ClassCastException if the layout root is not a FrameLayout.
    return new FragmentThemaitcContainerBinding((FrameLayout) rootView, frameContainer);
  }
}
