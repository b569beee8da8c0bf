/*
 * Wraps the newhouse_filter_more_grid_recycleview layout so that its seven child views can be
 * reached through final public fields: two EditText fields, a RecyclerView, a nested LinearLayout
 * and three TextViews, all under a LinearLayout root. A caller either inflates the layout through
 * one of the two inflate overloads or hands an already inflated view to bind. Both inflate paths
 * end in bind, which resolves every field or throws. The finished object only holds these fixed
 * references and keeps no other state.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class NewhouseFilterMoreGridRecycleviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText edtMax;

  @NonNull
  public final EditText edtMin;

  @NonNull
  public final RecyclerView filterRecycleview;

  @NonNull
  public final LinearLayout layoutCustomPrice;

  @NonNull
  public final TextView tvCustomerPrice;

  @NonNull
  public final TextView tvSplit;

  @NonNull
  public final TextView tvTitle;

  private NewhouseFilterMoreGridRecycleviewBinding(@NonNull LinearLayout rootView,
      @NonNull EditText edtMax, @NonNull EditText edtMin, @NonNull RecyclerView filterRecycleview,
      @NonNull LinearLayout layoutCustomPrice, @NonNull TextView tvCustomerPrice,
      @NonNull TextView tvSplit, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.edtMax = edtMax;
    this.edtMin = edtMin;
    this.filterRecycleview = filterRecycleview;
    this.layoutCustomPrice = layoutCustomPrice;
    this.tvCustomerPrice = tvCustomerPrice;
    this.tvSplit = tvSplit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseFilterMoreGridRecycleviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is built on its own and is added to no
    // view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseFilterMoreGridRecycleviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that the root's layout params are built for it. Attaching is
    // always left to the next step so that bind receives the inflated root itself, not the parent
    // that LayoutInflater returns when it attaches.
    View root = inflater.inflate(R.layout.newhouse_filter_more_grid_recycleview, parent, false);
    // If attachToParent is true while parent is null, parent.addView throws a NullPointerException
    // before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseFilterMoreGridRecycleviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // Lookups run in field order, and findViewById searches the root and its descendants. The
      // first id not found stores its field name in missingId and breaks out of the labelled
      // block, so the later views are never searched.
      id = R.id.edt_max;
      EditText edtMax = rootView.findViewById(id);
      if (edtMax == null) {
        missingId = "edtMax";
        break missingId;
      }

      id = R.id.edt_min;
      EditText edtMin = rootView.findViewById(id);
      if (edtMin == null) {
        missingId = "edtMin";
        break missingId;
      }

      id = R.id.filter_recycleview;
      RecyclerView filterRecycleview = rootView.findViewById(id);
      if (filterRecycleview == null) {
        missingId = "filterRecycleview";
        break missingId;
      }

      id = R.id.layout_custom_price;
      LinearLayout layoutCustomPrice = rootView.findViewById(id);
      if (layoutCustomPrice == null) {
        missingId = "layoutCustomPrice";
        break missingId;
      }

      id = R.id.tv_customer_price;
      TextView tvCustomerPrice = rootView.findViewById(id);
      if (tvCustomerPrice == null) {
        missingId = "tvCustomerPrice";
        break missingId;
      }

      id = R.id.tvSplit;
      TextView tvSplit = rootView.findViewById(id);
      if (tvSplit == null) {
        missingId = "tvSplit";
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        missingId = "tvTitle";
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout, even when all
      // seven children were found.
      return new NewhouseFilterMoreGridRecycleviewBinding((LinearLayout) rootView, edtMax, edtMin,
          filterRecycleview, layoutCustomPrice, tvCustomerPrice, tvSplit, tvTitle);
    }
    // Reached only through a break. For example, a layout without R.id.edt_min gives "Missing
    // required view with ID: edtMin", even if later ids are missing as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
