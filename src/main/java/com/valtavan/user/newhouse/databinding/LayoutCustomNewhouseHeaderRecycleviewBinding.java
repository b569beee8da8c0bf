/*
 * Wraps the header-with-list layout in an object holding its root LinearLayout and three child
 * views. Callers either inflate the layout through one of the two inflate overloads or pass an
 * already inflated view to bind. Both routes end in bind, which looks up each child by ID. It
 * builds the binding only when all three are present; otherwise it throws with the name of the
 * first missing one.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.user.newhouse.R;

public final class LayoutCustomNewhouseHeaderRecycleviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvReturnTop;

  private LayoutCustomNewhouseHeaderRecycleviewBinding(@NonNull LinearLayout rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvReturnTop) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.recyclerView = recyclerView;
    this.tvReturnTop = tvReturnTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomNewhouseHeaderRecycleviewBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomNewhouseHeaderRecycleviewBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater take layout parameters from it, while false keeps the
    // inflater from attaching the view. Attaching happens below and only on request, so
    // attachToParent true needs a non-null parent or addView fails with NullPointerException.
    View root = inflater.inflate(R.layout.layout_custom_newhouse_header_recycleview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomNewhouseHeaderRecycleviewBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // Each lookup sets id and missingId before searching, so a break leaves missingId naming the
    // view that failed. For the list, the message reads recyclerViewListview rather than the field
    // name.
    missingId: {
      id = R.id.dropDownMenu;
      missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = rootView.findViewById(id);
      if (dropDownMenu == null) {
        break missingId;
      }

      id = R.id.recyclerView_listview;
      missingId = "recyclerViewListview";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_return_top;
      missingId = "tvReturnTop";
      TextView tvReturnTop = rootView.findViewById(id);
      if (tvReturnTop == null) {
        break missingId;
      }

      return new LayoutCustomNewhouseHeaderRecycleviewBinding((LinearLayout) rootView, dropDownMenu,
          recyclerView, tvReturnTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
