/*
 * Holds the RelativeLayout root of item_search_normal and six children: an inner search layout,
 * four text views and a divider view. The inflate overloads create the tree and pass its root to
 * bind, which resolves the children one by one in field order. Construction happens only after
 * every lookup succeeds, so each public field of a returned binding refers to a found view.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemSearchNormalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutSearch;

  @NonNull
  public final TextView tvOtherName;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final View viewSearchLine;

  private ItemSearchNormalBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutSearch, @NonNull TextView tvOtherName,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalCount, @NonNull TextView tvType,
      @NonNull View viewSearchLine) {
    this.rootView = rootView;
    this.layoutSearch = layoutSearch;
    this.tvOtherName = tvOtherName;
    this.tvTitle = tvTitle;
    this.tvTotalCount = tvTotalCount;
    this.tvType = tvType;
    this.viewSearchLine = viewSearchLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the item view, not parent, and lets parent supply
    // layout params; when attachToParent is true, a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_search_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchNormalBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    // The first failing lookup ends the block, so later views are not searched; for a root with
    // only tv_total_count and tv_type absent, the message names tvTotalCount.
    missingId: {
      missingId = "layoutSearch";
      RelativeLayout layoutSearch = rootView.findViewById(R.id.layout_search);
      if (layoutSearch == null) {
        break missingId;
      }

      missingId = "tvOtherName";
      TextView tvOtherName = rootView.findViewById(R.id.tv_other_name);
      if (tvOtherName == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      missingId = "tvTotalCount";
      TextView tvTotalCount = rootView.findViewById(R.id.tv_total_count);
      if (tvTotalCount == null) {
        break missingId;
      }

      missingId = "tvType";
      TextView tvType = rootView.findViewById(R.id.tv_type);
      if (tvType == null) {
        break missingId;
      }

      missingId = "viewSearchLine";
      // The divider is typed as plain View, so it matches whatever widget carries
      // view_search_line.
      View viewSearchLine = rootView.findViewById(R.id.view_search_line);
      if (viewSearchLine == null) {
        break missingId;
      }

      // Both the root and layout_search are RelativeLayouts; the root cast throws
      // ClassCastException if the layout root is of another type.
      return new ItemSearchNormalBinding((RelativeLayout) rootView, layoutSearch, tvOtherName,
          tvTitle, tvTotalCount, tvType, viewSearchLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
