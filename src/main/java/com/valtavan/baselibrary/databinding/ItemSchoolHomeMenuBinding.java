/*
 * Binds R.layout.item_school_home_menu, a LinearLayout root with an ImageView and a TextView. bind
 * is the only place the views are checked. It looks up iv_icon before tv_content and throws at the
 * first one absent, so every binding it returns has both fields set.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemSchoolHomeMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView contentText;

  private ItemSchoolHomeMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconImage,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSchoolHomeMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSchoolHomeMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_school_home_menu, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSchoolHomeMenuBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "ivIcon";
      // Assigning to ImageView casts the found view, so a view of another class with id iv_icon
      // throws ClassCastException.
      ImageView iconImage = rootView.findViewById(R.id.iv_icon);
      if (iconImage == null) {
        break missingId;
      }

      missingId = "tvContent";
      TextView contentText = rootView.findViewById(R.id.tv_content);
      if (contentText == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws.
      return new ItemSchoolHomeMenuBinding((LinearLayout) rootView, iconImage, contentText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
