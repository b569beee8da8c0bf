/*
 * Binds the fragment_combine_newhouse_list layout to typed fields. inflate builds the view tree
 * and hands it to bind, which looks up seven required children by id, wraps the included service
 * view in its own binding, and passes everything to the private constructor. bind casts the root,
 * so it must be a SwipeRefreshView. A binding is only returned with every field filled; the first
 * missing view ends in a NullPointerException naming it, so callers never get a partly bound
 * object.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public final class FragmentCombineNewhouseListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshView root;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final ValtavanFrameLayout valtavanFrameLayout;

  @NonNull
  public final RecyclerView headerRecyclerView;

  @NonNull
  public final RecyclerView listRecyclerView;

  /**
   * Looked up by id under the root. findViewById also matches the view it is called on, so this
   * may be the same object as root if the root carries that id.
   */
  @NonNull
  public final SwipeRefreshView swipeRefreshLayout;

  @NonNull
  public final TextView returnTopView;

  /**
   * A nested binding built from the view found under udesk_service_include, not the raw View, so
   * that layout's children are reached through it.
   */
  @NonNull
  public final IncludeUdeskServiceBinding udeskServiceInclude;

  private FragmentCombineNewhouseListBinding(@NonNull SwipeRefreshView rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull ValtavanFrameLayout valtavanFrameLayout,
      @NonNull RecyclerView headerRecyclerView, @NonNull RecyclerView listRecyclerView,
      @NonNull SwipeRefreshView swipeRefreshLayout, @NonNull TextView returnTopView,
      @NonNull IncludeUdeskServiceBinding udeskServiceInclude) {
    this.root = rootView;
    this.dropDownMenu = dropDownMenu;
    this.valtavanFrameLayout = valtavanFrameLayout;
    this.headerRecyclerView = headerRecyclerView;
    this.listRecyclerView = listRecyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.returnTopView = returnTopView;
    this.udeskServiceInclude = udeskServiceInclude;
  }

  @Override
  @NonNull
  public SwipeRefreshView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCombineNewhouseListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned detached and gets no layout params from a
    // container; the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombineNewhouseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params suited to it. Attaching is
    // fixed to false here and done by the addView below, so the view is added at most once.
    View root = inflater.inflate(R.layout.fragment_combine_newhouse_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombineNewhouseListBinding bind(@NonNull View rootView) {
    // Each lookup first records the view name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      missingId = "qfangframelayout";
      ValtavanFrameLayout valtavanFrameLayout = rootView.findViewById(R.id.qfangframelayout);
      if (valtavanFrameLayout == null) {
        break missingId;
      }

      missingId = "recyclerViewHeader";
      RecyclerView headerRecyclerView = rootView.findViewById(R.id.recyclerView_header);
      if (headerRecyclerView == null) {
        break missingId;
      }

      missingId = "recyclerViewListview";
      RecyclerView listRecyclerView = rootView.findViewById(R.id.recyclerView_listview);
      if (listRecyclerView == null) {
        break missingId;
      }

      missingId = "swiperefreshlayout";
      SwipeRefreshView swipeRefreshLayout = rootView.findViewById(R.id.swiperefreshlayout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      missingId = "tvReturnTop";
      TextView returnTopView = rootView.findViewById(R.id.tv_return_top);
      if (returnTopView == null) {
        break missingId;
      }

      missingId = "udeskServiceInclude";
      View udeskServiceInclude = rootView.findViewById(R.id.udesk_service_include);
      if (udeskServiceInclude == null) {
        break missingId;
      }
      IncludeUdeskServiceBinding binding_udeskServiceInclude = IncludeUdeskServiceBinding.bind(udeskServiceInclude);

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if the
      // root view is not a SwipeRefreshView.
      return new FragmentCombineNewhouseListBinding((SwipeRefreshView) rootView, dropDownMenu,
          valtavanFrameLayout, headerRecyclerView, listRecyclerView, swipeRefreshLayout, returnTopView,
          binding_udeskServiceInclude);
    }
    // Runs only after a break, with missingId holding the name set just before the failed lookup.
    // For example, a layout without recyclerView_header stops there and reports
    // "recyclerViewHeader", and the lookups after it are never tried.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
