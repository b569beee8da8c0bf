/*
 * Binds the activity_webview_test layout, a LinearLayout with a CommonToolBar, an inner
 * LinearLayout found by id main and a WebView. Inflation always goes through bind, which finds the
 * three views in order and throws with the first missing name.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public final class ActivityWebviewTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final WebView wvTest;

  private ActivityWebviewTestBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolBar commonToolbar, @NonNull LinearLayout main, @NonNull WebView wvTest) {
    this.rootView = rootView;
    this.commonToolbar = commonToolbar;
    this.main = main;
    this.wvTest = wvTest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebviewTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebviewTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_webview_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebviewTestBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "main";
      // findViewById checks the view it is called on as well as its descendants. If the outer
      // LinearLayout itself carries the id main, this field is the same object as rootView.
      LinearLayout main = rootView.findViewById(R.id.main);
      if (main == null) {
        break missingId;
      }

      missingId = "wvTest";
      WebView wvTest = rootView.findViewById(R.id.wv_test);
      if (wvTest == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout. Only after all three lookups
      // succeed is the binding built.
      return new ActivityWebviewTestBinding((LinearLayout) rootView, commonToolbar, main, wvTest);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
