/*
 * Binds R.layout.item_rent_diaglog_commute, a ConstraintLayout root with a nested
 * ConstraintLayout, an ImageView and a TextView. Inflation always goes through inflate and then
 * bind. bind runs three id lookups in order and either builds the binding or throws
 * NullPointerException for the first view that is absent.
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

public final class ItemRentDiaglogCommuteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id constraintLayout_commute. Because the lookup also checks the root, this may be the
   * root itself.
   */
  @NonNull
  public final ConstraintLayout commuteLayout;

  @NonNull
  public final ImageView transportIcon;

  @NonNull
  public final TextView mainText;

  private ItemRentDiaglogCommuteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout commuteLayout, @NonNull ImageView transportIcon,
      @NonNull TextView mainText) {
    this.rootView = rootView;
    this.commuteLayout = commuteLayout;
    this.transportIcon = transportIcon;
    this.mainText = mainText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRentDiaglogCommuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRentDiaglogCommuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rent_diaglog_commute, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when parent is null, so callers passing true must also pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRentDiaglogCommuteBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // Reported names are the id names in camel case, for example tv_main_text1 becomes
      // "tvMainText1", so the message can differ from field names such as mainText.
      missingId = "constraintLayoutCommute";
      ConstraintLayout commuteLayout = rootView.findViewById(R.id.constraintLayout_commute);
      if (commuteLayout == null) {
        break missingId;
      }

      missingId = "ivCommuteTransportation";
      ImageView transportIcon = rootView.findViewById(R.id.iv_commute_transportation);
      if (transportIcon == null) {
        break missingId;
      }

      missingId = "tvMainText1";
      TextView mainText = rootView.findViewById(R.id.tv_main_text1);
      if (mainText == null) {
        break missingId;
      }

      // The binding is built only after all three lookups succeed, and the root must be a
      // ConstraintLayout or the cast throws.
      return new ItemRentDiaglogCommuteBinding((ConstraintLayout) rootView, commuteLayout,
          transportIcon, mainText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
