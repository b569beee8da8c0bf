/*
 * Binds the activity_vr layout, whose root is a RelativeLayout holding a CommonToolBar, a close
 * ImageView, a ProgressBar and a WebView. The inflate overloads inflate the layout and hand it to
 * bind. bind looks the four views up in order and returns a binding only when all of them are
 * found.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public final class ActivityVrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final WebView webView;

  private ActivityVrBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonToolBar commonToolbar, @NonNull ImageView ivClose,
      @NonNull ProgressBar progressBar, @NonNull WebView webView) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVrBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vr, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVrBinding bind(@NonNull View rootView) {
    String missingId;
    // A break from this labeled block jumps to the throw with missingId still naming the view that
    // was just searched for.
    missingId: {
      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "ivClose";
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      // The recorded name is progressbar, the resource id, not the field name progressBar. An
      // error therefore names the id as it appears in the layout.
      missingId = "progressbar";
      ProgressBar progressBar = rootView.findViewById(R.id.progressbar);
      if (progressBar == null) {
        break missingId;
      }

      missingId = "webview";
      WebView webView = rootView.findViewById(R.id.webview);
      if (webView == null) {
        break missingId;
      }

      // Unlike the LinearLayout bindings, this cast requires the root to be a RelativeLayout,
      // which is also the type getRoot returns.
      return new ActivityVrBinding((RelativeLayout) rootView, commonToolbar, ivClose, progressBar,
          webView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
