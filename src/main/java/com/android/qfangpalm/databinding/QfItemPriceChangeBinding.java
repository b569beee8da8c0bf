/*
 * Binds one ImageView and two TextViews of the qf_item_price_change layout to typed fields under a
 * LinearLayout root. Both inflate overloads end in bind, which finds each view by ID and builds
 * the binding. It throws on the first view it cannot find.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class QfItemPriceChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as ImageView, so a view with this ID of another type fails with a ClassCastException
   * at the assignment in bind.
   */
  @NonNull
  public final ImageView ivStatus;

  @NonNull
  public final TextView tvChangeContent;

  @NonNull
  public final TextView tvChangeTime;

  private QfItemPriceChangeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivStatus,
      @NonNull TextView tvChangeContent, @NonNull TextView tvChangeTime) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.tvChangeContent = tvChangeContent;
    this.tvChangeTime = tvChangeTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemPriceChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemPriceChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but never lets the inflater attach. A true
    // attachToParent then needs a non-null parent.
    View root = inflater.inflate(R.layout.qf_item_price_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemPriceChangeBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      // These IDs are camelCase and match the field names, so the message repeats the resource
      // identifier. A missing ivStatus gives a message ending in ivStatus.
      id = R.id.ivStatus;
      missingId = "ivStatus";
      ImageView ivStatus = rootView.findViewById(id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tvChangeContent;
      missingId = "tvChangeContent";
      TextView tvChangeContent = rootView.findViewById(id);
      if (tvChangeContent == null) {
        break missingId;
      }

      id = R.id.tvChangeTime;
      missingId = "tvChangeTime";
      TextView tvChangeTime = rootView.findViewById(id);
      if (tvChangeTime == null) {
        break missingId;
      }

      // Reached only when all three views exist; the cast requires the root to be a LinearLayout.
      return new QfItemPriceChangeBinding((LinearLayout) rootView, ivStatus, tvChangeContent,
          tvChangeTime);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
