/*
 * Gives typed access to a LinearLayout-rooted row holding a nested LinearLayout, one ImageView and
 * two TextViews. Callers obtain an instance through inflate, which creates the tree and passes its
 * root to bind, or by calling bind on a view they already have. bind resolves every child by id
 * before calling the private constructor, so a constructed binding never holds a null field.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemHousedetailSameHousetypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemlayout;

  @NonNull
  public final ImageView ivIndex;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvPrice;

  private ItemHousedetailSameHousetypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemlayout, @NonNull ImageView ivIndex, @NonNull TextView tvContent,
      @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.itemlayout = itemlayout;
    this.ivIndex = ivIndex;
    this.tvContent = tvContent;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHousedetailSameHousetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHousedetailSameHousetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the inflater never attaches the view
    // itself. The manual addView below means a null parent combined with attachToParent true
    // throws.
    View root = inflater.inflate(R.layout.item_housedetail_same_housetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHousedetailSameHousetypeBinding bind(@NonNull View rootView) {
    String missingId;
    // Lookups run in the order itemlayout, ivIndex, tvContent, tvPrice. If both tvContent and
    // tvPrice are absent, the message names only tvContent, because the block exits at the first
    // miss.
    missingId: {
      LinearLayout itemlayout = rootView.findViewById(R.id.itemlayout);
      if (itemlayout == null) {
        missingId = "itemlayout";
        break missingId;
      }

      ImageView ivIndex = rootView.findViewById(R.id.iv_index);
      if (ivIndex == null) {
        missingId = "ivIndex";
        break missingId;
      }

      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        missingId = "tvContent";
        break missingId;
      }

      TextView tvPrice = rootView.findViewById(R.id.tv_price);
      if (tvPrice == null) {
        missingId = "tvPrice";
        break missingId;
      }

      // The root view must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemHousedetailSameHousetypeBinding((LinearLayout) rootView, itemlayout, ivIndex,
          tvContent, tvPrice);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
