/*
 * Binds item_more_service, a LinearLayout root with an ImageView and a TextView. Both inflate
 * overloads end in bind, which finds the two children by id or throws NullPointerException naming
 * the one it could not find.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;

public final class ItemMoreServiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvMenu;

  private ItemMoreServiceBinding(@NonNull LinearLayout root, @NonNull ImageView ivMenu,
      @NonNull TextView tvMenu) {
    this.root = root;
    this.ivMenu = ivMenu;
    this.tvMenu = tvMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout_ attributes are not
   * applied and the view is left detached.
   */
  @NonNull
  public static ItemMoreServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMoreServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_more_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMoreServiceBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingName;
    // ivMenu is checked before tvMenu, so ivMenu is the name reported when both are absent.
    missingId: {
      id = R.id.iv_menu;
      missingName = "ivMenu";
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tv_menu;
      missingName = "tvMenu";
      TextView tvMenu = rootView.findViewById(id);
      if (tvMenu == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemMoreServiceBinding((LinearLayout) rootView, ivMenu, tvMenu);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
