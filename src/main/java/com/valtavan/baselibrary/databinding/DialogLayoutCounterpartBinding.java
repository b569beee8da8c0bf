/*
 * Wraps the single ListView of the dialog_layout_counterpart layout, under a LinearLayout root.
 * The inflate overloads inflate the layout and pass its root to bind, which finds the list by id
 * and builds the holder, or throws NullPointerException naming it when it is absent.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class DialogLayoutCounterpartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  /**
   * Found by the mListView id, so a missing list is reported as mListView rather than by this
   * field's name.
   */
  @NonNull
  public final ListView listView;

  private DialogLayoutCounterpartBinding(@NonNull LinearLayout root, @NonNull ListView listView) {
    this.root = root;
    this.listView = listView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static DialogLayoutCounterpartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLayoutCounterpartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_layout_counterpart, parent, false);
    if (attachToParent) {
      // Attaching needs a non-null parent, or addView throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLayoutCounterpartBinding bind(@NonNull View rootView) {
    // Each lookup records its view name so a missing view can be reported.
    int id;
    String missingId;
    missingId: {
      id = R.id.mListView;
      missingId = "mListView";
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException.
      return new DialogLayoutCounterpartBinding((LinearLayout) rootView, listView);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
