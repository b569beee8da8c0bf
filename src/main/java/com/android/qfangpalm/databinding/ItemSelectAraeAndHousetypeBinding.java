/*
 * Holds the LinearLayout root of item_select_arae_and_housetype and one text view. Both inflate
 * overloads pass the new root to bind, which returns a binding only when textview_select_arae_item
 * is found under it.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemSelectAraeAndHousetypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView selectAraeItemText;

  private ItemSelectAraeAndHousetypeBinding(@NonNull LinearLayout rootView,
      @NonNull TextView selectAraeItemText) {
    this.rootView = rootView;
    this.selectAraeItemText = selectAraeItemText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectAraeAndHousetypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectAraeAndHousetypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the item view instead of parent; attachToParent true with a
    // null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_select_arae_and_housetype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectAraeAndHousetypeBinding bind(@NonNull View rootView) {
    // Holds the field name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // The reported name is the camel-cased resource id, not the field name, so a missing view
      // yields Missing required view with ID: textviewSelectAraeItem.
      missingId = "textviewSelectAraeItem";
      TextView selectAraeItemText = rootView.findViewById(R.id.textview_select_arae_item);
      if (selectAraeItemText == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ItemSelectAraeAndHousetypeBinding((LinearLayout) rootView, selectAraeItemText);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
