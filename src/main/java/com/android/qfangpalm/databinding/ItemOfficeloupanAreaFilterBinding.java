/*
 * Binds the item_officeloupan_area_filter layout, a LinearLayout root that holds an arrow
 * ImageView and a FilterCheckedTextView, to two typed fields. inflate passes the inflated root to
 * bind, which throws naming the first missing view, checking ivArrow before tvText.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.filter.cuswidget.FilterCheckedTextView;

public final class ItemOfficeloupanAreaFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Typed as FilterCheckedTextView, so callers use that class's methods without a cast; a
   * different view class under tv_text makes bind throw ClassCastException.
   */
  @NonNull
  public final FilterCheckedTextView tvText;

  private ItemOfficeloupanAreaFilterBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull FilterCheckedTextView tvText) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.tvText = tvText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficeloupanAreaFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeloupanAreaFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this item's root, as bind needs; attaching
    // happens separately below when asked for.
    View root = inflater.inflate(R.layout.item_officeloupan_area_filter, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeloupanAreaFilterBinding bind(@NonNull View rootView) {
    // name holds the binding name of the view looked up last, for the error message
    String name;
    missingId: {
      name = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      name = "tvText";
      FilterCheckedTextView tvText = rootView.findViewById(R.id.tv_text);
      if (tvText == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemOfficeloupanAreaFilterBinding((LinearLayout) rootView, ivArrow, tvText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
