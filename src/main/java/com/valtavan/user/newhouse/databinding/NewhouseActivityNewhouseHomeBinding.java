/*
 * Looks up fourteen views by ID in the newhouse_activity_newhouse_home layout, whose root is a
 * LinearLayout, and keeps them in public final fields. Each inflate overload inflates without
 * attaching, optionally calls addView, and then calls bind. bind checks each view in order and
 * calls the private constructor only when none is missing. The fields mix platform widgets with
 * DropDownMenu, SwipeRefreshView and ValtavanFrameLayout, which come from other packages.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.widget.SwipeRefreshView;
import com.valtavan.androidclient.widgets.filter.DropDownMenu;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;
import com.valtavan.user.newhouse.R;

public final class NewhouseActivityNewhouseHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hideBackButton;

  @NonNull
  public final ConstraintLayout toolbarLayout;

  @NonNull
  public final ImageView newMessageIcon;

  @NonNull
  public final ImageView qchatEnterIcon;

  @NonNull
  public final LinearLayout searchLayout;

  @NonNull
  public final LinearLayout searchTopHideLayout;

  @NonNull
  public final ValtavanFrameLayout valtavanFrameLayout;

  @NonNull
  public final DropDownMenu dropDownMenu;

  /**
   * The two RecyclerViews come from different IDs, real_recyclerView_header here and recycleview
   * for the next field. Since both have the same type, the compiler will not catch a mix-up
   * between them.
   */
  @NonNull
  public final RecyclerView headerRecyclerView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshView swipeRefreshView;

  @NonNull
  public final TextView cityTopHideText;

  @NonNull
  public final TextView homeSearchHideText;

  @NonNull
  public final View separatedLineView;

  /**
   * Assigns only. Non-null values are guaranteed by bind, the sole caller.
   */
  private NewhouseActivityNewhouseHomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView hideBackButton, @NonNull ConstraintLayout toolbarLayout,
      @NonNull ImageView newMessageIcon, @NonNull ImageView qchatEnterIcon,
      @NonNull LinearLayout searchLayout, @NonNull LinearLayout searchTopHideLayout,
      @NonNull ValtavanFrameLayout valtavanFrameLayout, @NonNull DropDownMenu dropDownMenu,
      @NonNull RecyclerView headerRecyclerView, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshView swipeRefreshView, @NonNull TextView cityTopHideText,
      @NonNull TextView homeSearchHideText, @NonNull View separatedLineView) {
    this.rootView = rootView;
    this.hideBackButton = hideBackButton;
    this.toolbarLayout = toolbarLayout;
    this.newMessageIcon = newMessageIcon;
    this.qchatEnterIcon = qchatEnterIcon;
    this.searchLayout = searchLayout;
    this.searchTopHideLayout = searchTopHideLayout;
    this.valtavanFrameLayout = valtavanFrameLayout;
    this.dropDownMenu = dropDownMenu;
    this.headerRecyclerView = headerRecyclerView;
    this.recyclerView = recyclerView;
    this.swipeRefreshView = swipeRefreshView;
    this.cityTopHideText = cityTopHideText;
    this.homeSearchHideText = homeSearchHideText;
    this.separatedLineView = separatedLineView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, so the root is neither attached nor given a
   * parent's layout params.
   */
  @NonNull
  public static NewhouseActivityNewhouseHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * inflater.inflate always gets false, and attaching is a separate addView step. A true
   * attachToParent with a null parent throws a NullPointerException there.
   */
  @NonNull
  public static NewhouseActivityNewhouseHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.newhouse_activity_newhouse_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the final cast throws ClassCastException. findViewById
   * assigns its result to each declared type unchecked, so a view of another class under one of
   * these IDs also fails with ClassCastException.
   */
  @NonNull
  public static NewhouseActivityNewhouseHomeBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    // A null lookup breaks out to the throw below. Only a complete set of views reaches the return
    // inside the block.
    missingId: {
      missingId = "btnHideBack";
      ImageView hideBackButton = rootView.findViewById(R.id.btn_hide_back);
      if (hideBackButton == null) {
        break missingId;
      }

      missingId = "constraintLayoutToolbar";
      ConstraintLayout toolbarLayout = rootView.findViewById(R.id.constraintLayout_toolbar);
      if (toolbarLayout == null) {
        break missingId;
      }

      missingId = "ivNewMessage";
      ImageView newMessageIcon = rootView.findViewById(R.id.iv_new_message);
      if (newMessageIcon == null) {
        break missingId;
      }

      missingId = "ivQchatEnter";
      ImageView qchatEnterIcon = rootView.findViewById(R.id.iv_qchat_enter);
      if (qchatEnterIcon == null) {
        break missingId;
      }

      missingId = "llSearch";
      LinearLayout searchLayout = rootView.findViewById(R.id.ll_search);
      if (searchLayout == null) {
        break missingId;
      }

      missingId = "llayoutHomeSearchTopHide";
      LinearLayout searchTopHideLayout = rootView.findViewById(R.id.llayout_home_search_top_hide);
      if (searchTopHideLayout == null) {
        break missingId;
      }

      missingId = "qfangframelayout";
      ValtavanFrameLayout valtavanFrameLayout = rootView.findViewById(R.id.qfangframelayout);
      if (valtavanFrameLayout == null) {
        break missingId;
      }

      missingId = "realDropDownMenu";
      DropDownMenu dropDownMenu = rootView.findViewById(R.id.real_dropDownMenu);
      if (dropDownMenu == null) {
        break missingId;
      }

      missingId = "realRecyclerViewHeader";
      RecyclerView headerRecyclerView = rootView.findViewById(R.id.real_recyclerView_header);
      if (headerRecyclerView == null) {
        break missingId;
      }

      // The recorded name follows the ID spelling "recycleview", not the field name recyclerView,
      // so search for that string when reading a crash message.
      missingId = "recycleview";
      RecyclerView recyclerView = rootView.findViewById(R.id.recycleview);
      if (recyclerView == null) {
        break missingId;
      }

      missingId = "swiperefreshlayout";
      SwipeRefreshView swipeRefreshView = rootView.findViewById(R.id.swiperefreshlayout);
      if (swipeRefreshView == null) {
        break missingId;
      }

      missingId = "tvCityTopHide";
      TextView cityTopHideText = rootView.findViewById(R.id.tv_city_top_hide);
      if (cityTopHideText == null) {
        break missingId;
      }

      missingId = "tvHomeSearchHide";
      TextView homeSearchHideText = rootView.findViewById(R.id.tv_home_search_hide);
      if (homeSearchHideText == null) {
        break missingId;
      }

      missingId = "viewSeparatedLine";
      View separatedLineView = rootView.findViewById(R.id.view_separated_line);
      if (separatedLineView == null) {
        break missingId;
      }

      // Argument order must match the constructor, because several parameters share a type, such
      // as the two ImageViews, two LinearLayouts and two RecyclerViews.
      return new NewhouseActivityNewhouseHomeBinding((LinearLayout) rootView, hideBackButton,
          toolbarLayout, newMessageIcon, qchatEnterIcon, searchLayout, searchTopHideLayout,
          valtavanFrameLayout, dropDownMenu, headerRecyclerView, recyclerView, swipeRefreshView,
          cityTopHideText, homeSearchHideText, separatedLineView);
    }
    // Reports the first missing view in lookup order, since missingId is not changed after the
    // break.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
