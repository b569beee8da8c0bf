/*
 * Binds R.layout.item_office_list_header_button, a layout whose root is a Button, and both inflate
 * overloads end in bind.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemOfficeListHeaderButtonBinding implements ViewBinding {
  @NonNull
  private final Button rootView;

  @NonNull
  public final Button button;

  private ItemOfficeListHeaderButtonBinding(@NonNull Button rootView, @NonNull Button button) {
    this.rootView = rootView;
    this.button = button;
  }

  @Override
  @NonNull
  public Button getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOfficeListHeaderButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOfficeListHeaderButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_office_list_header_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOfficeListHeaderButtonBinding bind(@NonNull View rootView) {
    // If the root is a Button, which the cast below requires, this lookup can match only the root,
    // because a Button has no children; the binding then holds the same object in rootView and
    // button.
    Button button = rootView.findViewById(R.id.button);
    if (button == null) {
      // With only one lookup, no labeled block is needed; the message reads "Missing required view
      // with ID: button".
      throw new NullPointerException("Missing required view with ID: ".concat("button"));
    }

    return new ItemOfficeListHeaderButtonBinding((Button) rootView, button);
  }
}
