/*
 * Binds a swipeable row whose root is a SwipeHorizontalMenuLayout holding a content pane and a
 * right-hand menu pane. Each pane is found by ID and handed to its own binding class's bind, so
 * the fields expose nested bindings instead of raw views. The swipe layout is also looked up by ID
 * and stored beside the root.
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

public final class QfItemLvCollectionAbroadHouseBinding implements ViewBinding {
  @NonNull
  private final SwipeHorizontalMenuLayout rootView;

  @NonNull
  public final ItemOfAbroadBinding contentBinding;

  @NonNull
  public final ItemDifferentMenuBinding menuBinding;

  @NonNull
  public final SwipeHorizontalMenuLayout swipeLayout;

  private QfItemLvCollectionAbroadHouseBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull ItemOfAbroadBinding contentBinding, @NonNull ItemDifferentMenuBinding menuBinding,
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
  public static QfItemLvCollectionAbroadHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemLvCollectionAbroadHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only for layout params. The root is added to the parent
    // by addView below, and only when attachToParent is true.
    View root = inflater.inflate(R.layout.qf_item_lv_collection_abroad_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemLvCollectionAbroadHouseBinding bind(@NonNull View rootView) {
    // Each view's name is recorded before lookup so the exception can name the missing one.
    String missingId;
    missingId: {
      missingId = "smContentView";
      View smContentView = rootView.findViewById(R.id.smContentView);
      if (smContentView == null) {
        break missingId;
      }
      // ItemOfAbroadBinding.bind is called as soon as the content view is found, before the menu
      // lookup. So it has already run if a later view turns out to be missing.
      ItemOfAbroadBinding contentBinding = ItemOfAbroadBinding.bind(smContentView);

      missingId = "smMenuViewRight";
      View smMenuViewRight = rootView.findViewById(R.id.smMenuViewRight);
      if (smMenuViewRight == null) {
        break missingId;
      }
      // The menu pane is recorded under the name smMenuViewRight, so a missing menu shows that
      // name in the exception.
      ItemDifferentMenuBinding menuBinding = ItemDifferentMenuBinding.bind(smMenuViewRight);

      missingId = "swipeLayout";
      // swipeLayout is searched from rootView under the ID swipe_layout, while the exception would
      // report it as "swipeLayout".
      SwipeHorizontalMenuLayout swipeLayout = rootView.findViewById(R.id.swipe_layout);
      if (swipeLayout == null) {
        break missingId;
      }

      return new QfItemLvCollectionAbroadHouseBinding((SwipeHorizontalMenuLayout) rootView,
          contentBinding, menuBinding, swipeLayout);
    }
    // Lookup stops at the first miss, so the message names only that view. For example, it ends in
    // "smContentView" when both panes are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
