/*
 * Binds the area selection layout to typed final fields. inflate builds
 * R.layout.activity_select_area and passes its root to bind. bind finds five child views by id,
 * including a CommonToolBar and a SuggestPriceOfGardenView, and constructs the binding only if all
 * are present; otherwise it throws a NullPointerException naming the first one missing.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.androidclient.activities.entrust.view.activity.SuggestPriceOfGardenView;
import com.valtavan.baselibrary.widget.CommonToolBar;

/**
 * 选择面积的布局
 */
public final class ActivitySelectAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 确定按钮
   */
  @NonNull
  public final Button confirmButton;

  /**
   * 顶部标题栏
   */
  @NonNull
  public final CommonToolBar toolBar;

  /**
   * 输入框
   */
  @NonNull
  public final EditText titleEdit;

  /**
   * 建议价格布局
   */
  @NonNull
  public final SuggestPriceOfGardenView suggestView;

  /**
   * 单位
   */
  @NonNull
  public final TextView unitText;

  /**
   * Private; reached only from bind, with views already checked for null.
   */
  private ActivitySelectAreaBinding(@NonNull LinearLayout rootView, @NonNull Button confirmButton,
      @NonNull CommonToolBar toolBar, @NonNull EditText titleEdit,
      @NonNull SuggestPriceOfGardenView suggestView, @NonNull TextView unitText) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.toolBar = toolBar;
    this.titleEdit = titleEdit;
    this.suggestView = suggestView;
    this.unitText = unitText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A given parent only supplies layout params, since inflation never attaches; attachToParent
   * true then calls addView on it, so it must be non-null.
   */
  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null. If btn_sure and commontoolbar_edit
   * exist but et_title_name does not, the message ends in etTitleName.
   */
  @NonNull
  public static ActivitySelectAreaBinding bind(@NonNull View rootView) {
    // Each lookup records the view's name first, so a missing view can be reported by it.
    String missingId;
    missingId: {
      missingId = "btnSure";
      Button confirmButton = (Button) rootView.findViewById(R.id.btn_sure);
      if (confirmButton == null) {
        break missingId;
      }

      missingId = "commontoolbarEdit";
      CommonToolBar toolBar = (CommonToolBar) rootView.findViewById(R.id.commontoolbar_edit);
      if (toolBar == null) {
        break missingId;
      }

      missingId = "etTitleName";
      EditText titleEdit = (EditText) rootView.findViewById(R.id.et_title_name);
      if (titleEdit == null) {
        break missingId;
      }

      missingId = "suggestView";
      // Cast to the custom view class; a view of another class under suggest_view throws
      // ClassCastException.
      SuggestPriceOfGardenView suggestView = (SuggestPriceOfGardenView) rootView.findViewById(R.id.suggest_view);
      if (suggestView == null) {
        break missingId;
      }

      missingId = "tvUnit";
      TextView unitText = (TextView) rootView.findViewById(R.id.tv_unit);
      if (unitText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five children were found.
      return new ActivitySelectAreaBinding((LinearLayout) rootView, confirmButton, toolBar,
          titleEdit, suggestView, unitText);
    }
    // Only reachable via break, with missingId naming the view that was null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
