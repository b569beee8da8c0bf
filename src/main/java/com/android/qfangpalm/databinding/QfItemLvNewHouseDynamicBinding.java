/*
 * Binds the three text views of the qf_item_lv_new_house_dynamic layout to typed fields under a
 * LinearLayout root. Both inflate overloads create the view and end in bind, and bind can also be
 * called on a view that is already inflated. bind looks each child up by ID and builds the only
 * instance, or throws if a child is absent.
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

public final class QfItemLvNewHouseDynamicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private QfItemLvNewHouseDynamicBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemLvNewHouseDynamicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemLvNewHouseDynamicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout parameters for the root, but attaching
    // is forced off and done by hand below. A true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.qf_item_lv_new_house_dynamic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemLvNewHouseDynamicBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.tv_content;
      missingId = "tvContent";
      // The reported name is the camelCase field name, not the resource name: a missing
      // R.id.tv_content gives a message ending in tvContent.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      missingId = "tvTime";
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      missingId = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new QfItemLvNewHouseDynamicBinding((LinearLayout) rootView, tvContent, tvTime,
          tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
