/*
 * Gives typed access to the protocol screen's back icon, title bar, title text and protocol text.
 * bind finds these four views by id under a LinearLayout root and fails with a
 * NullPointerException naming the first missing field. Both inflate overloads go through bind.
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

public final class ActivityProtocolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlayoutTitle;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvTopTitle;

  private ActivityProtocolBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RelativeLayout rlayoutTitle, @NonNull TextView tvProtocol,
      @NonNull TextView tvTopTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rlayoutTitle = rlayoutTitle;
    this.tvProtocol = tvProtocol;
    this.tvTopTitle = tvTopTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens below, and it needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_protocol, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProtocolBinding bind(@NonNull View rootView) {
    // Each lookup records the name of the view it needs; the first missing one ends the block.
    String missingId;
    missingId: {
      // Checked first, with tvTopTitle last. tvTopTitle's resource id is spelled the same as its
      // field, unlike the underscore ids of the others, so the layout must keep that exact id.
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "rlayoutTitle";
      RelativeLayout rlayoutTitle = rootView.findViewById(R.id.rlayout_title);
      if (rlayoutTitle == null) {
        break missingId;
      }

      missingId = "tvProtocol";
      TextView tvProtocol = rootView.findViewById(R.id.tv_protocol);
      if (tvProtocol == null) {
        break missingId;
      }

      missingId = "tvTopTitle";
      TextView tvTopTitle = rootView.findViewById(R.id.tvTopTitle);
      if (tvTopTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ActivityProtocolBinding((LinearLayout) rootView, ivBack, rlayoutTitle, tvProtocol,
          tvTopTitle);
    }
    // For example, a layout without tv_protocol gives "Missing required view with ID: tvProtocol".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
