/*
 * Binds the item_of_newhouse_info_pattern_one layout: a ConstraintLayout root holding an inner
 * house_item_view container, a picture, three text views and a plain divider view. inflate creates
 * the detached root and delegates to bind. bind resolves the six children by ID in a fixed order
 * and throws at the first one it cannot find. Fields are final and public, so callers read them
 * directly after binding.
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

public final class ItemOfNewhouseInfoPatternOneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout houseItemView;

  @NonNull
  public final ImageView ivPicture;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvViewNumber;

  @NonNull
  public final View viewDivideLine;

  private ItemOfNewhouseInfoPatternOneBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout houseItemView, @NonNull ImageView ivPicture,
      @NonNull TextView tvPublishTime, @NonNull TextView tvTitle, @NonNull TextView tvViewNumber,
      @NonNull View viewDivideLine) {
    this.rootView = rootView;
    this.houseItemView = houseItemView;
    this.ivPicture = ivPicture;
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
  public static ItemOfNewhouseInfoPatternOneBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root carries no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfNewhouseInfoPatternOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_newhouse_info_pattern_one, parent, false);
    // Attaching by hand after an unattached inflate keeps the returned View equal to the layout
    // root; a true attachToParent needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfNewhouseInfoPatternOneBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingId;
    // Each step stores the ID and field name before the lookup, so leaving the block with break
    // reports the first view in this order that is absent.
    missingId: {
      id = R.id.house_item_view;
      missingId = "houseItemView";
      ConstraintLayout houseItemView = rootView.findViewById(id);
      if (houseItemView == null) {
        break missingId;
      }

      id = R.id.iv_picture;
      missingId = "ivPicture";
      ImageView ivPicture = rootView.findViewById(id);
      if (ivPicture == null) {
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

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemOfNewhouseInfoPatternOneBinding((ConstraintLayout) rootView, houseItemView,
          ivPicture, tvPublishTime, tvTitle, tvViewNumber, viewDivideLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
