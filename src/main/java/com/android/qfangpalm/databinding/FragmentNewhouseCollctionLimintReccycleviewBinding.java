/*
 * Binds a recycler list layout: a RelativeLayout root with a nested RelativeLayout, a RecyclerView
 * and an error TextView. inflate builds the view tree and calls bind. bind searches for the three
 * children in order and throws, naming the first that is absent. Once built, the binding just
 * holds these final references plus the root returned by getRoot.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class FragmentNewhouseCollctionLimintReccycleviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout valtavanFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView errorText;

  /**
   * Private; only bind creates instances, after every lookup has returned non-null.
   */
  private FragmentNewhouseCollctionLimintReccycleviewBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout valtavanFrameLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView errorText) {
    this.rootView = rootView;
    this.valtavanFrameLayout = valtavanFrameLayout;
    this.recyclerView = recyclerView;
    this.errorText = errorText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewhouseCollctionLimintReccycleviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Shorthand for inflate(inflater, null, false), leaving the view detached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewhouseCollctionLimintReccycleviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attaching to the addView call below. That call requires parent to be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_newhouse_collction_limint_reccycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewhouseCollctionLimintReccycleviewBinding bind(@NonNull View rootView) {
    // On break, missingId holds the name of the first view that was not found.
    String missingId;
    missingId: {
      // The reported name follows the ID qfangframelayout, not the field valtavanFrameLayout.
      missingId = "qfangframelayout";
      RelativeLayout valtavanFrameLayout = rootView.findViewById(R.id.qfangframelayout);
      if (valtavanFrameLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // If both recyclerView and tv_error_text were missing, only recyclerView would be reported,
      // because the first failed check breaks out before this one.
      missingId = "tvErrorText";
      TextView errorText = rootView.findViewById(R.id.tv_error_text);
      if (errorText == null) {
        break missingId;
      }

      // The cast assumes a RelativeLayout root; a layout with another root class throws
      // ClassCastException here.
      return new FragmentNewhouseCollctionLimintReccycleviewBinding((RelativeLayout) rootView,
          valtavanFrameLayout, recyclerView, errorText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
