/*
 * Gives typed access to the header_search_history layout: a ConstraintLayout root with a
 * clean-history ImageView, a RecyclerView, a title TextView and a divider view. The inflate
 * overloads inflate the layout and pass it to bind, and bind resolves the four children and builds
 * the instance through the private constructor. Every field is final and non-null once bind
 * returns.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class HeaderSearchHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView cleanHistoryIcon;

  @NonNull
  public final RecyclerView historyList;

  @NonNull
  public final TextView historyTitle;

  @NonNull
  public final View viewLine;

  private HeaderSearchHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView cleanHistoryIcon, @NonNull RecyclerView historyList,
      @NonNull TextView historyTitle, @NonNull View viewLine) {
    this.rootView = rootView;
    this.cleanHistoryIcon = cleanHistoryIcon;
    this.historyList = historyList;
    this.historyTitle = historyTitle;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach stays false so the return value is the new root. Handing parent over still lets the
    // inflater give the root layout params suited to it.
    View root = inflater.inflate(R.layout.header_search_history, parent, false);
    if (attachToParent) {
      // This needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderSearchHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child view and reports the first one that is missing.
    String missingId;
    // Setting missingId before each lookup and breaking out on the first null makes the exception
    // name exactly one id, the earliest absent one. For example, with rv_search_history missing,
    // the message ends in rvSearchHistory even if later views are also missing.
    missing: {
      missingId = "iconCleanHistory";
      ImageView cleanHistoryIcon = (ImageView) rootView.findViewById(R.id.icon_clean_history);
      if (cleanHistoryIcon == null) {
        break missing;
      }

      missingId = "rvSearchHistory";
      RecyclerView historyList = (RecyclerView) rootView.findViewById(R.id.rv_search_history);
      if (historyList == null) {
        break missing;
      }

      missingId = "tvHistoryTitle";
      TextView historyTitle = (TextView) rootView.findViewById(R.id.tv_history_title);
      if (historyTitle == null) {
        break missing;
      }

      missingId = "viewLine";
      // This lookup has no cast, so any View type under view_line is accepted.
      View viewLine = rootView.findViewById(R.id.view_line);
      if (viewLine == null) {
        break missing;
      }

      // The root is cast to ConstraintLayout, so another root type raises ClassCastException here.
      return new HeaderSearchHistoryBinding((ConstraintLayout) rootView, cleanHistoryIcon,
          historyList, historyTitle, viewLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
