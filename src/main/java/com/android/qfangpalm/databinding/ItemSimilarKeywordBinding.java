/*
 * Wraps an item_similar_keyword tree whose top view is itself a TextView, plus one TextView found
 * by ID inside it. Inflating hands the tree to bind, which throws a message naming
 * tvSimilarKeyword if that ID is absent.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

/** View binding for the item_similar_keyword layout. */
public final class ItemSimilarKeywordBinding implements ViewBinding {
  @NonNull
  private final TextView root;

  @NonNull
  public final TextView keyword;

  private ItemSimilarKeywordBinding(@NonNull TextView root, @NonNull TextView keyword) {
    this.root = root;
    this.keyword = keyword;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return root;
  }

  @NonNull
  public static ItemSimilarKeywordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSimilarKeywordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params, and addView does the attaching, so the returned
    // root stays the inflated TextView. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_similar_keyword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSimilarKeywordBinding bind(@NonNull View rootView) {
    // Name of the view that was looked up last; reported if it is missing.
    String id;
    missingId: {
      id = "tvSimilarKeyword";
      TextView keyword = rootView.findViewById(R.id.tv_similar_keyword);
      if (keyword == null) {
        break missingId;
      }

      // rootView must be a TextView, or the cast throws ClassCastException.
      return new ItemSimilarKeywordBinding((TextView) rootView, keyword);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
