/*
 * Binds the item_list_filter_multiple_text layout: a RelativeLayout root containing a CheckBox
 * with ID cbx_filter, an ImageView with ID iv_filter_arrow, a nested RelativeLayout with ID
 * rl_filter and a TextView with ID tv_filte_text. inflate produces the root and hands it to bind.
 * bind resolves the four IDs in that order and either builds the binding or throws
 * NullPointerException naming the first missing field. The instance keeps final references, so it
 * stays tied to the view tree it was bound to.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemListFilterMultipleTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbxFilter;

  @NonNull
  public final ImageView ivFilterArrow;

  /**
   * A second RelativeLayout besides the root. It is the root itself only if the root carries ID
   * rl_filter, since findViewById checks the starting view first.
   */
  @NonNull
  public final RelativeLayout rlFilter;

  @NonNull
  public final TextView tvFilteText;

  private ItemListFilterMultipleTextBinding(@NonNull RelativeLayout rootView,
      @NonNull CheckBox cbxFilter, @NonNull ImageView ivFilterArrow,
      @NonNull RelativeLayout rlFilter, @NonNull TextView tvFilteText) {
    this.rootView = rootView;
    this.cbxFilter = cbxFilter;
    this.ivFilterArrow = ivFilterArrow;
    this.rlFilter = rlFilter;
    this.tvFilteText = tvFilteText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListFilterMultipleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the root; addView runs only when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ItemListFilterMultipleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_list_filter_multiple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListFilterMultipleTextBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when a lookup fails
    String missingId;
    // Each lookup sets missingId first. If cbx_filter and iv_filter_arrow resolve but rl_filter
    // does not, the block exits with "rlFilter", and tv_filte_text is never searched.
    missingId: {
      missingId = "cbxFilter";
      CheckBox cbxFilter = (CheckBox) rootView.findViewById(R.id.cbx_filter);
      if (cbxFilter == null) {
        break missingId;
      }

      missingId = "ivFilterArrow";
      ImageView ivFilterArrow = (ImageView) rootView.findViewById(R.id.iv_filter_arrow);
      if (ivFilterArrow == null) {
        break missingId;
      }

      missingId = "rlFilter";
      RelativeLayout rlFilter = (RelativeLayout) rootView.findViewById(R.id.rl_filter);
      if (rlFilter == null) {
        break missingId;
      }

      missingId = "tvFilteText";
      TextView tvFilteText = (TextView) rootView.findViewById(R.id.tv_filte_text);
      if (tvFilteText == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // the layout's top element is not a RelativeLayout.
      return new ItemListFilterMultipleTextBinding((RelativeLayout) rootView, cbxFilter,
          ivFilterArrow, rlFilter, tvFilteText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
