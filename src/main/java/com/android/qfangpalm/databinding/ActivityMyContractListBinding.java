/*
 * Inflates or takes the contract list screen's view tree, finds its toolbar and RecyclerView by
 * resource ID, and exposes them as final fields. Both inflate overloads end in bind, which returns
 * a filled instance or throws naming the first view it cannot find.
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

public final class ActivityMyContractListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final RecyclerView rvContract;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ActivityMyContractListBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar commonToolbar, @NonNull RecyclerView rvContract) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.rvContract = rvContract;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyContractListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyContractListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.activity_my_contract_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyContractListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the name of the first view that is missing.
    int id;
    String missingId;
    missingId: {
      // The toolbar is checked first; if both views are absent, only it is reported.
      id = R.id.common_toolbar;
      CommonToolBar commonToolbar = rootView.findViewById(id);
      if (commonToolbar == null) {
        missingId = "commonToolbar";
        break missingId;
      }

      id = R.id.rv_contract;
      RecyclerView rvContract = rootView.findViewById(id);
      if (rvContract == null) {
        missingId = "rvContract";
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails with ClassCastException.
      return new ActivityMyContractListBinding((LinearLayout) rootView, commonToolbar, rvContract);
    }
    // Only a break reaches here, so missingId is set, e.g. "Missing required view with ID:
    // rvContract".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
