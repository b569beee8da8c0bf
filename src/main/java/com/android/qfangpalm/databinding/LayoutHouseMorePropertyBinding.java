/*
 * Gives typed access to the views of the layout_house_more_property layout. Both inflate overloads
 * build the view tree and hand it to bind. bind looks up each required child once and throws if
 * any is absent, so a returned instance always holds non-null references to the root and all three
 * children.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.listview.MyListView;

public final class LayoutHouseMorePropertyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final MyListView basePropertyList;

  @NonNull
  public final MyListView transactionPropertyList;

  @NonNull
  public final View divideLine;

  private LayoutHouseMorePropertyBinding(@NonNull RelativeLayout root,
      @NonNull MyListView basePropertyList, @NonNull MyListView transactionPropertyList,
      @NonNull View divideLine) {
    this.root = root;
    this.basePropertyList = basePropertyList;
    this.transactionPropertyList = transactionPropertyList;
    this.divideLine = divideLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static LayoutHouseMorePropertyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHouseMorePropertyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the new layout rather than the parent,
    // while a non-null parent still supplies layout parameters; attaching with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.layout_house_more_property, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHouseMorePropertyBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is set before each lookup, so a break names the first view not found; for example,
    // with lv_base_property present and lv_transaction_property absent, the message ends with
    // lvTransactionProperty.
    missingId: {
      missingId = "lvBaseProperty";
      MyListView basePropertyList = rootView.findViewById(R.id.lv_base_property);
      if (basePropertyList == null) {
        break missingId;
      }

      missingId = "lvTransactionProperty";
      MyListView transactionPropertyList = rootView.findViewById(R.id.lv_transaction_property);
      if (transactionPropertyList == null) {
        break missingId;
      }

      missingId = "viewDivideline";
      View divideLine = rootView.findViewById(R.id.view_divideline);
      if (divideLine == null) {
        break missingId;
      }

      return new LayoutHouseMorePropertyBinding((RelativeLayout) rootView, basePropertyList,
          transactionPropertyList, divideLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
