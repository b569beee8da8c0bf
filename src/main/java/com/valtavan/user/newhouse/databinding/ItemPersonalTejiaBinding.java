/*
 * Binds item_personal_tejia, a LinearLayout root containing a RelativeLayout and four text views,
 * to typed public fields. Both inflate overloads funnel into bind, which resolves the five
 * children by ID in a fixed order. It returns a binding only when all of them exist. The first
 * missing one ends the search with a NullPointerException naming its field.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class ItemPersonalTejiaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout rlayoutToLoupanDetail;

  @NonNull
  public final TextView tvGardenName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeTitle;

  @NonNull
  public final TextView tvTitle;

  private ItemPersonalTejiaBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout rlayoutToLoupanDetail, @NonNull TextView tvGardenName,
      @NonNull TextView tvTime, @NonNull TextView tvTimeTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rlayoutToLoupanDetail = rlayoutToLoupanDetail;
    this.tvGardenName = tvGardenName;
    this.tvTime = tvTime;
    this.tvTimeTitle = tvTimeTitle;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalTejiaBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params; callers add getRoot to a container
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalTejiaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate never attaches here, so it returns the item root; attaching is done separately and,
    // when requested, requires a non-null parent.
    View root = inflater.inflate(R.layout.item_personal_tejia, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalTejiaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    String missingId;
    // Each lookup first records its field name in missingId, so the throw after the block can
    // report which view was absent.
    missingId: {
      id = R.id.rlayout_to_loupan_detail;
      missingId = "rlayoutToLoupanDetail";
      RelativeLayout rlayoutToLoupanDetail = rootView.findViewById(id);
      if (rlayoutToLoupanDetail == null) {
        break missingId;
      }

      id = R.id.tv_garden_name;
      missingId = "tvGardenName";
      TextView tvGardenName = rootView.findViewById(id);
      if (tvGardenName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_title;
      missingId = "tvTimeTitle";
      TextView tvTimeTitle = rootView.findViewById(id);
      if (tvTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the root is a LinearLayout, matching the rootView field type.
      return new ItemPersonalTejiaBinding((LinearLayout) rootView, rlayoutToLoupanDetail,
          tvGardenName, tvTime, tvTimeTitle, tvTitle);
    }
    // Example: with rlayout_to_loupan_detail and tv_garden_name found but tv_time missing, the
    // message ends with tvTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
