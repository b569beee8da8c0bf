/*
 * Binds the city search screen's layout to typed final fields. inflate builds the tree from
 * R.layout.activity_search_city and hands its root to bind, which looks up six child views by id
 * and builds the binding only if all of them exist. The fields are fixed at construction, and
 * getRoot returns the root cast to LinearLayout.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.qframelayout.ValtavanFrameLayout;

/**
 * 城市搜索界面
 */
public final class ActivitySearchCityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 搜索输入框
   */
  @NonNull
  public final EditText searchWordEdit;

  /**
   * 输入框左侧的图标
   */
  @NonNull
  public final ImageView searchIcon;

  /**
   * 搜索布局
   */
  @NonNull
  public final RelativeLayout searchLayout;

  /**
   * 数据容器
   */
  @NonNull
  public final ValtavanFrameLayout frameLayout;

  /**
   * 城市列表容器
   */
  @NonNull
  public final RecyclerView cityResultList;

  /**
   * 取消按钮
   */
  @NonNull
  public final TextView cancelText;

  /**
   * Only bind calls this, once all six views have been found; it just stores them.
   */
  private ActivitySearchCityBinding(@NonNull LinearLayout rootView, @NonNull EditText searchWordEdit,
      @NonNull ImageView searchIcon, @NonNull RelativeLayout searchLayout,
      @NonNull ValtavanFrameLayout frameLayout, @NonNull RecyclerView cityResultList,
      @NonNull TextView cancelText) {
    this.rootView = rootView;
    this.searchWordEdit = searchWordEdit;
    this.searchIcon = searchIcon;
    this.searchLayout = searchLayout;
    this.frameLayout = frameLayout;
    this.cityResultList = cityResultList;
    this.cancelText = cancelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, only supplies layout params during inflation; attaching is a separate
   * addView, so attachToParent true needs a non-null parent. The one-argument inflate passes null
   * and false.
   */
  @NonNull
  public static ActivitySearchCityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. The exception then names that view, for
   * example rvCitySearch when the list is missing though the four views before it exist.
   */
  @NonNull
  public static ActivitySearchCityBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "etSearchWord";
      EditText searchWordEdit = (EditText) rootView.findViewById(R.id.et_search_word);
      if (searchWordEdit == null) {
        break missingId;
      }

      missingId = "iconSearch";
      ImageView searchIcon = (ImageView) rootView.findViewById(R.id.icon_search);
      if (searchIcon == null) {
        break missingId;
      }

      missingId = "llayoutSearch";
      RelativeLayout searchLayout = (RelativeLayout) rootView.findViewById(R.id.llayout_search);
      if (searchLayout == null) {
        break missingId;
      }

      missingId = "qfFrame";
      ValtavanFrameLayout frameLayout = (ValtavanFrameLayout) rootView.findViewById(R.id.qf_frame);
      if (frameLayout == null) {
        break missingId;
      }

      // The list is reported as rvCitySearch, the id's name, not as cityResultList.
      missingId = "rvCitySearch";
      RecyclerView cityResultList = (RecyclerView) rootView.findViewById(R.id.rv_city_search);
      if (cityResultList == null) {
        break missingId;
      }

      missingId = "tvCancel";
      TextView cancelText = (TextView) rootView.findViewById(R.id.tv_cancel);
      if (cancelText == null) {
        break missingId;
      }

      // The root cast to LinearLayout runs only after every child was found, so a root of another
      // type raises ClassCastException here rather than the missing-view error.
      return new ActivitySearchCityBinding((LinearLayout) rootView, searchWordEdit, searchIcon,
          searchLayout, frameLayout, cityResultList, cancelText);
    }
    // Only reachable via break, with missingId naming the view that was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
