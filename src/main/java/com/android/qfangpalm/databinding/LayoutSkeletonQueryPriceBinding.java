/*
 * Binds the skeleton query-price layout, whose ten child views are each held as a plain View
 * field. inflate loads R.layout.layout_skeleton_query_price and passes the root to bind. bind
 * resolves the IDs from button11 up to button20 in order and builds the object only when every one
 * is present. getRoot then returns the ConstraintLayout root that bind was given.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutSkeletonQueryPriceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The number in each field name is ten below its ID: skeletonButton1 holds button11 and
   * skeletonButton10 holds button20.
   */
  @NonNull
  public final View skeletonButton1;

  @NonNull
  public final View skeletonButton2;

  @NonNull
  public final View skeletonButton3;

  @NonNull
  public final View skeletonButton4;

  @NonNull
  public final View skeletonButton5;

  @NonNull
  public final View skeletonButton6;

  @NonNull
  public final View skeletonButton7;

  @NonNull
  public final View skeletonButton8;

  @NonNull
  public final View skeletonButton9;

  @NonNull
  public final View skeletonButton10;

  /**
   * Private, so the only way to obtain an instance is through bind, which rejects any missing view
   * before it gets here.
   */
  private LayoutSkeletonQueryPriceBinding(@NonNull ConstraintLayout rootView,
      @NonNull View skeletonButton1, @NonNull View skeletonButton2, @NonNull View skeletonButton3,
      @NonNull View skeletonButton4, @NonNull View skeletonButton5, @NonNull View skeletonButton6,
      @NonNull View skeletonButton7, @NonNull View skeletonButton8, @NonNull View skeletonButton9,
      @NonNull View skeletonButton10) {
    this.rootView = rootView;
    this.skeletonButton1 = skeletonButton1;
    this.skeletonButton2 = skeletonButton2;
    this.skeletonButton3 = skeletonButton3;
    this.skeletonButton4 = skeletonButton4;
    this.skeletonButton5 = skeletonButton5;
    this.skeletonButton6 = skeletonButton6;
    this.skeletonButton7 = skeletonButton7;
    this.skeletonButton8 = skeletonButton8;
    this.skeletonButton9 = skeletonButton9;
    this.skeletonButton10 = skeletonButton10;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSkeletonQueryPriceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSkeletonQueryPriceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. When attachToParent is true, addView below does the
    // attaching and needs a non-null parent. Either way bind gets the inflated root, not the
    // parent.
    View root = inflater.inflate(R.layout.layout_skeleton_query_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSkeletonQueryPriceBinding bind(@NonNull View rootView) {
    // Ten lookups run in ID order. Each one first records the name it is about to check, so a
    // labelled break after a null lookup carries that name down to the throw.
    String missingId;
    missingId: {
      missingId = "button11";
      View skeletonButton1 = rootView.findViewById(R.id.button11);
      if (skeletonButton1 == null) {
        break missingId;
      }

      missingId = "button12";
      View skeletonButton2 = rootView.findViewById(R.id.button12);
      if (skeletonButton2 == null) {
        break missingId;
      }

      missingId = "button13";
      View skeletonButton3 = rootView.findViewById(R.id.button13);
      if (skeletonButton3 == null) {
        break missingId;
      }

      missingId = "button14";
      View skeletonButton4 = rootView.findViewById(R.id.button14);
      if (skeletonButton4 == null) {
        break missingId;
      }

      missingId = "button15";
      View skeletonButton5 = rootView.findViewById(R.id.button15);
      if (skeletonButton5 == null) {
        break missingId;
      }

      missingId = "button16";
      View skeletonButton6 = rootView.findViewById(R.id.button16);
      if (skeletonButton6 == null) {
        break missingId;
      }

      missingId = "button17";
      View skeletonButton7 = rootView.findViewById(R.id.button17);
      if (skeletonButton7 == null) {
        break missingId;
      }

      missingId = "button18";
      View skeletonButton8 = rootView.findViewById(R.id.button18);
      if (skeletonButton8 == null) {
        break missingId;
      }

      missingId = "button19";
      View skeletonButton9 = rootView.findViewById(R.id.button19);
      if (skeletonButton9 == null) {
        break missingId;
      }

      missingId = "button20";
      View skeletonButton10 = rootView.findViewById(R.id.button20);
      if (skeletonButton10 == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout here, so binding a view tree whose root has another
      // type throws ClassCastException rather than returning.
      return new LayoutSkeletonQueryPriceBinding((ConstraintLayout) rootView, skeletonButton1,
          skeletonButton2, skeletonButton3, skeletonButton4, skeletonButton5, skeletonButton6,
          skeletonButton7, skeletonButton8, skeletonButton9, skeletonButton10);
    }
    // Single exit for every failed lookup. For example, if button14 and button17 are both missing,
    // the message names only button14, because checking stops at the first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
