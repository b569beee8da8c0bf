/*
 * Binds R.layout.item_sale_house_filter_cache, a LinearLayout root with two TextViews. bind looks
 * up tv_content and then tv_filter_cache_clear, and the first one absent aborts with a
 * NullPointerException naming it. Both inflate overloads pass their root to bind.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemSaleHouseFilterCacheBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final TextView clearText;

  /**
   * Reachable only from bind, after both lookups have returned non-null views.
   */
  private ItemSaleHouseFilterCacheBinding(@NonNull LinearLayout rootView,
      @NonNull TextView contentText, @NonNull TextView clearText) {
    this.rootView = rootView;
    this.contentText = contentText;
    this.clearText = clearText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSaleHouseFilterCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSaleHouseFilterCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. Attaching, if requested, is done separately so
    // that bind receives the layout root.
    View root = inflater.inflate(R.layout.item_sale_house_filter_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSaleHouseFilterCacheBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "tvContent";
      // If tv_content is missing, tv_filter_cache_clear is never looked up and the message ends in
      // "tvContent".
      TextView contentText = rootView.findViewById(R.id.tv_content);
      if (contentText == null) {
        break missingId;
      }

      missingId = "tvFilterCacheClear";
      TextView clearText = rootView.findViewById(R.id.tv_filter_cache_clear);
      if (clearText == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ItemSaleHouseFilterCacheBinding((LinearLayout) rootView, contentText, clearText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
