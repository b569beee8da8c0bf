/*
 * Wraps the view tree inflated from R.layout.item_of_second, where the root and the
 * house_item_view child are both typed as SecondItemView. Both inflate overloads delegate to bind,
 * and bind throws rather than return a binding with a missing view.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.houselist.SecondItemView;

public final class ItemOfSecondBinding implements ViewBinding {
  @NonNull
  private final SecondItemView rootView;

  @NonNull
  public final SecondItemView houseItemView;

  private ItemOfSecondBinding(@NonNull SecondItemView rootView,
      @NonNull SecondItemView houseItemView) {
    this.rootView = rootView;
    this.houseItemView = houseItemView;
  }

  @Override
  @NonNull
  public SecondItemView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_of_second, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfSecondBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      missingId = "houseItemView";
      // View.findViewById also checks the root itself, so if the root carries house_item_view,
      // both fields refer to the same view.
      SecondItemView houseItemView = rootView.findViewById(R.id.house_item_view);
      if (houseItemView == null) {
        break missingId;
      }

      return new ItemOfSecondBinding((SecondItemView) rootView, houseItemView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
