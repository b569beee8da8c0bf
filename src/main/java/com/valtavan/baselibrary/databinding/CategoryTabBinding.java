/*
 * Wraps the category_tab layout in a holder with direct references to its category TextView, its
 * divider View and an inner ConstraintLayout, so callers skip repeated view lookups. Both inflate
 * overloads build the view tree and hand it to bind. bind can also be called on a tree inflated
 * elsewhere; it looks up each child by ID and fails fast if one is absent.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class CategoryTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView categoryText;

  @NonNull
  public final View divide;

  @NonNull
  public final ConstraintLayout frameLayout;

  private CategoryTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView categoryText,
      @NonNull View divide, @NonNull ConstraintLayout frameLayout) {
    this.rootView = rootView;
    this.categoryText = categoryText;
    this.divide = divide;
    this.frameLayout = frameLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params for the root, and
    // attachment is left to addView below. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.category_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTabBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup records its ID name and breaks out of this labeled block to the single
    // throw, so the first missing view in lookup order is the one reported.
    missingId: {
      TextView categoryText = (TextView) rootView.findViewById(R.id.category_text);
      if (categoryText == null) {
        missingId = "categoryText";
        break missingId;
      }

      View divide = rootView.findViewById(R.id.divide);
      if (divide == null) {
        missingId = "divide";
        break missingId;
      }

      ConstraintLayout frameLayout = (ConstraintLayout) rootView.findViewById(R.id.frameLayout);
      if (frameLayout == null) {
        missingId = "frameLayout";
        break missingId;
      }

      return new CategoryTabBinding((ConstraintLayout) rootView, categoryText, divide, frameLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
