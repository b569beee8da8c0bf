/*
 * Wraps the item_feedback_detail_simple_text layout, whose root is itself a TextView, and exposes
 * one further TextView found by the id tv_simpletext. The inflate methods build the view tree and
 * hand it to bind, which is also the entry point for a view that already exists.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemFeedbackDetailSimpleTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvSimpletext;

  private ItemFeedbackDetailSimpleTextBinding(@NonNull TextView rootView,
      @NonNull TextView tvSimpletext) {
    this.rootView = rootView;
    this.tvSimpletext = tvSimpletext;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackDetailSimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackDetailSimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; it is added to only when attachToParent is
    // true, and must then be non-null.
    View root = inflater.inflate(R.layout.item_feedback_detail_simple_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackDetailSimpleTextBinding bind(@NonNull View rootView) {
    // findViewById also checks the view it is called on, so if the root itself carries
    // tv_simpletext, the root and tvSimpletext are the same object.
    TextView tvSimpletext = (TextView) rootView.findViewById(R.id.tv_simpletext);
    if (tvSimpletext == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvSimpletext"));
    }

    // The root must be a TextView; any other root type throws ClassCastException here.
    return new ItemFeedbackDetailSimpleTextBinding((TextView) rootView, tvSimpletext);
  }
}
