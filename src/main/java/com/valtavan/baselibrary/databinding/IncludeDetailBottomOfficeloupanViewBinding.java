/*
 * Binds include_detail_bottom_officeloupan_view. inflate builds the tree, and bind requires five
 * children before the private constructor stores them with the ConstraintLayout root: two
 * TextViews for appointment and collection, a contact RelativeLayout, its text, and an inner
 * ConstraintLayout. The first absent child stops binding with a NullPointerException naming it, so
 * a returned instance has every field set.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class IncludeDetailBottomOfficeloupanViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final TextView appointmentButton;

  @NonNull
  public final TextView collectionButton;

  @NonNull
  public final RelativeLayout contactLayout;

  /**
   * A ConstraintLayout found by ll_detail_bottom inside the root. If the root itself carries that
   * id, findViewById returns the root and both references point to one object.
   */
  @NonNull
  public final ConstraintLayout detailBottomLayout;

  @NonNull
  public final TextView contactText;

  private IncludeDetailBottomOfficeloupanViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentButton, @NonNull TextView collectionButton,
      @NonNull RelativeLayout contactLayout, @NonNull ConstraintLayout detailBottomLayout,
      @NonNull TextView contactText) {
    this.root = rootView;
    this.appointmentButton = appointmentButton;
    this.collectionButton = collectionButton;
    this.contactLayout = contactLayout;
    this.detailBottomLayout = detailBottomLayout;
    this.contactText = contactText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static IncludeDetailBottomOfficeloupanViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view comes back detached and its layout params are not derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeDetailBottomOfficeloupanViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false here; the addView below handles it, so the parent only shapes
    // layout params during inflation.
    View root = inflater.inflate(R.layout.include_detail_bottom_officeloupan_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeDetailBottomOfficeloupanViewBinding bind(@NonNull View rootView) {
    // Each lookup first records the view name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "btnAppointment";
      TextView appointmentButton = rootView.findViewById(R.id.btn_appointment);
      if (appointmentButton == null) {
        break missingId;
      }

      missingId = "btnCollection";
      TextView collectionButton = rootView.findViewById(R.id.btn_collection);
      if (collectionButton == null) {
        break missingId;
      }

      missingId = "layoutContact";
      RelativeLayout contactLayout = rootView.findViewById(R.id.layout_contact);
      if (contactLayout == null) {
        break missingId;
      }

      missingId = "llDetailBottom";
      ConstraintLayout detailBottomLayout = rootView.findViewById(R.id.ll_detail_bottom);
      if (detailBottomLayout == null) {
        break missingId;
      }

      missingId = "tvContact";
      TextView contactText = rootView.findViewById(R.id.tv_contact);
      if (contactText == null) {
        break missingId;
      }

      // Reached only when all five lookups pass; the cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new IncludeDetailBottomOfficeloupanViewBinding((ConstraintLayout) rootView,
          appointmentButton, collectionButton, contactLayout, detailBottomLayout, contactText);
    }
    // For example, if layout_contact is missing, both button lookups pass, missingId becomes
    // "layoutContact", and the throw happens without ll_detail_bottom or tv_contact being checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
