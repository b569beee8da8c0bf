/*
 * Binds qf_layout_collect_type, a LinearLayout root with an inner LinearLayout and a RecyclerView.
 * Inflation ends in bind. bind requires both children, reports the first missing one by name, and
 * stores them with the root in final fields.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class QfLayoutCollectTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout collectTypeLayout;

  @NonNull
  public final RecyclerView collectTypeList;

  private QfLayoutCollectTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout collectTypeLayout, @NonNull RecyclerView collectTypeList) {
    this.rootView = rootView;
    this.collectTypeLayout = collectTypeLayout;
    this.collectTypeList = collectTypeList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfLayoutCollectTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfLayoutCollectTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is attached by hand below, so a true attachToParent with a null parent throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.qf_layout_collect_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfLayoutCollectTypeBinding bind(@NonNull View rootView) {
    String id;
    // ll_collect_type is checked before rv_collect_type, so if both are absent only llCollectType
    // is named.
    missingId: {
      LinearLayout collectTypeLayout = (LinearLayout) rootView.findViewById(R.id.ll_collect_type);
      if (collectTypeLayout == null) {
        id = "llCollectType";
        break missingId;
      }
      RecyclerView collectTypeList = (RecyclerView) rootView.findViewById(R.id.rv_collect_type);
      if (collectTypeList == null) {
        id = "rvCollectType";
        break missingId;
      }
      // The RecyclerView is only referenced here; this binding sets neither its adapter nor its
      // layout manager.
      return new QfLayoutCollectTypeBinding((LinearLayout) rootView, collectTypeLayout,
          collectTypeList);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
