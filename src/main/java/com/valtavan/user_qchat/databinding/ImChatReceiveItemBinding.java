/*
 * Binds one received chat item layout, im_chat_receive_item, to typed fields: an image, a Lottie
 * animation view, a call-row container and four text views. inflate builds the item and bind looks
 * up the seven IDs in order. bind constructs the binding only when all are present and otherwise
 * throws a NullPointerException that names the first missing field.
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

public final class ImChatReceiveItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivHouseLeft;

  /**
   * Typed as LottieAnimationView, a subclass of ImageView that can also play Lottie animations.
   */
  @NonNull
  public final LottieAnimationView ivVrHouseLeft;

  @NonNull
  public final LinearLayout layoutVrCallLeft;

  @NonNull
  public final TextView tvGardenNameLeft;

  @NonNull
  public final TextView tvHouseTypeLeft;

  @NonNull
  public final TextView tvTotalPriceLeft;

  @NonNull
  public final TextView tvVrCall;

  private ImChatReceiveItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivHouseLeft, @NonNull LottieAnimationView ivVrHouseLeft,
      @NonNull LinearLayout layoutVrCallLeft, @NonNull TextView tvGardenNameLeft,
      @NonNull TextView tvHouseTypeLeft, @NonNull TextView tvTotalPriceLeft,
      @NonNull TextView tvVrCall) {
    this.rootView = rootView;
    this.ivHouseLeft = ivHouseLeft;
    this.ivVrHouseLeft = ivVrHouseLeft;
    this.layoutVrCallLeft = layoutVrCallLeft;
    this.tvGardenNameLeft = tvGardenNameLeft;
    this.tvHouseTypeLeft = tvHouseTypeLeft;
    this.tvTotalPriceLeft = tvTotalPriceLeft;
    this.tvVrCall = tvVrCall;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the item root as a RelativeLayout, the same view bind received.
    return rootView;
  }

  @NonNull
  public static ImChatReceiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the item root is detached and lacks parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImChatReceiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets it set the item's layout params, while attach set to false keeps
    // the returned view the item root. addView attaches it only when attachToParent is true, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.im_chat_receive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImChatReceiveItemBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "ivHouseLeft";
      ImageView ivHouseLeft = rootView.findViewById(R.id.iv_house_left);
      if (ivHouseLeft == null) {
        break missingId;
      }

      missingId = "ivVrHouseLeft";
      LottieAnimationView ivVrHouseLeft = rootView.findViewById(R.id.iv_vr_house_left);
      if (ivVrHouseLeft == null) {
        break missingId;
      }

      missingId = "layoutVrCallLeft";
      LinearLayout layoutVrCallLeft = rootView.findViewById(R.id.layout_vr_call_left);
      if (layoutVrCallLeft == null) {
        break missingId;
      }

      missingId = "tvGardenNameLeft";
      TextView tvGardenNameLeft = rootView.findViewById(R.id.tv_garden_name_left);
      if (tvGardenNameLeft == null) {
        break missingId;
      }

      missingId = "tvHouseTypeLeft";
      TextView tvHouseTypeLeft = rootView.findViewById(R.id.tv_house_type_left);
      if (tvHouseTypeLeft == null) {
        break missingId;
      }

      missingId = "tvTotalPriceLeft";
      TextView tvTotalPriceLeft = rootView.findViewById(R.id.tv_total_price_left);
      if (tvTotalPriceLeft == null) {
        break missingId;
      }

      missingId = "tvVrCall";
      TextView tvVrCall = rootView.findViewById(R.id.tv_vr_call);
      if (tvVrCall == null) {
        break missingId;
      }

      // All seven lookups have passed here; the root must be a RelativeLayout or the cast throws
      // ClassCastException.
      return new ImChatReceiveItemBinding((RelativeLayout) rootView, ivHouseLeft, ivVrHouseLeft,
          layoutVrCallLeft, tvGardenNameLeft, tvHouseTypeLeft, tvTotalPriceLeft, tvVrCall);
    }
    // For example, an item layout without tv_vr_call yields "Missing required view with ID:
    // tvVrCall"; the name is the field's, not the resource ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
