/*
 * Binds a view whose SwipeHorizontalMenuLayout root wraps a content view and a right-side menu
 * view. Each of those is handed to its own binding class from this package. bind resolves the
 * content, then the menu, then the swipe layout. The nested bind calls throw if their own children
 * are missing, so a failure can come from either nested layout as well as from this one.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.tubb.smrv.SwipeHorizontalMenuLayout;

public final class QfItemOfEvaluateResultHistoryBinding implements ViewBinding {
  @NonNull
  private final SwipeHorizontalMenuLayout rootView;

  /**
   * Wraps smContentView; its ten child views are reached through this field, for example
   * contentBinding.tvPrice.
   */
  @NonNull
  public final QfItemOfEvaluateResultHistoryContentBinding contentBinding;

  /**
   * Wraps smMenuViewRight and exposes its single ivDel image view.
   */
  @NonNull
  public final QfItemOfEvaluateResultHistoryMenuBinding menuBinding;

  @NonNull
  public final SwipeHorizontalMenuLayout swipeLayout;

  private QfItemOfEvaluateResultHistoryBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull QfItemOfEvaluateResultHistoryContentBinding contentBinding,
      @NonNull QfItemOfEvaluateResultHistoryMenuBinding menuBinding,
      @NonNull SwipeHorizontalMenuLayout swipeLayout) {
    this.rootView = rootView;
    this.contentBinding = contentBinding;
    this.menuBinding = menuBinding;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public SwipeHorizontalMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QfItemOfEvaluateResultHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QfItemOfEvaluateResultHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qf_item_of_evaluate_result_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QfItemOfEvaluateResultHistoryBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its binding name.
    int id;
    String missingId;
    missingId: {
      id = R.id.smContentView;
      missingId = "smContentView";
      View smContentView = rootView.findViewById(id);
      if (smContentView == null) {
        break missingId;
      }
      // The nested bind runs at once, so its own missing-view exception surfaces before
      // smMenuViewRight is looked up.
      QfItemOfEvaluateResultHistoryContentBinding contentBinding = QfItemOfEvaluateResultHistoryContentBinding.bind(smContentView);

      id = R.id.smMenuViewRight;
      missingId = "smMenuViewRight";
      View smMenuViewRight = rootView.findViewById(id);
      if (smMenuViewRight == null) {
        break missingId;
      }
      QfItemOfEvaluateResultHistoryMenuBinding menuBinding = QfItemOfEvaluateResultHistoryMenuBinding.bind(smMenuViewRight);

      id = R.id.swipe_layout;
      missingId = "swipeLayout";
      // If the root itself has the ID swipe_layout, findViewById returns the root, and swipeLayout
      // is then the same object as getRoot().
      SwipeHorizontalMenuLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      // The root is cast to SwipeHorizontalMenuLayout, so the layout's outermost element must be
      // that widget.
      return new QfItemOfEvaluateResultHistoryBinding((SwipeHorizontalMenuLayout) rootView,
          contentBinding, menuBinding, swipeLayout);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
