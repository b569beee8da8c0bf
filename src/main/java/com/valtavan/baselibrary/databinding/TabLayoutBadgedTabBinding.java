/*
 * Gives typed access to the tab_layout_badged_tab layout: a ConstraintLayout background, an icon
 * image and a badge text. inflate inflates the layout and passes its root to bind. bind finds the
 * three views by ID and returns a holder only when all are present, and it requires the root to be
 * a LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class TabLayoutBadgedTabBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundRound;

  @NonNull
  public final ImageView imageviewTabIcon;

  @NonNull
  public final TextView textviewTabBadge;

  /**
   * Private, so bind is the only source of instances and every field is non-null once it is set.
   */
  private TabLayoutBadgedTabBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout backgroundRound, @NonNull ImageView imageviewTabIcon,
      @NonNull TextView textviewTabBadge) {
    this.rootView = rootView;
    this.backgroundRound = backgroundRound;
    this.imageviewTabIcon = imageviewTabIcon;
    this.textviewTabBadge = textviewTabBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabLayoutBadgedTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the tab view unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabLayoutBadgedTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false gives the root layout params suited to parent, and the
    // explicit addView below attaches it. That path needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.tab_layout_badged_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabLayoutBadgedTabBinding bind(@NonNull View rootView) {
    // Each lookup records the binding name of the view it looks for, used in the error message.
    int id;
    String missingId;
    // The lookups run in the order background, icon, badge, and the first null result ends the
    // block. If two views share an ID, findViewById returns the first one its traversal meets.
    missingId: {
      id = R.id.background_round;
      missingId = "backgroundRound";
      ConstraintLayout backgroundRound = rootView.findViewById(id);
      if (backgroundRound == null) {
        break missingId;
      }

      id = R.id.imageview_tab_icon;
      missingId = "imageviewTabIcon";
      ImageView imageviewTabIcon = rootView.findViewById(id);
      if (imageviewTabIcon == null) {
        break missingId;
      }

      id = R.id.textview_tab_badge;
      missingId = "textviewTabBadge";
      TextView textviewTabBadge = rootView.findViewById(id);
      if (textviewTabBadge == null) {
        break missingId;
      }

      return new TabLayoutBadgedTabBinding((LinearLayout) rootView, backgroundRound,
          imageviewTabIcon, textviewTabBadge);
    }
    // Reached only through a break. For example, a layout with a background and an icon but no
    // badge view produces a message ending in textviewTabBadge.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
