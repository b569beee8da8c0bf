/*
 * Binds the activity_recommend_one_self_list layout, rooted in a LinearLayout, to four typed
 * fields: an edit button, a toolbar, a nested LinearLayout and a list. Both inflate overloads
 * inflate the layout and finish in bind, and bind can also wrap a view tree that already exists.
 * bind resolves each view by ID and throws a NullPointerException naming the first absent one.
 */
package com.android.qfangpalm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.android.qfangpalm.R;
import com.valtavan.baselibrary.widget.CommonToolBar;

public final class ActivityRecommendOneSelfListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnEditRecommend;

  @NonNull
  public final CommonToolBar commonToolbar;

  @NonNull
  public final LinearLayout layoutRecommend;

  @NonNull
  public final ListView lvRecommendOneself;

  /**
   * Called only by bind once every view was found, so each field is set and non-null. The
   * parameter order matches the field and lookup order.
   */
  private ActivityRecommendOneSelfListBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnEditRecommend, @NonNull CommonToolBar commonToolbar,
      @NonNull LinearLayout layoutRecommend, @NonNull ListView lvRecommendOneself) {
    this.rootView = rootView;
    this.btnEditRecommend = btnEditRecommend;
    this.commonToolbar = commonToolbar;
    this.layoutRecommend = layoutRecommend;
    this.lvRecommendOneself = lvRecommendOneself;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecommendOneSelfListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecommendOneSelfListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The call always passes false, so it returns the inflated root itself rather than parent, and
    // bind receives the view it searches.
    View root = inflater.inflate(R.layout.activity_recommend_one_self_list, parent, false);
    // With attachToParent true, parent must not be null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecommendOneSelfListBinding bind(@NonNull View rootView) {
    // Each lookup records its view name first, so the first missing view can be reported.
    String missingId;
    missingId: {
      // For example, a missing lv_recommend_oneself lets the first three lookups pass and produces
      // a message ending in lvRecommendOneself.
      missingId = "btnEditRecommend";
      Button btnEditRecommend = rootView.findViewById(R.id.btn_edit_recommend);
      if (btnEditRecommend == null) {
        break missingId;
      }

      missingId = "commonToolbar";
      CommonToolBar commonToolbar = rootView.findViewById(R.id.common_toolbar);
      if (commonToolbar == null) {
        break missingId;
      }

      missingId = "layoutRecommend";
      LinearLayout layoutRecommend = rootView.findViewById(R.id.layout_recommend);
      if (layoutRecommend == null) {
        break missingId;
      }

      missingId = "lvRecommendOneself";
      ListView lvRecommendOneself = rootView.findViewById(R.id.lv_recommend_oneself);
      if (lvRecommendOneself == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout, or this cast throws a ClassCastException.
      // layoutRecommend is a separate LinearLayout found by ID under that root.
      return new ActivityRecommendOneSelfListBinding((LinearLayout) rootView, btnEditRecommend,
          commonToolbar, layoutRecommend, lvRecommendOneself);
    }
    // Only a break reaches here, so missingId always names the view whose lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
