/*
 * Gives typed access to the single text view in the view_poi_result_marker layout. inflate
 * inflates the layout and passes its root to bind, which finds that text by ID and requires the
 * root to be a ConstraintLayout.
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

public final class ViewPoiResultMarkerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textcache;

  private ViewPoiResultMarkerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textcache) {
    this.rootView = rootView;
    this.textcache = textcache;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPoiResultMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPoiResultMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to create layout params for the root, and attaching is left to
    // addView below. When attachToParent is true, addView needs a non-null parent.
    View root = inflater.inflate(R.layout.view_poi_result_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPoiResultMarkerBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view it looks for, used in the error message.
    int id;
    String missingId;
    missingId: {
      id = R.id.textcache;
      missingId = "textcache";
      TextView textcache = rootView.findViewById(id);
      if (textcache == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here, even though the
      // text view was found.
      return new ViewPoiResultMarkerBinding((ConstraintLayout) rootView, textcache);
    }
    // Reached only when no textcache view exists under the root.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
