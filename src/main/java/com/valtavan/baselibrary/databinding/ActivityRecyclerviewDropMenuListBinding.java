/*
 * Binds the activity_recyclerview_drop_menu_list layout, a RelativeLayout root whose title bar,
 * drop-down filter menu, swipe-refresh list and return-to-top text are exposed as public final
 * fields. inflate creates the view tree and passes its root to bind. bind looks up each view in a
 * fixed order, wraps the included search layout in its own LayoutSearchItemIncludeBinding, and
 * builds the instance through the private constructor only if every lookup succeeds. The first
 * lookup that returns null ends the search with a NullPointerException naming that view, so a
 * returned binding never holds a null field.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

/**
 * 公用的列表页的Layout
 */
public final class ActivityRecyclerviewDropMenuListBinding implements ViewBinding {

  /**
   * Typed as RelativeLayout because bind casts the supplied root to that type; a root of another
   * type fails with ClassCastException once the lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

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

  /**
   * Unlike the other fields this is a nested binding, not a view. bind finds the included layout's
   * root by R.id.loupan_search and resolves its children through
   * LayoutSearchItemIncludeBinding.bind.
   */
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
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ActivityRecyclerviewDropMenuListBinding(@NonNull RelativeLayout rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull ImageView ivBack, @NonNull ImageView ivMap,
      @NonNull ImageView ivNewMessage, @NonNull ImageView ivQchatEnter,
      @NonNull RelativeLayout layoutMore, @NonNull LayoutSearchItemIncludeBinding loupanSearch,
      @NonNull ValtavanFrameLayout qfangframelayout, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout relayoutTitle, @NonNull SwipeRefreshView swiperefreshlayout,
      @NonNull TextView tvHouselistTitle, @NonNull TextView tvReturnTop) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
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
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecyclerviewDropMenuListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout params, and the
    // caller attaches the root, typically with setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewDropMenuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root rather than the parent. Attaching is
    // then done by hand when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_recyclerview_drop_menu_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewDropMenuListBinding bind(@NonNull View rootView) {
    String missingId;
    // Labeled block: each step records the next view's name in missingId, then breaks out on null.
    // The throw after the block therefore reports the first missing view, and later lookups are
    // skipped.
    missingId: {
      missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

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
      // Found as a plain View because the include's root is the view carrying the include's ID.
      // Its children are resolved by the nested bind on the next line, not by this method.
      View loupanSearch = rootView.findViewById(R.id.loupan_search);
      if (loupanSearch == null) {
        break missingId;
      }
      // Runs before qfangframelayout and the remaining views are looked up, so the nested binding
      // is built even when a later view turns out to be missing.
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

      // Runs only after all thirteen lookups succeed. The cast to RelativeLayout is the last check
      // that can fail.
      return new ActivityRecyclerviewDropMenuListBinding((RelativeLayout) rootView, dropDownMenu,
          ivBack, ivMap, ivNewMessage, ivQchatEnter, layoutMore, binding_loupanSearch,
          qfangframelayout, recyclerView, relayoutTitle, swiperefreshlayout, tvHouselistTitle,
          tvReturnTop);
    }
    // Example: if R.id.iv_map is absent, the message reads "Missing required view with ID: ivMap",
    // whatever else is missing after it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
