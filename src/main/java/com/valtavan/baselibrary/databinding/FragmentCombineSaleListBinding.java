/*
 * Binds fragment_combine_sale_list. inflate creates the tree, and bind fetches seven required
 * children in a fixed order, wrapping the garden_list_filter_cache view in
 * ItemSaleHouseFilterCacheBinding, before the private constructor stores them. The root is cast to
 * SwipeRefreshView. Any absent view aborts binding with a NullPointerException naming the first
 * one missing, so a returned instance has every field set.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

public final class FragmentCombineSaleListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshView root;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final DropDownMenu dropDownMenu;

  /**
   * Stored as the nested binding for the filter-cache view, so its children are reached through
   * this object rather than through further findViewById calls.
   */
  @NonNull
  public final ItemSaleHouseFilterCacheBinding gardenListFilterCache;

  @NonNull
  public final ValtavanFrameLayout valtavanFrameLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshView swipeRefreshLayout;

  @NonNull
  public final TextView returnTopView;

  private FragmentCombineSaleListBinding(@NonNull SwipeRefreshView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull DropDownMenu dropDownMenu,
      @NonNull ItemSaleHouseFilterCacheBinding gardenListFilterCache,
      @NonNull ValtavanFrameLayout valtavanFrameLayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshView swipeRefreshLayout, @NonNull TextView returnTopView) {
    this.root = rootView;
    this.constraintLayout = constraintLayout;
    this.dropDownMenu = dropDownMenu;
    this.gardenListFilterCache = gardenListFilterCache;
    this.valtavanFrameLayout = valtavanFrameLayout;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.returnTopView = returnTopView;
  }

  @Override
  @NonNull
  public SwipeRefreshView getRoot() {
    return root;
  }

  @NonNull
  public static FragmentCombineSaleListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching; the root stays detached and its layout
    // params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombineSaleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed to false during inflation and the flag is honoured by the explicit addView,
    // so the parent still shapes the layout params without the view being added twice.
    View root = inflater.inflate(R.layout.fragment_combine_sale_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombineSaleListBinding bind(@NonNull View rootView) {
    // Each lookup first records the view name reported if that view is missing.
    String missingId;
    missingId: {
      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingId;
      }

      missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      missingId = "gardenListFilterCache";
      View gardenListFilterCache = rootView.findViewById(R.id.garden_list_filter_cache);
      if (gardenListFilterCache == null) {
        break missingId;
      }
      // The nested binding is built right after its view is found and before the remaining four
      // lookups. Whatever its own bind does therefore happens before qfangframelayout,
      // recyclerView, swiperefreshlayout and tv_return_top are checked.
      ItemSaleHouseFilterCacheBinding binding_gardenListFilterCache = ItemSaleHouseFilterCacheBinding.bind(gardenListFilterCache);

      missingId = "qfangframelayout";
      ValtavanFrameLayout valtavanFrameLayout = rootView.findViewById(R.id.qfangframelayout);
      if (valtavanFrameLayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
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

      // Reached only when every lookup passes; the cast throws ClassCastException if the root is
      // not a SwipeRefreshView.
      return new FragmentCombineSaleListBinding((SwipeRefreshView) rootView, constraintLayout,
          dropDownMenu, binding_gardenListFilterCache, valtavanFrameLayout, recyclerView,
          swipeRefreshLayout, returnTopView);
    }
    // Reached only via break. If the layout lacks tv_return_top, the six earlier lookups pass,
    // missingId is "tvReturnTop", and the message reads "Missing required view with ID:
    // tvReturnTop".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
