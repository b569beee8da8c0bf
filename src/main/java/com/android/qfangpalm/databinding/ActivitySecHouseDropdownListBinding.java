/*
 * Binds the second-hand house dropdown list layout to typed final fields. inflate builds
 * R.layout.activity_sec_house_dropdown_list and passes the root to bind. bind finds sixteen child
 * views by id in field order and constructs the binding only when all are present; a missing one
 * raises a NullPointerException that names it. The search row at loupan_search is wrapped in a
 * nested LayoutSearchItemIncludeBinding, and the root itself is cast to SwipeRefreshView.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.databinding.LayoutSearchItemIncludeBinding;
import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

import in.srain.cube.views.ptr.loadmore.LoadMoreListViewContainer;

/**
 * 二手房下拉筛选列表界面，根布局为 SwipeRefreshView。
 */
public final class ActivitySecHouseDropdownListBinding implements ViewBinding {
  /**
   * The view given to bind, cast to SwipeRefreshView; it is stored apart from refreshLayout, which
   * is found by the swiperefreshlayout id.
   */
  @NonNull
  private final SwipeRefreshView rootView;

  /**
   * 返回按钮
   */
  @NonNull
  public final ImageView backButton;

  /**
   * 筛选栏
   */
  @NonNull
  public final DropDownMenu dropDownMenu;

  /**
   * 新消息图标
   */
  @NonNull
  public final ImageView newMessageIcon;

  /**
   * QChat 入口图标
   */
  @NonNull
  public final ImageView qchatEnterIcon;

  /**
   * 更多布局
   */
  @NonNull
  public final RelativeLayout moreLayout;

  /**
   * 列表
   */
  @NonNull
  public final ListView listView;

  /**
   * 列表的大容器
   */
  @NonNull
  public final LinearLayout contentLayout;

  /**
   * 加载更多的容器
   */
  @NonNull
  public final LoadMoreListViewContainer loadMoreContainer;

  /**
   * 搜索条目布局
   */
  @NonNull
  public final LayoutSearchItemIncludeBinding searchItemBinding;

  /**
   * 地图模式按钮
   */
  @NonNull
  public final ImageView mapButton;

  /**
   * 外层的 ValtavanFrameLayout
   */
  @NonNull
  public final ValtavanFrameLayout outerFrameLayout;

  /**
   * 内层的 ValtavanFrameLayout
   */
  @NonNull
  public final ValtavanFrameLayout frameLayout;

  /**
   * 刷新的容器
   */
  @NonNull
  public final SwipeRefreshView refreshLayout;

  /**
   * 标题栏
   */
  @NonNull
  public final RelativeLayout titlePanel;

  /**
   * 房源列表标题
   */
  @NonNull
  public final TextView houseListTitle;

  /**
   * 返回顶部文字
   */
  @NonNull
  public final TextView returnTopText;

  /**
   * Private; bind is the only caller and passes views it has already checked for null, so the
   * fields need no null handling.
   */
  private ActivitySecHouseDropdownListBinding(@NonNull SwipeRefreshView rootView,
      @NonNull ImageView backButton, @NonNull DropDownMenu dropDownMenu,
      @NonNull ImageView newMessageIcon, @NonNull ImageView qchatEnterIcon,
      @NonNull RelativeLayout moreLayout, @NonNull ListView listView,
      @NonNull LinearLayout contentLayout, @NonNull LoadMoreListViewContainer loadMoreContainer,
      @NonNull LayoutSearchItemIncludeBinding searchItemBinding, @NonNull ImageView mapButton,
      @NonNull ValtavanFrameLayout outerFrameLayout, @NonNull ValtavanFrameLayout frameLayout,
      @NonNull SwipeRefreshView refreshLayout, @NonNull RelativeLayout titlePanel,
      @NonNull TextView houseListTitle, @NonNull TextView returnTopText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dropDownMenu = dropDownMenu;
    this.newMessageIcon = newMessageIcon;
    this.qchatEnterIcon = qchatEnterIcon;
    this.moreLayout = moreLayout;
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.loadMoreContainer = loadMoreContainer;
    this.searchItemBinding = searchItemBinding;
    this.mapButton = mapButton;
    this.outerFrameLayout = outerFrameLayout;
    this.frameLayout = frameLayout;
    this.refreshLayout = refreshLayout;
    this.titlePanel = titlePanel;
    this.houseListTitle = houseListTitle;
    this.returnTopText = returnTopText;
  }

  @Override
  @NonNull
  public SwipeRefreshView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and leaves the root unattached.
   */
  @NonNull
  public static ActivitySecHouseDropdownListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches on its own: a non-null parent only supplies layout params.
   * attachToParent true then adds the root with addView, which needs that parent to be non-null.
   */
  @NonNull
  public static ActivitySecHouseDropdownListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_sec_house_dropdown_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches rootView and its descendants, and the first one returning null skips the
   * rest. For instance, if backBtn and dropDownMenu are found but iv_new_message is not, the
   * message names ivNewMessage and the thirteen lookups after it never run. A view found with
   * another class fails its cast with ClassCastException rather than this error.
   */
  @NonNull
  public static ActivitySecHouseDropdownListBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "backBtn";
      ImageView backButton = (ImageView) rootView.findViewById(R.id.backBtn);
      if (backButton == null) {
        break missingId;
      }

      missingId = "dropDownMenu";
      DropDownMenu dropDownMenu = (DropDownMenu) rootView.findViewById(R.id.dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      missingId = "ivNewMessage";
      ImageView newMessageIcon = (ImageView) rootView.findViewById(R.id.iv_new_message);
      if (newMessageIcon == null) {
        break missingId;
      }

      missingId = "ivQchatEnter";
      ImageView qchatEnterIcon = (ImageView) rootView.findViewById(R.id.iv_qchat_enter);
      if (qchatEnterIcon == null) {
        break missingId;
      }

      missingId = "layoutMore";
      RelativeLayout moreLayout = (RelativeLayout) rootView.findViewById(R.id.layout_more);
      if (moreLayout == null) {
        break missingId;
      }

      missingId = "listview";
      ListView listView = (ListView) rootView.findViewById(R.id.listview);
      if (listView == null) {
        break missingId;
      }

      // contentLayout is the LinearLayout with id ll_root inside the tree, not the binding's root,
      // and is reported as llRoot when missing.
      missingId = "llRoot";
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(R.id.ll_root);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "loadMoreListViewContainer";
      LoadMoreListViewContainer loadMoreContainer = (LoadMoreListViewContainer) rootView.findViewById(R.id.load_more_list_view_container);
      if (loadMoreContainer == null) {
        break missingId;
      }

      missingId = "loupanSearch";
      // The search row is only checked for presence here and is reported as loupanSearch, not by
      // its field name searchItemBinding.
      View searchItemView = rootView.findViewById(R.id.loupan_search);
      if (searchItemView == null) {
        break missingId;
      }
      // Its own children are bound by LayoutSearchItemIncludeBinding.bind, which runs before
      // mapBtn is looked up.
      LayoutSearchItemIncludeBinding binding_searchItemView = LayoutSearchItemIncludeBinding.bind(searchItemView);

      missingId = "mapBtn";
      ImageView mapButton = (ImageView) rootView.findViewById(R.id.mapBtn);
      if (mapButton == null) {
        break missingId;
      }

      // There are two ValtavanFrameLayout fields. The outer one comes from qf_outer_qfangframelayout
      // and the inner one from qfangframelayout, so swapping the ids swaps their roles without any
      // error.
      missingId = "qfOuterQfangframelayout";
      ValtavanFrameLayout outerFrameLayout = (ValtavanFrameLayout) rootView.findViewById(R.id.qf_outer_qfangframelayout);
      if (outerFrameLayout == null) {
        break missingId;
      }

      missingId = "qfangframelayout";
      ValtavanFrameLayout frameLayout = (ValtavanFrameLayout) rootView.findViewById(R.id.qfangframelayout);
      if (frameLayout == null) {
        break missingId;
      }

      missingId = "swiperefreshlayout";
      // Looked up by id like any child, separately from rootView, even though both have the
      // SwipeRefreshView type.
      SwipeRefreshView refreshLayout = (SwipeRefreshView) rootView.findViewById(R.id.swiperefreshlayout);
      if (refreshLayout == null) {
        break missingId;
      }

      missingId = "titlePanel";
      RelativeLayout titlePanel = (RelativeLayout) rootView.findViewById(R.id.titlePanel);
      if (titlePanel == null) {
        break missingId;
      }

      missingId = "tvHouselistTitle";
      TextView houseListTitle = (TextView) rootView.findViewById(R.id.tv_houselist_title);
      if (houseListTitle == null) {
        break missingId;
      }

      missingId = "tvReturnTop";
      TextView returnTopText = (TextView) rootView.findViewById(R.id.tv_return_top);
      if (returnTopText == null) {
        break missingId;
      }

      // All sixteen lookups succeeded. The root cast to SwipeRefreshView happens only now, so a
      // root of another type surfaces as ClassCastException after the children were found.
      return new ActivitySecHouseDropdownListBinding((SwipeRefreshView) rootView, backButton,
          dropDownMenu, newMessageIcon, qchatEnterIcon, moreLayout, listView, contentLayout,
          loadMoreContainer, binding_searchItemView, mapButton, outerFrameLayout, frameLayout,
          refreshLayout, titlePanel, houseListTitle, returnTopText);
    }
    // Reached only by a break, so missingId names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
