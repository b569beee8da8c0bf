/*
 * Looks up a LinePageIndicator and a RecyclerView in the newhouse_latyou_newhouse_home_menu
 * layout, whose root is a ConstraintLayout. The inflate overloads inflate without attaching,
 * optionally add the root to a parent, and then call bind. bind checks both views in order before
 * calling the private constructor.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.widget.linearindicator.LinePageIndicator;
import com.valtavan.user.newhouse.R;

public final class NewhouseLatyouNewhouseHomeMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinePageIndicator lineIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  private NewhouseLatyouNewhouseHomeMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinePageIndicator lineIndicator, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.lineIndicator = lineIndicator;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseLatyouNewhouseHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Because inflate always gets false, parent only supplies layout params. Attaching needs a
   * non-null parent, or addView throws.
   */
  @NonNull
  public static NewhouseLatyouNewhouseHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newhouse_latyou_newhouse_home_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the final cast throws ClassCastException after both
   * lookups succeed.
   */
  @NonNull
  public static NewhouseLatyouNewhouseHomeMenuBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    // If line_indicator is missing, the break comes before R.id.recyclerView is searched, so the
    // message names only "lineIndicator".
    missingId: {
      missingId = "lineIndicator";
      LinePageIndicator lineIndicator = rootView.findViewById(R.id.line_indicator);
      if (lineIndicator == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null views.
      return new NewhouseLatyouNewhouseHomeMenuBinding((ConstraintLayout) rootView, lineIndicator,
          recyclerView);
    }
    // Reports the name recorded just before the break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
