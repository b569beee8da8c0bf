/*
 * Holds typed references to the three views of the activity_evaluate_direction layout. The inflate
 * overloads create the tree and call bind. bind looks up linearLayout10, lv_data and tvClose in
 * that order, then either builds the binding or throws naming the first one missing.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ActivityEvaluateDirectionBinding implements ViewBinding {
  /**
   * bind casts the top view to ConstraintLayout, so the layout root must be of that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is cast to ConstraintLayout in bind, so the layout must declare that class under
   * this id.
   */
  @NonNull
  public final ConstraintLayout linearLayout10;

  @NonNull
  public final ListView lvData;

  @NonNull
  public final TextView tvClose;

  private ActivityEvaluateDirectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout linearLayout10, @NonNull ListView lvData,
      @NonNull TextView tvClose) {
    this.rootView = rootView;
    this.linearLayout10 = linearLayout10;
    this.lvData = lvData;
    this.tvClose = tvClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEvaluateDirectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEvaluateDirectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached below when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_evaluate_direction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEvaluateDirectionBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    String missingId;
    missingId: {
      missingId = "linearLayout10";
      ConstraintLayout linearLayout10 = (ConstraintLayout) rootView.findViewById(R.id.linearLayout10);
      if (linearLayout10 == null) {
        break missingId;
      }

      missingId = "lvData";
      ListView lvData = (ListView) rootView.findViewById(R.id.lv_data);
      if (lvData == null) {
        break missingId;
      }

      missingId = "tvClose";
      // This id is looked up as R.id.tvClose, spelled exactly as the field, unlike the underscore
      // ids above.
      TextView tvClose = (TextView) rootView.findViewById(R.id.tvClose);
      if (tvClose == null) {
        break missingId;
      }

      return new ActivityEvaluateDirectionBinding((ConstraintLayout) rootView, linearLayout10,
          lvData, tvClose);
    }
    // This line is reached only through a break. If only lv_data is absent, the message ends in
    // "lvData".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
