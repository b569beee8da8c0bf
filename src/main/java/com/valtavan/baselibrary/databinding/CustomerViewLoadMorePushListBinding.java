/*
 * Binds the customer_view_load_more_push_list layout: a FrameLayout root with an end-of-list
 * FrameLayout, a failure FrameLayout, a LinearLayout loading container, a ProgressBar, a loading
 * TextView and a prompt TextView. Its lookups use the same IDs and order as the normal-list
 * binding in this package, so each of the two layouts must define all six IDs for its binding to
 * succeed. Inflation always passes through bind, which throws on the first absent view.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class CustomerViewLoadMorePushListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout loadEndView;

  @NonNull
  public final FrameLayout loadFailView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final TextView promptText;

  private CustomerViewLoadMorePushListBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout loadEndView, @NonNull FrameLayout loadFailView,
      @NonNull LinearLayout loadingView, @NonNull ProgressBar loadingProgress,
      @NonNull TextView loadingText, @NonNull TextView promptText) {
    this.rootView = rootView;
    this.loadEndView = loadEndView;
    this.loadFailView = loadFailView;
    this.loadingView = loadingView;
    this.loadingProgress = loadingProgress;
    this.loadingText = loadingText;
    this.promptText = promptText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomerViewLoadMorePushListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerViewLoadMorePushListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only shapes the root's layout params; attachment happens solely through
    // the addView call below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.customer_view_load_more_push_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerViewLoadMorePushListBinding bind(@NonNull View rootView) {
    String missingId;
    // A null lookup writes its ID name and breaks out of this labeled block to the throw after it.
    // Reaching the return therefore means all six children were found.
    missingId: {
      // findViewById searches the root and all of its descendants, so each of these views may sit
      // at any depth in the layout.
      FrameLayout loadEndView = (FrameLayout) rootView.findViewById(R.id.load_more_load_end_view);
      if (loadEndView == null) {
        missingId = "loadMoreLoadEndView";
        break missingId;
      }

      FrameLayout loadFailView = (FrameLayout) rootView.findViewById(R.id.load_more_load_fail_view);
      if (loadFailView == null) {
        missingId = "loadMoreLoadFailView";
        break missingId;
      }

      LinearLayout loadingView = (LinearLayout) rootView.findViewById(R.id.load_more_loading_view);
      if (loadingView == null) {
        missingId = "loadMoreLoadingView";
        break missingId;
      }

      ProgressBar loadingProgress = (ProgressBar) rootView.findViewById(R.id.loading_progress);
      if (loadingProgress == null) {
        missingId = "loadingProgress";
        break missingId;
      }

      TextView loadingText = (TextView) rootView.findViewById(R.id.loading_text);
      if (loadingText == null) {
        missingId = "loadingText";
        break missingId;
      }

      TextView promptText = (TextView) rootView.findViewById(R.id.tv_prompt);
      if (promptText == null) {
        missingId = "tvPrompt";
        break missingId;
      }

      // Casting the root to FrameLayout throws ClassCastException if bind receives a tree with
      // another root type.
      return new CustomerViewLoadMorePushListBinding((FrameLayout) rootView, loadEndView, loadFailView,
          loadingView, loadingProgress, loadingText, promptText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
