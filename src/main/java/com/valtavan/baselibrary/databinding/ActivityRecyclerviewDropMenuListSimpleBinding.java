/*
 * Binds the activity_recyclerview_drop_menu_list_simple layout: a RelativeLayout root with a
 * drop-down menu, a title bar and a swipe-refresh list. It lacks the map icon, the layout_more
 * view and the search include of the fuller list bindings. inflate creates the view tree and
 * passes its root to bind, which looks up each view in turn and constructs the instance only if
 * every one is present. A missing view stops binding with a NullPointerException naming it, so
 * every public field of a returned instance is non-null.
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
 * 用于简单列表的列表页的Layout
 */
public final class ActivityRecyclerviewDropMenuListSimpleBinding implements ViewBinding {

  /**
   * bind casts the supplied root to RelativeLayout, so this type must match the layout's root
   * element or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final DropDownMenu dropDownMenu;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivNewMessage;

  /**
   * 网聊入口
   */
  @NonNull
  public final ImageView ivQchatEnter;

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
  public final ConstraintLayout relayoutTitle;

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
   * Private; only bind calls it, with arguments it has already checked non-null.
   */
  private ActivityRecyclerviewDropMenuListSimpleBinding(@NonNull RelativeLayout rootView,
      @NonNull DropDownMenu dropDownMenu, @NonNull ImageView ivBack,
      @NonNull ImageView ivNewMessage, @NonNull ImageView ivQchatEnter,
      @NonNull ValtavanFrameLayout qfangframelayout, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout relayoutTitle, @NonNull SwipeRefreshView swiperefreshlayout,
      @NonNull TextView tvHouselistTitle, @NonNull TextView tvReturnTop) {
    this.rootView = rootView;
    this.dropDownMenu = dropDownMenu;
    this.ivBack = ivBack;
    this.ivNewMessage = ivNewMessage;
    this.ivQchatEnter = ivQchatEnter;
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
  public static ActivityRecyclerviewDropMenuListSimpleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params from XML are not applied until the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecyclerviewDropMenuListSimpleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand so that bind always receives the layout root. attachToParent true
    // with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_recyclerview_drop_menu_list_simple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecyclerviewDropMenuListSimpleBinding bind(@NonNull View rootView) {
    String missingId;
    // Each lookup first records its name in missingId and breaks on null, which leaves the first
    // missing view's name for the throw below.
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
      // Typed as ConstraintLayout here, while the other list bindings type relayoutTitle as
      // RelativeLayout. The assignment from findViewById casts, so a layout where
      // R.id.relayout_title is another view type fails with ClassCastException.
      ConstraintLayout relayoutTitle = rootView.findViewById(R.id.relayout_title);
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

      // Reached only when all ten lookups succeeded.
      return new ActivityRecyclerviewDropMenuListSimpleBinding((RelativeLayout) rootView,
          dropDownMenu, ivBack, ivNewMessage, ivQchatEnter, qfangframelayout, recyclerView,
          relayoutTitle, swiperefreshlayout, tvHouselistTitle, tvReturnTop);
    }
    // Example: if R.id.tv_return_top is the only absent view, every earlier lookup succeeds and
    // the message reads "Missing required view with ID: tvReturnTop".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
