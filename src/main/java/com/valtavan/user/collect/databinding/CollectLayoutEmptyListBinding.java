/*
 * Keeps the one action button of a tab's empty state. Both the list-tab binding and the web-tab
 * binding bind it from their included view with id empty_layout, and it can also be inflated
 * alone. bind throws a NullPointerException naming "actionButton" when the button is absent.
 */
package com.valtavan.user.collect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.collect.R;

/**
 * Binding for the empty state of one collect list or web tab (collect_layout_empty_list).
 */
public final class CollectLayoutEmptyListBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the included layout must have a LinearLayout root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button actionButton;

  private CollectLayoutEmptyListBinding(@NonNull LinearLayout rootView, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CollectLayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CollectLayoutEmptyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens on the next step, so bind
    // gets the layout's own root.
    View root = inflater.inflate(R.layout.collect_layout_empty_list, parent, false);
    // With attachToParent true, parent must be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CollectLayoutEmptyListBinding bind(@NonNull View rootView) {
    int id;
    String missingName;
    missingId: {
      id = R.id.action_button;
      missingName = "actionButton";
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      // The root cast happens after the lookup, so a missing button is reported before a wrong
      // root type.
      return new CollectLayoutEmptyListBinding((LinearLayout) rootView, actionButton);
    }
    throw new NullPointerException("Missing required view with ID: " + missingName);
  }
}
