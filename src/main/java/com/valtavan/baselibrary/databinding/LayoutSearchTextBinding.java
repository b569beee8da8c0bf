/*
 * Binds the layout_search_text layout, a RelativeLayout root with a background RelativeLayout and
 * a TextView, to final fields. inflate builds the tree and bind collects the two views.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutSearchTextBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout rlSearchBg;

  @NonNull
  public final TextView tvSearchText;

  private LayoutSearchTextBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout rlSearchBg, @NonNull TextView tvSearchText) {
    this.rootView = rootView;
    this.rlSearchBg = rlSearchBg;
    this.tvSearchText = tvSearchText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_search_text, parent, false);
    // attachToParent true needs a non-null parent. The inflater itself was told not to attach, so
    // this addView is what places the root in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchTextBinding bind(@NonNull View rootView) {
    // Each view's binding name is recorded before its lookup, for the error message.
    int id;
    String missingId;
    // There are two lookups. A missing rl_search_bg throws with rlSearchBg before tv_search_text
    // is tried, and the return runs only when both are found.
    missingId: {
      id = R.id.rl_search_bg;
      missingId = "rlSearchBg";
      RelativeLayout rlSearchBg = rootView.findViewById(id);
      if (rlSearchBg == null) {
        break missingId;
      }

      id = R.id.tv_search_text;
      missingId = "tvSearchText";
      TextView tvSearchText = rootView.findViewById(id);
      if (tvSearchText == null) {
        break missingId;
      }

      // Casting to RelativeLayout means bind accepts only a root of that type, even though its
      // parameter is any View.
      return new LayoutSearchTextBinding((RelativeLayout) rootView, rlSearchBg, tvSearchText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
