/*
 * Binds R.layout.map_layout_marker_collect_garden, a LinearLayout root with a single TextView.
 * inflate loads the layout and passes it to bind, which looks up R.id.tvCount and stores it as
 * countText. getRoot returns the LinearLayout that bind was given.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class MapLayoutMarkerCollectGardenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView countText;

  private MapLayoutMarkerCollectGardenBinding(@NonNull LinearLayout rootView,
      @NonNull TextView countText) {
    this.rootView = rootView;
    this.countText = countText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLayoutMarkerCollectGardenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLayoutMarkerCollectGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; addView below attaches only when asked, and a null parent then throws.
    View root = inflater.inflate(R.layout.map_layout_marker_collect_garden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLayoutMarkerCollectGardenBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // With a single lookup, the only message bind can throw is "Missing required view with ID:
      // tvCount".
      missingId = "tvCount";
      TextView countText = rootView.findViewById(R.id.tvCount);
      if (countText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new MapLayoutMarkerCollectGardenBinding((LinearLayout) rootView, countText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
