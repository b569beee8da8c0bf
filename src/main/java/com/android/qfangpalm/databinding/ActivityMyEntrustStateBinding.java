/*
 * Binds the activity_my_entrust_state layout to typed fields for its toolbar and its list view.
 * Both inflate methods end in bind, which looks the two views up by id in order and throws at the
 * first one missing, so an instance never holds a null field. getRoot returns the top view, cast
 * to LinearLayout.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public final class ActivityMyEntrustStateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final ListView listEntrustState;

  private ActivityMyEntrustStateBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar commonToolbar, @NonNull ListView listEntrustState) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.listEntrustState = listEntrustState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyEntrustStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyEntrustStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the addView below, so the parent here only shapes the root's layout
    // params; attaching with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_my_entrust_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyEntrustStateBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first missing view.
    int id;
    String missingId;
    missingId: {
      id = R.id.common_toolbar;
      CommonToolBar commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        missingId = "commonToolbar";
        break missingId;
      }

      id = R.id.lv_entrust_state;
      ListView listEntrustState = rootView.findViewById(id);
      if (listEntrustState == null) {
        // The message uses the id-derived name, not the field name listEntrustState, so when this
        // fails, search the layout for lv_entrust_state.
        missingId = "lvEntrustState";
        break missingId;
      }

      // The cast assumes the layout's top view is a LinearLayout; any other type throws
      // ClassCastException here, after both lookups succeed.
      return new ActivityMyEntrustStateBinding((LinearLayout) rootView, commonToolbar,
          listEntrustState);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
