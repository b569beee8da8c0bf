/*
 * Wraps the newhouse_home_fake_drondowmenu_title_layout root as a LinearLayout and exposes no
 * child views. bind has nothing to look up, so it only checks and casts the root.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class NewhouseHomeFakeDrondowmenuTitleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private NewhouseHomeFakeDrondowmenuTitleLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewhouseHomeFakeDrondowmenuTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewhouseHomeFakeDrondowmenuTitleLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newhouse_home_fake_drondowmenu_title_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewhouseHomeFakeDrondowmenuTitleLayoutBinding bind(@NonNull View rootView) {
    // With no child lookups, a null root is the only case reported, and the message is just
    // "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null root of another class throws ClassCastException here rather than a
    // NullPointerException.
    return new NewhouseHomeFakeDrondowmenuTitleLayoutBinding((LinearLayout) rootView);
  }
}
