/*
 * Binds the custom_combinedbarchart_marker_view layout, a RelativeLayout root holding an inner
 * RelativeLayout and three TextViews for area average, deal average and deal count. Both inflate
 * overloads create the tree and delegate to bind, which looks up the four children in a fixed
 * order and throws on the first one absent. The fields are final, so a holder always points at the
 * views of the tree it was built from.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class CustomCombinedbarchartMarkerViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView areaAverageText;

  @NonNull
  public final RelativeLayout backgroundLayout;

  @NonNull
  public final TextView dealAverageText;

  @NonNull
  public final TextView dealNumText;

  private CustomCombinedbarchartMarkerViewBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView areaAverageText, @NonNull RelativeLayout backgroundLayout,
      @NonNull TextView dealAverageText, @NonNull TextView dealNumText) {
    this.rootView = rootView;
    this.areaAverageText = areaAverageText;
    this.backgroundLayout = backgroundLayout;
    this.dealAverageText = dealAverageText;
    this.dealNumText = dealNumText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCombinedbarchartMarkerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomCombinedbarchartMarkerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent only to get fitting layout params, and never attaches the root at
    // this point; addView below does that when attachToParent is true, and throws if parent is
    // null.
    View root = inflater.inflate(R.layout.custom_combinedbarchart_marker_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomCombinedbarchartMarkerViewBinding bind(@NonNull View rootView) {
    String missingId;
    // The labeled block gives all failures one exit: each null lookup records its ID name and
    // breaks to the throw. Names follow the layout IDs, for example backgroundRl for
    // background_rl, not field names such as backgroundLayout.
    missingId: {
      TextView areaAverageTv = (TextView) rootView.findViewById(R.id.area_average_tv);
      if (areaAverageTv == null) {
        missingId = "areaAverageTv";
        break missingId;
      }

      RelativeLayout backgroundRl = (RelativeLayout) rootView.findViewById(R.id.background_rl);
      if (backgroundRl == null) {
        missingId = "backgroundRl";
        break missingId;
      }

      TextView dealAverageTv = (TextView) rootView.findViewById(R.id.deal_average_tv);
      if (dealAverageTv == null) {
        missingId = "dealAverageTv";
        break missingId;
      }

      TextView dealNumTv = (TextView) rootView.findViewById(R.id.deal_num_tv);
      if (dealNumTv == null) {
        missingId = "dealNumTv";
        break missingId;
      }

      // Casting rootView assumes the layout root is a RelativeLayout; a view of any other type
      // passed to bind throws ClassCastException here.
      return new CustomCombinedbarchartMarkerViewBinding((RelativeLayout) rootView, areaAverageTv,
          backgroundRl, dealAverageTv, dealNumTv);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
