/*
 * Creation runs through bind: inflate builds the view tree detached from any parent, adds it with
 * addView only when asked, then hands the root to bind. bind resolves error_loaded_ll,
 * iv_imageview and tv_empty in that order and stops at the first one absent.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

/**
 * Binds the valtavan_emptyview layout, which has a ConstraintLayout root, to its three child views.
 */
public final class ValtavanEmptyviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout errorLoadedLl;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tvEmpty;

  private ValtavanEmptyviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout errorLoadedLl, @NonNull ImageView imageView,
      @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.errorLoadedLl = errorLoadedLl;
    this.imageView = imageView;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValtavanEmptyviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValtavanEmptyviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root even when a parent is given, which is
    // what bind expects.
    View root = inflater.inflate(R.layout.valtavan_emptyview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValtavanEmptyviewBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by name.
    String missingId;
    missingId: {
      missingId = "errorLoadedLl";
      ConstraintLayout errorLoadedLl = rootView.findViewById(R.id.error_loaded_ll);
      if (errorLoadedLl == null) {
        break missingId;
      }

      // The field is named imageView, but a failure here reports ivImageview, matching the
      // resource iv_imageview.
      missingId = "ivImageview";
      ImageView imageView = rootView.findViewById(R.id.iv_imageview);
      if (imageView == null) {
        break missingId;
      }

      missingId = "tvEmpty";
      TextView tvEmpty = rootView.findViewById(R.id.tv_empty);
      if (tvEmpty == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ValtavanEmptyviewBinding((ConstraintLayout) rootView, errorLoadedLl, imageView,
          tvEmpty);
    }
    // Example: if only tv_empty is absent, the first two lookups pass and the message ends in
    // tvEmpty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
