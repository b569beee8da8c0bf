/*
 * Keeps the views of a collect tab that shows a web page: the web view, its progress bar and an
 * empty state. inflate creates the layout and passes it to bind. bind finds the views in order and
 * binds the included empty state through CollectLayoutEmptyListBinding. Only when all are found
 * does it build the binding; otherwise it throws a NullPointerException naming the first missing
 * view.
 */
package com.valtavan.user.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.collect.R;

/**
 * Binding for a collect tab shown as a web page (collect_office_webview).
 */
public final class CollectOfficeWebviewBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout's root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final WebView webView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Nested binding of the included empty state, whose button is sought under the view with id
   * empty_layout.
   */
  @NonNull
  public final CollectLayoutEmptyListBinding emptyLayout;

  /**
   * Private, so bind is the only source of instances and every field is non-null.
   */
  private CollectOfficeWebviewBinding(@NonNull FrameLayout rootView, @NonNull WebView webView, @NonNull ProgressBar progressBar, @NonNull CollectLayoutEmptyListBinding emptyLayout) {
    this.rootView = rootView;
    this.webView = webView;
    this.progressBar = progressBar;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectOfficeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectOfficeWebviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without being attached to, so bind always gets the
    // layout's own root.
    View root = inflater.inflate(R.layout.collect_office_webview, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectOfficeWebviewBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // id and missingName are set before each lookup, so a break leaves them naming the view that
    // was not found.
    missingId: {
      id = R.id.web_view;
      missingName = "webView";
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      missingName = "progressBar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      missingName = "emptyLayout";
      View emptyLayoutView = rootView.findViewById(id);
      if (emptyLayoutView == null) {
        break missingId;
      }
      // This throws its own NullPointerException if the include lacks action_button.
      CollectLayoutEmptyListBinding emptyLayout = CollectLayoutEmptyListBinding.bind(emptyLayoutView);

      return new CollectOfficeWebviewBinding((FrameLayout) rootView, webView, progressBar, emptyLayout);
    }
    // Only the first missing view in lookup order is named.
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
