/*
 * Holds typed references to the views of the swipeable row layout
 * qf_item_lv_collection_second_house. inflate builds the view tree and hands it to bind. bind
 * resolves the content child through ItemOfSecondBinding, the right menu through
 * ItemDifferentMenuBinding, and the swipe layout. It then stores them in final fields.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public final class QfItemLvCollectionSecondHouseBinding implements ViewBinding {
  @NonNull
  private final SwipeHorizontalMenuLayout rootView;

  @NonNull
  public final ItemOfSecondBinding itemOfSecond;

  @NonNull
  public final ItemDifferentMenuBinding itemDifferentMenu;

  @NonNull
  public final SwipeHorizontalMenuLayout swipeLayout;

  private QfItemLvCollectionSecondHouseBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull ItemOfSecondBinding itemOfSecond,
      @NonNull ItemDifferentMenuBinding itemDifferentMenu,
      @NonNull SwipeHorizontalMenuLayout swipeLayout) {
    this.rootView = rootView;
    this.itemOfSecond = itemOfSecond;
    this.itemDifferentMenu = itemDifferentMenu;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeHorizontalMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemLvCollectionSecondHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemLvCollectionSecondHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the inflater give the root layout params for that
    // container. The addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.qf_item_lv_collection_second_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemLvCollectionSecondHouseBinding bind(@NonNull View rootView) {
    String id;
    // Lookups run in a fixed order. The first null jumps out of this labeled block with its name
    // in id, so later views are never looked up.
    missingId: {
      View itemOfSecond = rootView.findViewById(R.id.smContentView);
      if (itemOfSecond == null) {
        id = "smContentView";
        break missingId;
      }
      ItemOfSecondBinding binding_itemOfSecond = ItemOfSecondBinding.bind(itemOfSecond);

      View itemDifferentMenu = rootView.findViewById(R.id.smMenuViewRight);
      if (itemDifferentMenu == null) {
        id = "smMenuViewRight";
        break missingId;
      }
      ItemDifferentMenuBinding binding_itemDifferentMenu = ItemDifferentMenuBinding.bind(itemDifferentMenu);

      // findViewById also checks the view it is called on. If the root itself has the swipe_layout
      // id, this field is the same object as rootView.
      SwipeHorizontalMenuLayout swipeLayout = (SwipeHorizontalMenuLayout) rootView.findViewById(R.id.swipe_layout);
      if (swipeLayout == null) {
        id = "swipeLayout";
        break missingId;
      }

      return new QfItemLvCollectionSecondHouseBinding((SwipeHorizontalMenuLayout) rootView, binding_itemOfSecond, binding_itemDifferentMenu, swipeLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
