/*
 * Holds typed references to the views of the layout_rent_home_top_menu_only_rent layout, whose
 * root is a LinearLayout. Both inflate overloads inflate the layout and pass the result to bind,
 * and a caller with an already inflated view can call bind directly. bind looks up seventeen child
 * views by resource id in a fixed order. It hands them to the private constructor only once every
 * lookup has succeeded, so no binding can exist with a missing view. After construction the fields
 * never change: callers reach the child views through them and the root through getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutRentHomeTopMenuOnlyRentBinding implements ViewBinding {
  /**
   * The inflated root is kept private and exposed only through getRoot, which returns it with its
   * concrete LinearLayout type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field below is a final reference to a child view found by bind. None is
   * reassigned, so a binding stays tied to the one view tree it was built from.
   */
  @NonNull
  public final ConstraintLayout clBigRentEntrust;

  @NonNull
  public final ConstraintLayout clDealHistory;

  @NonNull
  public final ConstraintLayout clRent;

  @NonNull
  public final ConstraintLayout clRentEntrust;

  @NonNull
  public final ConstraintLayout conSamllEntrust;

  @NonNull
  public final ConstraintLayout conSamllTranction;

  @NonNull
  public final ImageView ivEntrust;

  @NonNull
  public final ImageView ivSmallTransaction;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout smallEntrustTransaction;

  @NonNull
  public final TextView tvBigRentEntrust;

  @NonNull
  public final TextView tvRent;

  @NonNull
  public final TextView tvRentCount;

  @NonNull
  public final TextView tvRentEntrust;

  @NonNull
  public final TextView tvSamllEntrust;

  @NonNull
  public final TextView tvSamllTranction;

  @NonNull
  public final TextView tvTransaction;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this call only after
   * every argument has been checked for null.
   */
  private LayoutRentHomeTopMenuOnlyRentBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clBigRentEntrust, @NonNull ConstraintLayout clDealHistory,
      @NonNull ConstraintLayout clRent, @NonNull ConstraintLayout clRentEntrust,
      @NonNull ConstraintLayout conSamllEntrust, @NonNull ConstraintLayout conSamllTranction,
      @NonNull ImageView ivEntrust, @NonNull ImageView ivSmallTransaction,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout smallEntrustTransaction,
      @NonNull TextView tvBigRentEntrust, @NonNull TextView tvRent, @NonNull TextView tvRentCount,
      @NonNull TextView tvRentEntrust, @NonNull TextView tvSamllEntrust,
      @NonNull TextView tvSamllTranction, @NonNull TextView tvTransaction) {
    this.rootView = rootView;
    this.clBigRentEntrust = clBigRentEntrust;
    this.clDealHistory = clDealHistory;
    this.clRent = clRent;
    this.clRentEntrust = clRentEntrust;
    this.conSamllEntrust = conSamllEntrust;
    this.conSamllTranction = conSamllTranction;
    this.ivEntrust = ivEntrust;
    this.ivSmallTransaction = ivSmallTransaction;
    this.linearLayout = linearLayout;
    this.smallEntrustTransaction = smallEntrustTransaction;
    this.tvBigRentEntrust = tvBigRentEntrust;
    this.tvRent = tvRent;
    this.tvRentCount = tvRentCount;
    this.tvRentEntrust = tvRentEntrust;
    this.tvSamllEntrust = tvSamllEntrust;
    this.tvSamllTranction = tvSamllTranction;
    this.tvTransaction = tvTransaction;
  }

  /**
   * Returns the same view that bind was given, already narrowed to LinearLayout by the cast in
   * bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so layout_ attributes on the layout's root are not
   * resolved against any container and the returned root is detached.
   */
  @NonNull
  public static LayoutRentHomeTopMenuOnlyRentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRentHomeTopMenuOnlyRentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attachToParent is true, so the inflater returns the inflated
    // root rather than the parent, and that root is what bind needs. A non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.layout_rent_home_top_menu_only_rent, parent, false);
    // Attaching is done by hand after inflation, so attachToParent true needs a non-null parent,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRentHomeTopMenuOnlyRentBinding bind(@NonNull View rootView) {
    // Holds the name of the view currently being looked up, so that a failed lookup can report
    // which view was missing.
    String missingId;
    // Any failed lookup breaks out of this labelled block straight to the throw below. The only
    // other exit is the return at the end of the block.
    missingId: {
      missingId = "clBigRentEntrust";
      // findViewById searches rootView and its descendants only, so ids also used in other layouts
      // resolve to the views of this tree.
      ConstraintLayout clBigRentEntrust = rootView.findViewById(R.id.cl_big_rent_entrust);
      if (clBigRentEntrust == null) {
        break missingId;
      }

      missingId = "clDealHistory";
      ConstraintLayout clDealHistory = rootView.findViewById(R.id.cl_deal_history);
      if (clDealHistory == null) {
        break missingId;
      }

      missingId = "clRent";
      ConstraintLayout clRent = rootView.findViewById(R.id.cl_rent);
      if (clRent == null) {
        break missingId;
      }

      missingId = "clRentEntrust";
      ConstraintLayout clRentEntrust = rootView.findViewById(R.id.cl_rent_entrust);
      if (clRentEntrust == null) {
        break missingId;
      }

      missingId = "conSamllEntrust";
      ConstraintLayout conSamllEntrust = rootView.findViewById(R.id.con_samll_entrust);
      if (conSamllEntrust == null) {
        break missingId;
      }

      missingId = "conSamllTranction";
      ConstraintLayout conSamllTranction = rootView.findViewById(R.id.con_samll_tranction);
      if (conSamllTranction == null) {
        break missingId;
      }

      missingId = "ivEntrust";
      ImageView ivEntrust = rootView.findViewById(R.id.iv_entrust);
      if (ivEntrust == null) {
        break missingId;
      }

      missingId = "ivSmallTransaction";
      ImageView ivSmallTransaction = rootView.findViewById(R.id.iv_small_transaction);
      if (ivSmallTransaction == null) {
        break missingId;
      }

      missingId = "linearLayout";
      LinearLayout linearLayout = rootView.findViewById(R.id.linearLayout);
      if (linearLayout == null) {
        break missingId;
      }

      missingId = "smallEntrustTransaction";
      LinearLayout smallEntrustTransaction = rootView.findViewById(R.id.small_entrust_transaction);
      if (smallEntrustTransaction == null) {
        break missingId;
      }

      missingId = "tvBigRentEntrust";
      TextView tvBigRentEntrust = rootView.findViewById(R.id.tv_big_rent_entrust);
      if (tvBigRentEntrust == null) {
        break missingId;
      }

      missingId = "tvRent";
      TextView tvRent = rootView.findViewById(R.id.tv_rent);
      if (tvRent == null) {
        break missingId;
      }

      // Lookups stop at the first null. Example: if the tree has no tv_rent_count view, the twelve
      // earlier lookups succeed, missingId becomes "tvRentCount", the check fails, and the message
      // reads "Missing required view with ID: tvRentCount". The four later ids are never searched.
      missingId = "tvRentCount";
      TextView tvRentCount = rootView.findViewById(R.id.tv_rent_count);
      if (tvRentCount == null) {
        break missingId;
      }

      missingId = "tvRentEntrust";
      TextView tvRentEntrust = rootView.findViewById(R.id.tv_rent_entrust);
      if (tvRentEntrust == null) {
        break missingId;
      }

      missingId = "tvSamllEntrust";
      TextView tvSamllEntrust = rootView.findViewById(R.id.tv_samll_entrust);
      if (tvSamllEntrust == null) {
        break missingId;
      }

      missingId = "tvSamllTranction";
      TextView tvSamllTranction = rootView.findViewById(R.id.tv_samll_tranction);
      if (tvSamllTranction == null) {
        break missingId;
      }

      missingId = "tvTransaction";
      TextView tvTransaction = rootView.findViewById(R.id.tv_transaction);
      if (tvTransaction == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view. The cast requires the root to be a
      // LinearLayout; a root of another type fails here with a ClassCastException even if every
      // child id is present.
      return new LayoutRentHomeTopMenuOnlyRentBinding((LinearLayout) rootView, clBigRentEntrust,
          clDealHistory, clRent, clRentEntrust, conSamllEntrust, conSamllTranction, ivEntrust,
          ivSmallTransaction, linearLayout, smallEntrustTransaction, tvBigRentEntrust, tvRent,
          tvRentCount, tvRentEntrust, tvSamllEntrust, tvSamllTranction, tvTransaction);
    }
    // Reachable only through a break, so missingId holds the name set just before the lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
