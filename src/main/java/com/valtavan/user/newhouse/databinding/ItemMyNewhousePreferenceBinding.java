/*
 * Gives typed access to the children of the item_my_newhouse_preference layout: a LinearLayout
 * root holding one RelativeLayout and four TextViews. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each child by ID and builds the holder through the private
 * constructor, so every field is set once. bind can also be called on a view that was inflated
 * elsewhere.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class ItemMyNewhousePreferenceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final RelativeLayout rlayoutToLoupanDetail;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvGardenName;

  @NonNull
  public final TextView tvSaleTime;

  @NonNull
  public final TextView tvTitle;

  private ItemMyNewhousePreferenceBinding(@NonNull LinearLayout rootLayout,
      @NonNull RelativeLayout rlayoutToLoupanDetail, @NonNull TextView tvContent,
      @NonNull TextView tvGardenName, @NonNull TextView tvSaleTime, @NonNull TextView tvTitle) {
    this.rootLayout = rootLayout;
    this.rlayoutToLoupanDetail = rlayoutToLoupanDetail;
    this.tvContent = tvContent;
    this.tvGardenName = tvGardenName;
    this.tvSaleTime = tvSaleTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemMyNewhousePreferenceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyNewhousePreferenceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it. Attaching is left to the
    // addView below, so a true attachToParent with a null parent throws a NullPointerException
    // there.
    View root = inflater.inflate(R.layout.item_my_newhouse_preference, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyNewhousePreferenceBinding bind(@NonNull View rootView) {
    // missingId is set before each lookup, so a null result that breaks out of the labeled block
    // reports that view. For example, a layout without tv_sale_time passes the first three checks
    // and throws "Missing required view with ID: tvSaleTime".
    String missingId;
    missingId: {
      missingId = "rlayoutToLoupanDetail";
      RelativeLayout rlayoutToLoupanDetail = rootView.findViewById(R.id.rlayout_to_loupan_detail);
      if (rlayoutToLoupanDetail == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView tvContent = rootView.findViewById(R.id.tv_content);
      if (tvContent == null) {
        break missingId;
      }

      missingId = "tvGardenName";
      TextView tvGardenName = rootView.findViewById(R.id.tv_garden_name);
      if (tvGardenName == null) {
        break missingId;
      }

      missingId = "tvSaleTime";
      TextView tvSaleTime = rootView.findViewById(R.id.tv_sale_time);
      if (tvSaleTime == null) {
        break missingId;
      }

      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws a ClassCastException here.
      return new ItemMyNewhousePreferenceBinding((LinearLayout) rootView, rlayoutToLoupanDetail,
          tvContent, tvGardenName, tvSaleTime, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
