/*
 * Binds the broker selection layout for reservations to typed final fields. inflate builds
 * R.layout.activity_select_broker_for_reservation and passes its root to bind. bind finds seven
 * child views by id in field order and constructs the binding only when all exist; the first
 * missing one is named in a NullPointerException. getRoot returns the root cast to LinearLayout.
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

/**
 * 选择经纪人的布局
 */
public final class ActivitySelectBrokerForReservationBinding implements ViewBinding {
  /**
   * The view given to bind, cast to LinearLayout; bespeakLayout is a different LinearLayout, found
   * by the activity_bespeak id.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 预约的主体布局
   */
  @NonNull
  public final LinearLayout bespeakLayout;

  /**
   * 顶部的返回图标
   */
  @NonNull
  public final ImageView backIcon;

  /**
   * 顶部返回的布局
   */
  @NonNull
  public final LinearLayout backLayout;

  /**
   * 经纪人列表
   */
  @NonNull
  public final ListView listView;

  /**
   * 列表的布局
   */
  @NonNull
  public final RelativeLayout contentLayout;

  /**
   * 分割线
   */
  @NonNull
  public final View splitView;

  /**
   * 顶部标题
   */
  @NonNull
  public final TextView topTitleText;

  /**
   * Private; bind is the only caller and passes only non-null views.
   */
  private ActivitySelectBrokerForReservationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bespeakLayout, @NonNull ImageView backIcon,
      @NonNull LinearLayout backLayout, @NonNull ListView listView,
      @NonNull RelativeLayout contentLayout, @NonNull View splitView,
      @NonNull TextView topTitleText) {
    this.rootView = rootView;
    this.bespeakLayout = bespeakLayout;
    this.backIcon = backIcon;
    this.backLayout = backLayout;
    this.listView = listView;
    this.contentLayout = contentLayout;
    this.splitView = splitView;
    this.topTitleText = topTitleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectBrokerForReservationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches: a non-null parent only supplies layout params, and attachToParent
   * true then adds the root with addView, which needs that parent.
   */
  @NonNull
  public static ActivitySelectBrokerForReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_broker_for_reservation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup stops the block on null, so only the first missing view is reported; with
   * activity_bespeak and iv_back present but layout_back absent, the message ends in layoutBack.
   */
  @NonNull
  public static ActivitySelectBrokerForReservationBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "activityBespeak";
      LinearLayout bespeakLayout = (LinearLayout) rootView.findViewById(R.id.activity_bespeak);
      if (bespeakLayout == null) {
        break missingId;
      }

      missingId = "ivBack";
      ImageView backIcon = (ImageView) rootView.findViewById(R.id.iv_back);
      if (backIcon == null) {
        break missingId;
      }

      missingId = "layoutBack";
      LinearLayout backLayout = (LinearLayout) rootView.findViewById(R.id.layout_back);
      if (backLayout == null) {
        break missingId;
      }

      missingId = "listview";
      ListView listView = (ListView) rootView.findViewById(R.id.listview);
      if (listView == null) {
        break missingId;
      }

      // contentLayout is the RelativeLayout with id rlayout_root, not the binding's root, and is
      // reported as rlayoutRoot.
      missingId = "rlayoutRoot";
      RelativeLayout contentLayout = (RelativeLayout) rootView.findViewById(R.id.rlayout_root);
      if (contentLayout == null) {
        break missingId;
      }

      missingId = "split";
      // Kept as a plain View with no cast, so any view class under the split id is accepted.
      View splitView = rootView.findViewById(R.id.split);
      if (splitView == null) {
        break missingId;
      }

      missingId = "tvTopTitle";
      TextView topTitleText = (TextView) rootView.findViewById(R.id.tv_top_title);
      if (topTitleText == null) {
        break missingId;
      }

      // The root cast to LinearLayout comes after all seven lookups, so a root of another type
      // fails here with ClassCastException.
      return new ActivitySelectBrokerForReservationBinding((LinearLayout) rootView, bespeakLayout,
          backIcon, backLayout, listView, contentLayout, splitView, topTitleText);
    }
    // Reached only by a break; missingId then names the lookup that returned null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
