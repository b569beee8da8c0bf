/*
 * Binds a list item whose root is a SwipeHorizontalMenuLayout holding a content view and a
 * right-side menu view. bind does not keep those two views. It hands each one to the nested
 * binding classes ItemOfNewhouseBinding and ItemDifferentMenuBinding, so callers reach their
 * children through contentBinding and menuBinding. Lookups run in a fixed order: content, then
 * menu, then the swipe layout. The first one that is absent ends binding with an exception.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.databinding.ItemDifferentMenuBinding;
import com.valtavan.baselibrary.databinding.ItemOfNewhouseBinding;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public final class QfItemLvSubscriptionNewHouseBinding implements ViewBinding {
  @NonNull
  private final SwipeHorizontalMenuLayout rootView;

  @NonNull
  public final ItemOfNewhouseBinding contentBinding;

  @NonNull
  public final ItemDifferentMenuBinding menuBinding;

  @NonNull
  public final SwipeHorizontalMenuLayout swipeLayout;

  private QfItemLvSubscriptionNewHouseBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull ItemOfNewhouseBinding contentBinding, @NonNull ItemDifferentMenuBinding menuBinding,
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
  public static QfItemLvSubscriptionNewHouseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemLvSubscriptionNewHouseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching but still passes the parent for layout parameters. If
    // attachToParent is true and parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout.qf_item_lv_subscription_new_house, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemLvSubscriptionNewHouseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.smContentView;
      missingId = "smContentView";
      View smContentView = rootView.findViewById(id);
      if (smContentView == null) {
        break missingId;
      }
      // This runs only after the content view is found, so a missing smContentView is reported
      // before the menu is looked up.
      ItemOfNewhouseBinding contentBinding = ItemOfNewhouseBinding.bind(smContentView);

      id = R.id.smMenuViewRight;
      missingId = "smMenuViewRight";
      View smMenuViewRight = rootView.findViewById(id);
      if (smMenuViewRight == null) {
        break missingId;
      }
      ItemDifferentMenuBinding menuBinding = ItemDifferentMenuBinding.bind(smMenuViewRight);

      id = R.id.swipe_layout;
      // The reported name is the camelCase field name: a missing R.id.swipe_layout gives a message
      // ending in swipeLayout.
      missingId = "swipeLayout";
      // findViewById also checks the view it is called on. If the root itself carries this ID,
      // swipeLayout and getRoot() are the same object.
      SwipeHorizontalMenuLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      return new QfItemLvSubscriptionNewHouseBinding((SwipeHorizontalMenuLayout) rootView,
          contentBinding, menuBinding, swipeLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
