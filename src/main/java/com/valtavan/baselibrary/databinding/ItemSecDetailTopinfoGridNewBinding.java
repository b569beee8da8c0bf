/*
 * Binds R.layout.item_sec_detail_topinfo_grid_new, a LinearLayout root holding an ImageView and
 * two TextViews. bind performs three id lookups in a fixed order and breaks out at the first null,
 * so the NullPointerException names only the earliest absent view. A successful bind returns a
 * binding with all three fields set.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemSecDetailTopinfoGridNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView houseCodeIcon;

  @NonNull
  public final TextView detailInfo;

  @NonNull
  public final TextView detailInfoContent;

  /**
   * Private, so instances come only from bind.
   */
  private ItemSecDetailTopinfoGridNewBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView houseCodeIcon, @NonNull TextView detailInfo,
      @NonNull TextView detailInfoContent) {
    this.rootView = rootView;
    this.houseCodeIcon = houseCodeIcon;
    this.detailInfo = detailInfo;
    this.detailInfoContent = detailInfoContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecDetailTopinfoGridNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecDetailTopinfoGridNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root; with true it would return parent, and
    // bind would search the parent.
    View root = inflater.inflate(R.layout.item_sec_detail_topinfo_grid_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecDetailTopinfoGridNewBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    // For example, if iv_house_code and tv_detail_info are found but tv_detail_info_content is
    // not, missingId was last set to "tvDetailInfoContent" and the thrown message ends with it.
    missingId: {
      missingId = "ivHouseCode";
      ImageView houseCodeIcon = rootView.findViewById(R.id.iv_house_code);
      if (houseCodeIcon == null) {
        break missingId;
      }

      missingId = "tvDetailInfo";
      TextView detailInfo = rootView.findViewById(R.id.tv_detail_info);
      if (detailInfo == null) {
        break missingId;
      }

      missingId = "tvDetailInfoContent";
      TextView detailInfoContent = rootView.findViewById(R.id.tv_detail_info_content);
      if (detailInfoContent == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new ItemSecDetailTopinfoGridNewBinding((LinearLayout) rootView, houseCodeIcon,
          detailInfo, detailInfoContent);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
