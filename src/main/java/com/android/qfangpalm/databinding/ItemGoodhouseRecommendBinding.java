/*
 * Binds the item_goodhouse_recommend layout, a LinearLayout root holding an ImageView, three
 * LinearLayouts, two TextViews and one view of plain View type. Both inflate methods build the
 * view tree and end in bind, which looks up the seven children in a fixed order and calls the
 * private constructor only when every lookup succeeds. If any child is absent, bind throws a
 * NullPointerException naming the first one missing in that order, so a returned binding never
 * holds a null field.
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
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemGoodhouseRecommendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGoodhouseImage;

  /**
   * Found by id like the other children; because findViewById also matches the view it is called
   * on, this is the root itself if the root carries layout_item_root.
   */
  @NonNull
  public final LinearLayout layoutItemRoot;

  @NonNull
  public final LinearLayout llayoutGoodhouseLabels;

  @NonNull
  public final LinearLayout llayoutHouseItem;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as plain View, so any widget with the id view_divideline satisfies the lookup.
   */
  @NonNull
  public final View viewDivideline;

  private ItemGoodhouseRecommendBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGoodhouseImage, @NonNull LinearLayout layoutItemRoot,
      @NonNull LinearLayout llayoutGoodhouseLabels, @NonNull LinearLayout llayoutHouseItem,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull View viewDivideline) {
    this.rootView = rootView;
    this.ivGoodhouseImage = ivGoodhouseImage;
    this.layoutItemRoot = layoutItemRoot;
    this.llayoutGoodhouseLabels = llayoutGoodhouseLabels;
    this.llayoutHouseItem = llayoutHouseItem;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.viewDivideline = viewDivideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGoodhouseRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGoodhouseRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is added to it below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_goodhouse_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGoodhouseRecommendBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first child view that is missing.
    int id;
    String missingName;
    missingId: {
      // If only llayout_house_item is absent, the first three lookups succeed, missingName becomes
      // llayoutHouseItem before the fourth, and the thrown message reads Missing required view
      // with ID: llayoutHouseItem.
      id = R.id.iv_goodhouse_image;
      missingName = "ivGoodhouseImage";
      ImageView ivGoodhouseImage = (ImageView) rootView.findViewById(id);
      if (ivGoodhouseImage == null) {
        break missingId;
      }

      id = R.id.layout_item_root;
      missingName = "layoutItemRoot";
      LinearLayout layoutItemRoot = (LinearLayout) rootView.findViewById(id);
      if (layoutItemRoot == null) {
        break missingId;
      }

      id = R.id.llayout_goodhouse_labels;
      missingName = "llayoutGoodhouseLabels";
      LinearLayout llayoutGoodhouseLabels = (LinearLayout) rootView.findViewById(id);
      if (llayoutGoodhouseLabels == null) {
        break missingId;
      }

      id = R.id.llayout_house_item;
      missingName = "llayoutHouseItem";
      LinearLayout llayoutHouseItem = (LinearLayout) rootView.findViewById(id);
      if (llayoutHouseItem == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingName = "tvContent";
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view_divideline;
      missingName = "viewDivideline";
      // No cast is needed here because the field type is View, so this lookup cannot fail on type,
      // only on absence.
      View viewDivideline = rootView.findViewById(id);
      if (viewDivideline == null) {
        break missingId;
      }

      // Reached only when all seven lookups return views; the root must still be a LinearLayout or
      // the cast throws ClassCastException.
      return new ItemGoodhouseRecommendBinding((LinearLayout) rootView, ivGoodhouseImage,
          layoutItemRoot, llayoutGoodhouseLabels, llayoutHouseItem, tvContent, tvTitle,
          viewDivideline);
    }
    // Only a break leads here, so missingName is always the name assigned just before the failed
    // lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
