/*
 * Binds the item_newhouse_home_info layout, whose root is a single ImageView, to a holder exposing
 * that root and an ivPicture field. Inflation passes the root to bind, which looks up iv_picture
 * and throws if it is absent.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class ItemNewhouseHomeInfoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootImage;

  @NonNull
  public final ImageView ivPicture;

  private ItemNewhouseHomeInfoBinding(@NonNull ImageView rootImage, @NonNull ImageView ivPicture) {
    this.rootImage = rootImage;
    this.ivPicture = ivPicture;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootImage;
  }

  @NonNull
  public static ItemNewhouseHomeInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewhouseHomeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params. Attaching happens once through the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_newhouse_home_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewhouseHomeInfoBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "ivPicture";
      // ImageView is not a ViewGroup, so findViewById can match only the root's own ID. This
      // lookup succeeds only when the root carries iv_picture, and ivPicture is then the same
      // object that getRoot returns.
      ImageView ivPicture = rootView.findViewById(R.id.iv_picture);
      if (ivPicture == null) {
        break missingId;
      }

      return new ItemNewhouseHomeInfoBinding((ImageView) rootView, ivPicture);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
