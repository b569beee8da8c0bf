/*
 * Binds the fragment_combine_garden_list layout, whose root is a SwipeRefreshView. The root
 * contains a ConstraintLayout, a DropDownMenu, a ValtavanFrameLayout, a RecyclerView, a TextView
 * named tvReturnTop and an included filter-cache layout. The inflate overloads build the tree
 * detached and call bind, which looks up seven IDs in order and stops at the first missing one
 * with a NullPointerException naming it. The included layout is not stored as a plain view. bind
 * wraps it in an ItemSaleHouseFilterCacheBinding, so callers reach the children of that sub-layout
 * through gardenListFilterCache.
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

public final class FragmentCombineGardenListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshView rootView;

  @NonNull
  public final ConstraintLayout constraintLayout;

  @NonNull
  public final DropDownMenu dropDownMenu;

  /**
   * This field holds a nested binding, not a View. Its root is the view found under
   * garden_list_filter_cache.
   */
  @NonNull
  public final ItemSaleHouseFilterCacheBinding gardenListFilterCache;

  @NonNull
  public final ValtavanFrameLayout qfangframelayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This field has the same type as the root. findViewById also checks the root itself, so if the
   * root carries the swiperefreshlayout ID, this field and getRoot refer to one view.
   */
  @NonNull
  public final SwipeRefreshView swiperefreshlayout;

  @NonNull
  public final TextView tvReturnTop;

  /**
   * The constructor is private, so instances come only from bind, which passes only views it found
   * and a nested binding it built.
   */
  private FragmentCombineGardenListBinding(@NonNull SwipeRefreshView rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull DropDownMenu dropDownMenu,
      @NonNull ItemSaleHouseFilterCacheBinding gardenListFilterCache,
      @NonNull ValtavanFrameLayout qfangframelayout, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshView swiperefreshlayout, @NonNull TextView tvReturnTop) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.dropDownMenu = dropDownMenu;
    this.gardenListFilterCache = gardenListFilterCache;
    this.qfangframelayout = qfangframelayout;
    this.recyclerView = recyclerView;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvReturnTop = tvReturnTop;
  }

  @Override
  @NonNull
  public SwipeRefreshView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCombineGardenListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCombineGardenListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached, with the parent used only for layout params. Attaching is a
    // separate step so bind always receives the inflated root.
    View root = inflater.inflate(R.layout.fragment_combine_garden_list, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCombineGardenListBinding bind(@NonNull View rootView) {
    // missingId names the view being looked up; it is reported if that view is absent.
    String missingId;
    // missingId is assigned before each lookup, so a break reports the view that was being looked
    // up. For example, if tv_return_top is absent after the other six lookups succeed, the message
    // names tvReturnTop.
    missingView: {
      missingId = "constraintLayout";
      ConstraintLayout constraintLayout = rootView.findViewById(R.id.constraintLayout);
      if (constraintLayout == null) {
        break missingView;
      }

      missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingView;
      }

      missingId = "gardenListFilterCache";
      View gardenListFilterCache = rootView.findViewById(R.id.garden_list_filter_cache);
      if (gardenListFilterCache == null) {
        break missingView;
      }
      // Binding the included tree is delegated to ItemSaleHouseFilterCacheBinding.bind. An
      // exception thrown there leaves this method directly and is not reported through missingId.
      // That call runs before the last four lookups, so an error inside the include surfaces even
      // when a later ID here is also missing.
      ItemSaleHouseFilterCacheBinding binding_gardenListFilterCache = ItemSaleHouseFilterCacheBinding.bind(gardenListFilterCache);

      missingId = "qfangframelayout";
      ValtavanFrameLayout qfangframelayout = rootView.findViewById(R.id.qfangframelayout);
      if (qfangframelayout == null) {
        break missingView;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingView;
      }

      missingId = "swiperefreshlayout";
      SwipeRefreshView swiperefreshlayout = rootView.findViewById(R.id.swiperefreshlayout);
      if (swiperefreshlayout == null) {
        break missingView;
      }

      missingId = "tvReturnTop";
      TextView tvReturnTop = rootView.findViewById(R.id.tv_return_top);
      if (tvReturnTop == null) {
        break missingView;
      }

      // The root is cast to SwipeRefreshView only after every lookup and the nested bind have
      // succeeded. A root of another type fails here with a ClassCastException.
      return new FragmentCombineGardenListBinding((SwipeRefreshView) rootView, constraintLayout,
          dropDownMenu, binding_gardenListFilterCache, qfangframelayout, recyclerView,
          swiperefreshlayout, tvReturnTop);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
