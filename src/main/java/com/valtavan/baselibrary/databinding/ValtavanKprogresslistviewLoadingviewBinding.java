/*
 * Binds the valtavan_kprogresslistview_loadingview layout, a LinearLayout root holding another
 * LinearLayout and a ProgressBar. inflate creates the tree and calls bind. bind requires both
 * children and throws a NullPointerException naming the first one not found.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ValtavanKprogresslistviewLoadingviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout emptyLoading;

  @NonNull
  public final ProgressBar progressBar;

  private ValtavanKprogresslistviewLoadingviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout emptyLoading, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.emptyLoading = emptyLoading;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ValtavanKprogresslistviewLoadingviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller attaches getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ValtavanKprogresslistviewLoadingviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.valtavan_kprogresslistview_loadingview, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ValtavanKprogresslistviewLoadingviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      id = R.id.empty_loading;
      LinearLayout emptyLoading = rootView.findViewById(id);
      if (emptyLoading == null) {
        missingId = "emptyLoading";
        break missingId;
      }

      // The lookup uses R.id.progressbar, and the failure message below uses that same spelling
      // rather than the field name progressBar.
      id = R.id.progressbar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        missingId = "progressbar";
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new ValtavanKprogresslistviewLoadingviewBinding((LinearLayout) rootView, emptyLoading,
          progressBar);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
