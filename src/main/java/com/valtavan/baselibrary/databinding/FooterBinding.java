/*
 * Binds the footer layout: a RelativeLayout root holding a RelativeLayout named loadMoreView, a
 * TextView named loadMoreTv and a LinearLayout named loadingLayout. The inflate overloads produce
 * the tree detached and hand it to bind. bind resolves the three IDs in turn and either builds the
 * binding or throws a NullPointerException naming the first absent view.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class FooterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView loadMoreTv;

  /**
   * This field has the same type as the root. Since findViewById also checks the root itself, a
   * root carrying the load_more_view ID would make this field and getRoot the same object.
   */
  @NonNull
  public final RelativeLayout loadMoreView;

  @NonNull
  public final LinearLayout loadingLayout;

  private FooterBinding(@NonNull RelativeLayout rootView, @NonNull TextView loadMoreTv,
      @NonNull RelativeLayout loadMoreView, @NonNull LinearLayout loadingLayout) {
    this.rootView = rootView;
    this.loadMoreTv = loadMoreTv;
    this.loadMoreView = loadMoreView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FooterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout is inflated detached, so the parent contributes only layout params. When
    // attachToParent is true, the parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; it is reported if that view is absent.
    String missingId;
    // A failed lookup breaks straight to the throw. If only loading_layout is missing, missingId
    // holds "loadingLayout" at that point, and the two views already found are dropped.
    missingView: {
      missingId = "loadMoreTv";
      TextView loadMoreTv = rootView.findViewById(R.id.load_more_tv);
      if (loadMoreTv == null) {
        break missingView;
      }

      missingId = "loadMoreView";
      RelativeLayout loadMoreView = rootView.findViewById(R.id.load_more_view);
      if (loadMoreView == null) {
        break missingView;
      }

      missingId = "loadingLayout";
      LinearLayout loadingLayout = rootView.findViewById(R.id.loading_layout);
      if (loadingLayout == null) {
        break missingView;
      }

      // The cast is deferred until every lookup has passed, so a root of the wrong type surfaces
      // as a ClassCastException.
      return new FooterBinding((RelativeLayout) rootView, loadMoreTv, loadMoreView, loadingLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
