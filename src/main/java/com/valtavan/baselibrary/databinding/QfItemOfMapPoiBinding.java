/*
 * Binds qf_item_of_map_poi, a ConstraintLayout row holding an inner ConstraintLayout container,
 * distance, number and title TextViews, and a plain View used as a divider. bind resolves these
 * five children in that order before constructing the binding. Both inflate overloads reach bind
 * after inflation.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class QfItemOfMapPoiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView distance;

  @NonNull
  public final TextView number;

  @NonNull
  public final TextView title;

  /**
   * This field is typed as a plain View, so no cast is made when it is found.
   */
  @NonNull
  public final View divider;

  private QfItemOfMapPoiBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView distance, @NonNull TextView number,
      @NonNull TextView title, @NonNull View divider) {
    this.rootView = rootView;
    this.container = container;
    this.distance = distance;
    this.number = number;
    this.title = title;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemOfMapPoiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemOfMapPoiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching. When attachToParent is true, it is added to parent
    // below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.qf_item_of_map_poi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemOfMapPoiBinding bind(@NonNull View rootView) {
    String id;
    missingId: {
      // The container is found through linearLayout8, and a missing one is reported under that
      // name. The cast expects a ConstraintLayout there.
      ConstraintLayout container = (ConstraintLayout) rootView.findViewById(R.id.linearLayout8);
      if (container == null) {
        id = "linearLayout8";
        break missingId;
      }
      // If tv_poi_distance is missing, the break skips the number, title and divider lookups. Only
      // tvPoiDistance is reported, even when those views are missing too.
      TextView distance = (TextView) rootView.findViewById(R.id.tv_poi_distance);
      if (distance == null) {
        id = "tvPoiDistance";
        break missingId;
      }
      TextView number = (TextView) rootView.findViewById(R.id.tv_poi_number);
      if (number == null) {
        id = "tvPoiNumber";
        break missingId;
      }
      TextView title = (TextView) rootView.findViewById(R.id.tv_poi_title);
      if (title == null) {
        id = "tvPoiTitle";
        break missingId;
      }
      View divider = rootView.findViewById(R.id.view_divideline);
      if (divider == null) {
        id = "viewDivideline";
        break missingId;
      }
      return new QfItemOfMapPoiBinding((ConstraintLayout) rootView, container, distance, number,
          title, divider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
