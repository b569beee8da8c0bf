/*
 * Binds the home test layout: a ConstraintLayout root with an image, a list, three text views and
 * a plain divider view. inflate creates the view tree from layout_new_house_home_test and hands it
 * to bind, and bind can also be called directly on a tree inflated elsewhere. Lookups run in a
 * fixed order and stop at the first absent ID, so every public field of a returned binding holds a
 * found view.
 */
package com.valtavan.user.newhouse.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtavan.user.newhouse.R;

public final class LayoutNewHouseHomeTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTestInfo;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTestTitle;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvViewNumber;

  /**
   * Typed as plain View, so a view of any class carrying the ID view_bg_divider satisfies the
   * lookup.
   */
  @NonNull
  public final View viewBgDivider;

  private LayoutNewHouseHomeTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTestInfo, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvTestTitle, @NonNull TextView tvTitleName, @NonNull TextView tvViewNumber,
      @NonNull View viewBgDivider) {
    this.rootView = rootView;
    this.ivTestInfo = ivTestInfo;
    this.recyclerView = recyclerView;
    this.tvTestTitle = tvTestTitle;
    this.tvTitleName = tvTitleName;
    this.tvViewNumber = tvViewNumber;
    this.viewBgDivider = viewBgDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNewHouseHomeTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNewHouseHomeTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The view is added by hand below when
    // attachToParent is true, which therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_new_house_home_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNewHouseHomeTestBinding bind(@NonNull View rootView) {
    int id;
    String missingId;
    // A null lookup breaks out of this labelled block to the throw with missingId still holding
    // that view's name. For example, a layout lacking tv_title_name yields "Missing required view
    // with ID: tvTitleName", and the later views are not looked up.
    missingId: {
      id = R.id.iv_test_info;
      missingId = "ivTestInfo";
      ImageView ivTestInfo = rootView.findViewById(id);
      if (ivTestInfo == null) {
        break missingId;
      }

      // This layout uses the same ID name recyclerview as the valtavan info layout; lookup is scoped
      // to this root, so the two do not clash.
      id = R.id.recyclerview;
      missingId = "recyclerview";
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_test_title;
      missingId = "tvTestTitle";
      TextView tvTestTitle = rootView.findViewById(id);
      if (tvTestTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_name;
      missingId = "tvTitleName";
      TextView tvTitleName = rootView.findViewById(id);
      if (tvTitleName == null) {
        break missingId;
      }

      id = R.id.tv_view_number;
      missingId = "tvViewNumber";
      TextView tvViewNumber = rootView.findViewById(id);
      if (tvViewNumber == null) {
        break missingId;
      }

      id = R.id.view_bg_divider;
      missingId = "viewBgDivider";
      View viewBgDivider = rootView.findViewById(id);
      if (viewBgDivider == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout; binding a root of another class fails
      // here with ClassCastException even after all lookups succeeded.
      return new LayoutNewHouseHomeTestBinding((ConstraintLayout) rootView, ivTestInfo,
          recyclerView, tvTestTitle, tvTitleName, tvViewNumber, viewBgDivider);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
