/*
 * Binds the delete menu layout item_qchat_delete, a LinearLayout whose one required child is the
 * button with ID btn_delete. inflate creates the tree, and bind resolves that button or throws a
 * NullPointerException naming it.
 */
package com.valtavan.user_qchat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user_qchat.R;

public final class ItemQchatDeleteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final Button deleteButton;

  private ItemQchatDeleteBinding(@NonNull LinearLayout root, @NonNull Button deleteButton) {
    this.root = root;
    this.deleteButton = deleteButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemQchatDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQchatDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_qchat_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQchatDeleteBinding bind(@NonNull View rootView) {
    String missingId;
    missingId: {
      // The label "btnDelete" follows the layout ID while the field is called deleteButton, so
      // error messages use the label.
      missingId = "btnDelete";
      Button deleteButton = rootView.findViewById(R.id.btn_delete);
      if (deleteButton == null) {
        break missingId;
      }

      // ClassCastException if the root is not a LinearLayout.
      return new ItemQchatDeleteBinding((LinearLayout) rootView, deleteButton);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
