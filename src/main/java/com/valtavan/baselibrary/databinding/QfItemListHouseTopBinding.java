/*
 * Binds a row layout with a LinearLayout root that holds one nested LinearLayout and six
 * TextViews, all kept as required final fields. Both inflate overloads end in bind, and bind is
 * also the entry point for a root inflated elsewhere. bind resolves the seven children in a fixed
 * order and constructs the binding only after every lookup succeeds, so a caller never receives a
 * partly filled instance.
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

public final class QfItemListHouseTopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout layoutPrice;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvAvgPrice;

  @NonNull
  public final TextView tvBuildDate;

  @NonNull
  public final TextView tvPriceState;

  @NonNull
  public final TextView tvRoomCount;

  private QfItemListHouseTopBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutPrice, @NonNull TextView title, @NonNull TextView tvArea,
      @NonNull TextView tvAvgPrice, @NonNull TextView tvBuildDate, @NonNull TextView tvPriceState,
      @NonNull TextView tvRoomCount) {
    this.rootView = rootView;
    this.layoutPrice = layoutPrice;
    this.title = title;
    this.tvArea = tvArea;
    this.tvAvgPrice = tvAvgPrice;
    this.tvBuildDate = tvBuildDate;
    this.tvPriceState = tvPriceState;
    this.tvRoomCount = tvRoomCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemListHouseTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemListHouseTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout params only. Attaching is left to addView, so it
    // happens once and only when attachToParent is true.
    View root = inflater.inflate(R.layout.qf_item_list_house_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemListHouseTopBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so the exception can name the missing one.
    String missingId;
    missingId: {
      missingId = "layoutPrice";
      // findViewById's generic result is assigned to a LinearLayout. If a view with this ID is
      // some other class, a ClassCastException is thrown here rather than the missing-view
      // exception.
      LinearLayout layoutPrice = rootView.findViewById(R.id.layout_price);
      if (layoutPrice == null) {
        break missingId;
      }

      missingId = "title";
      TextView title = rootView.findViewById(R.id.title);
      if (title == null) {
        break missingId;
      }

      missingId = "tvArea";
      TextView tvArea = rootView.findViewById(R.id.tvArea);
      if (tvArea == null) {
        break missingId;
      }

      missingId = "tvAvgPrice";
      TextView tvAvgPrice = rootView.findViewById(R.id.tvAvgPrice);
      if (tvAvgPrice == null) {
        break missingId;
      }

      missingId = "tvBuildDate";
      TextView tvBuildDate = rootView.findViewById(R.id.tvBuildDate);
      if (tvBuildDate == null) {
        break missingId;
      }

      missingId = "tvPriceState";
      TextView tvPriceState = rootView.findViewById(R.id.tvPriceState);
      if (tvPriceState == null) {
        break missingId;
      }

      missingId = "tvRoomCount";
      TextView tvRoomCount = rootView.findViewById(R.id.tvRoomCount);
      if (tvRoomCount == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups returned non-null. The root cast requires
      // a LinearLayout at the top of the layout.
      return new QfItemListHouseTopBinding((LinearLayout) rootView, layoutPrice, title, tvArea,
          tvAvgPrice, tvBuildDate, tvPriceState, tvRoomCount);
    }
    // Only the first missing view is reported. If tvArea and tvRoomCount are both absent, the
    // message ends in "tvArea", because the block is left at that check.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
