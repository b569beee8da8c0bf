/*
 * Binds R.layout.item_office_list_rent_free, a ConstraintLayout root holding two ImageViews, a
 * nested ConstraintLayout and a TextView. bind looks up the four views in a fixed order and stops
 * at the first one that is absent, so the error names that view and the remaining lookups are
 * skipped. The inflate overloads only create the root and pass it to bind.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemOfficeListRentFreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView rentFreeIcon;

  @NonNull
  public final ConstraintLayout tipsLayout;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final ImageView closeIcon;

  /**
   * The constructor is private, so bind is the only way to create an instance, and every field is
   * non-null once it is built.
   */
  private ItemOfficeListRentFreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView rentFreeIcon, @NonNull ConstraintLayout tipsLayout,
      @NonNull TextView freeText, @NonNull ImageView closeIcon) {
    this.rootView = rootView;
    this.rentFreeIcon = rentFreeIcon;
    this.tipsLayout = tipsLayout;
    this.freeText = freeText;
    this.closeIcon = closeIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficeListRentFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeListRentFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here. When attaching is requested, it happens after inflation, so the
    // returned view is the layout root and not parent.
    View root = inflater.inflate(R.layout.item_office_list_rent_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeListRentFreeBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // Each missingId assignment runs just before its lookup, so after a break it names the view
    // that failed. For example, if imageView3 is found and office_rent_free_tips is absent, the
    // message ends in "officeRentFreeTips".
    missingId: {
      missingId = "imageView3";
      ImageView rentFreeIcon = rootView.findViewById(R.id.imageView3);
      if (rentFreeIcon == null) {
        break missingId;
      }

      missingId = "officeRentFreeTips";
      ConstraintLayout tipsLayout = rootView.findViewById(R.id.office_rent_free_tips);
      if (tipsLayout == null) {
        break missingId;
      }

      missingId = "textView49";
      TextView freeText = rootView.findViewById(R.id.textView49);
      if (freeText == null) {
        break missingId;
      }

      missingId = "tvOfficeFreeClose";
      ImageView closeIcon = rootView.findViewById(R.id.tv_office_free_close);
      if (closeIcon == null) {
        break missingId;
      }

      // Throws ClassCastException unless the layout root is a ConstraintLayout.
      return new ItemOfficeListRentFreeBinding((ConstraintLayout) rootView, rentFreeIcon,
          tipsLayout, freeText, closeIcon);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
