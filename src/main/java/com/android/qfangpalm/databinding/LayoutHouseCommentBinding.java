/*
 * Binds the layout_house_comment layout, a LinearLayout root containing a material TabLayout and a
 * TextView. The inflate methods inflate it, optionally add it to a parent, and pass the root to
 * bind. bind finds the tab layout and then the text view by id, and either builds the binding or
 * throws naming the first missing view.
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
import com.google.android.material.tabs.TabLayout;

public final class LayoutHouseCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under R.id.tablayout must be a material TabLayout or a subclass, or the assignment in
   * bind throws.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView contentText;

  private LayoutHouseCommentBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull TextView contentText) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.contentText = contentText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHouseCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build LayoutParams, while
    // adding is left to the check below. That check calls addView, so a true attachToParent needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.layout_house_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseCommentBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name so that a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      // The tab layout is checked first, so if both views are missing the message names
      // "tablayout", not "tvContent".
      id = R.id.tablayout;
      missingId = "tablayout";
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tv_content;
      missingId = "tvContent";
      TextView contentText = rootView.findViewById(id);
      if (contentText == null) {
        break missingId;
      }

      // Reached only once both children are found. The root must itself be a LinearLayout for the
      // cast.
      return new LayoutHouseCommentBinding((LinearLayout) rootView, tabLayout, contentText);
    }
    // missingId holds the name recorded just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
