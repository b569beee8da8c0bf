/*
 * Binds the item_different_menu layout, a LinearLayout root holding two buttons found by IDs
 * btn_delete and btn_remark. The inflate methods inflate the layout and hand the root to bind.
 * bind looks up both buttons in order and either wraps them with the root in a new instance or
 * throws, naming the first one it could not find.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class ItemDifferentMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnRemark;

  private ItemDifferentMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnRemark) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnRemark = btnRemark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDifferentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since the root is added with
   * parent.addView after being inflated unattached.
   */
  @NonNull
  public static ItemDifferentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_different_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDifferentMenuBinding bind(@NonNull View rootView) {
    // missingId holds the name of the view being looked up when a lookup fails
    String missingId;
    // missingId is set before each lookup, so if btn_delete is found but btn_remark is not, the
    // break leaves "btnRemark" for the exception message.
    missingId: {
      missingId = "btnDelete";
      Button btnDelete = (Button) rootView.findViewById(R.id.btn_delete);
      if (btnDelete == null) {
        break missingId;
      }

      missingId = "btnRemark";
      Button btnRemark = (Button) rootView.findViewById(R.id.btn_remark);
      if (btnRemark == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemDifferentMenuBinding((LinearLayout) rootView, btnDelete, btnRemark);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
