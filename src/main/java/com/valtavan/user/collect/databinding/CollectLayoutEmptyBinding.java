/*
 * Keeps the two buttons of the empty collect page that link elsewhere. The page's binding binds it
 * from the included view with id layout_empty, and it can also inflate the layout on its own. bind
 * fails with a NullPointerException naming the first link it cannot find.
 */
package com.valtavan.user.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.collect.R;

/**
 * Binding for the empty page of the collect tabs (collect_layout_empty): links to the sale and new-house lists.
 */
public final class CollectLayoutEmptyBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so an include whose root is not a LinearLayout fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGoSale;

  @NonNull
  public final TextView tvGoNewhouse;

  private CollectLayoutEmptyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGoSale, @NonNull TextView tvGoNewhouse) {
    this.rootView = rootView;
    this.tvGoSale = tvGoSale;
    this.tvGoNewhouse = tvGoNewhouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectLayoutEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here lets bind receive the layout's own root, while the parent still supplies
    // its layout params.
    View root = inflater.inflate(R.layout.collect_layout_empty, parent, false);
    // attachToParent true requires a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectLayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    // id and missingName track the view being sought, so a break leaves them naming the one that
    // was missing.
    missingId: {
      id = R.id.tv_go_sale;
      missingName = "tvGoSale";
      TextView tvGoSale = rootView.findViewById(id);
      if (tvGoSale == null) {
        break missingId;
      }

      id = R.id.tv_go_newhouse;
      missingName = "tvGoNewhouse";
      TextView tvGoNewhouse = rootView.findViewById(id);
      if (tvGoNewhouse == null) {
        break missingId;
      }

      // Reached only when both links were found.
      return new CollectLayoutEmptyBinding((LinearLayout) rootView, tvGoSale, tvGoNewhouse);
    }
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
