/*
 * Maps the layout_common_toolbar layout to ten typed fields held beside its RelativeLayout root.
 * The inflate pair create the tree, optionally add it to a parent, and forward its root to bind.
 * bind is the only place fields are resolved: it checks each ID in turn and throws with the
 * field's name as soon as one is absent. Because the fields are final and set once in the private
 * constructor, a binding keeps the views found at bind time, and later replacements in the tree
 * are not reflected.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutCommonToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCommonRight;

  @NonNull
  public final ImageView ivCommonRight2InLeft;

  @NonNull
  public final RelativeLayout layoutBack;

  @NonNull
  public final RelativeLayout rlayoutCommonRight;

  /**
   * If the root view itself has the rlayout_root ID, findViewById returns the root, making this
   * field and getRoot() the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout rlayoutRoot;

  /**
   * Held as a plain View, so any widget type with the split ID satisfies bind.
   */
  @NonNull
  public final View split;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  @NonNull
  public final TextView tvTopTitle;

  private LayoutCommonToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCommonRight, @NonNull ImageView ivCommonRight2InLeft,
      @NonNull RelativeLayout layoutBack, @NonNull RelativeLayout rlayoutCommonRight,
      @NonNull RelativeLayout rlayoutRoot, @NonNull View split, @NonNull TextView tvLeft,
      @NonNull TextView tvRight, @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCommonRight = ivCommonRight;
    this.ivCommonRight2InLeft = ivCommonRight2InLeft;
    this.layoutBack = layoutBack;
    this.rlayoutCommonRight = rlayoutCommonRight;
    this.rlayoutRoot = rlayoutRoot;
    this.split = split;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent with attachToParent false, so the three-argument form never reaches
    // parent.addView on this path.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters. Attaching at inflate time would make
    // inflate return the parent instead of the new root, and bind needs the new root.
    View root = inflater.inflate(R.layout.layout_common_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonToolbarBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // Each step stores the field name before its lookup, so a break leaves missingId naming
      // exactly the view that was not found. For example, a layout lacking tv_left ends with the
      // message for tvLeft after seven successful lookups.
      missingId = "ivBack";
      ImageView ivBack = (ImageView) rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivCommonRight";
      ImageView ivCommonRight = (ImageView) rootView.findViewById(R.id.iv_common_right);
      if (ivCommonRight == null) {
        break missingId;
      }

      missingId = "ivCommonRight2InLeft";
      ImageView ivCommonRight2InLeft =
          (ImageView) rootView.findViewById(R.id.iv_common_right_2_in_left);
      if (ivCommonRight2InLeft == null) {
        break missingId;
      }

      missingId = "layoutBack";
      RelativeLayout layoutBack = (RelativeLayout) rootView.findViewById(R.id.layout_back);
      if (layoutBack == null) {
        break missingId;
      }

      missingId = "rlayoutCommonRight";
      RelativeLayout rlayoutCommonRight =
          (RelativeLayout) rootView.findViewById(R.id.rlayout_common_right);
      if (rlayoutCommonRight == null) {
        break missingId;
      }

      missingId = "rlayoutRoot";
      RelativeLayout rlayoutRoot = (RelativeLayout) rootView.findViewById(R.id.rlayout_root);
      if (rlayoutRoot == null) {
        break missingId;
      }

      missingId = "split";
      View split = rootView.findViewById(R.id.split);
      if (split == null) {
        break missingId;
      }

      missingId = "tvLeft";
      TextView tvLeft = (TextView) rootView.findViewById(R.id.tv_left);
      if (tvLeft == null) {
        break missingId;
      }

      missingId = "tvRight";
      TextView tvRight = (TextView) rootView.findViewById(R.id.tv_right);
      if (tvRight == null) {
        break missingId;
      }

      missingId = "tvTopTitle";
      TextView tvTopTitle = (TextView) rootView.findViewById(R.id.tv_top_title);
      if (tvTopTitle == null) {
        break missingId;
      }

      return new LayoutCommonToolbarBinding((RelativeLayout) rootView, ivBack, ivCommonRight,
          ivCommonRight2InLeft, layoutBack, rlayoutCommonRight, rlayoutRoot, split, tvLeft, tvRight,
          tvTopTitle);
    }
    // Reached only through a break, since the block otherwise returns. The message is the fixed
    // prefix followed by the field name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
