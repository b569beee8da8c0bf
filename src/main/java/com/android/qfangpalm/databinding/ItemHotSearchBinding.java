/*
 * Binds the item_hot_search layout, a LinearLayout root holding two TextViews found by the ids
 * tv_hot_keyword and tv_label. Both inflate methods produce the view tree and end in bind, which
 * searches for the two children in that order and calls the private constructor only when both are
 * found. If either is absent, bind throws a NullPointerException naming it instead of returning a
 * binding.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemHotSearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHotKeyword;

  @NonNull
  public final TextView tvLabel;

  private ItemHotSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView tvHotKeyword,
      @NonNull TextView tvLabel) {
    this.rootView = rootView;
    this.tvHotKeyword = tvHotKeyword;
    this.tvLabel = tvLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root its layout parameters here; the root is attached below when
    // asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_hot_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHotSearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first child view that is missing.
    int id;
    String missingName;
    missingId: {
      // tvHotKeyword is searched first, so when both ids are absent only tvHotKeyword is named;
      // when only tv_label is absent, the message reads Missing required view with ID: tvLabel.
      id = R.id.tv_hot_keyword;
      missingName = "tvHotKeyword";
      TextView tvHotKeyword = (TextView) rootView.findViewById(id);
      if (tvHotKeyword == null) {
        break missingId;
      }

      id = R.id.tv_label;
      missingName = "tvLabel";
      TextView tvLabel = (TextView) rootView.findViewById(id);
      if (tvLabel == null) {
        break missingId;
      }

      // Reached only after both lookups return views; a root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new ItemHotSearchBinding((LinearLayout) rootView, tvHotKeyword, tvLabel);
    }
    // Only a break leads here, so missingName is the name assigned just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
