/*
 * Binds a swipeable row whose SwipeHorizontalMenuLayout root holds a content pane bound by
 * ItemOfOfficeGardenBinding, a right menu pane bound by ItemDifferentMenuBinding, and a separately
 * referenced swipe layout. Whether the root comes from inflate or from the caller, bind checks the
 * three views in order. bind builds the instance only when none of the three is missing.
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

public final class QfItemLvCollectionOfficeGardenHouseBinding implements ViewBinding {
  @NonNull
  private final SwipeHorizontalMenuLayout rootView;

  @NonNull
  public final ItemOfOfficeGardenBinding contentBinding;

  @NonNull
  public final ItemDifferentMenuBinding menuBinding;

  @NonNull
  public final SwipeHorizontalMenuLayout swipeLayout;

  private QfItemLvCollectionOfficeGardenHouseBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull ItemOfOfficeGardenBinding contentBinding,
      @NonNull ItemDifferentMenuBinding menuBinding,
      @NonNull SwipeHorizontalMenuLayout swipeLayout) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.menuBinding = menuBinding;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeHorizontalMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemLvCollectionOfficeGardenHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemLvCollectionOfficeGardenHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is done once, by addView
    // below, when attachToParent is true.
    View root = inflater.inflate(R.layout.qf_item_lv_collection_office_garden_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemLvCollectionOfficeGardenHouseBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so the exception can name the missing one.
    String missingId;
    missingId: {
      missingId = "smContentView";
      View smContentView = rootView.findViewById(R.id.smContentView);
      if (smContentView == null) {
        break missingId;
      }
      // ItemOfOfficeGardenBinding.bind is called right after the content pane is found, before the
      // remaining lookups. It has therefore run even if the menu or swipe layout is then missing.
      ItemOfOfficeGardenBinding contentBinding = ItemOfOfficeGardenBinding.bind(smContentView);

      missingId = "smMenuViewRight";
      View smMenuViewRight = rootView.findViewById(R.id.smMenuViewRight);
      if (smMenuViewRight == null) {
        break missingId;
      }
      ItemDifferentMenuBinding menuBinding = ItemDifferentMenuBinding.bind(smMenuViewRight);

      missingId = "swipeLayout";
      // swipeLayout is found with the resource ID swipe_layout, but a missing view is reported
      // under the name "swipeLayout".
      SwipeHorizontalMenuLayout swipeLayout = rootView.findViewById(R.id.swipe_layout);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root cast requires a SwipeHorizontalMenuLayout at the top of the layout; another root
      // type throws ClassCastException here.
      return new QfItemLvCollectionOfficeGardenHouseBinding((SwipeHorizontalMenuLayout) rootView,
          contentBinding, menuBinding, swipeLayout);
    }
    // Lookup stops at the first miss. With both panes present but no swipe_layout view, the
    // message ends in "swipeLayout".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
