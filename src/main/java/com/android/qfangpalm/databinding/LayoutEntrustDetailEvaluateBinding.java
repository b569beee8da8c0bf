/*
 * Binds layout_entrust_detail_evaluate, a ConstraintLayout holding a rating view and three
 * TextViews. Both inflate overloads produce the tree and pass it to bind, which resolves the four
 * children in order and throws as soon as one is missing, so callers never receive a partly filled
 * binding.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.ixverex.ratingbar.RatingBar;

/**
 * Binding for layout_entrust_detail_evaluate; the rating view is the RatingBar from
 * com.ixverex.ratingbar, not the platform widget.
 */
public final class LayoutEntrustDetailEvaluateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvEvaluateContent;

  @NonNull
  public final TextView tvTitle;

  private LayoutEntrustDetailEvaluateBinding(@NonNull ConstraintLayout root,
      @NonNull RatingBar ratingBar, @NonNull TextView tvEvaluate,
      @NonNull TextView tvEvaluateContent, @NonNull TextView tvTitle) {
    this.root = root;
    this.ratingBar = ratingBar;
    this.tvEvaluate = tvEvaluate;
    this.tvEvaluateContent = tvEvaluateContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutEntrustDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEntrustDetailEvaluateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params; attaching, when requested, is
    // done by the explicit addView below and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_entrust_detail_evaluate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEntrustDetailEvaluateBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is updated before every lookup, so the throw names whichever field failed first,
    // and views after it are not checked.
    missingId: {
      missingId = "ratingBar";
      // Assigning the result to this RatingBar type assumes the view with ID rating_bar is that
      // class; a platform RatingBar there would fail with ClassCastException.
      RatingBar ratingBar = rootView.findViewById(R.id.rating_bar);
      if (ratingBar == null) {
        break missingId;
      }

      missingId = "tvEvaluate";
      TextView tvEvaluate = rootView.findViewById(R.id.tv_evaluate);
      if (tvEvaluate == null) {
        break missingId;
      }

      missingId = "tvEvaluateContent";
      TextView tvEvaluateContent = rootView.findViewById(R.id.tv_evaluate_content);
      if (tvEvaluateContent == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new LayoutEntrustDetailEvaluateBinding((ConstraintLayout) rootView, ratingBar,
          tvEvaluate, tvEvaluateContent, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
