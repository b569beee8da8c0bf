/*
 * Gives typed access to the children of the im_chat_send_item layout, whose root is a
 * RelativeLayout holding an image view, a Lottie animation view, a LinearLayout and four text
 * views. Either inflate overload builds the view tree and passes it to bind. bind looks up each
 * child by ID in a fixed order and builds the binding only when all seven are found. If a child is
 * absent, bind stops there and throws a NullPointerException that names it.
 */
package com.valtavan.user_qchat.databinding;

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

import com.airbnb.lottie.LottieAnimationView;
import com.valtavan.user_qchat.R;

public final class ImChatSendItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final ImageView ivHouseRight;

  @NonNull
  public final LottieAnimationView ivVrHouseRight;

  @NonNull
  public final LinearLayout layoutVrCallRight;

  @NonNull
  public final TextView tvGardenNameRight;

  @NonNull
  public final TextView tvHouseTypeRight;

  @NonNull
  public final TextView tvTotalPriceRight;

  @NonNull
  public final TextView tvVrCall;

  /**
   * The price argument is called tvPriceRight here but is stored in tvTotalPriceRight; bind fills
   * it from the tv_total_price_right lookup.
   */
  private ImChatSendItemBinding(@NonNull RelativeLayout root, @NonNull ImageView ivHouseRight,
      @NonNull LottieAnimationView ivVrHouseRight, @NonNull LinearLayout layoutVrCallRight,
      @NonNull TextView tvGardenNameRight, @NonNull TextView tvHouseTypeRight,
      @NonNull TextView tvPriceRight, @NonNull TextView tvVrCall) {
    this.root = root;
    this.ivHouseRight = ivHouseRight;
    this.ivVrHouseRight = ivVrHouseRight;
    this.layoutVrCallRight = layoutVrCallRight;
    this.tvGardenNameRight = tvGardenNameRight;
    this.tvHouseTypeRight = tvHouseTypeRight;
    this.tvTotalPriceRight = tvPriceRight;
    this.tvVrCall = tvVrCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ImChatSendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatSendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false, so the parent only supplies layout parameters; attaching
    // happens separately below. Passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(R.layout.im_chat_send_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatSendItemBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: each step sets missingId before its lookup, so a break leaves missingId
    // naming the first child that was not found, and the throw after the block reports that name.
    // If several are missing, only the first in this order is reported.
    missingId: {
      missingId = "ivHouseRight";
      ImageView ivHouseRight = rootView.findViewById(R.id.iv_house_right);
      if (ivHouseRight == null) {
        break missingId;
      }

      missingId = "ivVrHouseRight";
      LottieAnimationView ivVrHouseRight = rootView.findViewById(R.id.iv_vr_house_right);
      if (ivVrHouseRight == null) {
        break missingId;
      }

      missingId = "layoutVrCallRight";
      LinearLayout layoutVrCallRight = rootView.findViewById(R.id.layout_vr_call_right);
      if (layoutVrCallRight == null) {
        break missingId;
      }

      missingId = "tvGardenNameRight";
      TextView tvGardenNameRight = rootView.findViewById(R.id.tv_garden_name_right);
      if (tvGardenNameRight == null) {
        break missingId;
      }

      missingId = "tvHouseTypeRight";
      TextView tvHouseTypeRight = rootView.findViewById(R.id.tv_house_type_right);
      if (tvHouseTypeRight == null) {
        break missingId;
      }

      missingId = "tvTotalPriceRight";
      TextView tvPriceRight = rootView.findViewById(R.id.tv_total_price_right);
      if (tvPriceRight == null) {
        break missingId;
      }

      missingId = "tvVrCall";
      TextView tvVrCall = rootView.findViewById(R.id.tv_vr_call);
      if (tvVrCall == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ImChatSendItemBinding((RelativeLayout) rootView, ivHouseRight, ivVrHouseRight,
          layoutVrCallRight, tvGardenNameRight, tvHouseTypeRight, tvPriceRight, tvVrCall);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
