/*
 * Binds qf_item_lv_house_empty, whose LinearLayout root must contain an ImageView with id
 * iv_imageview. Both inflate overloads end in bind, which builds the binding only after that view
 * is found.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class QfItemLvHouseEmptyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  private QfItemLvHouseEmptyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemLvHouseEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemLvHouseEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qf_item_lv_house_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemLvHouseEmptyBinding bind(@NonNull View rootView) {
    // With a single view there is no labeled block, and a failed lookup throws right away with the
    // message "Missing required view with ID: ivImageview". The root is then cast to LinearLayout,
    // so a root of another type throws a ClassCastException.
    int id = R.id.iv_imageview;
    ImageView imageView = (ImageView) rootView.findViewById(id);
    if (imageView == null) {
      throw new NullPointerException("Missing required view with ID: ".concat("ivImageview"));
    }

    return new QfItemLvHouseEmptyBinding((LinearLayout) rootView, imageView);
  }
}
