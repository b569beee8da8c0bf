/*
 * Wraps one inflated activity layout holding a toolbar, a progress bar and a WebView, and exposes
 * each child as a non-null field. Both inflate overloads end in bind, which looks up every child
 * by id and builds the object only when all six are found; otherwise it throws instead of
 * returning a partial binding. The layout root must be a ConstraintLayout, because bind casts it
 * to one.
 */
package com.valtavan.user.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.office.R;

public final class OfficeActivityWebviewMainBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot; every public field below is a descendant
   * found under it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout rlToolBar;

  @NonNull
  public final ImageView tvCloseActivity;

  @NonNull
  public final TextView tvTopTitle;

  @NonNull
  public final WebView webview;

  /**
   * Private, so instances come only from bind, which has already checked every view for null.
   */
  private OfficeActivityWebviewMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivBack, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout rlToolBar, @NonNull ImageView tvCloseActivity,
      @NonNull TextView tvTopTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.progressBar = progressBar;
    this.rlToolBar = rlToolBar;
    this.tvCloseActivity = tvCloseActivity;
    this.tvTopTitle = tvTopTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfficeActivityWebviewMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and never attaches, so the caller adds the root wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfficeActivityWebviewMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true inflate returns the parent rather than
    // the layout root; attaching is done by the explicit addView below, so bind always receives
    // the layout's own root.
    View root = inflater.inflate(R.layout.office_activity_webview_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfficeActivityWebviewMainBinding bind(@NonNull View rootView) {
    // Each required child view is looked up in turn; the first missing one is named in the exception.
    String missingId;
    missingId: {
      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      // The label recorded for this view matches the resource id, not the field name progressBar.
      missingId = "progressbar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressbar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "rlToolBar";
      ConstraintLayout rlToolBar = rootView.findViewById(R.id.rl_tool_bar);
      if (rlToolBar == null) {
        break missingId;
      }

      missingId = "tvCloseActivity";
      ImageView tvCloseActivity = rootView.findViewById(R.id.tv_close_activity);
      if (tvCloseActivity == null) {
        break missingId;
      }

      missingId = "tvTopTitle";
      TextView tvTopTitle = rootView.findViewById(R.id.tv_top_title);
      if (tvTopTitle == null) {
        break missingId;
      }

      missingId = "webview";
      WebView webview = rootView.findViewById(R.id.webview);
      if (webview == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; any other root type
      // raises ClassCastException here.
      return new OfficeActivityWebviewMainBinding((ConstraintLayout) rootView, ivBack, progressBar,
          rlToolBar, tvCloseActivity, tvTopTitle, webview);
    }
    // Reached only through a break, so missingId always holds the label of the first lookup that
    // returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
