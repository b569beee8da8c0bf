/*
 * Gives typed access to the two TextViews of item_my_contract under a LinearLayout root. Views
 * come from inflate or from an existing tree passed to bind. bind resolves both ids before
 * building the binding, and otherwise throws NullPointerException naming the first one it could
 * not find.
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

public final class ItemMyContractBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final TextView tvContractNumber;

  @NonNull
  public final TextView tvTitle;

  private ItemMyContractBinding(@NonNull LinearLayout root, @NonNull TextView tvContractNumber,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.tvContractNumber = tvContractNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemMyContractBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches directly; addView below does it, so bind still gets the new root
   * instead of parent, which must be non-null when attachToParent is true.
   */
  @NonNull
  public static ItemMyContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_my_contract, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyContractBinding bind(@NonNull View rootView) {
    // Breaks out with the name of the first view that is missing.
    int id;
    String missingName;
    // If tv_contract_number is missing, the break skips the tv_title lookup and the message reads
    // "Missing required view with ID: tvContractNumber".
    missingId: {
      id = R.id.tv_contract_number;
      missingName = "tvContractNumber";
      TextView tvContractNumber = rootView.findViewById(id);
      if (tvContractNumber == null) {
        break missingId;
      }

      id = R.id.tv_title;
      missingName = "tvTitle";
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new ItemMyContractBinding((LinearLayout) rootView, tvContractNumber, tvTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingName));
  }
}
