/*
 * Binds the item_newhouse_home_group_buy layout, a LinearLayout root with an ImageView, a
 * LottieAnimationView and three TextViews, to typed fields assigned once in the private
 * constructor. The inflate overloads build the view tree and always go through bind. bind resolves
 * the five children in a fixed order, so a returned binding never holds a null field.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.valtavan.user.newhouse.R;

public final class ItemNewhouseHomeGroupBuyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final ImageView ivNewhouseGroupbuyImage;

  @NonNull
  public final LottieAnimationView ivVr;

  @NonNull
  public final TextView tvGardenName;

  @NonNull
  public final TextView tvNewhouseHomeFavorable;

  @NonNull
  public final TextView tvNewhouseHomeFavorableCount;

  private ItemNewhouseHomeGroupBuyBinding(@NonNull LinearLayout rootLayout,
      @NonNull ImageView ivNewhouseGroupbuyImage, @NonNull LottieAnimationView ivVr,
      @NonNull TextView tvGardenName, @NonNull TextView tvNewhouseHomeFavorable,
      @NonNull TextView tvNewhouseHomeFavorableCount) {
    this.rootLayout = rootLayout;
    this.ivNewhouseGroupbuyImage = ivNewhouseGroupbuyImage;
    this.ivVr = ivVr;
    this.tvGardenName = tvGardenName;
    this.tvNewhouseHomeFavorable = tvNewhouseHomeFavorable;
    this.tvNewhouseHomeFavorableCount = tvNewhouseHomeFavorableCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemNewhouseHomeGroupBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouseHomeGroupBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the root take sizing from the parent without being
    // attached. The addView below then adds it at most once, and a null parent with attachToParent
    // true throws there.
    View root = inflater.inflate(R.layout.item_newhouse_home_group_buy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseHomeGroupBuyBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // Each name is recorded before its lookup so the labeled break can report it. For example,
      // if only tv_newhouse_home_favorable is absent, the first three lookups succeed and the
      // message ends in tvNewhouseHomeFavorable.
      missingId = "ivNewhouseGroupbuyImage";
      ImageView ivNewhouseGroupbuyImage = rootView.findViewById(R.id.iv_newhouse_groupbuy_image);
      if (ivNewhouseGroupbuyImage == null) {
        break missingId;
      }

      missingId = "ivVr";
      LottieAnimationView ivVr = rootView.findViewById(R.id.iv_vr);
      if (ivVr == null) {
        break missingId;
      }

      missingId = "tvGardenName";
      TextView tvGardenName = rootView.findViewById(R.id.tv_garden_name);
      if (tvGardenName == null) {
        break missingId;
      }

      missingId = "tvNewhouseHomeFavorable";
      TextView tvNewhouseHomeFavorable = rootView.findViewById(R.id.tv_newhouse_home_favorable);
      if (tvNewhouseHomeFavorable == null) {
        break missingId;
      }

      missingId = "tvNewhouseHomeFavorableCount";
      // This last lookup must also succeed, so the error message can name any of the five
      // children.
      TextView tvNewhouseHomeFavorableCount =
          rootView.findViewById(R.id.tv_newhouse_home_favorable_count);
      if (tvNewhouseHomeFavorableCount == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. A different root type
      // throws a ClassCastException instead of the missing-view exception.
      return new ItemNewhouseHomeGroupBuyBinding((LinearLayout) rootView, ivNewhouseGroupbuyImage,
          ivVr, tvGardenName, tvNewhouseHomeFavorable, tvNewhouseHomeFavorableCount);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
