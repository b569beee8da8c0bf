/*
 * Binds the item_house_image_title layout, whose root is a single TextView, exposing that view
 * both through getRoot and as titleText. The inflate methods pass the inflated root to bind. bind
 * has only one view to check, so it throws directly instead of using a labeled block.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemHouseImageTitleBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView titleText;

  private ItemHouseImageTitleBinding(@NonNull TextView rootView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHouseImageTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHouseImageTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_house_image_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to TextView, which has no children, so findViewById can match only the root
   * itself. titleText is therefore found only when the root carries ID title, and it is then the
   * same object as rootView.
   */
  @NonNull
  public static ItemHouseImageTitleBinding bind(@NonNull View rootView) {
    TextView titleText = (TextView) rootView.findViewById(R.id.title);
    if (titleText == null) {
      // The message reports "title", the resource ID name, whereas the other bind methods here
      // report field names.
      throw new NullPointerException("Missing required view with ID: ".concat("title"));
    }

    return new ItemHouseImageTitleBinding((TextView) rootView, titleText);
  }
}
