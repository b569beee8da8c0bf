/*
 * Binds the tablayout_tab_item layout: a LinearLayout root whose single required child is the
 * TextView stored in tab. Both inflate paths funnel into bind, which throws NullPointerException
 * naming tvTab when that child is absent.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class TablayoutTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tab;

  private TablayoutTabItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tab) {
    this.rootView = rootView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root takes no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.tablayout_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutTabItemBinding bind(@NonNull View rootView) {
    // The required view is looked up; if it is missing it is reported by name.
    String missingId;
    missingId: {
      missingId = "tvTab";
      TextView tab = rootView.findViewById(R.id.tv_tab);
      if (tab == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a root of a different type throws ClassCastException
      // here.
      return new TablayoutTabItemBinding((LinearLayout) rootView, tab);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
