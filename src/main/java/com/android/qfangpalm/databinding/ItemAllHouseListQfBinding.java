/*
 * Wraps an already inflated root view and hands it back through getRoot; no child views are looked
 * up, so the class holds nothing but that root.
 */
package com.android.qfangpalm.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Binds item_all_house_list_qf when it is included in another layout; the including binding only
 * needs the included root.
 */
public final class ItemAllHouseListQfBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemAllHouseListQfBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllHouseListQfBinding bind(@NonNull View rootView) {
    // A null root fails here with a NullPointerException carrying the text rootView, instead of
    // being stored and failing later in getRoot.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new ItemAllHouseListQfBinding(rootView);
  }
}
