/*
 * Binds the agent-selection layout, activity_select_agent, to its toolbar and agent list: inflate
 * builds the tree and bind looks up both IDs. bind returns a binding only if both views exist and
 * otherwise throws a NullPointerException that names the missing field.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.widget.CommonToolBar;
import com.valtavan.user_qchat.R;

public final class ActivitySelectAgentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final RecyclerView rvAgents;

  private ActivitySelectAgentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolBar commonToolbar, @NonNull RecyclerView rvAgents) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.rvAgents = rvAgents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAgentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAgentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the result is the layout root; addView attaches it only when asked, and
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_select_agent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAgentBinding bind(@NonNull View rootView) {
    // Each step records the name of the view it looks up; a missing view breaks out to the throw below.
    String missingId;
    missingId: {
      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "rvAgents";
      RecyclerView rvAgents = rootView.findViewById(R.id.rv_agents);
      if (rvAgents == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout after both lookups pass; a root of any other type
      // throws ClassCastException here.
      return new ActivitySelectAgentBinding((ConstraintLayout) rootView, commonToolbar, rvAgents);
    }
    // For example, without rv_agents the message ends in "rvAgents".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
