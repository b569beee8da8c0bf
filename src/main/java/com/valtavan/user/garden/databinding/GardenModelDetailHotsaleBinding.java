/*
 * Wraps the garden_model_detail_hotsale layout in a typed holder for its single hotsale TextView.
 * It follows the same inflate-then-bind path as the other detail bindings: inflate without a
 * parent, optionally add the root to one, then look the view up by id.
 */
package com.valtavan.user.garden.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.garden.R;

public final class GardenModelDetailHotsaleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvHotsale;

  private GardenModelDetailHotsaleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvHotsale) {
    this.rootView = rootView;
    this.tvHotsale = tvHotsale;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GardenModelDetailHotsaleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GardenModelDetailHotsaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.garden_model_detail_hotsale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GardenModelDetailHotsaleBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The name is stored before the lookup so that the break below leads the throw to report
      // exactly which view was absent, here "tvHotsale".
      missingId = "tvHotsale";
      TextView tvHotsale = rootView.findViewById(R.id.tv_hotsale);
      if (tvHotsale == null) {
        break missingId;
      }

      // If the layout root is not a LinearLayout, this cast throws ClassCastException instead of
      // the NullPointerException.
      return new GardenModelDetailHotsaleBinding((LinearLayout) rootView, tvHotsale);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
