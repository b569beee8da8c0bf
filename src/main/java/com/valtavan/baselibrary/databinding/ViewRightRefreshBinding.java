/*
 * Gives typed access to the view_right_refresh layout: an icon image and a text view. inflate
 * inflates the layout and hands its root to bind. bind finds the icon and then the text by ID and
 * returns a holder only when both exist, and it requires the root to be a LinearLayout.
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

public final class ViewRightRefreshBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tv;

  /**
   * Private, so bind is the only way to get an instance, after both views have been found.
   */
  private ViewRightRefreshBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull TextView tv) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tv = tv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRightRefreshBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewRightRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false gives the root matching layout params without adding
    // it. The explicit addView attaches it and requires a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.view_right_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewRightRefreshBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view it looks for, used in the error message.
    int id;
    String missingId;
    // The icon is checked first, so when both views are absent the message names only ivIcon.
    missingId: {
      id = R.id.iv_icon;
      missingId = "ivIcon";
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tv;
      missingId = "tv";
      TextView tv = rootView.findViewById(id);
      if (tv == null) {
        break missingId;
      }

      return new ViewRightRefreshBinding((LinearLayout) rootView, ivIcon, tv);
    }
    // Reached only through a break. For example, a layout with an icon but no tv ID ends its
    // message in tv.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
