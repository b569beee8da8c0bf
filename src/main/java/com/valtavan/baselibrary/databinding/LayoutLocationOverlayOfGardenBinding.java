/*
 * Binds layout_location_overlay_of_garden, whose ConstraintLayout root contains ivLocation, a
 * nested ConstraintLayout named linearLayout7, and the TextView textcache. The inflate overloads
 * create the root, optionally add it to a parent, and pass it to bind. bind looks up the three
 * children in that order and constructs the instance only when all of them are present.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutLocationOverlayOfGardenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivLocation;

  @NonNull
  public final ConstraintLayout linearLayout7;

  @NonNull
  public final TextView textcache;

  private LayoutLocationOverlayOfGardenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivLocation, @NonNull ConstraintLayout linearLayout7,
      @NonNull TextView textcache) {
    this.rootView = rootView;
    this.ivLocation = ivLocation;
    this.linearLayout7 = linearLayout7;
    this.textcache = textcache;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationOverlayOfGardenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationOverlayOfGardenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_location_overlay_of_garden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Returns the binding built around the layout's own root, never around parent, so getRoot
    // gives the inflated ConstraintLayout even when attachToParent is true.
    return bind(root);
  }

  @NonNull
  public static LayoutLocationOverlayOfGardenBinding bind(@NonNull View rootView) {
    int id;
    // Name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      id = R.id.iv_location;
      missingId = "ivLocation";
      ImageView ivLocation = rootView.findViewById(id);
      if (ivLocation == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      missingId = "linearLayout7";
      // findViewById is generic, so this assignment casts implicitly. A view of another class
      // under this id throws ClassCastException instead of producing null.
      ConstraintLayout linearLayout7 = rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.textcache;
      missingId = "textcache";
      TextView textcache = rootView.findViewById(id);
      if (textcache == null) {
        break missingId;
      }

      return new LayoutLocationOverlayOfGardenBinding((ConstraintLayout) rootView, ivLocation,
          linearLayout7, textcache);
    }
    // The message is the fixed prefix plus the recorded name, for example ending in textcache when
    // only that view is missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
