/*
 * Wraps the swipeable row layout qf_item_lv_collection_school_list in a holder of typed references
 * to its views. Both inflate overloads end in bind. bind finds the content child and the
 * right-menu child and passes each to its own nested binding. It then finds the swipe layout. All
 * fields are final and are set once, by the private constructor.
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

public final class QfItemLvCollectionSchoolListBinding implements ViewBinding {
  @NonNull
  private final SwipeHorizontalMenuLayout rootView;

  @NonNull
  public final ItemOfSchoolBinding itemOfSchool;

  @NonNull
  public final ItemDifferentMenuBinding itemDifferentMenu;

  @NonNull
  public final SwipeHorizontalMenuLayout swipeLayout;

  private QfItemLvCollectionSchoolListBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull ItemOfSchoolBinding itemOfSchool,
      @NonNull ItemDifferentMenuBinding itemDifferentMenu,
      @NonNull SwipeHorizontalMenuLayout swipeLayout) {
    this.rootView = rootView;
    this.itemOfSchool = itemOfSchool;
    this.itemDifferentMenu = itemDifferentMenu;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeHorizontalMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemLvCollectionSchoolListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemLvCollectionSchoolListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here, and attaching happens below. With
    // attachToParent true, a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.qf_item_lv_collection_school_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemLvCollectionSchoolListBinding bind(@NonNull View rootView) {
    String id;
    // Each failed lookup stores a name in id and breaks to the one throw below, so only the first
    // missing view in lookup order is reported. For example, with both smContentView and
    // swipe_layout absent, the message ends in smContentView.
    missingId: {
      View itemOfSchool = rootView.findViewById(R.id.smContentView);
      if (itemOfSchool == null) {
        id = "smContentView";
        break missingId;
      }
      ItemOfSchoolBinding binding_itemOfSchool = ItemOfSchoolBinding.bind(itemOfSchool);

      View itemDifferentMenu = rootView.findViewById(R.id.smMenuViewRight);
      if (itemDifferentMenu == null) {
        id = "smMenuViewRight";
        break missingId;
      }
      ItemDifferentMenuBinding binding_itemDifferentMenu = ItemDifferentMenuBinding.bind(itemDifferentMenu);

      SwipeHorizontalMenuLayout swipeLayout = (SwipeHorizontalMenuLayout) rootView.findViewById(R.id.swipe_layout);
      if (swipeLayout == null) {
        id = "swipeLayout";
        break missingId;
      }

      return new QfItemLvCollectionSchoolListBinding((SwipeHorizontalMenuLayout) rootView, binding_itemOfSchool, binding_itemDifferentMenu, swipeLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(id));
  }
}
