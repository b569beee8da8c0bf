/*
 * Binds the tablayout_tab_icon_item layout, a LinearLayout root holding an icon ImageView and a
 * tab TextView, to typed fields. inflate builds the views without attaching them, adds them to the
 * parent only when attachToParent is true, and then calls bind. bind looks up the two children in
 * turn and throws on the first one missing.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class TablayoutTabIconItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView tabTextView;

  private TablayoutTabIconItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
      @NonNull TextView tabTextView) {
    this.rootView = rootView;
    this.iconView = iconView;
    this.tabTextView = tabTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TablayoutTabIconItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TablayoutTabIconItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params.
    // Attachment happens only through the explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.tablayout_tab_icon_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TablayoutTabIconItemBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // The two views are looked up in order: a missing icon is reported before the text is checked.
    // Because id and missingId are reassigned before each lookup, the exception names whichever
    // view failed.
    missingId: {
      id = R.id.iv_icon;
      missingId = "ivIcon";
      ImageView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.tv_tab;
      missingId = "tvTab";
      TextView tabTextView = rootView.findViewById(id);
      if (tabTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout unchecked, so any other root type throws a
      // ClassCastException here.
      return new TablayoutTabIconItemBinding((LinearLayout) rootView, iconView, tabTextView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
