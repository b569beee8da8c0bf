/*
 * Holds typed references to the two child views of an item_vr_browse_image tree with a
 * RelativeLayout on top. Inflating passes the tree to bind, which throws a message naming the
 * first of ivVr or ivVrCover that it cannot find.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.android.qfangpalm.R;

/** View binding for the item_vr_browse_image layout. */
public final class ItemVrBrowseImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  /**
   * A LottieAnimationView bound to iv_vr, the same ID that ItemTopicHaozhaiBinding uses for its
   * own vr field.
   */
  @NonNull
  public final LottieAnimationView vr;

  @NonNull
  public final ImageView vrCover;

  private ItemVrBrowseImageBinding(@NonNull RelativeLayout root, @NonNull LottieAnimationView vr,
      @NonNull ImageView vrCover) {
    this.root = root;
    this.vr = vr;
    this.vrCover = vrCover;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemVrBrowseImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVrBrowseImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params, and addView does the attaching, so
    // attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_vr_browse_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVrBrowseImageBinding bind(@NonNull View rootView) {
    // Name of the view that was looked up last; reported if it is missing.
    String id;
    missingId: {
      id = "ivVr";
      LottieAnimationView vr = rootView.findViewById(R.id.iv_vr);
      if (vr == null) {
        break missingId;
      }

      id = "ivVrCover";
      ImageView vrCover = rootView.findViewById(R.id.iv_vr_cover);
      if (vrCover == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast throws ClassCastException for a top view
      // that is not a RelativeLayout.
      return new ItemVrBrowseImageBinding((RelativeLayout) rootView, vr, vrCover);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
