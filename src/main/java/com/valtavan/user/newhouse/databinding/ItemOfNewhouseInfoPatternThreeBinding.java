/*
 * Binds the item_of_newhouse_info_pattern_three layout to typed fields: an inner house_item_view
 * container, a large picture, three text views and a divider. Its shape matches the pattern-one
 * binding in this package, except that the picture is looked up under iv_picture_big. Inflating
 * always creates the root detached and then calls bind. bind resolves every child by ID or throws,
 * naming the first one missing.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class ItemOfNewhouseInfoPatternThreeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout houseItemView;

  /**
   * Looked up under iv_picture_big; a layout that has iv_picture instead makes bind fail with
   * ivPictureBig.
   */
  @NonNull
  public final ImageView ivPictureBig;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNumber;

  @NonNull
  public final View viewDivideLine;

  private ItemOfNewhouseInfoPatternThreeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout houseItemView, @NonNull ImageView ivPictureBig,
      @NonNull TextView tvPublishTime, @NonNull TextView tvTitle, @NonNull TextView tvViewNumber,
      @NonNull View viewDivideLine) {
    this.rootView = rootView;
    this.houseItemView = houseItemView;
    this.ivPictureBig = ivPictureBig;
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
  public static ItemOfNewhouseInfoPatternThreeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the caller to place getRoot in a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfNewhouseInfoPatternThreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attach false makes inflate return the layout root rather than the parent; the
    // parent, if any, is used only for layout params.
    View root = inflater.inflate(R.layout.item_of_newhouse_info_pattern_three, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfNewhouseInfoPatternThreeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingId;
    // The labeled block lets any failed lookup jump straight to the throw, with missingId still
    // naming that field.
    missingId: {
      id = R.id.house_item_view;
      missingId = "houseItemView";
      ConstraintLayout houseItemView = rootView.findViewById(id);
      if (houseItemView == null) {
        break missingId;
      }

      id = R.id.iv_picture_big;
      missingId = "ivPictureBig";
      ImageView ivPictureBig = rootView.findViewById(id);
      if (ivPictureBig == null) {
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

      // Reached only after all six lookups succeed; the root must be a ConstraintLayout for the
      // cast to pass.
      return new ItemOfNewhouseInfoPatternThreeBinding((ConstraintLayout) rootView, houseItemView,
          ivPictureBig, tvPublishTime, tvTitle, tvViewNumber, viewDivideLine);
    }
    // Example: if house_item_view and iv_picture_big exist but tv_publish_time does not, the
    // message ends with tvPublishTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
