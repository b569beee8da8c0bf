/*
 * Binds qf_item_peripheral_of_detail, a LinearLayout root holding a TextView with id tvPoiText.
 * inflate passes the inflated root to bind, which looks that view up and wraps it with the root.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class QfItemPeripheralOfDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView poiText;

  private QfItemPeripheralOfDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView poiText) {
    this.rootView = rootView;
    this.poiText = poiText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemPeripheralOfDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemPeripheralOfDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qf_item_peripheral_of_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemPeripheralOfDetailBinding bind(@NonNull View rootView) {
    // Unlike the snake_case ids in the other bindings, this id is already camelCase, so the
    // reported name tvPoiText matches it exactly. A null lookup throws at once, and a root that is
    // not a LinearLayout fails the cast below.
    int id = R.id.tvPoiText;
    TextView poiText = (TextView) rootView.findViewById(id);
    if (poiText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("tvPoiText"));
    }

    return new QfItemPeripheralOfDetailBinding((LinearLayout) rootView, poiText);
  }
}
