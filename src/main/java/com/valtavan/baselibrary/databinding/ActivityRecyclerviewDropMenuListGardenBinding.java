/*
 * Binds the activity_recyclerview_drop_menu_list_garden layout. It has the same title bar,
 * drop-down menu, search include and swipe-refresh list as the plain drop-menu list binding, but a
 * ConstraintLayout root and an extra included filter-cache row held as an
 * ItemSaleHouseFilterCacheBinding. inflate creates the view tree and calls bind on its root. bind
 * looks views up one at a time, builds the two nested bindings from their include roots, and calls
 * the private constructor only when every lookup has returned a view. Any absent view stops
 * binding with a NullPointerException naming it, so fields of a returned instance are never null.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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

/**
 * 新房列表
 */
public final class ActivityRecyclerviewDropMenuListGardenBinding implements ViewBinding {

  /**
   * Returned by getRoot as a ConstraintLayout. bind casts the supplied root to that type, so a
   * layout whose root has another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  /**
   * 新房列表的筛选tab
   */
  @NonNull
  public final ItemSaleHouseFilterCacheBinding gardenListFilterCache;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMap;

  @NonNull
  public final ImageView ivNewMessage;

  /**
   * 网聊入口
   */
  @NonNull
  public final ImageView ivQchatEnter;

  /**
   * 更多
   */
  @NonNull
  public final RelativeLayout layoutMore;

  @NonNull
  public final LayoutSearchItemIncludeBinding loupanSearch;

  /**
   * 布局切换控件
   */
  @NonNull
  public final ValtavanFrameLayout qfangframelayout;

  /**
   * 房源列表
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * 楼盘/房源Title
   */
  @NonNull
  public final RelativeLayout relayoutTitle;

  /**
   * 下拉刷新控件
   */
  @NonNull
  public final SwipeRefreshView swiperefreshlayout;

  /**
   * 标题文字View
   */
  @NonNull
  public final TextView tvHouselistTitle;

  /**
   * 滚动返回顶部控件
   */
  @NonNull
  public final TextView tvReturnTop;

  /**
   * Private, and bind is the only caller. For gardenListFilterCache and loupanSearch it passes the
   * nested bindings, not the include root views.
   */
  private ActivityRecyclerviewDropMenuListGardenBinding(@NonNull ConstraintLayout rootView,
      @NonNull DropDownMenu dropDownMenu,
      @NonNull ItemSaleHouseFilterCacheBinding gardenListFilterCache, @NonNull ImageView ivBack,
      @NonNull ImageView ivMap, @NonNull ImageView ivNewMessage, @NonNull ImageView ivQchatEnter,
      @NonNull RelativeLayout layoutMore, @NonNull LayoutSearchItemIncludeBinding loupanSearch,
      @NonNull ValtavanFrameLayout qfangframelayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relayoutTitle, @NonNull SwipeRefreshView swiperefreshlayout,
      @NonNull TextView tvHouselistTitle, @NonNull TextView tvReturnTop) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.gardenListFilterCache = gardenListFilterCache;
    this.ivBack = ivBack;
    this.ivMap = ivMap;
    this.ivNewMessage = ivNewMessage;
    this.ivQchatEnter = ivQchatEnter;
    this.layoutMore = layoutMore;
    this.loupanSearch = loupanSearch;
    this.qfangframelayout = qfangframelayout;
    this.recyclerView = recyclerView;
    this.relayoutTitle = relayoutTitle;
    this.swiperefreshlayout = swiperefreshlayout;
    this.tvHouselistTitle = tvHouselistTitle;
    this.tvReturnTop = tvReturnTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewDropMenuListGardenBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root's own layout params are dropped, so the caller must attach the
    // root, usually as the activity content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewDropMenuListGardenBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because it would then return the parent instead of
    // the layout root that bind expects. If attachToParent is true, parent must be non-null before
    // addView.
    View root = inflater.inflate(R.layout.activity_recyclerview_drop_menu_list_garden, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewDropMenuListGardenBinding bind(@NonNull View rootView) {
    String missingId;
    // missingId is reassigned before every lookup, so when a null breaks out of the block it still
    // names the view that failed. Nothing after the failure is looked up.
    missingId: {
      missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      missingId = "gardenListFilterCache";
      // The include root is fetched as a plain View by R.id.garden_list_filter_cache. Its children
      // are resolved by ItemSaleHouseFilterCacheBinding.bind on the next line.
      View gardenListFilterCache = rootView.findViewById(R.id.garden_list_filter_cache);
      if (gardenListFilterCache == null) {
        break missingId;
      }
      // Built second, right after dropDownMenu, so it exists before ivBack and later views are
      // checked. If a later view is missing, this nested binding is built and then dropped.
      ItemSaleHouseFilterCacheBinding binding_gardenListFilterCache = ItemSaleHouseFilterCacheBinding.bind(gardenListFilterCache);

      missingId = "ivBack";
      ImageView ivBack = rootView.findViewById(R.id.iv_back);
      if (ivBack == null) {
        break missingId;
      }

      missingId = "ivMap";
      ImageView ivMap = rootView.findViewById(R.id.iv_map);
      if (ivMap == null) {
        break missingId;
      }

      missingId = "ivNewMessage";
      ImageView ivNewMessage = rootView.findViewById(R.id.iv_new_message);
      if (ivNewMessage == null) {
        break missingId;
      }

      missingId = "ivQchatEnter";
      ImageView ivQchatEnter = rootView.findViewById(R.id.iv_qchat_enter);
      if (ivQchatEnter == null) {
        break missingId;
      }

      missingId = "layoutMore";
      RelativeLayout layoutMore = rootView.findViewById(R.id.layout_more);
      if (layoutMore == null) {
        break missingId;
      }

      missingId = "loupanSearch";
      // Same pattern as the filter cache: the include root is located here and handed to
      // LayoutSearchItemIncludeBinding.bind.
      View loupanSearch = rootView.findViewById(R.id.loupan_search);
      if (loupanSearch == null) {
        break missingId;
      }
      LayoutSearchItemIncludeBinding binding_loupanSearch = LayoutSearchItemIncludeBinding.bind(loupanSearch);

      missingId = "qfangframelayout";
      ValtavanFrameLayout qfangframelayout = rootView.findViewById(R.id.qfangframelayout);
      if (qfangframelayout == null) {
        break missingId;
      }

      missingId = "recyclerView";
      RecyclerView recyclerView = rootView.findViewById(R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "relayoutTitle";
      RelativeLayout relayoutTitle = rootView.findViewById(R.id.relayout_title);
      if (relayoutTitle == null) {
        break missingId;
      }

      missingId = "swiperefreshlayout";
      SwipeRefreshView swiperefreshlayout = rootView.findViewById(R.id.swiperefreshlayout);
      if (swiperefreshlayout == null) {
        break missingId;
      }

      missingId = "tvHouselistTitle";
      TextView tvHouselistTitle = rootView.findViewById(R.id.tv_houselist_title);
      if (tvHouselistTitle == null) {
        break missingId;
      }

      missingId = "tvReturnTop";
      TextView tvReturnTop = rootView.findViewById(R.id.tv_return_top);
      if (tvReturnTop == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded, two of them include roots that were
      // turned into nested bindings.
      return new ActivityRecyclerviewDropMenuListGardenBinding((ConstraintLayout) rootView,
          dropDownMenu, binding_gardenListFilterCache, ivBack, ivMap, ivNewMessage, ivQchatEnter,
          layoutMore, binding_loupanSearch, qfangframelayout, recyclerView, relayoutTitle,
          swiperefreshlayout, tvHouselistTitle, tvReturnTop);
    }
    // Example: with R.id.garden_list_filter_cache absent, the message reads "Missing required view
    // with ID: gardenListFilterCache" and no later view is looked up.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
