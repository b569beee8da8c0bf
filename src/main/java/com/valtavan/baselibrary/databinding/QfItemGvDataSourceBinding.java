/*
 * Binds a layout whose LinearLayout root holds one required TextView, found by ID either in a
 * fresh inflation or in a root the caller supplies.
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

public final class QfItemGvDataSourceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDataSource;

  private QfItemGvDataSourceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDataSource) {
    this.rootView = rootView;
    this.tvDataSource = tvDataSource;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemGvDataSourceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemGvDataSourceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater give the root matching layout params; false leaves
    // attaching to the addView call below.
    View root = inflater.inflate(R.layout.qf_item_gv_data_source, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemGvDataSourceBinding bind(@NonNull View rootView) {
    TextView tvDataSource = rootView.findViewById(R.id.tv_data_source);
    if (tvDataSource == null) {
      // The message names the field, "tvDataSource", not the resource ID tv_data_source used for
      // the lookup. The exception is thrown before any instance exists.
      throw new NullPointerException("Missing required view with ID: ".concat("tvDataSource"));
    }
    // The cast assumes the layout's root is a LinearLayout; any other root type throws
    // ClassCastException here.
    return new QfItemGvDataSourceBinding((LinearLayout) rootView, tvDataSource);
  }
}
