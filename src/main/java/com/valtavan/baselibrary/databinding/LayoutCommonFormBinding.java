/*
 * Binds the layout_common_form layout. inflate creates the tree, attaching it only when asked, and
 * bind collects its eight named children by ID, casting each to its expected widget type, before
 * wrapping them with the ConstraintLayout root. A missing ID stops the search at that point and
 * raises a NullPointerException naming the field. A view of the wrong type raises a
 * ClassCastException from the cast instead. The three plain View fields only have to exist,
 * whatever their type.
 */
package com.valtavan.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtavan.baselibrary.R;

public final class LayoutCommonFormBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCommReddot;

  @NonNull
  public final ImageView ivRightArrow;

  /**
   * Looked up by ID like the others. If the root itself has root_commom_formlayout as its ID,
   * findViewById returns the root, and this field is the same object as getRoot().
   */
  @NonNull
  public final ConstraintLayout rootCommomFormlayout;

  @NonNull
  public final TextView tvCommonContent;

  @NonNull
  public final TextView tvCommonTitle;

  @NonNull
  public final View viewBottomLong;

  @NonNull
  public final View viewBottomShort;

  @NonNull
  public final View viewTopLine;

  private LayoutCommonFormBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCommReddot, @NonNull ImageView ivRightArrow,
      @NonNull ConstraintLayout rootCommomFormlayout, @NonNull TextView tvCommonContent,
      @NonNull TextView tvCommonTitle, @NonNull View viewBottomLong,
      @NonNull View viewBottomShort, @NonNull View viewTopLine) {
    this.rootView = rootView;
    this.btnCommReddot = btnCommReddot;
    this.ivRightArrow = ivRightArrow;
    this.rootCommomFormlayout = rootCommomFormlayout;
    this.tvCommonContent = tvCommonContent;
    this.tvCommonTitle = tvCommonTitle;
    this.viewBottomLong = viewBottomLong;
    this.viewBottomShort = viewBottomShort;
    this.viewTopLine = viewTopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonFormBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, so the result has no parent layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent says. The parent, when present, only
    // supplies layout parameters, and attachment happens through addView, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_common_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonFormBinding bind(@NonNull View rootView) {
    // Holds the name of the view being looked up, reported if it is missing.
    String missingId;
    missingId: {
      // The check order fixes which name is reported. For example, with both iv_right_arrow and
      // view_top_line absent, the second lookup breaks first and the message ends in ivRightArrow.
      missingId = "btnCommReddot";
      Button btnCommReddot = (Button) rootView.findViewById(R.id.btn_comm_reddot);
      if (btnCommReddot == null) {
        break missingId;
      }

      missingId = "ivRightArrow";
      ImageView ivRightArrow = (ImageView) rootView.findViewById(R.id.iv_right_arrow);
      if (ivRightArrow == null) {
        break missingId;
      }

      missingId = "rootCommomFormlayout";
      ConstraintLayout rootCommomFormlayout =
          (ConstraintLayout) rootView.findViewById(R.id.root_commom_formlayout);
      if (rootCommomFormlayout == null) {
        break missingId;
      }

      missingId = "tvCommonContent";
      TextView tvCommonContent = (TextView) rootView.findViewById(R.id.tv_common_content);
      if (tvCommonContent == null) {
        break missingId;
      }

      missingId = "tvCommonTitle";
      TextView tvCommonTitle = (TextView) rootView.findViewById(R.id.tv_common_title);
      if (tvCommonTitle == null) {
        break missingId;
      }

      missingId = "viewBottomLong";
      View viewBottomLong = rootView.findViewById(R.id.view_bottom_long);
      if (viewBottomLong == null) {
        break missingId;
      }

      missingId = "viewBottomShort";
      View viewBottomShort = rootView.findViewById(R.id.view_bottom_short);
      if (viewBottomShort == null) {
        break missingId;
      }

      missingId = "viewTopLine";
      View viewTopLine = rootView.findViewById(R.id.view_top_line);
      if (viewTopLine == null) {
        break missingId;
      }

      // Casting rootView requires the passed view to be a ConstraintLayout, so binding a view of
      // another type fails here even after all children were found.
      return new LayoutCommonFormBinding((ConstraintLayout) rootView, btnCommReddot, ivRightArrow,
          rootCommomFormlayout, tvCommonContent, tvCommonTitle, viewBottomLong, viewBottomShort,
          viewTopLine);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
