/*
 * Binds the activity_base_web_view layout, whose RelativeLayout root holds a toolbar, a
 * ProgressBar and a WebView. The inflate overloads build the tree and hand it to bind, which
 * resolves the three children by ID and returns the holder or throws naming the first one missing.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public final class ActivityBaseWebViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonToolBar commonToolBar;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityBaseWebViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonToolBar commonToolBar, @NonNull ProgressBar progressBar,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.commonToolBar = commonToolBar;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout root, not the parent, is returned and bound; when
    // attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_base_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseWebViewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    missingId: {
      // This layout uses the common_toolbar ID, so a missing toolbar is reported as commonToolbar.
      id = R.id.common_toolbar;
      missingId = "commonToolbar";
      CommonToolBar commonToolBar = rootView.findViewById(id);
      if (commonToolBar == null) {
        break missingId;
      }

      id = R.id.progressbar;
      missingId = "progressbar";
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.webview;
      missingId = "webview";
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // All three views were found; the root cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new ActivityBaseWebViewBinding((RelativeLayout) rootView, commonToolBar, progressBar,
          webView);
    }
    // missingId holds the last name set before the break, for example webview when only the
    // WebView is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
