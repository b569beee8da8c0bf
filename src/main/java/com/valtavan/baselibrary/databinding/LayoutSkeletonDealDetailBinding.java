/*
 * Binds the layout_skeleton_deal_detail layout, a ConstraintLayout root, to eleven final fields: a
 * nested ConstraintLayout and ten plain View references. It shares IDs such as btn_appointment,
 * button2 and ll_detail_bottom with the common-detail skeleton binding but binds fewer of them,
 * with no button6, button8, button10 or layout_contact. inflate builds the tree, and bind collects
 * the eleven views in declaration order. bind returns the binding or throws at the first missing
 * view.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutSkeletonDealDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View btnAppointment;

  @NonNull
  public final View btnCollection;

  @NonNull
  public final View button2;

  @NonNull
  public final View button3;

  @NonNull
  public final View button4;

  @NonNull
  public final View button5;

  @NonNull
  public final View button7;

  @NonNull
  public final View button9;

  @NonNull
  public final ConstraintLayout llDetailBottom;

  @NonNull
  public final View textView66;

  @NonNull
  public final View textView69;

  private LayoutSkeletonDealDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnAppointment, @NonNull View btnCollection, @NonNull View button2,
      @NonNull View button3, @NonNull View button4, @NonNull View button5, @NonNull View button7,
      @NonNull View button9, @NonNull ConstraintLayout llDetailBottom, @NonNull View textView66,
      @NonNull View textView69) {
    this.rootView = rootView;
    this.btnAppointment = btnAppointment;
    this.btnCollection = btnCollection;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button7 = button7;
    this.button9 = button9;
    this.llDetailBottom = llDetailBottom;
    this.textView66 = textView66;
    this.textView69 = textView69;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Only layout params come from parent here. The addView below does the attaching and fails
    // with NullPointerException if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.layout_skeleton_deal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonDealDetailBinding bind(@NonNull View rootView) {
    // Each view's binding name is recorded before its lookup, for the error message.
    int id;
    String missingId;
    // Every failed lookup breaks to the throw with missingId already set, so the thrown message
    // always names the view that failed.
    missingId: {
      id = R.id.btn_appointment;
      missingId = "btnAppointment";
      View btnAppointment = rootView.findViewById(id);
      if (btnAppointment == null) {
        break missingId;
      }

      id = R.id.btn_collection;
      missingId = "btnCollection";
      View btnCollection = rootView.findViewById(id);
      if (btnCollection == null) {
        break missingId;
      }

      id = R.id.button2;
      missingId = "button2";
      View button2 = rootView.findViewById(id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.button3;
      missingId = "button3";
      View button3 = rootView.findViewById(id);
      if (button3 == null) {
        break missingId;
      }

      id = R.id.button4;
      missingId = "button4";
      View button4 = rootView.findViewById(id);
      if (button4 == null) {
        break missingId;
      }

      id = R.id.button5;
      missingId = "button5";
      View button5 = rootView.findViewById(id);
      if (button5 == null) {
        break missingId;
      }

      // The lookups skip from button5 to button7. There is no button6 field or lookup, so that ID
      // is never required by this binding.
      id = R.id.button7;
      missingId = "button7";
      View button7 = rootView.findViewById(id);
      if (button7 == null) {
        break missingId;
      }

      id = R.id.button9;
      missingId = "button9";
      View button9 = rootView.findViewById(id);
      if (button9 == null) {
        break missingId;
      }

      id = R.id.ll_detail_bottom;
      missingId = "llDetailBottom";
      // The cast to ConstraintLayout makes the view under ll_detail_bottom fail with
      // ClassCastException if it is any other class.
      ConstraintLayout llDetailBottom = rootView.findViewById(id);
      if (llDetailBottom == null) {
        break missingId;
      }

      id = R.id.textView66;
      missingId = "textView66";
      View textView66 = rootView.findViewById(id);
      if (textView66 == null) {
        break missingId;
      }

      id = R.id.textView69;
      missingId = "textView69";
      View textView69 = rootView.findViewById(id);
      if (textView69 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout for this cast. The eleven found views follow in the
      // constructor's parameter order.
      return new LayoutSkeletonDealDetailBinding((ConstraintLayout) rootView, btnAppointment,
          btnCollection, button2, button3, button4, button5, button7, button9, llDetailBottom,
          textView66, textView69);
    }
    // For example, a layout lacking button9 but holding the rest throws with a message naming
    // button9, after seven earlier lookups succeeded.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
