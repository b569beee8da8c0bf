/*
 * Binds layout_secondmaplist_header, a LinearLayout root with an ImageView, a RelativeLayout and
 * three TextViews. inflate calls bind, and bind resolves five ids in order and constructs the
 * binding only when none is null. Its ids overlap with those of layout_secondmaplist_header1's
 * binding, but the two are not interchangeable: the root types differ, and bind here casts to
 * LinearLayout.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class LayoutSecondmaplistHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final RelativeLayout rlayoutGardenInfo;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvDatePrice;

  @NonNull
  public final TextView tvGardenTitle;

  /**
   * Only bind calls this constructor, and only after all five lookups have succeeded.
   */
  private LayoutSecondmaplistHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrow, @NonNull RelativeLayout rlayoutGardenInfo,
      @NonNull TextView tvClose, @NonNull TextView tvDatePrice, @NonNull TextView tvGardenTitle) {
    this.rootView = rootView;
    this.ivArrow = ivArrow;
    this.rlayoutGardenInfo = rlayoutGardenInfo;
    this.tvClose = tvClose;
    this.tvDatePrice = tvDatePrice;
    this.tvGardenTitle = tvGardenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSecondmaplistHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSecondmaplistHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach, so the returned view is the layout root. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_secondmaplist_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSecondmaplistHeaderBinding bind(@NonNull View rootView) {
    String missingId;
    // Each null check breaks out of this block to the throw, so the first missing view ends the
    // search.
    missingId: {
      missingId = "ivArrow";
      ImageView ivArrow = rootView.findViewById(R.id.iv_arrow);
      if (ivArrow == null) {
        break missingId;
      }

      missingId = "rlayoutGardenInfo";
      // Example: a root lacking rlayout_garden_info passes the iv_arrow check, then breaks with
      // missingId set to "rlayoutGardenInfo", and the three TextView lookups never run.
      RelativeLayout rlayoutGardenInfo = rootView.findViewById(R.id.rlayout_garden_info);
      if (rlayoutGardenInfo == null) {
        break missingId;
      }

      missingId = "tvClose";
      TextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      missingId = "tvDatePrice";
      TextView tvDatePrice = rootView.findViewById(R.id.tv_date_price);
      if (tvDatePrice == null) {
        break missingId;
      }

      missingId = "tvGardenTitle";
      TextView tvGardenTitle = rootView.findViewById(R.id.tv_garden_title);
      if (tvGardenTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException when the root is not a LinearLayout, for instance a
      // header1 tree whose root is a ConstraintLayout.
      return new LayoutSecondmaplistHeaderBinding((LinearLayout) rootView, ivArrow,
          rlayoutGardenInfo, tvClose, tvDatePrice, tvGardenTitle);
    }
    // missingId holds the name assigned just before the failing lookup, so the message identifies
    // the absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
