/*
 * Binds item_of_newhouse_info_pattern_two, which differs from the other info-pattern layouts by
 * holding a RecyclerView where they hold a picture. inflate builds the ConstraintLayout root
 * detached, optionally adds it to a parent, and passes it to bind. bind looks up the six children
 * in declaration order. It constructs the binding only when every one is found and otherwise
 * throws.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class ItemOfNewhouseInfoPatternTwoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout houseItemView;

  /**
   * Only the view reference is held here; no adapter or layout manager is set by this class.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNumber;

  @NonNull
  public final View viewDivideLine;

  private ItemOfNewhouseInfoPatternTwoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout houseItemView, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvPublishTime, @NonNull TextView tvTitle, @NonNull TextView tvViewNumber,
      @NonNull View viewDivideLine) {
    this.rootView = rootView;
    this.houseItemView = houseItemView;
    this.recyclerView = recyclerView;
    this.tvPublishTime = tvPublishTime;
    this.tvTitle = tvTitle;
    this.tvViewNumber = tvViewNumber;
    this.viewDivideLine = viewDivideLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfNewhouseInfoPatternTwoBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfNewhouseInfoPatternTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_newhouse_info_pattern_two, parent, false);
    // Adding is done here instead of through inflate so the returned root is always the inflated
    // item; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfNewhouseInfoPatternTwoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingId;
    // missingId tracks the field currently being looked up, so on break it names the one that
    // returned null.
    missingId: {
      id = R.id.house_item_view;
      missingId = "houseItemView";
      ConstraintLayout houseItemView = rootView.findViewById(id);
      if (houseItemView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      missingId = "recyclerView";
      // The generic findViewById casts to RecyclerView, throwing ClassCastException if the view
      // under recyclerView is some other type.
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_publish_time;
      missingId = "tvPublishTime";
      TextView tvPublishTime = rootView.findViewById(id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_view_number;
      missingId = "tvViewNumber";
      TextView tvViewNumber = rootView.findViewById(id);
      if (tvViewNumber == null) {
        break missingId;
      }

      id = R.id.view_divide_line;
      missingId = "viewDivideLine";
      View viewDivideLine = rootView.findViewById(id);
      if (viewDivideLine == null) {
        break missingId;
      }

      // The rootView cast assumes the layout's root is a ConstraintLayout.
      return new ItemOfNewhouseInfoPatternTwoBinding((ConstraintLayout) rootView, houseItemView,
          recyclerView, tvPublishTime, tvTitle, tvViewNumber, viewDivideLine);
    }
    // With recyclerView absent, for example, the message ends with recyclerView and the four later
    // lookups are skipped.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
