/*
 * Binds the item_house_property layout, a RelativeLayout root holding an ImageView with ID
 * iv_house_code and TextViews with IDs tv_property_name and tv_property_title. Callers use an
 * inflate method, which inflates the layout and forwards its root to bind, or call bind on a view
 * already inflated from that layout. bind looks the three views up in that order and throws naming
 * the first absent one, so a layout lacking two of them reports only the earlier one.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemHousePropertyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHouseCode;

  @NonNull
  public final TextView tvPropertyName;

  @NonNull
  public final TextView tvPropertyTitle;

  /**
   * Private; bind has null-checked every argument before it gets here.
   */
  private ItemHousePropertyBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHouseCode, @NonNull TextView tvPropertyName,
      @NonNull TextView tvPropertyTitle) {
    this.rootView = rootView;
    this.ivHouseCode = ivHouseCode;
    this.tvPropertyName = tvPropertyName;
    this.tvPropertyTitle = tvPropertyTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHousePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the root's layout_* attributes become LayoutParams. The inflater never
   * attaches the root; addView is called only when attachToParent is true, which then needs a
   * non-null parent.
   */
  @NonNull
  public static ItemHousePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_house_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHousePropertyBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when a lookup fails
    String missingId;
    // For example, with iv_house_code present and tv_property_name absent, the second check breaks
    // out while missingId is "tvPropertyName", and tv_property_title is never searched.
    missingId: {
      missingId = "ivHouseCode";
      ImageView ivHouseCode = (ImageView) rootView.findViewById(R.id.iv_house_code);
      if (ivHouseCode == null) {
        break missingId;
      }

      missingId = "tvPropertyName";
      TextView tvPropertyName = (TextView) rootView.findViewById(R.id.tv_property_name);
      if (tvPropertyName == null) {
        break missingId;
      }

      missingId = "tvPropertyTitle";
      TextView tvPropertyTitle = (TextView) rootView.findViewById(R.id.tv_property_title);
      if (tvPropertyTitle == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a RelativeLayout, else it throws
      // ClassCastException.
      return new ItemHousePropertyBinding((RelativeLayout) rootView, ivHouseCode, tvPropertyName,
          tvPropertyTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
