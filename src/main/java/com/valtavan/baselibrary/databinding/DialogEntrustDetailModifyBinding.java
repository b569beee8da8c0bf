/*
 * Holds typed references to the views of the dialog_entrust_detail_modify layout: a LinearLayout
 * root, one divider View and five TextViews. Both inflate methods build the view tree and pass its
 * root to bind, and callers may also call bind directly on a tree inflated elsewhere. bind looks
 * up every child by id and calls the private constructor only when all six are found, so a built
 * instance never holds a null view.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class DialogEntrustDetailModifyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * bind finds this view by the divide_line_show_changeprice_menu id, so an absent divider is
   * reported as divideLineShowChangepriceMenu, not by this field's name.
   */
  @NonNull
  public final View divideLine;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCancelEnturst;

  @NonNull
  public final TextView tvChangePrice;

  @NonNull
  public final TextView tvLookEntust;

  @NonNull
  public final TextView tvShowChangepriceMenu;

  private DialogEntrustDetailModifyBinding(@NonNull LinearLayout root, @NonNull View divideLine,
      @NonNull TextView tvCancel, @NonNull TextView tvCancelEnturst,
      @NonNull TextView tvChangePrice, @NonNull TextView tvLookEntust,
      @NonNull TextView tvShowChangepriceMenu) {
    this.root = root;
    this.divideLine = divideLine;
    this.tvCancel = tvCancel;
    this.tvCancelEnturst = tvCancelEnturst;
    this.tvChangePrice = tvChangePrice;
    this.tvLookEntust = tvLookEntust;
    this.tvShowChangepriceMenu = tvShowChangepriceMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogEntrustDetailModifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEntrustDetailModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching lets the parent supply layout params, yet keeps the
    // returned view the layout's own root, which bind then casts to LinearLayout.
    View root = inflater.inflate(R.layout.dialog_entrust_detail_modify, parent, false);
    // With attachToParent true the parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEntrustDetailModifyBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.divide_line_show_changeprice_menu;
      missingId = "divideLineShowChangepriceMenu";
      View divideLine = rootView.findViewById(id);
      if (divideLine == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      missingId = "tvCancel";
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cancel_enturst;
      missingId = "tvCancelEnturst";
      TextView tvCancelEnturst = rootView.findViewById(id);
      if (tvCancelEnturst == null) {
        break missingId;
      }

      id = R.id.tv_change_price;
      missingId = "tvChangePrice";
      TextView tvChangePrice = rootView.findViewById(id);
      if (tvChangePrice == null) {
        break missingId;
      }

      id = R.id.tv_look_entust;
      missingId = "tvLookEntust";
      TextView tvLookEntust = rootView.findViewById(id);
      if (tvLookEntust == null) {
        break missingId;
      }

      id = R.id.tv_show_changeprice_menu;
      missingId = "tvShowChangepriceMenu";
      TextView tvShowChangepriceMenu = rootView.findViewById(id);
      if (tvShowChangepriceMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even after every
      // lookup has succeeded.
      return new DialogEntrustDetailModifyBinding((LinearLayout) rootView, divideLine, tvCancel,
          tvCancelEnturst, tvChangePrice, tvLookEntust, tvShowChangepriceMenu);
    }
    // Reached only by a break, so missingId holds the name of the first lookup that returned null;
    // with tv_cancel absent the message ends in tvCancel.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
