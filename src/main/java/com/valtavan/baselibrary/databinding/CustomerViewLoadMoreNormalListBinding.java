/*
 * Binds the customer_view_load_more_normal_list layout, a FrameLayout root containing end and
 * failure FrameLayouts, a LinearLayout loading container, a ProgressBar and two TextViews. Both
 * inflate overloads create the tree and hand it to bind, which looks up the six children in a
 * fixed order and throws on the first one missing. The binding only holds references and sets no
 * visibility or text itself.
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

public final class CustomerViewLoadMoreNormalListBinding implements ViewBinding {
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

  private CustomerViewLoadMoreNormalListBinding(@NonNull FrameLayout rootView,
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
  public static CustomerViewLoadMoreNormalListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomerViewLoadMoreNormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only to build layout params for the root and leaves it detached;
    // addView below attaches it when attachToParent is true and throws if parent is null.
    View root = inflater.inflate(R.layout.customer_view_load_more_normal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomerViewLoadMoreNormalListBinding bind(@NonNull View rootView) {
    String missingId;
    // Each failed lookup stores its ID name and breaks out to the single throw, so the constructor
    // call runs only when all six lookups succeed. If both loading_text and tv_prompt are absent,
    // for example, the message names loadingText because it is checked first.
    missingId: {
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

      // The tv_prompt view is stored as promptText, but a failed lookup reports it as tvPrompt,
      // the camel-cased ID.
      TextView promptText = (TextView) rootView.findViewById(R.id.tv_prompt);
      if (promptText == null) {
        missingId = "tvPrompt";
        break missingId;
      }

      // The root is cast to FrameLayout; any other root type throws ClassCastException.
      return new CustomerViewLoadMoreNormalListBinding((FrameLayout) rootView, loadEndView, loadFailView,
          loadingView, loadingProgress, loadingText, promptText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
