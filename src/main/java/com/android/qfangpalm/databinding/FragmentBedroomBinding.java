/*
 * Binds the fragment_bedroom layout, a LinearLayout root holding a CommonToolBar and a
 * RecyclerView. inflate inflates the layout and passes the view to bind. bind resolves the toolbar
 * first and then the list, and it constructs the binding only if both are present. Otherwise it
 * throws, naming the first missing field.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public final class FragmentBedroomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout must declare common_toolbar as a CommonToolBar or a subclass, or bind fails its
   * cast.
   */
  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final RecyclerView lvBedroom;

  private FragmentBedroomBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar commonToolbar, @NonNull RecyclerView lvBedroom) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.lvBedroom = lvBedroom;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBedroomBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root stays detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBedroomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is asked not to attach so that it returns the layout root, which bind needs,
    // instead of parent.
    View root = inflater.inflate(R.layout.fragment_bedroom, parent, false);
    // A null parent with attachToParent true throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBedroomBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // missingId is updated before each lookup, so any break reports the view that was not found.
    missingId: {
      id = R.id.common_toolbar;
      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        break missingId;
      }

      id = R.id.lv_bedroom;
      missingId = "lvBedroom";
      RecyclerView lvBedroom = rootView.findViewById(id);
      if (lvBedroom == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws after both children were found.
      return new FragmentBedroomBinding((LinearLayout) rootView, commonToolbar, lvBedroom);
    }
    // Example: if lv_bedroom is absent but the toolbar exists, the message ends in "lvBedroom".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
